/*
 * Binds an account-draft list layout. The static table gives three child view ids slots 1 to 3 in
 * the array that mapBindings fills, with the root in slot 0. The second constructor passes those
 * slots to the parent as list, empty-state text and heading. After construction the flags are
 * dirty and a rebind is requested. executeBindings only clears the flags, so no view is filled
 * from the view model here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AccountDraftBinding extends ListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers must match the indexes read in the second constructor: slot 1 is cast
        // to TextView, 2 to RecyclerView and 3 to TextView.
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.saveAccountDraftDetailHeading, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.frg_account_draft_screen, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.no_records_found_acc, 3);
    }

    public AccountDraftBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the array length: the root at index 0 plus the three ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public AccountDraftBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        // Any nonzero start value would do, because invalidateAll at the end of the constructor
        // replaces it with 2.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, Object obj) {
        // Only variable id 10 is accepted. Any other id returns false, so the caller knows the
        // variable was not handled.
        if (10 != i2) {
            return false;
        }
        setViewModel((AccountViewModel) obj);
        return true;
    }

    public void setViewModel(AccountViewModel viewModel) {
        // The model is stored without setting a dirty flag or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // With the flags at 2, hasPendingBindings reports true until executeBindings resets
            // them to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }
}
