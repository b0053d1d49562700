/*
 * Holds mutable settings for an edge decoration: span values defaulting to 1, a corner radius,
 * visibility off by default and a position defaulting to TOP. The accessors read and write these
 * public fields directly.
 */
package unnamed;

public class EdgeDecoration extends DecorationBase {
    public enum EdgePosition {
        TOP,BOTTOM,BOTH_SIDED,TOP_INSIDE,BOTTOM_INSIDE
    }

    public int spanX = 1;
    public int spanY = 1;
    public int spanWidth = 1;
    public int spanHeight = 1;

    public float cornerRadius = 0f;
    public boolean visible = false;
    public EdgePosition position = EdgePosition.TOP;

    public EdgeDecoration() {
        // offset is inherited from DecorationBase and is set to 4 dp converted to pixels by
        // Dimensions.dpToPx.
        offset = Dimensions.dpToPx(4.0F);
    }

    //region getters + setters
    public float getCornerRadius() {
        return cornerRadius;
    }

    public EdgePosition getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPosition(EdgePosition position) {
        this.position = position;
    }
    //endregion
}
