/*
 * Declares the operations of a card background backend: reading and setting background color,
 * corner radius and elevation, and refreshing padding for a ViewDrawableHost. Each method except
 * clearCache takes the host it acts on, so one implementation can serve many hosts, and initialize
 * receives the starting color, radius, elevation and maximum elevation together.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewImpl2 {
    ColorStateList getBackgroundColor(ViewDrawableHost host);

    float getElevation2(ViewDrawableHost host);

    float getMaxElevation(ViewDrawableHost host);

    float getMinElevation(ViewDrawableHost host);

    float getMinWidth(ViewDrawableHost host);

    float getRadius(ViewDrawableHost host);

    void initialize(ViewDrawableHost host, Context context, ColorStateList color, float radius, float elevation, float maxElevation);

    void releaseBackground(ViewDrawableHost host);

    void clearCache();

    void refreshPadding(ViewDrawableHost host);

    void setBackgroundColor(ViewDrawableHost host, ColorStateList color);

    void setElevation2(ViewDrawableHost host, float elevation);

    void setMaxElevation(ViewDrawableHost host, float maxElevation);

    void setRadius(ViewDrawableHost host, float radius);

    void updateBackground(ViewDrawableHost host);
}
