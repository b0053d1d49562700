/*
 * Keeps a data-bound layout's empty-list text and its RecyclerView as final fields that a subclass
 * passes in once, with a view-model slot left null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views and variables of the layout that MissedActivitiesBinding and MissedActivitiesBinding2 bind. */
public abstract class BaseMissedBinding extends ViewDataBinding {
    public final TextView missedNorecords;
    public final RecyclerView rvActivitiesMissed;
    public MissedActivitiesViewModel mViewModel;

    /** The views of MissedActivitiesBinding. */
    public BaseMissedBinding(Object bindingComponent, View root, int localFieldCount, TextView missedNorecords, RecyclerView rvActivitiesMissed) {
        // ViewDataBinding is built first, and then both views are stored unchanged, including
        // null.
        super(bindingComponent, root, localFieldCount);
        this.missedNorecords = missedNorecords;
        this.rvActivitiesMissed = rvActivitiesMissed;
    }
}
