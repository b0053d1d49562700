/*
 * Constant state for WrappedDrawable. It carries the wrapped drawable's state, a tint and a tint
 * mode, and newDrawable passes this state object to a new WrappedDrawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;

    public Drawable.ConstantState drawableState;

    public ColorStateList tint = null;

    public PorterDuff.Mode tintMode = WrappedDrawableBase.DEFAULT_TINT_MODE;

    @Override
    public Drawable newDrawable() {
        // Delegates with null resources.
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new WrappedDrawable(this, res);
    }

    public WrappedDrawableState(WrappedDrawableState orig) {
        // A null original keeps the defaults: no tint, the default tint mode, no wrapped state and
        // zero changing configs. Otherwise every field is taken over, the tint list and inner
        // state by reference.
        if (orig != null) {
            changingConfigs = orig.changingConfigs;
            drawableState = orig.drawableState;
            tint = orig.tint;
            tintMode = orig.tintMode;
        }
    }

    public boolean hasDrawableState() {
        return this.drawableState != null;
    }

    @Override
    public int getChangingConfigurations() {
        // Combines this state's own flags with the wrapped state's. Example: own 0x1 and wrapped
        // 0x4 give 0x5; with no wrapped state only the own flags are returned.
        return changingConfigs | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }
}
