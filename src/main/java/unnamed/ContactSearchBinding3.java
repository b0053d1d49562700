/*
 * Data binding for a contact search screen with 18 view slots. It wires four buttons or views to
 * click callbacks, and each click reaches the presenter. Each ClickPositionListener carries a
 * source id from 1 to 4 and calls back into onItemClick, which picks the presenter action by that
 * id. The listeners are attached in executeBindings only when flag 2 is pending, which
 * invalidateAll sets. setModel stores the presenter under variable id 21, sets flag 1, notifies
 * and requests a rebind. Clicks read the presenter field when they happen, so swapping the
 * presenter needs no re-attachment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ContactSearchBinding3 extends BaseContactSearchBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Slots 0 to 4 are absent from this map; those are the five views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.progress_contact, 5);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.topllayout, 6);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.searcktopllayout, 7);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.txtOptDetails, 8);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.edit_searchBymobile, 9);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.viewLine, 10);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.editText5, 11);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.fragss_rc_searchresults, 12);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.editText4, 13);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.fragss_rc_table, 14);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.no_result_found, 15);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.linBottom, 16);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.divider2, 17);
    }

    public ContactSearchBinding3(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size, covering slots 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, VIEWS_WITH_IDS));
    }

    public ContactSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; one view argument is passed as null
        // because no slot supplies it.
        super(bindingComponent, root, 0, (Button) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (Button) bindings[4], (View) bindings[17], (EditText) bindings[9], (TextView) bindings[13], (TextView) bindings[11], (RecyclerView) bindings[12], (RecyclerView) bindings[14], (LinearLayout) bindings[16], (TextView) bindings[15], null, (LinearLayout) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[8], (View) bindings[10]);
        this.mDirtyFlags = -1;
        this.clearButton.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.retryImage.setTag((Object) null);
        this.finishButton.setTag((Object) null);
        this.searchStartText.setTag((Object) null);
        setRootTag(root);
        // Each source id must match a branch in onItemClick: 3 clears, 4 finishes, 1 starts the
        // search and 2 retries.
        this.mCallback3 = new ClickPositionListener(this, 3);
        this.mCallback4 = new ClickPositionListener(this, 4);
        this.mCallback1 = new ClickPositionListener(this, 1);
        this.mCallback2 = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change that arrives while
            // binding runs stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only flag 2 attaches listeners. After the first pass, a later setModel sets only flag 1
        // and skips this block, which is fine because the callbacks read the presenter at click
        // time.
        if ((dirtyFlags & 2) != 0) {
            this.clearButton.setOnClickListener(this.mCallback3);
            this.retryImage.setOnClickListener(this.mCallback2);
            this.finishButton.setOnClickListener(this.mCallback4);
            this.searchStartText.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (21 != variableId) {
            return false;
        }
        setModel((HostessSearchPresenter) variable);
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // z records the null check, so a click before setModel, or with a null presenter, does
        // nothing.
        boolean z = false;
        // For example, tapping the retry image fires mCallback2, which arrives here with sourceId
        // 2 and calls onRetry.
        if (sourceId == 1) {
            HostessSearchPresenter hostessSearchPresenter = this.presenter;
            if (hostessSearchPresenter != null) {
                z = true;
            }
            if (z) {
                hostessSearchPresenter.onSearchStarted();
            }
        } else if (sourceId == 2) {
            HostessSearchPresenter hostessSearchPresenter2 = this.presenter;
            if (hostessSearchPresenter2 != null) {
                z = true;
            }
            if (z) {
                hostessSearchPresenter2.onRetry();
            }
        } else if (sourceId == 3) {
            HostessSearchPresenter hostessSearchPresenter3 = this.presenter;
            if (hostessSearchPresenter3 != null) {
                z = true;
            }
            if (z) {
                hostessSearchPresenter3.onSearchCleared();
            }
        } else if (sourceId == 4) {
            HostessSearchPresenter hostessSearchPresenter4 = this.presenter;
            if (hostessSearchPresenter4 != null) {
                z = true;
            }
            if (z) {
                hostessSearchPresenter4.onSearchFinished();
            }
        }
    }

    public void setModel(HostessSearchPresenter Model) {
        this.presenter = Model;
        synchronized (this) {
            // OR-ing keeps flag 2 if it is still pending, so a first setModel before execution
            // does not stop the listeners from being attached.
            this.mDirtyFlags |= 1;
        }
        // 21 is the same id that setVariable accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
