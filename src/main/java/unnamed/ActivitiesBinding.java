/*
 * Binds a layout whose CoordinatorLayout contains an included content_activities layout, and
 * passes the ActionBridge view model down to that nested binding. Dirty bit 1 marks a new view
 * model and bit 2 a full invalidation. Setters set these bits and request a rebind, and
 * executeBindings reads and clears them before forwarding the model. Pending-state checks and
 * invalidation also reach the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ActivitiesBinding extends BaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public ActionBridge viewModel;
    public final ContentActivitiesBinding includedLayout;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    static {
        // Five slots: slot 1, the CoordinatorLayout, includes content_activities, whose binding
        // goes in slot 2; the IDs below fill slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"content_activities"}, new int[]{2},
                new int[] {R.layout.content_activities});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar1, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    public ActivitiesBinding(DataBindingComponent datacomponent, View view) {
        this(datacomponent,view, mapBindings(datacomponent,view,5, sIncludes, sViewsWithIds));
    }

    public ActivitiesBinding(DataBindingComponent datacomponent, View view, Object obj[])
    {
        super(datacomponent, view, 0,
                (CoordinatorLayout) obj[1] /* coordinatorLayout */,
                (LinearLayout) obj[4] /* progress */,
                (CenteredToolbar) obj[3] /* toolbar */);
        // All bits are on until invalidateAll below sets just bit 2.
        this.mDirtyFlags = -1L;
        coordinatorLayout.setTag(null);
        rootLayout = (ConstraintLayout) obj[0];
        rootLayout.setTag(null);
        includedLayout = (ContentActivitiesBinding) obj[2];
        setContainedBinding(includedLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object viewmodel) {
        boolean flag;
        // 8 is the only variable ID handled; any other ID returns false so the caller knows it was
        // not consumed.
        if(8 == variableId)
        {
            setViewModel((ActionBridge)viewmodel);
            flag= true;

        }
        else
        {
            flag=false;
        }
        return flag;
    }


    public void setViewModel(ActionBridge viewModel)
    {
        this.viewModel=viewModel;
        synchronized(this)
        {
            mDirtyFlags|=1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    public void executeBindings()
    {
        long l;
        synchronized(this)
        {
            // Reads and clears under one lock, so a bit that setViewModel sets after this point
            // survives for the next pass.
            l = mDirtyFlags;
            this.mDirtyFlags=0L;
        }
        ActionBridge activitiesviewmodel = viewModel;
        // Mask 3 covers both bits: after setViewModel the flags are 1 and 1 & 3 = 1, and after
        // invalidateAll 2 & 3 = 2, so either path forwards the model.
        if((l&3L)!=0L) {
            includedLayout.setViewModel(activitiesviewmodel);
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return includedLayout.hasPendingBindings();
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags=2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

}
