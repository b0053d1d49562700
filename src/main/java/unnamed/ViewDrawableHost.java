/*
 * Describes a view whose background drawable and padding can be read or replaced, and which
 * reports whether it has a background and has been laid out.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract interface ViewDrawableHost
{
    public abstract Drawable getBackgroundDrawable();
    public abstract View getView();
    public abstract boolean hasBackground();
    public abstract boolean isLaidOut();
    public abstract void setBackgroundDrawable(Drawable drawable);
    public abstract void setPadding(int left, int top, int right, int bottom);
}
