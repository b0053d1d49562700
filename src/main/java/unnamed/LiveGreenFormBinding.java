/*
 * Data-binding class that passes eight layout views to its base class and keeps the root
 * ConstraintLayout; it binds no values and only stores the LeadPresenter2 given as its view model.
 * mapBindings fills a nine-slot array from the id table, the constructor casts the slots and
 * requests a first rebind, and executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class LiveGreenFormBinding extends FragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8; slot 0 is the root, read into mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.progress_live_green, 2);
        sViewsWithIds.put(R.id.layoutRedoSection, 3);
        sViewsWithIds.put(R.id.redoTxt, 4);
        sViewsWithIds.put(R.id.rvLiveGreenForm, 5);
        sViewsWithIds.put(R.id.progressBar2, 6);
        sViewsWithIds.put(R.id.txtNoData, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public LiveGreenFormBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, for indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LiveGreenFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[6]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[7]
        );

        // The root is kept in its own field so its tag can be cleared before setRootTag associates
        // the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 only; nothing here tests the bits, so this only makes hasPendingBindings
            // true.
            mDirtyFlags = 0X2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 39, cast to LeadPresenter2, is accepted; other ids return false.
        boolean variableSet = true;
        if (39 == variableId) {
            setViewModel((LeadPresenter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Stores the presenter without marking anything dirty or requesting a rebind.
     */
    public void setViewModel(LeadPresenter2 ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
