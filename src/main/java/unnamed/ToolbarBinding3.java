/*
 * Data binding for a layout made of a CoordinatorLayout root, a toolbar and a container
 * FrameLayout, with no expressions to evaluate. The only dirty bit used is 2, set by
 * invalidateAll. executeBindings just clears the flags without touching any view. setViewModel
 * stores the ActivityState without marking anything dirty or requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ToolbarBinding3 extends OptyFragmentHost
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The IDs fill slots 1 and 2; slot 0, the root, is found by tag, giving the three views
        // mapped below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ToolbarBinding3(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent,view, ViewDataBinding.mapBindings(databindingcomponent,view, 3, sIncludes, sViewsWithIds));

    }

    public ToolbarBinding3(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        super(databindingcomponent,view,0,(CoordinatorLayout)aobj[0],(FrameLayout)aobj[2],(CenteredToolbar)aobj[1]);
        // -1 until invalidateAll below resets it to 2.
        this.mDirtyFlags=-1L;
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object obj)
    {
        boolean flag;
        // 15 is the one variable ID accepted; any other ID returns false.
        if(15 == variableId)
        {
            setViewModel((ActivityState)obj);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }


    public void setViewModel(ActivityState viewModel)
    {
         this.viewModel = viewModel;
    }


    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            // Clearing is the whole pass, so afterwards hasPendingBindings returns false until the
            // flags are set again, as invalidateAll does.
            mDirtyFlags=0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag = false;
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                flag = true;
        }
        synchronized(this)
        {
            return flag;
        }
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags=2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }



}
