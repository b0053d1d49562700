/*
 * Data binding for the activities content layout: it keeps only the root view and wires two tab
 * views to the ActionBridge view model. Setting the view model requests a rebind. executeBindings
 * then attaches click listeners that call the primary or secondary action of the model captured at
 * that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.R;

/**
 * Binds content_activities (layout/content_activities_0): the root and the views with ids that ViewDataBinding holds.
 */
public class ContentActivitiesBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;
    public ActionBridge viewModel;

    static {
        // Left empty, so mapBindings records no views by id and the bindings array holds only the
        // root.
        sViewsWithIds = new SparseIntArray();
    }

    public ContentActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    public ContentActivitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (8 != variableId) {
            return false;
        }
        setViewModel((ActionBridge) variable);
        return true;
    }

    public void setViewModel(ActionBridge viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The tabs call the view model: missed follow-ups is its primary action, today's its secondary.
        final ActionBridge model = this.viewModel;
        this.mboundView0.findViewById(R.id.activitiesTab).setOnClickListener(v -> { if (model != null) model.onSecondaryAction(); });
        this.mboundView0.findViewById(R.id.missedFollowUpTab).setOnClickListener(v -> { if (model != null) model.onPrimaryAction(); });
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }
}
