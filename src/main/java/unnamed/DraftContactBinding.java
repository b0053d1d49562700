/*
 * Data binding for the draft contact screen: a heading, a RecyclerView of drafts and a no-records
 * text. The two-argument constructor fills a 4-slot array with mapBindings, and the other
 * constructor passes those views to DraftContactLayoutBinding, clears the root tag and calls
 * invalidateAll. It stores a ContactDraftViewModel but binds nothing from it, so executeBindings
 * only resets the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DraftContactBinding extends DraftContactLayoutBinding {
    public ContactDraftViewModel viewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The heading, list and empty text take slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(com.peldera.pvleadmanagement.R.id.saveAccountDraftDetailHeading, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.frg_contact_draft_screen, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.no_records_found, 3);
    }

    public final ConstraintLayout rootView;
    public long mDirtyFlags;

    public DraftContactBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, DraftContactBinding.sIncludes, DraftContactBinding.sViewsWithIds));
    }

    public DraftContactBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots are passed in the superclass's order: list (slot 2), empty-records text (slot 3),
        // heading (slot 1).
        super(bindingComponent, root, 0, (RecyclerView) array[2], (TextView) array[3], (TextView) array[1]);
        // All bits are set until invalidateAll sets the value to 2 a few lines later.
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) array[0];
        this.rootView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on any variable, so binding only clears the flags, which makes
            // hasPendingBindings false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // 11 is this binding's variable id for viewModel. Any other id returns false.
        if (11 == n) {
            this.setViewModel((ContactDraftViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(final ContactDraftViewModel viewModel) {
        // Stores the model without marking the binding dirty or requesting a rebind, since no view
        // reads it.
        this.viewModel = viewModel;
    }
}
