/*
 * Binds the contact form layout's root and four clickable views. Each click goes through a
 * ClickPositionListener carrying its index 1 to 4, and onItemClick turns that index into a call on
 * the bound ContactInteractor. The layout binds no data, so executeBindings only clears the dirty
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.R;

/**
 * Binds contact_fragment (layout/contact_fragment_0): the root, and its four clicks handed to the bound ContactInteractor.
 */
public class ContactFragmentBinding extends ContactPresenter2 implements ClickPositionListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public ContactInteractor interactor;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ContactFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the root's tagged views: slot 0 is the root and
        // slots 1 to 4 are the clickable views. sViewsWithIds is empty, so no view is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ContactFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable is watched and onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // binding_1..4: male, female, change mobile, submit
        for (int i = 1; i <= 4; i++) {
            ((View) bindings[i]).setTag(null);
            ((View) bindings[i]).setOnClickListener(new ClickPositionListener(this, i));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 28: the ContactInteractor that ContactUpdateFragment binds
        if (variableId == 28) {
            // A value of another type throws ClassCastException; any other variable id is refused
            // with false.
            this.interactor = (ContactInteractor) variable;
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Clicks that arrive before setVariable(28) are dropped.
        if (interactor == null) {
            return;
        }
        switch (position) {
            case 1: interactor.onMaleClick(); break;
            case 2: interactor.onFemaleClick(); break;
            case 3: interactor.onChangeMobileClick(); break;
            // Index 4, and any index other than 1 to 3, submits.
            default: interactor.onSubmitClick(); break;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
