/*
 * Gives the check-in list screen its recycler, empty-state text and progress row as final views,
 * plus a viewModel variable. The constructor passes the root to ViewDataBinding first and then
 * stores the three views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views and variables of the layout that CheckInListBinding binds. */
public abstract class CheckInListBindingBase extends ViewDataBinding {
    public final RecyclerView checkinlist;
    public final TextView noRecordTxt;
    public final LinearLayout optyListProgress;
    /**
     * This is not final and the constructor does not set it, so it stays null until a caller
     * assigns it.
     */
    public CheckInHistoryViewModel viewModel;

    public CheckInListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView checkinlist, TextView noRecordTxt, LinearLayout optyListProgress) {
        super(bindingComponent, root, localFieldCount);
        this.checkinlist = checkinlist;
        this.noRecordTxt = noRecordTxt;
        this.optyListProgress = optyListProgress;
    }
}
