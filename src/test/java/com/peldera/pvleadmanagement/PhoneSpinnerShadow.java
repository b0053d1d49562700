package com.peldera.pvleadmanagement;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A spinner's selection as a phone makes it: Robolectric's ShadowAbsSpinner calls the item selected
 * listener at once on every setSelection, the same position included, and the next layout calls it
 * again for a change; a phone calls it only from that layout, when the selection has changed (a
 * listener that sets its own spinner's position would otherwise recurse).
 */
@Implements(AbsSpinner.class)
public class PhoneSpinnerShadow extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner spinner;

    @Override
    @Implementation
    protected void setSelection(int position) {
        reflector(SpinnerReflector.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
