package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_live_green_form (layout/fragment_live_green_form_0) with the views and variables of LiveGreenFormBindingImpl.
 */
public class FragmentLiveGreenFormBinding extends LiveGreenFormBindingImpl {
    public FragmentLiveGreenFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
