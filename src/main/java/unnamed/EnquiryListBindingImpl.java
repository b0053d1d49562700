/*
 * Binds an enquiry list layout: it maps the layout's views into the base binding class and routes
 * clicks on three of them to the view model. Views are collected by mapBindings into a 16-slot
 * array using the static viewsWithIds table; slots 0 to 3 are absent from the table and come from
 * the layout's binding tags instead. Three ClickPositionListener instances carry ids 1, 2 and 3
 * and call back into onItemClick, which picks the view model handler. mDirtyFlags records pending
 * work: setViewModel sets 0x1, invalidateAll sets 0x2, and executeBindings attaches the listeners
 * only when 0x2 is set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class EnquiryListBindingImpl extends EnquiryListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Read into a local at click time in onItemClick; while it is null, clicks do nothing.
     */
    public EnquiryViewModel mViewModel;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.rvPending_requests
        // goes to slot 12, which the constructor casts to RecyclerView.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.progress_contact, 4);
        viewsWithIds.put(R.id.topllayout, 5);
        viewsWithIds.put(R.id.searcktopllayout, 6);
        viewsWithIds.put(R.id.txtOptDetails, 7);
        viewsWithIds.put(R.id.edit_searchBymobile, 8);
        viewsWithIds.put(R.id.viewLine, 9);
        viewsWithIds.put(R.id.editText5, 10);
        viewsWithIds.put(R.id.viewLine1, 11);
        viewsWithIds.put(R.id.rvPending_requests, 12);
        viewsWithIds.put(R.id.vd_norecords, 13);
        viewsWithIds.put(R.id.btn_create_enquiry, 14);
        viewsWithIds.put(R.id.mLlayoutBottomButtons, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener thirdClickListener;

    public EnquiryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the highest index used is 15, for mLlayoutBottomButtons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    public EnquiryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; the two nulls are passed for
        // parameters that get no view here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Tags on the bound views and root are cleared once mapping has used them.
        this.mboundView3.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickPositionListener(this, 1);
        this.secondClickListener = new ClickPositionListener(this, 2);
        this.thirdClickListener = new ClickPositionListener(this, 3);
        // Forces a full first pass so executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings never
                // tests 0x1, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is the same one setViewModel reports through notifyPropertyChanged; any other id
        // leaves state untouched and returns false.
        if (57 == variableId) {
            setViewModel((EnquiryViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable EnquiryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not act on this bit, so setting the view model attaches
            // nothing; clicks still reach the new model because onItemClick reads the field at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        EnquiryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids map to views by the listener attachment below: 1 is mboundView1 (close), 2 is
        // mboundView2 (search), 3 is mboundView3 (register); any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseIconClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRegisterClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a change made during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(this.thirdClickListener);
            this.mboundView2.setOnClickListener(this.secondClickListener);
            this.mboundView1.setOnClickListener(this.firstClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
