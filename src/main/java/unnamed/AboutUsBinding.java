/*
 * Connects an inflated about-us layout to its binding fields. The static table gives each view id
 * a slot in the array that `mapBindings` fills. The second constructor hands slots 1 to 10 to the
 * base class and keeps slot 0 as the root scroll view. Only variable id 5 is accepted, and it is
 * stored as the view model. `executeBindings` only clears the dirty flags, so setting the view
 * model writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class AboutUsBinding extends AboutUsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, 1 to 10. Slot 0 is left for the root
     * view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ScrollView rootScrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        sparseIntArray.put(R.id.aboutus_toolbar, 2);
        sparseIntArray.put(R.id.tx_about_us, 3);
        sparseIntArray.put(R.id.txt_about_us, 4);
        sparseIntArray.put(R.id.txt_label_phone, 5);
        sparseIntArray.put(R.id.txt_phone, 6);
        sparseIntArray.put(R.id.txt_label_email, 7);
        sparseIntArray.put(R.id.txt_email, 8);
        sparseIntArray.put(R.id.txt_label_website, 9);
        sparseIntArray.put(R.id.txt_website, 10);
    }

    public AboutUsBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the array length: the root in slot 0 plus the ten ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public AboutUsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // the toolbar in slot 2 comes before the app bar in slot 1. A cast must change if a view's
        // type in the layout changes.
        super(dataBindingComponent, view, 0, (CenteredToolbar) bindings[2], (AppBarLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10]);
        // All bits are set first. `invalidateAll` at the end then replaces this with its own
        // pending value.
        this.mDirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) bindings[0];
        this.rootScrollView = scrollView;
        scrollView.setTag(null);
        // Records this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // The view model's variable id is 5. Any other id returns false, which tells the caller
        // the variable was not handled here.
        if (5 == variableId) {
            setViewModel((AboutUsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(AboutUsViewModel viewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so the views stay
        // as they are.
        this.mViewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view values are written. Clearing the flags is the whole binding pass, and it
            // makes `hasPendingBindings` return false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The nonzero value keeps `hasPendingBindings` true until `executeBindings` runs.
            // `requestRebind` schedules that run.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }
}
