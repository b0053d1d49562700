/*
 * Wraps an inflated fragment_system_notifications view tree: mapBindings collects the root and
 * eleven id'd views into an array, and the constructor casts each slot to its widget type and
 * passes it to LayoutBinding. It then tags the root and schedules a first rebind. No variables,
 * expressions or observed fields exist, so the only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_system_notifications (layout/fragment_system_notifications_0): the root and the views with ids that LayoutBinding holds.
 */
public class FragmentSystemNotificationsBinding extends LayoutBinding {
    /**
     * Id-to-slot table read by mapBindings; slots 1 to 11 must match the casts in the constructor,
     * so R.id.divider goes to slot 11 and is passed as a plain View.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintRoot, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.secondaryProgressBar, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.clearImageView, 8);
        sViewsWithIds.put(R.id.primaryLabel, 9);
        sViewsWithIds.put(R.id.secondaryLabel, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    public FragmentSystemNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the root's slot 0 plus the highest mapped slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public FragmentSystemNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow LayoutBinding's constructor. Both progress bars (slots 3
        // and 4) are ProgressBar, so swapping their ids would pass the casts but hand the wrong
        // bar to each field.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[3]
                , (ProgressBar) bindings[4]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[6]
                , (EditText) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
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
            // Read under the same lock that invalidateAll and executeBindings write with, so a
            // caller never sees a half-written long.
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
