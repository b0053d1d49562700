package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_search_result (layout-land/fragment_search_result_0) with the views and variables of EnquiryListBindingImpl.
 */
public class FragmentSearchResultLandBinding extends EnquiryListBindingImpl {
    public FragmentSearchResultLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
