package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings of fragment_check_in_registration_history_details: the layout's views and CheckInHistoryDetailsFragment's presenter. */
public abstract class CheckInHistoryBinding extends ViewDataBinding {
    public CheckInPresenter presenter;

    public CheckInHistoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
