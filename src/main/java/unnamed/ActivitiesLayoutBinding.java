/*
 * Binds a layout whose root is a ConstraintLayout with an included content_activities layout, and
 * passes one ActionBridge view model down to that included binding. The static tables tell
 * mapBindings how many views there are and which array slot each include, toolbar and progress
 * view lands in; the constructors cast those slots into fields. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the same lock, forwards the view model when bit 0 or 1 is set, then runs the included
 * binding's own pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ActivitiesLayoutBinding extends ViewDataBindingBase {
    public ActionBridge viewModel;
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    public final ContentActivitiesBinding contentActivities;
    public long mDirtyFlags;

    static {
        // Five slots in all; slot 1 is the CoordinatorLayout handed to super and holds the
        // include, and slot 2 is where the constructor takes the content_activities binding from.
        INCLUDED_LAYOUTS = new IncludedLayouts(5);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"content_activities"},
                new int[]{2}, new int[]{com.peldera.pvleadmanagement.R.layout.content_activities});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These slot numbers must match the casts in the three-argument constructor: 3 becomes the
        // CenteredToolbar and 4 the LinearLayout.
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.toolbar1, 3);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.progress, 4);
    }

    public ActivitiesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the highest slot index used, 4, plus one, so every cast in the other
        // constructor stays inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public ActivitiesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (CenteredToolbar) bindings[3]
        );
        // Starts with every bit set, so nothing counts as clean until invalidateAll below narrows
        // the flags to bit 1.
        this.mDirtyFlags = -1L;
        // Tags are cleared once mapBindings has used them to locate the views.
        this.mboundView1.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentActivities = (ContentActivitiesBinding) bindings[2];
        setContainedBinding(this.contentActivities);
        setRootTag(root);
        // Marks this binding and the included one dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false so the caller knows it was
        // not consumed.
        if (8 == variableId) {
            setViewModel((ActionBridge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ActionBridge viewModel) {
        this.viewModel = viewModel;
        // Synchronized so a concurrent executeBindings cannot clear this bit between reading and
        // zeroing the flags.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so changes made while bindings run
        // set new bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionBridge viewModel = this.viewModel;
        // bit 0: view model changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0L) {
            this.contentActivities.setViewModel(viewModel);
        }
        // Runs even when neither bit was set, because the included binding can be dirty on its
        // own.
        ViewDataBinding.executeBindingsOn(this.contentActivities);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock, after this binding's own flags are found clean.
        if (this.contentActivities.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 1 alone is enough for the mask of 3 in executeBindings
            // to forward the view model again.
            this.mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its bindings are not skipped on the next pass.
        this.contentActivities.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
