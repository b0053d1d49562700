/*
 * Binds a layout with a toolbar and four buttons to a DraftViewModel, routing each button click
 * through a position-numbered ClickPositionListener into onItemClick, which calls a view-model
 * method. The constructor takes views from the mapped bindings array, clears their tags and marks
 * everything dirty. executeBindings then attaches the four listeners when the full-rebind bit 0x2
 * is set. dirtyFlags is shared state guarded by synchronized(this): setViewModel and invalidateAll
 * raise bits, and executeBindings reads and clears them in one step. The view model is read at
 * click time, so replacing it needs no new listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class DraftActionBinding extends ToolbarBinding implements ClickPositionListener.ItemClickCallback{
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array; slots 5
     * to 7 here, with slot 0 the root and slots 1 to 4 the buttons.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_savedraft, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    // Pending binding flags: 0x1 view model changed, 0x2 full rebind
    public long dirtyFlags = -1L;
    // views
    public final CoordinatorLayout coordinatorLayout;
    // listeners
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener firstClickListener;

    public DraftActionBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root plus seven views; mapBindings fills the array that the second
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DraftActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and superclass parameter order differ, so each index is cast to the type that
        // the superclass expects at that position; a mismatch fails with ClassCastException here.
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[7],
            (HorizontalScrollView) bindings[6],
            (CenteredToolbar) bindings[5],
            (Button) bindings[2],
            (Button) bindings[1],
            (Button) bindings[4],
            (Button) bindings[3]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Tags on the bound views are reset to null once their references are held in fields.
        this.coordinatorLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new ClickPositionListener(this, 3);
        this.fourthClickListener = new ClickPositionListener(this, 4);
        this.secondClickListener = new ClickPositionListener(this, 2);
        this.firstClickListener = new ClickPositionListener(this, 1);
        // Raises the full-rebind bit so the first executeBindings pass attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted and goes to setViewModel; any other id is left alone and
        // reported as not set by returning false.
        if (13 == variableId) {
            setViewModel((DraftViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises bit 0x1, notifies observers of id 13 and requests a rebind; executeBindings acts only
     * on 0x2, so a new model triggers no listener work and is simply read at the next click.
     */
    public void setViewModel(DraftViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View __view) {
        switch(position) {
            case 1:
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSecondButtonClick();
                }
                break;
            case 2:
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onThirdButtonClick();
                }
                break;
            case 3:
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;


                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onFourthButtonClick();
                }
                break;
            case 4:
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;


                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel.onFirstButtonClick();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the shared flags under the lock, so bits raised while this pass runs
        // stay pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind reattaches listeners; a pass with just 0x1 set changes nothing.
        if ((dirtyFlags & 0x2) != 0) {
            this.firstButton.setOnClickListener(secondClickListener);
            this.secondButton.setOnClickListener(firstClickListener);
            this.thirdButton.setOnClickListener(fourthClickListener);
            this.fourthButton.setOnClickListener(thirdClickListener);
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
                // Replaces the flags rather than OR-ing, so a pending 0x1 is dropped; only 0x2 is
                // needed because that is the only bit executeBindings acts on.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever calls for a rebind.
        return false;
    }
    
}
