/*
 * Draws a card through a CardBackground drawable installed as the host's background, with
 * elevation and outline clipping handled by the platform view. The drawable holds the radius,
 * color and a padding value, and the host's real padding is recomputed from those values by
 * ShadowMath whenever the stored padding changes. initialize must run before any other method,
 * since each one casts the host background to CardBackground. Several getters return drawable
 * values under other names: getMinElevation returns the radius, getMinWidth returns the stored
 * padding, and getRadius and getMaxElevation return twice the radius.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ElevationCardImpl implements CardImpl {

  public ElevationCardImpl() {
  }

  @Override
  public void setRadius(ViewDrawableHost cardView, float radius) {
    getCardBackground(cardView).setRadius(radius);
  }

  @Override
  public void refreshPadding(ViewDrawableHost cardView) {
    // Re-stores the current padding value, which goes through setMaxElevation and recomputes the
    // host's padding.
    setMaxElevation(cardView, getMinWidth(cardView));
  }

  @Override
  public float getRadius(ViewDrawableHost cardView) {
    // Twice the drawable radius; for a radius of 8 this returns 16.
    return getMinElevation(cardView) * 2;
  }

  @Override
  public void releaseBackground(ViewDrawableHost cardView) {
    setMaxElevation(cardView, getMinWidth(cardView));
  }

  @Override
  public void updateBackground(ViewDrawableHost cardView) {
    // Before layout the padding is zeroed; once laid out, ShadowMath values are rounded up to
    // whole pixels, so 3.2 becomes 4.
    if (!cardView.isLaidOut()) {
      cardView.setPadding(0, 0, 0, 0);
    } else {
      final float elevation = getMinWidth(cardView);
      final float radius = getMinElevation(cardView);
      int hPadding = (int) Math.ceil(ShadowMath.horizontalPadding(elevation, radius, cardView.hasBackground()));
      int vPadding = (int) Math.ceil(ShadowMath.verticalPadding(elevation, radius, cardView.hasBackground()));
      cardView.setPadding(hPadding, vPadding, hPadding, vPadding);
    }
  }

  @Override
  public float getElevation2(ViewDrawableHost cardView) {
    return cardView.getView().getElevation();
  }

  @Override
  public float getMinElevation(ViewDrawableHost cardView) {
    return getCardBackground(cardView).getRadius();
  }

  @Override
  public void clearCache() {
    // no op
  }

  @Override
  public ColorStateList getBackgroundColor(ViewDrawableHost cardView) {
    return getCardBackground(cardView).getColor();
  }

  @Override
  public void initialize(ViewDrawableHost cardView, Context context,
      ColorStateList backgroundColor, float radius,
      float elevation, float maxElevation) {
    final CardBackground cardBackground = new CardBackground(backgroundColor, radius);
    // The drawable must be installed before setMaxElevation below, because that call reads it back
    // from the host.
    cardView.setBackgroundDrawable(cardBackground);
    View view = cardView.getView();
    view.setClipToOutline(true);
    view.setElevation(elevation);
    setMaxElevation(cardView, maxElevation);
  }

  @Override
  public void setBackgroundColor(ViewDrawableHost cardView, ColorStateList color) {
    getCardBackground(cardView).setColor(color);
  }

  @Override
  public float getMaxElevation(ViewDrawableHost cardView) {
    return getMinElevation(cardView) * 2;
  }

  @Override
  public void setElevation2(ViewDrawableHost cardView, float elevation) {
    cardView.getView().setElevation(elevation);
  }

  @Override
  public float getMinWidth(ViewDrawableHost cardView) {
    return getCardBackground(cardView).getPadding();
  }

  @Override
  public void setMaxElevation(ViewDrawableHost cardView, float elevation) {
    // Stores the value as the drawable's padding along with the host's layout and background
    // state, then updates the host padding from it.
    getCardBackground(cardView).setPadding(elevation, cardView.isLaidOut(), cardView.hasBackground());
    updateBackground(cardView);
  }

  public final CardBackground getCardBackground(ViewDrawableHost cardView) {
    // Throws ClassCastException if the background has been replaced by another drawable type, and
    // returns null if it has been cleared.
    return (CardBackground) cardView.getBackgroundDrawable();
  }
}
