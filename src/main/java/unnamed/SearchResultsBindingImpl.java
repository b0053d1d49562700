/*
 * Binds the contact search layout to a ContactViewModel. The constructor maps 16 slots, clears
 * tags on the four tagged views, builds three ClickPositionListener callbacks with source ids 1 to
 * 3 and invalidates. The executeBindings pass that follows attaches the callbacks to the image
 * view and the two buttons. Each click goes through onItemClick to a ContactViewModel action
 * chosen by source id, using the view model stored at click time. After construction, mDirtyFlags
 * is read and written only under the instance lock.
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

public class SearchResultsBindingImpl extends LeadListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Written only by setViewModel and read by onItemClick when a click happens, so replacing it
     * needs no listener rebinding.
     */
    public ContactViewModel viewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 4 to 15. Slots 0 to 3 (the root, the image view and two buttons) are found by
     * mapBindings from their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mClickListenerFirst;
    public final View.OnClickListener mClickListenerSecond;
    public final View.OnClickListener mClickListenerThird;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the initial all-bits value with 2.
     */
    public long mDirtyFlags = -1L;

    static {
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

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size, one more than the highest listed slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (View) bindings[15]
                , (EditText) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[4]
                , (Button) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[9]);

        // Clears the tags mapBindings read on the four tagged views; setRootTag then tags the root
        // with this binding.
        button.setTag(null);
        constraintLayout.setTag(null);
        imageView.setTag(null);
        button2.setTag(null);

        setRootTag(root);

        // Creation order does not matter: the id each listener carries, not its field name,
        // decides what onItemClick runs.
        this.mClickListenerFirst = new ClickPositionListener(this, 1);
        this.mClickListenerThird = new ClickPositionListener(this, 3);
        this.mClickListenerSecond = new ClickPositionListener(this, 2);
        // The listeners must exist before this call, since the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted; other ids return false, and a non-ContactViewModel
        // passed with id 21 throws ClassCastException.
        if (21 == variableId) {
            setViewModel((ContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContactViewModel ViewModel) {
        // Stores the view model before marking bit 1, so a click right after this call already
        // uses it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Trace: imageView holds the id 1 listener, so tapping it calls onSearchClicked. button
        // holds id 2 and calls onAddContactClicked, and button2 holds id 3 and calls
        // onContactSelectionConfirmed. Each case reads the view model once into a local; a null
        // view model or any other id does nothing.
        switch (sourceId) {
            case 1: {
                ContactViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onSearchClicked();
                }
                break;
            }
            case 2: {
                ContactViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onAddContactClicked();
                }
                break;
            }
            case 3: {
                ContactViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onContactSelectionConfirmed();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while this pass runs are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so a view model change alone (flags 1, and 1 & 2 =
        // 0) leaves the listeners as they are.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.mClickListenerSecond);
            this.imageView.setOnClickListener(this.mClickListenerFirst);
            this.button2.setOnClickListener(this.mClickListenerThird);
        }
    }
}
