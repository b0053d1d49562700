/*
 * Holds the views of the test-drive update layout for data binding, plus the ActivityPresenter2
 * that the layout is bound to. A subclass passes in every view once through the constructor, which
 * stores each one in a final field. Screen code can then reach any view directly, with no lookups.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;

/** Views and variables of the layout that TestDriveBinding binds. */
public abstract class TestDriveLayoutBinding extends ViewDataBinding {
    /**
     * Planned-date section: its divider line and its heading.
     */
    public final View actPlandateViewLine;
    public final TextView actualPlannedDateHeading;
    /**
     * The chip group and the header text shown above it.
     */
    public final ChipGroup chipGroup;
    public final TextView chipGrpHeader;
    /**
     * Root of the layout; passed in as mboundView0.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Feedback text field; the done date-time section follows with its heading, field and divider.
     */
    public final EditText customerFeedbackTestDrive;
    public final TextView doneDateHeading;
    public final EditText doneDateTimeTestDrive;
    public final View doneDateTimeViewLine;
    public final TextView followUpStatusHeading;
    /**
     * Lead-score row: its icon and container here, its label and value further down.
     */
    public final ImageView leadScoreIcon;
    public final LinearLayout linBottom;
    public final LinearLayout llLeadScore;
    public final TextView modelVarientHeading;
    public final TextView nextPlanDateHeading;
    /**
     * Next planned date-time field; its heading is above it and its divider below.
     */
    public final EditText nextPlannedDateTimeTestDrive;
    public final View nxtPlanDateViewLine;
    public final RecyclerView rvupdateActivitystatus;
    public final EditText scheduleDateTimeTestDrive;
    public final View unusedView19;
    /**
     * Passed in as mboundView1.
     */
    public final Button actionButton;
    public final LinearLayout testDriveActivityProgress;
    public final TextView tvDiscrimlinair;
    public final TextView tvLeadScore;
    public final TextView tvLeadScoreVal;
    public final View unusedView25;
    /**
     * Slot date-time section: an edit field, two text views and a divider.
     */
    public final EditText upEtTdSlotDateTime;
    public final TextView upTdSlotDateTime;
    public final TextView upTxtTdSlotDateTime;
    public final View upViewLinetd;
    public final TextView updateTextDriveHeading;
    /**
     * Not final: set after construction, and null until then.
     */
    public ActivityPresenter2 viewModel;

    /**
     * The arguments must come in the order the subclass passes its views. Two parameters keep the
     * binding's own names: mboundView0 is stored as rootLayout and mboundView1 as actionButton. A
     * swap between two parameters of the same type would compile and put a view in the wrong
     * field.
     */
    public TestDriveLayoutBinding(Object bindingComponent, View root, int localFieldCount, View actPlandateViewLine, TextView actualPlannedDateHeading, ChipGroup chipGroup, TextView chipGrpHeader, ConstraintLayout mboundView0, EditText customerFeedbackTestDrive, TextView doneDateHeading, EditText doneDateTimeTestDrive, View doneDateTimeViewLine, TextView followUpStatusHeading, ImageView leadScoreIcon, LinearLayout linBottom, LinearLayout llLeadScore, TextView modelVarientHeading, TextView nextPlanDateHeading, EditText nextPlannedDateTimeTestDrive, View nxtPlanDateViewLine, RecyclerView rvupdateActivitystatus, EditText scheduleDateTimeTestDrive, View unusedView19, Button mboundView1, LinearLayout testDriveActivityProgress, TextView tvDiscrimlinair, TextView tvLeadScore, TextView tvLeadScoreVal, View unusedView25, EditText upEtTdSlotDateTime, TextView upTdSlotDateTime, TextView upTxtTdSlotDateTime, View upViewLinetd, TextView updateTextDriveHeading) {
        super(bindingComponent, root, localFieldCount);
        this.actPlandateViewLine = actPlandateViewLine;
        this.actualPlannedDateHeading = actualPlannedDateHeading;
        this.chipGroup = chipGroup;
        this.chipGrpHeader = chipGrpHeader;
        this.rootLayout = mboundView0;
        this.customerFeedbackTestDrive = customerFeedbackTestDrive;
        this.doneDateHeading = doneDateHeading;
        this.doneDateTimeTestDrive = doneDateTimeTestDrive;
        this.doneDateTimeViewLine = doneDateTimeViewLine;
        this.followUpStatusHeading = followUpStatusHeading;
        this.leadScoreIcon = leadScoreIcon;
        this.linBottom = linBottom;
        this.llLeadScore = llLeadScore;
        this.modelVarientHeading = modelVarientHeading;
        this.nextPlanDateHeading = nextPlanDateHeading;
        this.nextPlannedDateTimeTestDrive = nextPlannedDateTimeTestDrive;
        this.nxtPlanDateViewLine = nxtPlanDateViewLine;
        this.rvupdateActivitystatus = rvupdateActivitystatus;
        this.scheduleDateTimeTestDrive = scheduleDateTimeTestDrive;
        this.unusedView19 = unusedView19;
        this.actionButton = mboundView1;
        this.testDriveActivityProgress = testDriveActivityProgress;
        this.tvDiscrimlinair = tvDiscrimlinair;
        this.tvLeadScore = tvLeadScore;
        this.tvLeadScoreVal = tvLeadScoreVal;
        this.unusedView25 = unusedView25;
        this.upEtTdSlotDateTime = upEtTdSlotDateTime;
        this.upTdSlotDateTime = upTdSlotDateTime;
        this.upTxtTdSlotDateTime = upTxtTdSlotDateTime;
        this.upViewLinetd = upViewLinetd;
        this.updateTextDriveHeading = updateTextDriveHeading;
    }
}
