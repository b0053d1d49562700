/*
 * Binds a CoordinatorLayout holding an app bar, a toolbar and an included content_myenquiry
 * layout, and passes its ConsentPresenter down to that included binding. setViewModel sets flag
 * value 1 and invalidateAll sets 2 and also invalidates the child. executeBindings clears the
 * flags and forwards the model when either was set, then runs the child's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class AppBarRequestBinding extends BaseAppBarBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsToIndexes;
    public long dirtyFlags = -1;
    public final ContentEnquiryBinding enquiryContentBinding;
    public final CoordinatorLayout rootLayout;

    static {
        // The include sits in slot 1 under the root in slot 0, and mapBindings places a
        // ContentEnquiryBinding there, so app_bar and toolbar take slots 2 and 3 of the 4.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"content_myenquiry"}, new int[]{1},
                new int[]{com.peldera.pvleadmanagement.R.layout.content_myenquiry});
        viewIdsToIndexes = new SparseIntArray();
        viewIdsToIndexes.put(com.peldera.pvleadmanagement.R.id.app_bar, 2);
        viewIdsToIndexes.put(com.peldera.pvleadmanagement.R.id.toolbar_create_request, 3);
    }

    public AppBarRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsToIndexes));
    }

    public AppBarRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (CenteredToolbar) bindings[3]);
        ContentEnquiryBinding contentEnquiryBinding = (ContentEnquiryBinding) bindings[1];
        this.enquiryContentBinding = contentEnquiryBinding;
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(contentEnquiryBinding);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too; the child is asked only after this
        // binding's own flags show nothing.
        if (this.enquiryContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.enquiryContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 != variableId) {
            return false;
        }
        setViewModel((ConsentPresenter) variable);
        return true;
    }

    public void setViewModel(ConsentPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Value 1 records a model change and invalidateAll uses 2, so executeBindings can test
            // both with the mask 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        ConsentPresenter boundViewModel;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConsentPresenter consentPresenter = this.viewModel;
        // For example, flags 1 after setViewModel or 2 after invalidateAll both pass the mask, so
        // the child gets the current model, which may be null; flags 0 leaves the child's model
        // alone.
        if ((flags & 3) != 0) {
            boundViewModel = consentPresenter;
        } else {
            boundViewModel = null;
        }
        if ((flags & 3) != 0) {
            this.enquiryContentBinding.setViewModel(boundViewModel);
        }
        // Runs even when nothing changed here, so the child still applies its own pending changes.
        ViewDataBinding.executeBindingsOn(this.enquiryContentBinding);
    }
}
