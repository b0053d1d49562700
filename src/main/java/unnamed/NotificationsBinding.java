/*
 * Binds a notifications screen layout (list, empty-state text, heading, search field with reset
 * and icon, line view, and centre and bottom progress bars) and accepts a NotificationPresenter as
 * its view model. setViewModel only stores the model. executeBindings consumes the dirty flags
 * under synchronized(this) and applies nothing. The constructor maps eleven slots with a
 * CoordinatorLayout root in slot 0, clears its tag and marks the binding dirty once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class NotificationsBinding extends SearchBinding  {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 10 to views found by id; slot 0 is the root coordinator.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rvNotification, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);
        sViewsWithIds.put(R.id.txtHeading, 4);
        sViewsWithIds.put(R.id.search_by_notifications, 5);
        sViewsWithIds.put(R.id.reset, 6);
        sViewsWithIds.put(R.id.viewLineNotification, 7);
        sViewsWithIds.put(R.id.searchNotifIconImg, 8);
        sViewsWithIds.put(R.id.pbCenter, 9);
        sViewsWithIds.put(R.id.pbBottom, 10);
    }
    public long dirtyFlags = -1L;
    // views
    public final CoordinatorLayout coordinatorLayout;

    public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second superclass view parameter receives null because this layout supplies no view
        // for it; code that uses it must allow for null. The remaining arguments are cast from
        // slots in superclass parameter order, and a wrong cast throws ClassCastException.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[1],
            null,
            (ProgressBar) bindings[10],
            (ProgressBar) bindings[9],
            (ImageView) bindings[6],
            (RecyclerView) bindings[2],
            (EditText) bindings[5],
            (ImageView) bindings[8],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (View) bindings[7]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the root tag once the reference is kept; the id-mapped views keep no binding tag.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted and goes to setViewModel; any other id returns false.
        if (45 == variableId) {
            setViewModel((NotificationPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NotificationPresenter ViewModel) {
        // Raises no flag and requests no rebind, since no binding expression reads the model.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step; with no expressions, this only resets the
        // pending state.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 and schedules a pass that will clear them.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }
    
}
