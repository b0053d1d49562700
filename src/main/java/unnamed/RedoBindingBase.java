/*
 * Holds typed references to the views of the redo-queue layout and a ToolbarViewModel variable,
 * for RedoBinding to use. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding and keeps each view reference as it is given.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that RedoBinding binds. */
public abstract class RedoBindingBase extends ViewDataBinding {
    public final Button btnRedoAccount;
    public final Button btnRedoActivity;
    public final Button btnRedoContact;
    public final Button btnRedoOpty;
    public final ConstraintLayout clMain;
    public final FrameLayout container;
    public final TextView noRecordTxt;
    public final LinearLayout progress;
    public final ProgressBar progressBar2;
    public final LinearLayout redoMain;
    public final RecyclerView rvRedo;
    public final LinearLayout tabLayout;
    public final CenteredToolbar toolbar;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public ToolbarViewModel viewModel;

    /**
     * Arguments bind by position. The four Buttons share one type, and so do the three
     * LinearLayouts, so swapping two of them in the caller still compiles but binds the wrong view
     * to the field.
     */
    public RedoBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnRedoAccount, Button btnRedoActivity, Button btnRedoContact, Button btnRedoOpty, ConstraintLayout clMain, FrameLayout container, TextView noRecordTxt, LinearLayout progress, ProgressBar progressBar2, LinearLayout redoMain, RecyclerView rvRedo, LinearLayout tabLayout, CenteredToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnRedoAccount = btnRedoAccount;
        this.btnRedoActivity = btnRedoActivity;
        this.btnRedoContact = btnRedoContact;
        this.btnRedoOpty = btnRedoOpty;
        this.clMain = clMain;
        this.container = container;
        this.noRecordTxt = noRecordTxt;
        this.progress = progress;
        this.progressBar2 = progressBar2;
        this.redoMain = redoMain;
        this.rvRedo = rvRedo;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
