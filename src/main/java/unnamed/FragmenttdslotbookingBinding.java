package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragmenttdslotbooking (layout/fragmenttdslotbooking_0) with the views and variables of CalendarActivityBinding.
 */
public class FragmenttdslotbookingBinding extends CalendarActivityBinding {
    public FragmenttdslotbookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
