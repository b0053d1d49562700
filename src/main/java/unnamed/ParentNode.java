/*
 * Widget container that owns an ordered child list and keeps each child's parent pointer in step
 * with it; accept() visits the node itself first, then each child in insertion order.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ParentNode extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        // A child already held by another parent is removed there, which also resets it, before
        // its parent is switched to this node; the cast assumes that old parent is a ParentNode.
        if (widget.getParent() != null) {
            ParentNode parent = (ParentNode) widget.getParent();
            parent.removeChild(widget);
        }
        widget.setParent(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public abstract void initialize();

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    public void clearChildren() {
        children.clear();
    }

    /**
     * Clears the list before the base reset; the children themselves are not reset here, unlike in
     * removeChild().
     */
    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public void accept(WidgetCanvas canvas) {
        super.accept(canvas);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).accept(canvas);
        }
    }
}
