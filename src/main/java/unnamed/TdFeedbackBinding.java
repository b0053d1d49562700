package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings of fragment_td_feedback_view: the layout's views and TdFeedbackFragment's presenter. */
public abstract class TdFeedbackBinding extends ViewDataBinding {
    public TdFeedbackPresenter presenter;

    public TdFeedbackBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
