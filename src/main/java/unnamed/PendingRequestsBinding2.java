/*
 * Data-binding class for the pending-requests layout. mapBindings fills 5 slots: slot 0 is the
 * root ConstraintLayout, slot 1 is the submit button and slots 2 to 4 are the ids registered
 * below. setPendingRequest stores a ConsentPresenter in viewModel. executeBindings attaches
 * clickCallback to the submit button, and a click then reaches onItemClick, which calls
 * showProgress on the bound presenter.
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

public class PendingRequestsBinding2 extends OptyDraftBinding2 implements ClickPositionListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener clickCallback;
    /**
     * Bit 0x1 marks a new presenter and bit 0x2 marks a full invalidation; only bit 0x2 causes
     * work in executeBindings.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        PendingRequestsBinding2.sViewsWithIds.put(R.id.rvPending_requests, 2);
        PendingRequestsBinding2.sViewsWithIds.put(R.id.vd_norecords, 3);
        PendingRequestsBinding2.sViewsWithIds.put(R.id.mLlayoutBottomButtons, 4);
    }

    public PendingRequestsBinding2(final DataBindingComponent dataBindingComponent, final View contentView) {
        this(dataBindingComponent, contentView, ViewDataBinding.mapBindings(dataBindingComponent, contentView, 5, PendingRequestsBinding2.sIncludes, PendingRequestsBinding2.sViewsWithIds));
    }

    public PendingRequestsBinding2(final DataBindingComponent dataBindingComponent, final View contentView, final Object[] array) {
        super(dataBindingComponent, contentView, 0, (Button) array[1], (RecyclerView) array[2], (LinearLayout) array[4], (TextView) array[3]);
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to place the button at slot 1.
        this.submitButton.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(contentView);
        this.clickCallback = (View.OnClickListener) new ClickPositionListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a concurrent setPendingRequest
            // sets its bit for the next pass and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only the invalidation bit attaches the listener. For example, flags 3 attaches it, while
        // flags 1 from setPendingRequest alone changes no view.
        if ((flags & 2L) != 0L) {
            submitButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object pendingRequest) {
        // 53 is the variable id for the pending request, and it is also the property id passed to
        // notifyPropertyChanged.
        if (53 == n) {
            this.setPendingRequest((ConsentPresenter) pendingRequest);
        } else {
            final boolean b = false;
            return b;
        }
        final boolean b = true;
        return b;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    public void setPendingRequest(final ConsentPresenter pendingRequest) {
        this.viewModel = pendingRequest;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The field is read once, so the null check and the call use the same presenter.
        final ConsentPresenter presenter = viewModel;
        final boolean b = presenter != null;
        if (b) {
            presenter.showProgress();
        }
    }
}
