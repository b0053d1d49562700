package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_search_result (layout/fragment_search_result_0) with the views and variables of EnquiryListBindingImpl.
 */
public class FragmentSearchResultBinding extends EnquiryListBindingImpl {
    public FragmentSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
