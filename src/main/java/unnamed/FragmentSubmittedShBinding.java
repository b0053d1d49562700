/*
 * Wraps an inflated fragment_submitted_sh view tree: the constructor finds the root and four id'd
 * views through sViewsWithIds and hands them to OptyDraftBinding2. The layout binds no variables
 * and no expressions, so the dirty-flag methods only track whether a rebind is pending:
 * invalidateAll sets it and schedules the rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_submitted_sh (layout/fragment_submitted_sh_0): the root and the views with ids that OptyDraftBinding2 holds.
 */
public class FragmentSubmittedShBinding extends OptyDraftBinding2 {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.text, 4);
    }

    public FragmentSubmittedShBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four mapped views, so R.id.recycler, for one, ends up in
        // bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public FragmentSubmittedShBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        // Drops the layout tag the data-binding inflater left on the root once the root has been
        // matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because the constructor's
            // invalidateAll leaves the flag at 1.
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
        return false;
    }
}
