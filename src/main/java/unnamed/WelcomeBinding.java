/*
 * Concrete data binding for a welcome layout: it maps 13 view slots, passes most of them to
 * WelcomeLayoutBinding and keeps the root itself. No view reads a binding expression, so
 * executeBindings only clears the dirty flags and setViewModel only stores the
 * PhoneNumberValidator reference.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class WelcomeBinding extends WelcomeLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists slots 1 through 12 by view id; slot 0 is the root ConstraintLayout, kept in
     * rootLayout.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LinearLayout position of the parent constructor gets null, so that field is null for
        // this layout.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[11], (ImageView) bindings[12], (EditText) bindings[9], (EditText) bindings[10], (EditText) bindings[6], (ImageView) bindings[2], (LinearLayout) null, (LinearLayout) bindings[5], (LinearLayout) bindings[8], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // -1 marks everything dirty until invalidateAll sets the flags to 2 and requests a rebind.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tatalogo, 1);
        sparseIntArray.put(R.id.idtatalogo, 2);
        sparseIntArray.put(R.id.txt_welcomeTo, 3);
        sparseIntArray.put(R.id.txt_title, 4);
        sparseIntArray.put(R.id.lleditimg, 5);
        sparseIntArray.put(R.id.editMobileNo, 6);
        sparseIntArray.put(R.id.btn_cross, 7);
        sparseIntArray.put(R.id.llflname, 8);
        sparseIntArray.put(R.id.editFname, 9);
        sparseIntArray.put(R.id.editLname, 10);
        sparseIntArray.put(R.id.btn_search, 11);
        sparseIntArray.put(R.id.btn_search_disable, 12);
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock; no view is updated because none depends on a variable.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 58 is accepted and its value is cast to PhoneNumberValidator; a value
        // of another type throws ClassCastException.
        if (58 != variableId) {
            return false;
        }
        setViewModel((PhoneNumberValidator) variable);
        return true;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind or property change is raised,
     * as no view reads it.
     */
    public void setViewModel(PhoneNumberValidator x) {
        this.viewModel = x;
    }
}
