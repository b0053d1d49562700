package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of contact_fragment as ContactUpdateFragment holds it; its layout bindings extend it. */
public abstract class ContactPresenter2 extends ViewDataBinding {
    protected ContactPresenter2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
