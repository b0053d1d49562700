/*
 * Data binding for a layout with two clickable views whose clicks go to the presenter set through
 * setVariable. It binds no data into views, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_account_detail (layout/fragment_account_detail_0): the root, and its two clicks
 * (binding_1 the phone-book picker, binding_2 continue) handed to the bound ContactPresenter.
 */
public class FragmentAccountDetailBinding extends ViewDataBinding implements ClickPositionListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public ContactPresenter presenter;
    public long mDirtyFlags;

    static {
        // Left empty, so mapBindings finds the three views by their binding tags only.
        sViewsWithIds = new SparseIntArray();
    }

    public FragmentAccountDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public FragmentAccountDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 2 each get a ClickPositionListener holding their own slot number, which
        // comes back as position in onItemClick.
        for (int i = 1; i <= 2; i++) {
            ((View) bindings[i]).setTag(null);
            ((View) bindings[i]).setOnClickListener(new ClickPositionListener(this, i));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6: the ContactPresenter that AccountDetailFragment binds
        if (variableId == 6) {
            // Any other type under id 6 throws ClassCastException; other ids are refused with
            // false.
            this.presenter = (ContactPresenter) variable;
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Clicks that arrive before the presenter is bound are dropped.
        if (presenter == null) {
            return;
        }
        // Slot 1 calls onCancel, and slot 2, the only other slot with a listener, calls
        // onContinue.
        if (position == 1) {
            presenter.onCancel();
        } else {
            presenter.onContinue();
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
            // True from construction or invalidateAll until the next executeBindings.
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
