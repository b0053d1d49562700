/*
 * Data binding for a live green form layout. The static viewIdMap assigns view ids to slots 1 to
 * 8; the constructor maps the root's views into a 9-slot array and hands them to FragmentBinding,
 * keeping slot 0 as the root ConstraintLayout. Dirty flags track pending work: invalidateAll sets
 * them and requests a rebind, and executeBindings clears them without writing to any view.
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

public class LiveGreenFormBindingImpl extends FragmentBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        viewIdMap.put(R.id.main, 1);
        viewIdMap.put(R.id.progress_live_green, 2);
        viewIdMap.put(R.id.layoutRedoSection, 3);
        viewIdMap.put(R.id.redoTxt, 4);
        viewIdMap.put(R.id.rvLiveGreenForm, 5);
        viewIdMap.put(R.id.progressBar2, 6);
        viewIdMap.put(R.id.txtNoData, 7);
        viewIdMap.put(R.id.progress, 8);
    }

    public LiveGreenFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    public LiveGreenFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ConstraintLayout) bindings[1], (LinearLayout) bindings[8], (ProgressBar) bindings[6], (LinearLayout) bindings[2], (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[7]);
        // All bits set until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings has cleared the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 39 is accepted, cast to LeadPresenter2; any other id returns false to
        // tell the caller it was not handled.
        if (39 == variableId) {
            setViewModel((LeadPresenter2) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(LeadPresenter2 ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
