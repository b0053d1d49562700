/*
 * Abstract data-binding base shared by two layouts. One constructor fills the coordinator,
 * progress and toolbar views and sets the three draft-list views to null; the other does the
 * reverse. In any instance only the three views of the chosen layout are non-null, so code reading
 * these fields must know which layout it holds.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that ActivitiesLayoutBinding and OptyDraftBinding and OptyDraftBindingImpl bind. */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final CoordinatorLayout mboundView1;
    public final LinearLayout progress;
    public final CenteredToolbar toolbar1;
    public final RecyclerView frgOptyDraftScreen;
    public final TextView noRecordsFoundOpty;
    public final TextView saveAccountDraftDetailHeading;
    /**
     * Both variables are OptyDraftModel and start null; this class neither assigns them nor links
     * them to each other.
     */
    public OptyDraftModel viewState;
    public OptyDraftModel mViewModel;

    /** The views of ActivitiesLayoutBinding. */
    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout mboundView1, LinearLayout progress, CenteredToolbar toolbar1) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView1 = mboundView1;
        this.progress = progress;
        this.toolbar1 = toolbar1;
        // Every final field must be assigned in each constructor, so the views this layout lacks
        // are set to null explicitly.
        this.frgOptyDraftScreen = null;
        this.noRecordsFoundOpty = null;
        this.saveAccountDraftDetailHeading = null;
    }

    /** The views of OptyDraftBinding. */
    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView frgOptyDraftScreen, TextView noRecordsFoundOpty, TextView saveAccountDraftDetailHeading) {
        super(bindingComponent, root, localFieldCount);
        // This mirrors the first constructor: the coordinator, progress and toolbar fields are
        // null for this layout.
        this.mboundView1 = null;
        this.progress = null;
        this.toolbar1 = null;
        this.frgOptyDraftScreen = frgOptyDraftScreen;
        this.noRecordsFoundOpty = noRecordsFoundOpty;
        this.saveAccountDraftDetailHeading = saveAccountDraftDetailHeading;
    }
}
