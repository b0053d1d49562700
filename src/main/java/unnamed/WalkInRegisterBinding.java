package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings of fragment_user: the layout's views and WalkInRegisterFragment's presenter. */
public abstract class WalkInRegisterBinding extends ViewDataBinding {
    public WalkInPresenter presenter;

    public WalkInRegisterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
