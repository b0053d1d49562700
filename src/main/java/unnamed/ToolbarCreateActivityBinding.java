/*
 * Binds a layout with a ConstraintLayout root, a centered toolbar and a frame container. It holds
 * an EnquiryModel set as variable 30, but no binding reads it. executeBindings only clears the
 * dirty flags, so rebinds leave the views as inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ToolbarCreateActivityBinding extends BaseToolbarBinding {
    /**
     * Declared here and assigned only by setViewModel; nothing in this class reads it.
     */
    public EnquiryModel viewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar to slot 1 and the container to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_create_activity, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    /**
     * Starts at -1 so bindings read as pending until executeBindings first runs. The constructor's
     * invalidateAll resets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ToolbarCreateActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolbarCreateActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order (root, container, toolbar) must match BaseToolbarBinding's parameters; a view
        // of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (CenteredToolbar) bindings[1]
        );
        // Clears the root's tag, then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 30 is the enquiry-model variable id. Any other id returns false.
        if (30 == variableId) {
            setViewModel((EnquiryModel) value);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EnquiryModel ViewModel) {
        // Stores the model without marking flags or requesting a rebind.
        viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so this only consumes the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The rebind requested next runs executeBindings, which clears this flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
