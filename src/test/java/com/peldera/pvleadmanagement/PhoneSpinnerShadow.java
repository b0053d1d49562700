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
 * listener on every setSelection, the same position included; a phone calls it only when the
 * selection changes (a listener that sets its own spinner's position would otherwise recurse).
 */
@Implements(AbsSpinner.class)
public class PhoneSpinnerShadow extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner spinner;

    @Override
    @Implementation
    protected void setSelection(int position) {
        boolean changed = spinner.getSelectedItemPosition() != position;
        reflector(SpinnerReflector.class, spinner).setSelection(position);
        if (changed && spinner.getOnItemSelectedListener() != null && spinner.getAdapter() != null) {
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, spinner.getAdapter().getItemId(position));
        }
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
