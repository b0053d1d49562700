/*
 * Data binding for a search screen with back, clear and search controls. Each control gets a
 * ClickPositionListener that carries a fixed source id and calls back into onItemClick, which
 * picks a view-model action by that id. invalidateAll sets flag bit 2 so that the next
 * executeBindings attaches the three listeners. setViewModel sets bit 1, notifies the change and
 * requests another pass.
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

import com.peldera.pvleadmanagement.R;

public class ContactSearchBinding2 extends ContactBindingBase implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The map fills slots 4 to 15; slots 0 to 3 are the root and the three controls, read by
        // index in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_contact, 4);
        sViewsWithIds.put(R.id.txtOptDetails, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.edit_searchBymobile, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.editText5, 10);
        sViewsWithIds.put(R.id.fragss_rc_searchresults, 11);
        sViewsWithIds.put(R.id.editText4, 12);
        sViewsWithIds.put(R.id.fragss_rc_table, 13);
        sViewsWithIds.put(R.id.linBottom, 14);
        sViewsWithIds.put(R.id.divider2, 15);
    }

    public long mDirtyFlags;
    public final View.OnClickListener onBackClickListener;
    public final View.OnClickListener onSearchClickListener;
    public final View.OnClickListener onClearClickListener;

    public ContactSearchBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    public ContactSearchBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (View) bindings[15], (EditText) bindings[8], (TextView) bindings[12], (TextView) bindings[10], (RecyclerView) bindings[11], (RecyclerView) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[4], (Button) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (View) bindings[9]);
        // All bits stay set, so hasPendingBindings reports true until invalidateAll below replaces
        // them with 2.
        this.mDirtyFlags = -1L;
        this.clearButton.setTag(null);
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(view);
        // Source ids 1, 2 and 3 must match the branches in onItemClick; clear uses 2 and search
        // uses 3. These are assigned before invalidateAll() because k() attaches them.
        this.onBackClickListener = new ClickPositionListener(this, 1);
        this.onSearchClickListener = new ClickPositionListener(this, 3);
        this.onClearClickListener = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Dispatches on the listener's source id: 1 calls onSearchClicked, 2 calls
        // onAddContactClicked and 3 calls onContactSelectionConfirmed. Any other id, or a null
        // viewModel, does nothing. The model is read at click time, so a model set later is still
        // used by listeners attached earlier.
        ContactViewModel contactViewModel;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3 && (contactViewModel = this.viewModel) != null) {
                    contactViewModel.onContactSelectionConfirmed();
                    return;
                }
                return;
            }
            ContactViewModel contactViewModel2 = this.viewModel;
            if (contactViewModel2 != null) {
                contactViewModel2.onAddContactClicked();
                return;
            }
            return;
        }
        ContactViewModel contactViewModel3 = this.viewModel;
        if (contactViewModel3 != null) {
            contactViewModel3.onSearchClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (21 != variableId) {
            return false;
        }
        setViewModel((ContactViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set by setViewModel after the
        // copy survives for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, so listeners are attached on the first pass. Bit 1 from
        // setViewModel alone does not reattach them, because the listeners read viewModel when
        // clicked.
        if ((dirtyFlags & 2L) != 0) {
            clearButton.setOnClickListener(onClearClickListener);
            backImage.setOnClickListener(onBackClickListener);
            searchButton.setOnClickListener(onSearchClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags, not OR-ing them, drops any earlier bits; bit 2 alone is enough,
        // because it makes the next pass attach all three listeners.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
        synchronized (this) {
            // Example: right after construction the flags are 2; calling setViewModel before the
            // first pass makes them 3, and the pass still sees bit 2, attaches the listeners and
            // leaves the flags at 0.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
