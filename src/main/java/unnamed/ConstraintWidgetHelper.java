/*
 * Abstract per-axis resolver for a widget's position and size. Each helper has start and end
 * anchors plus a size variable, solverVariable. getTargetAnchor maps a constraint's target to the
 * matching anchor of the target widget's horizontal or vertical helper. Once both targets are
 * resolved, resolveBetween computes the space between them, sizes a MATCH_CONSTRAINT widget
 * through applyMatchConstraint, and places the anchors using the bias. The connect methods build
 * the dependency graph through the anchors' targets and dependents lists.
 */
package unnamed;

public abstract class ConstraintWidgetHelper implements AnchorEdge {
    public ConstraintWidget.DimensionBehavior dimensionBehavior;
    public ConstraintWidget widget;
    /**
     * Picks the sizing rule in applyMatchConstraint: 0 fills the space, 1 wraps, 2 takes a percent
     * of the parent, 3 follows a ratio.
     */
    public int resolutionType = 0;
    public ConstraintSolver solverHelper;
    public SolverDimension solverVariable = new SolverDimension(this);
    public int margin = 0;
    public boolean resolved = false;
    public Anchor startAnchor = new Anchor(this);
    public Anchor endAnchor = new Anchor(this);
    public ConnectionType connectionType = ConnectionType.NONE;

    public enum ConnectionType {
        NONE,
        START,
        END,
        CENTER
    }

    @Override
    public abstract void applyToSolver(AnchorEdge anchorEdge);

    public abstract void updateDimension();

    public abstract void updateEnd();

    public abstract void updateStart();

    public abstract boolean canResolve();

    public ConstraintWidgetHelper(ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * LEFT and RIGHT map into the horizontal helper, TOP, BOTTOM and BASELINE into the vertical
     * one; an unconnected anchor or any other type gives null.
     */
    public final Anchor getTargetAnchor(ConstraintAnchor constraintAnchor) {
        ConstraintAnchor target = constraintAnchor.target;
        if (target == null) {
            return null;
        }
        switch (target.type) {
            case LEFT:
                return target.owner.horizontalHelper.startAnchor;
            case RIGHT:
                return target.owner.horizontalHelper.endAnchor;
            case TOP:
                return target.owner.verticalHelper.startAnchor;
            case BASELINE:
                return target.owner.verticalHelper.baselineAnchor;
            case BOTTOM:
                return target.owner.verticalHelper.endAnchor;
            default:
                return null;
        }
    }

    /**
     * Unlike getTargetAnchor, the helper is chosen by the orientation argument (0 horizontal)
     * rather than by the anchor type, and BASELINE gives null.
     */
    public final Anchor getAnchorForSide(ConstraintAnchor constraintAnchor, int orientation) {
        ConstraintAnchor target = constraintAnchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget targetWidget = target.owner;
        ConstraintWidgetHelper targetHelper = orientation == 0 ? targetWidget.horizontalHelper : targetWidget.verticalHelper;
        switch (target.type) {
            case LEFT:
                return targetHelper.startAnchor;
            case RIGHT:
                return targetHelper.endAnchor;
            case TOP:
                return targetHelper.startAnchor;
            default:
                return null;
            case BOTTOM:
                return targetHelper.endAnchor;
        }
    }

    public void resolveBetween(AnchorEdge anchorEdge, ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        Anchor startTargetAnchor = getTargetAnchor(startAnchor);
        Anchor endTargetAnchor = getTargetAnchor(endAnchor);
        // Both targets must be non-null, since they are dereferenced here. For example, targets at
        // 0 and 200 with margins of 8 give startValue 8, endValue 192 and available 184.
        if (startTargetAnchor.resolved && endTargetAnchor.resolved) {
            int startValue = startTargetAnchor.value + startAnchor.getMargin();
            int endValue = endTargetAnchor.value - endAnchor.getMargin();
            int available = endValue - startValue;
            if (!this.solverVariable.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                applyMatchConstraint(orientation, available);
            }
            if (!this.solverVariable.resolved) {
                return;
            }
            // A size that fills the space exactly puts the anchors on the margins: 8 and 192 in
            // the example above.
            if (this.solverVariable.value == available) {
                this.startAnchor.resolve(startValue);
                this.endAnchor.resolve(endValue);
                return;
            }
            float bias = orientation == 0 ? this.widget.getHorizontalBias() : this.widget.getVerticalBias();
            // Both sides attached to the same anchor: center the widget on it.
            if (startTargetAnchor == endTargetAnchor) {
                startValue = startTargetAnchor.value;
                endValue = endTargetAnchor.value;
                bias = 0.5f;
            }
            // With size 100 and bias 0.5, remaining is 84, so start is (int)(8+0.5+42)=50 and end
            // is 150. The added 0.5 rounds to nearest.
            int remaining = endValue - startValue - this.solverVariable.value;
            this.startAnchor.resolve((int) (startValue + 0.5f + remaining * bias));
            this.endAnchor.resolve(this.startAnchor.value + this.solverVariable.value);
        }
    }

    public void updateSolver(AnchorEdge anchorEdge) {
    }

    public void reset(AnchorEdge anchorEdge) {
    }

    public boolean isDependent() {
        return this.resolved;
    }

    /**
     * The edge is recorded in both directions so that resolving endAnchor can reach startAnchor
     * through its dependents.
     */
    public final void connectWithMargin(Anchor startAnchor, Anchor endAnchor, int margin) {
        startAnchor.targets.add(endAnchor);
        startAnchor.margin = margin;
        endAnchor.dependents.add(startAnchor);
    }

    public final void connectWithMarginAndSolver(Anchor startAnchor, Anchor endAnchor, int margin, SolverDimension dimensionSolver) {
        startAnchor.targets.add(endAnchor);
        // The start anchor waits on both the end anchor and this helper's size, and is registered
        // as a dependent of dimensionSolver too.
        startAnchor.targets.add(this.solverVariable);
        startAnchor.willBeResolvedBy = dimensionSolver;
        startAnchor.marginFactor = margin;
        endAnchor.dependents.add(startAnchor);
        dimensionSolver.dependents.add(startAnchor);
    }

    public final void applyMatchConstraint(int orientation, int available) {
        int size;
        switch (this.resolutionType) {
            case 0:
                this.solverVariable.resolve(clampDimension(available, orientation));
                return;
            case 1:
                // The wrapped size is clamped but never allowed to exceed the space between the
                // anchors.
                this.solverVariable.resolve(Math.min(clampDimension(this.solverVariable.wrappedValue, orientation), available));
                return;
            case 2:
                ConstraintWidget parent = this.widget.getParentWidget();
                if (parent != null) {
                    ConstraintWidgetHelper parentHelper = orientation == 0 ? parent.horizontalHelper : parent.verticalHelper;
                    if (parentHelper.solverVariable.resolved) {
                        float bias = orientation == 0 ? this.widget.horizontalBiasPercent : this.widget.verticalBiasPercent;
                        // Percent of the parent's size, rounded: bias 0.25 of a resolved 400 gives
                        // 100. Nothing happens until the parent's size is resolved.
                        this.solverVariable.resolve(clampDimension((int) ((bias * parentHelper.solverVariable.value) + 0.5f), orientation));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // The ratio is skipped when both axes are ratio-sized MATCH_CONSTRAINT, because
                // each would wait on the other.
                if (this.widget.horizontalHelper.dimensionBehavior != ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT || this.widget.horizontalHelper.resolutionType != 3 || this.widget.verticalHelper.dimensionBehavior != ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT || this.widget.verticalHelper.resolutionType != 3) {
                    // The size follows the other axis through the dimension ratio.
                    ConstraintWidgetHelper targetHelper = orientation == 0 ? this.widget.verticalHelper : this.widget.horizontalHelper;
                    if (targetHelper.solverVariable.resolved) {
                        float ratio = this.widget.getDimensionRatio();
                        if (orientation == 1) {
                            // Height is width divided by the ratio: ratio 2 and width 301 give
                            // (int)(150.5+0.5)=151; for width the ratio multiplies the height
                            // instead.
                            size = (int) ((targetHelper.solverVariable.value / ratio) + 0.5f);
                        } else {
                            size = (int) ((ratio * targetHelper.solverVariable.value) + 0.5f);
                        }
                        this.solverVariable.resolve(size);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final int clampDimension(int dimension, int orientation) {
        if (orientation == 0) {
            int maxDimension = this.widget.mMaxWidth;
            // The minimum always applies, the maximum only when it is above 0. For example,
            // minWidth 50, maxWidth 0 and dimension 30 return 50.
            int clampedDimension3 = Math.max(this.widget.mMinWidth, dimension);
            if (maxDimension > 0) {
                clampedDimension3 = Math.min(maxDimension, clampedDimension3);
            }
            if (clampedDimension3 != dimension) {
                return clampedDimension3;
            }
        } else {
            int maxDimension2 = this.widget.mMaxHeight;
            int clampedDimension4 = Math.max(this.widget.mMinHeight, dimension);
            if (maxDimension2 > 0) {
                clampedDimension4 = Math.min(maxDimension2, clampedDimension4);
            }
            if (clampedDimension4 != dimension) {
                return clampedDimension4;
            }
        }
        return dimension;
    }

    /**
     * Returns 0 while the size is still unresolved.
     */
    public long getResolvedValue() {
        if (this.solverVariable.resolved) {
            return this.solverVariable.value;
        }
        return 0L;
    }
}
