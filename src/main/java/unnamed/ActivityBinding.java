package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings of activity_shcreateenquiry: the layout's views and CreateEnquiryActivity's view model. */
public abstract class ActivityBinding extends ViewDataBinding {
    public ContactViewModel2 viewModel;

    public ActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
