/*
 * A ToggleButton that routes background and button-drawable tinting through two helpers. Both
 * helpers are created and loaded from the XML attributes in the constructor. Background changes
 * and drawable-state changes are forwarded to them so the tint is reapplied. The support tint list
 * and mode accessors delegate to the background helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class TintToggleButton extends ToggleButton {

    public final BackgroundTintHelper backgroundHelper;
    public final TextStyleHelper buttonHelper;

    public TintToggleButton(Context context, AttributeSet attrs) {
        // Falls back to the platform toggle-button style attribute when no default style is given.
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public TintToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeChecker.checkTheme(this, getContext());

        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

        buttonHelper = new TextStyleHelper(this);
        buttonHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The null checks are needed because the View constructor can call overridden methods,
        // such as setBackgroundDrawable and drawableStateChanged, before these final fields are
        // assigned.
        if (backgroundHelper != null) {
            backgroundHelper.applyBackgroundTint();
        }
        if (buttonHelper != null) {
            buttonHelper.applyDrawableTints();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        // Returns null whenever the helper has not been created yet.
        return backgroundHelper != null ? backgroundHelper.getBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getBackgroundTintMode() : null;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onBackgroundDrawableSet(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onBackgroundResourceSet(resId);
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        // The call is silently ignored while the helper is still null during construction.
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintMode(tintMode);
        }
    }
}
