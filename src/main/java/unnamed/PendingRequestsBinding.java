/*
 * Data-binding class for a pending-requests screen with a submit button, a request list, a bottom
 * button bar and a no-records text. The constructor maps the inflated views into slots, hands them
 * to the superclass, builds one ClickPositionListener with id 1 and schedules a rebind.
 * executeBindings() later attaches that listener to the submit button when dirty bit 0x2 is set,
 * and onItemClick() asks the current ConsentPresenter to show progress. mDirtyFlags is the state
 * shared between the setters and executeBindings(), guarded by synchronizing on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class PendingRequestsBinding extends OptyDraftBinding2  implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id in the layout; slot 0 is the root and slot 1, the submit button,
     * is not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.inrvPending_requests, 2);
        sViewsWithIds.put(R.id.vd_norecords, 3);
        sViewsWithIds.put(R.id.mLlayoutBottomButtons, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener mSubmitClickListener;

    public PendingRequestsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, submit button, recycler, no-records text and button bar, matching the
        // casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PendingRequestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            );
        // Tags on the submit button and the root are cleared once these views have been read into
        // slots.
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 from setViewModel() is dropped;
                // that bit drives nothing in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings() has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 53 is the only variable id this binding accepts; any other id returns false, so the
            // caller knows the value was not applied.
            if (53 == variableId) {
                setViewModel((ConsentPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Marks bit 0x1, then calls notifyPropertyChanged(53) and requestRebind(). Bit 0x1 does not trigger any work in k().
     */
    public void setViewModel(ConsentPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set while the work below runs is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only when bit 0x2 is set. The initial all-ones value and invalidateAll()
        // both set it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mSubmitClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        ConsentPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reading viewModel into a local first means a concurrent setViewModel(null) cannot null
        // it between the check and the call; sourceId and view are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showProgress();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
