package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_booking (layout-w720dp-land/fragment_booking_0) with the views and variables of FragmentBookingBinding.
 */
public class FragmentBookingW720dpLandBinding extends FragmentBookingBinding {
    public FragmentBookingW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
