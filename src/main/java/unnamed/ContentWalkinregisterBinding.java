package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.R;

/**
 * Binds content_walkinregister (layout/content_walkinregister_0): the root and the views with ids that ViewDataBinding holds.
 */
public class ContentWalkinregisterBinding extends ContentBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ContentWalkinregisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    public ContentWalkinregisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout holds none of the views ContentBinding names; nothing reads them.
        super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (67 != variableId) {
            return false;
        }
        setViewModel((WalkInPresenter) variable);
        return true;
    }

    @Override
    public void setViewModel(WalkInPresenter viewModel) {
        this.viewModel = viewModel;
        // The total opens the walk-in list (the presenter hands the click to its screen).
        View holdTotal = mboundView0.findViewById(R.id.tvHoldTotal);
        if (holdTotal != null) {
            holdTotal.setOnClickListener(v -> this.viewModel.openWalkInList());
        }
        notifyPropertyChanged(67);
        requestRebind();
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
