package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragmenttdslotbooking (layout-large/fragmenttdslotbooking_0) with the views and variables of CalendarActivityBinding.
 */
public class FragmenttdslotbookingLargeBinding extends CalendarActivityBinding {
    public FragmenttdslotbookingLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
