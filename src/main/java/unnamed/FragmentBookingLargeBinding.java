package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_booking (layout-large/fragment_booking_0) with the views and variables of FragmentBookingBinding.
 */
public class FragmentBookingLargeBinding extends FragmentBookingBinding {
    public FragmentBookingLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
