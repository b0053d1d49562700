/*
 * Builds and maintains the background drawable of a MaterialButtonView from its styled attributes.
 * loadFromAttributes must run first. It reads insets, corner radius, stroke, tint and ripple
 * values and installs a ripple background whose content is an inset layer of a tinted fill shape
 * and a stroke outline. It then widens the button's padding by the insets. The setters that follow
 * each change one property and skip the work when the value is the same reference. They then
 * update the stored shapes in place or rebuild the whole background. IS_LOLLIPOP is fixed to true,
 * so loadFromAttributes installs the stroked ripple construction.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.R;

public class MaterialButtonHelper {
    public static final boolean IS_LOLLIPOP;
    public int cornerRadius;
    public final Rect bounds = new Rect();
    public ColorStateList backgroundTint;
    public Drawable tintedNormalShape;
    public Drawable tintedPressedShape;
    /**
     * rippleShape, strokeShape and maskShape are created by createStrokedBackground and stay null
     * until then. The setters check them for null before touching them.
     */
    public GradientDrawable rippleShape;
    public GradientDrawable maskShape;
    public GradientDrawable normalShape;
    public GradientDrawable pressedShape;
    public GradientDrawable strokeShape;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The stroke color and width are mirrored here by
     * loadFromAttributes and the stroke setters.
     */
    public final Paint strokePaint = new Paint(1);
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public PorterDuff.Mode tintMode;
    /**
     * The insets shrink the drawn background on each side, and loadFromAttributes adds them to the
     * padding.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public final RectF rectF = new RectF();
    /**
     * Set by applySupportBackgroundTint; nothing in this class sets it back to false.
     */
    public boolean backgroundOverwritten = false;

    public final MaterialButtonView materialButton;

    static {
        IS_LOLLIPOP = true;
    }

    public MaterialButtonHelper(MaterialButtonView materialButton) {
        this.materialButton = materialButton;
    }

    public final Drawable createRippleBackground() {
        normalShape = new GradientDrawable();
        normalShape.setCornerRadius(cornerRadius + 1.0E-5f);
        normalShape.setColor(-1);
        tintedNormalShape = DrawableTintUtils.wrap(normalShape);
        DrawableTintUtils.setTintList(tintedNormalShape, backgroundTint);
        PorterDuff.Mode mode = tintMode;
        if(mode != null) {
            DrawableTintUtils.setTintMode(tintedNormalShape, mode);
        }
        pressedShape = new GradientDrawable();
        pressedShape.setCornerRadius(cornerRadius + 1.0E-5f);
        pressedShape.setColor(-1);
        tintedPressedShape = DrawableTintUtils.wrap(pressedShape);
        DrawableTintUtils.setTintList(tintedPressedShape, rippleColor);
        return this.wrapInset(new LayerDrawable(new Drawable[]{tintedNormalShape, tintedPressedShape}));
    }

    public final Drawable createStrokedBackground() {
        // The fill starts as opaque white (-1) so the tint applied by updateTint alone sets its
        // color. The 1e-5 keeps the radius above zero even when cornerRadius is 0.
        rippleShape = new GradientDrawable();
        rippleShape.setCornerRadius(cornerRadius + 1.0E-5f);
        rippleShape.setColor(-1);
        updateTint();
        strokeShape = new GradientDrawable();
        strokeShape.setCornerRadius(cornerRadius + 1.0E-5f);
        // Color 0 is transparent, so this layer draws only its outline.
        strokeShape.setColor(0);
        strokeShape.setStroke(strokeWidth, strokeColor);
        // Layer order matters: getRippleShape reads index 0 as the fill and getStrokeShape reads
        // index 1 as the stroke.
        Drawable dr = this.wrapInset(new LayerDrawable(new Drawable[]{rippleShape, strokeShape}));
        // The mask bounds the ripple to the rounded shape; its bounds are set separately by
        // updateMaskBounds.
        maskShape = new GradientDrawable();
        maskShape.setCornerRadius(cornerRadius + 1.0E-5f);
        maskShape.setColor(-1);
        return new RippleBackgroundDrawable(RippleColors.toRippleColor(rippleColor), dr, maskShape);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public ColorStateList getBackgroundTintList() {
        return backgroundTint;
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return tintMode;
    }

    public boolean isBackgroundOverwritten() {
        return backgroundOverwritten;
    }

    /**
     * Must run before the setters. Until it builds the shapes, setCornerRadius, setBackgroundColor
     * and refreshBackground find null fields and do nothing.
     */
    public void loadFromAttributes(TypedArray typedArray) {
        insetLeft = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        insetRight = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        insetTop = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        insetBottom = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        // An absent attribute reads as -1, which is passed to PorterDuffParser together with
        // SRC_IN as the fallback.
        tintMode = PorterDuffParser.parseTintMode(typedArray.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        backgroundTint = ColorResources.resolveColorStateList(materialButton.getContext(), typedArray, R.styleable.MaterialButton_backgroundTint);
        strokeColor = ColorResources.resolveColorStateList(materialButton.getContext(), typedArray, R.styleable.MaterialButton_strokeColor);
        rippleColor = ColorResources.resolveColorStateList(materialButton.getContext(), typedArray, R.styleable.MaterialButton_rippleColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        Paint paint = strokePaint;
        ColorStateList strokeColorList = strokeColor;
        // Uses the stroke color for the button's current drawable state, or 0 (transparent) when
        // no stroke color list was given.
        paint.setColor(strokeColorList != null ? strokeColorList.getColorForState(materialButton.getDrawableState(), 0) : 0);
        // Padding is read before the background is replaced, because setting a background can
        // reset a view's padding. The saved values are restored afterwards with the insets added;
        // for example, a start padding of 16 with insetLeft 4 gives 20.
        int paddingStart = ViewPaddingHelper.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = ViewPaddingHelper.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        if (IS_LOLLIPOP) {
            materialButton.setInternalBackground(createStrokedBackground());
        } else {
            materialButton.setInternalBackground(createRippleBackground());
        }
        ViewPaddingHelper.setPaddingRelative(materialButton, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight, paddingBottom + insetBottom);
    }

    /**
     * Writes the color straight onto the fill shape; a non-null background tint still tints over
     * it.
     */
    public void setBackgroundColor(int color) {
        if (IS_LOLLIPOP && rippleShape != null) {
            rippleShape.setColor(color);
        } else if (!IS_LOLLIPOP && normalShape != null) {
            normalShape.setColor(color);
        }
    }

    /**
     * Hands the tint list and mode to the button's own support tint and records that this
     * happened.
     */
    public void applySupportBackgroundTint() {
        backgroundOverwritten = true;
        materialButton.setSupportBackgroundTintList(backgroundTint);
        materialButton.setSupportBackgroundTintMode(tintMode);
    }

    /**
     * Does nothing when the radius is unchanged or the shapes do not exist yet. On API level 21 it
     * also updates the fill and stroke found through the installed background, which relies on the
     * casts described at getRippleShape.
     */
    public void setCornerRadius(int radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            if (IS_LOLLIPOP && rippleShape != null && strokeShape != null && maskShape != null) {
                if (Build.VERSION.SDK_INT == 21) {
                    getRippleShape().setCornerRadius(radius + 1.0E-5f);
                    getStrokeShape().setCornerRadius(radius + 1.0E-5f);
                }
                rippleShape.setCornerRadius(radius + 1.0E-5f);
                strokeShape.setCornerRadius(radius + 1.0E-5f);
                maskShape.setCornerRadius(radius + 1.0E-5f);
            } else if (!IS_LOLLIPOP && normalShape != null && pressedShape != null) {
                normalShape.setCornerRadius(radius + 1.0E-5f);
                pressedShape.setCornerRadius(radius + 1.0E-5f);
                materialButton.invalidate();
            }
        }
    }

    /**
     * The check compares references, so an equal list in a new instance still counts as a change;
     * the other setters behave the same way.
     */
    public void setRippleColor(ColorStateList stateList) {
        if (rippleColor != stateList) {
            rippleColor = stateList;
            if (IS_LOLLIPOP && materialButton.getBackground() instanceof RippleDrawable) {
                ((RippleDrawable)materialButton.getBackground()).setColor(stateList);
            } else if (!IS_LOLLIPOP && tintedPressedShape != null) {
                DrawableTintUtils.setTintList(tintedPressedShape, stateList);
            }
        }
    }

    /**
     * A stroke change rebuilds the whole background through refreshBackground, which replaces
     * every stored shape. References to the old shapes taken earlier no longer affect the button.
     */
    public void setStrokeColor(ColorStateList stateList) {
        if (strokeColor != stateList) {
            strokeColor = stateList;
            Paint paint = strokePaint;
            ColorStateList stateList0 = strokeColor;
            paint.setColor(stateList0 != null ? stateList0.getColorForState(materialButton.getDrawableState(), 0) : 0);
            refreshBackground();
        }
    }

    /**
     * The new width reaches the stroke shape only through the rebuild, since
     * createStrokedBackground reads strokeWidth.
     */
    public void setStrokeWidth(int width) {
        if (strokeWidth != width) {
            strokeWidth = width;
            strokePaint.setStrokeWidth(width);
            refreshBackground();
        }
    }

    /**
     * Re-tints the existing fill in place through updateTint instead of rebuilding the background.
     */
    public void setBackgroundTintList(ColorStateList stateList) {
        if (backgroundTint != stateList) {
            backgroundTint = stateList;
            if (IS_LOLLIPOP) {
                updateTint();
            } else if (tintedNormalShape != null) {
                DrawableTintUtils.setTintList(this.tintedNormalShape, this.backgroundTint);
            }
        }
    }

    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (tintMode != mode) {
            tintMode = mode;
            if (IS_LOLLIPOP) {
                updateTint();
            } else {
                Drawable tintedNormalShape = this.tintedNormalShape;
                if(tintedNormalShape != null && mode != null) {
                    DrawableTintUtils.setTintMode(tintedNormalShape, mode);
                }
            }
        }
    }

    /**
     * Digs the fill back out of the installed background: layer 0 of the ripple is the
     * InsetDrawable, whose LayerDrawable holds the fill at index 0. The casts assume the structure
     * built by createStrokedBackground and throw ClassCastException for any other background.
     */
    public final GradientDrawable getRippleShape() {
        if(IS_LOLLIPOP && materialButton.getBackground() != null) {
            LayerDrawable layerDrawable = (LayerDrawable)((InsetDrawable)((RippleDrawable)materialButton.getBackground()).getDrawable(0)).getDrawable();
            return (GradientDrawable)layerDrawable.getDrawable(0);
        }
        return null;
    }

    /**
     * Same path as getRippleShape, but takes index 1, the stroke outline.
     */
    public final GradientDrawable getStrokeShape() {
        if(IS_LOLLIPOP && materialButton.getBackground() != null) {
            LayerDrawable layerDrawable = (LayerDrawable)((InsetDrawable)((RippleDrawable)materialButton.getBackground()).getDrawable(0)).getDrawable();
            return (GradientDrawable)layerDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Takes height before width. Example: width 200, height 48 and every inset 4 give mask bounds
     * 4, 4, 196, 44, the same area the inset content covers.
     */
    public void updateMaskBounds(int height, int width) {
        if(maskShape != null) {
            maskShape.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
        }
    }

    /**
     * Rebuilds only once a stroked background exists. The new background brings new shape
     * instances and applies the tint again through updateTint.
     */
    public final void refreshBackground() {
        if(IS_LOLLIPOP && strokeShape != null) {
            materialButton.setInternalBackground(createStrokedBackground());
        } else if(!IS_LOLLIPOP) {
            materialButton.invalidate();
        }
    }

    /**
     * The tint applies to the fill only, and the stroke keeps its own color. A null mode is not
     * passed on.
     */
    public final void updateTint() {
        if(rippleShape != null) {
            DrawableTintUtils.setTintList(rippleShape, backgroundTint);
            PorterDuff.Mode mode = tintMode;
            if(mode != null) {
                DrawableTintUtils.setTintMode(rippleShape, mode);
            }
        }
    }

    /**
     * Insets all four sides by the values read in loadFromAttributes, matching the amounts added
     * to the button's padding.
     */
    public final InsetDrawable wrapInset(Drawable drawable) {
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }
}
