/*
 * Data-binding class for a layout with a button, a card, two recycler views and a progress bar. A
 * static table maps view ids to binding slots, and the constructor passes those views to the base
 * class. A ClickPositionListener on the button routes clicks into onItemClick, which calls the
 * LoginViewModel's onLoginClicked. Setting the view model marks a dirty flag and requests a
 * rebind. executeBindings attaches the click listener only when the 0x2 flag from invalidateAll is
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LeadsBinding extends ContentBindingBase implements ClickPositionListener.ItemClickCallback {
    public LoginViewModel mViewModel;


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the bindings indices the constructor reads. Slot 0, the root, and
        // slot 1, the button, have no entries in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.main, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.loginIdCardView, 3);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvLob, 4);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linBottom, 5);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvPPLList, 6);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress, 7);
    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback52;

    public LeadsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 slots, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LeadsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            );
        // The button's tag is reset to null once the view has been captured.
        this.bindButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once, with this binding as callback and id 1, and reused on every rebind.
        mCallback52 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag that executeBindings tests before it attaches the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 50 sets the view model; setViewModel notifies property 50 too, so the two
        // numbers must stay equal.
        if (50 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the view model change and makes hasPendingBindings true;
            // executeBindings tests only 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only after a full invalidation (0x2). A view model change alone does
        // not set it again, since onItemClick reads mViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bindButton.setOnClickListener(mCallback52);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reading the field once into a local means the null check and the call see the same
        // object; a click before any view model is set does nothing.
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onLoginClicked();
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll call narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
