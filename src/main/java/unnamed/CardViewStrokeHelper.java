/*
 * Draws a border on a MaterialCardView. createForegroundDrawable() builds a GradientDrawable
 * rounded to the card's radius and stroked with the current color and width, and
 * updateForeground() sets it as the card's foreground. Width changes also shift the content
 * padding by the difference from the width last applied, which is tracked in appliedStrokeWidth.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.material.card.MaterialCardView;

public class CardViewStrokeHelper {

    public int strokeColor;
    public int strokeWidth;
    public final MaterialCardView card;
    /**
     * Stroke width already added to the content padding; it starts at 0.
     */
    private int appliedStrokeWidth;

    public CardViewStrokeHelper(MaterialCardView card) {
        this.card = card;
    }

    public final void updateContentPadding() {
        // Each side swaps the previously applied stroke width for the current one in the card's
        // content padding, e.g. padding 8 with no stroke applied and stroke 2 give 10.
        int delta = this.strokeWidth - this.appliedStrokeWidth;
        this.appliedStrokeWidth = this.strokeWidth;
        int left = this.card.getContentPaddingLeft() + delta;
        int top = this.card.getContentPaddingTop() + delta;
        int right = this.card.getContentPaddingRight() + delta;
        int bottom = this.card.getContentPaddingBottom() + delta;

        this.card.b(left, top, right, bottom);
    }

    public final Drawable createForegroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(this.card.getRadius());

        int color = this.strokeColor;
        // -1, which is also the default when the attribute is missing, means no stroke; the
        // rounded shape is still set as the foreground.
        if (color != -1) {
            drawable.setStroke(this.strokeWidth, color);
        }

        return drawable;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public void loadFromAttributes(TypedArray attributes) {
        strokeColor = attributes.getColor(j33.M1, -1);
        strokeWidth = attributes.getDimensionPixelSize(j33.N1, 0);
        updateForeground();
        updateContentPadding();
    }

    /**
     * Color does not affect padding, so only the foreground is rebuilt.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        updateForeground();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        updateForeground();
        updateContentPadding();
    }

    public void updateForeground() {
        this.card.setForeground(createForegroundDrawable());
    }
}
