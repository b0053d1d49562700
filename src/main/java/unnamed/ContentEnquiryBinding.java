package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of content_myenquiry, the layout that activity_my_enquiry_sh includes: the
 * including binding hands its view model on through setViewModel.
 */
public abstract class ContentEnquiryBinding extends ViewDataBinding {
    public BasePresenter viewModel;

    public ContentEnquiryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(BasePresenter viewModel);
}
