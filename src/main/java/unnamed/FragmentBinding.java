/*
 * Holds the views of a layout with a redo section, two progress containers, a list and a no-data
 * text. Each view is passed to the constructor and stored once in a final field. The remaining
 * construction arguments go to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views and variables of the layout that LiveGreenFormBinding and LiveGreenFormBindingImpl bind. */
public abstract class FragmentBinding extends ViewDataBinding {
    public final RelativeLayout layoutRedoSection;
    public final ConstraintLayout main;
    public final LinearLayout progress;
    public final ProgressBar progressBar2;
    public final LinearLayout progressLiveGreen;
    public final TextView redoTxt;
    public final RecyclerView rvLiveGreenForm;
    public final TextView txtNoData;
    /**
     * Neither presenter field is set by this class, so both stay null until something assigns
     * them.
     */
    public LeadPresenter2 mViewModel;
    public LeadPresenter2 viewModel;

    /** The views of LiveGreenFormBinding. */
    public FragmentBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout layoutRedoSection, ConstraintLayout main, LinearLayout progress, ProgressBar progressBar2, LinearLayout progressLiveGreen, TextView redoTxt, RecyclerView rvLiveGreenForm, TextView txtNoData) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.layoutRedoSection = layoutRedoSection;
        this.main = main;
        this.progress = progress;
        this.progressBar2 = progressBar2;
        this.progressLiveGreen = progressLiveGreen;
        this.redoTxt = redoTxt;
        this.rvLiveGreenForm = rvLiveGreenForm;
        this.txtNoData = txtNoData;
    }
}
