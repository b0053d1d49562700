/*
 * Abstract data-binding base for a lead-details layout: it holds final references to 73 views plus
 * a mutable LeadSearchPresenter named viewModel, and does no binding work itself. A subclass
 * supplies the views to the constructor together with the binding component, root and local field
 * count, and implements the binding logic. This class only forwards the first three arguments to
 * ViewDataBinding and stores each view once.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LeadDetailsBinding extends ViewDataBinding {

    /**
     * Field order does not follow constructor order; each field is assigned by name below, so a
     * subclass must pass views in parameter order, not in the order they are declared here.
     */
    public final TextView addressLabel;

    /**
     * actionButton is a plain Button while submitButton is an AppCompatButton; both take positions
     * near the start of the parameter list.
     */
    public final Button actionButton;

    public final ImageView avatarImage;

    public final TextView subtitleLabel;

    public final TextView dateLabel;

    public final TextView titleLabel;

    public final TextView statusLabel;

    /**
     * contentLayout comes after bottomDivider in the parameter list, not beside the other
     * ConstraintLayouts, so match arguments by position carefully.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Guidelines are invisible ConstraintLayout anchors and draw nothing themselves.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    /**
     * Typed as plain View, so only View methods such as visibility and background are reachable
     * without a cast.
     */
    public final View topDivider;

    public final TextView phoneLabel;

    public final TextView nameLabel;

    public final TextView ownerLabel;

    public final TextView ownerValueLabel;

    public final TextView statusValueLabel;

    /**
     * An EditText, so its current text lives in the view and must be read from it; nothing in this
     * class syncs it to viewModel.
     */
    public final EditText notesInput;

    /**
     * Parameters take the radio buttons in the order one, two, three, four, while the fields are
     * declared one, four, three, two; assignment is by name, so each lands correctly.
     */
    public final AppCompatRadioButton optionOneRadio;

    public final AppCompatRadioButton optionFourRadio;

    public final LinearLayout choiceLayout;

    /**
     * Two RadioGroups exist; in the parameter list primaryRadioGroup comes directly before
     * secondaryRadioGroup.
     */
    public final RadioGroup primaryRadioGroup;

    /**
     * Numbered dividers are declared 2 through 6 and then 1, but the constructor takes them 1
     * through 6 at the very end of its parameters.
     */
    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View divider1;

    public final ConstraintLayout detailsLayout;

    public final TextView emailLabel;

    public final TextView emptyLabel;

    public final View bottomDivider;

    /**
     * infoLabel5 through infoLabel13 are declared ahead of infoLabel1 through infoLabel4; only the
     * field order differs, not the parameter order.
     */
    public final TextView infoLabel5;

    public final TextView infoLabel6;

    public final TextView infoLabel7;

    public final TextView infoLabel8;

    public final TextView infoLabel9;

    public final TextView infoLabel10;

    public final TextView infoLabel11;

    public final TextView infoLabel12;

    public final TextView infoLabel13;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    /**
     * infoLabel15 is declared before infoLabel14, while the parameters run infoLabel1 through
     * infoLabel15 in order.
     */
    public final TextView infoLabel15;

    public final TextView infoLabel14;

    public final TextView infoLabel1;

    public final TextView infoLabel2;

    public final TextView infoLabel3;

    public final TextView infoLabel4;

    public final LinearLayout footerActions;

    public final AppCompatButton submitButton;

    public final RadioGroup secondaryRadioGroup;

    public final AppCompatRadioButton optionThreeRadio;

    public final AppCompatRadioButton optionTwoRadio;

    /**
     * A NestedScrollView holds one direct child and scrolls it, cooperating with nested scrolling
     * children.
     */
    public final NestedScrollView contentScrollView;

    public final LinearLayout optionsLayout;

    /**
     * Its checked state lives only in the view; reading it needs isChecked on this field.
     */
    public final AppCompatCheckBox consentCheckBox;

    public final TextView emailValueLabel;

    public final TextView notesHintLabel;

    /**
     * The three RecyclerViews show nothing until an adapter and a layout manager are set; this
     * class sets neither.
     */
    public final RecyclerView listView;

    public final RecyclerView chipListView;

    public final RecyclerView attachmentList;

    public final TextView sourceLabel;

    public final TextView sourceValueLabel;

    public final TextView notesLabel;

    public final TextView dueLabel;

    public final TextView dueValueLabel;

    /**
     * Spinners and AutoCompleteTextViews also need adapters from elsewhere before they offer any
     * choices.
     */
    public final AppCompatSpinner typeSpinner;

    public final AutoCompleteTextView firstInput;

    public final AutoCompleteTextView secondInput;

    public final AutoCompleteTextView thirdInput;

    public final AppCompatSpinner stageSpinner;

    public final AutoCompleteTextView stageInput;

    public final AutoCompleteTextView statusInput;

    /**
     * Not final and not set by the constructor, so it is null until assigned; code reading it must
     * allow for null.
     */
    public LeadSearchPresenter viewModel;

    /**
     * Takes the binding component, root and local field count, then 73 views in layout-specific
     * order; each view argument is stored unchanged in the field of the same name.
     */
    public LeadDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleLabel, TextView subtitleLabel, TextView dateLabel,
            TextView statusLabel, Button actionButton, AppCompatButton submitButton,
            TextView nameLabel, TextView phoneLabel, View topDivider,
            ConstraintLayout headerLayout, ConstraintLayout detailsLayout,
            ConstraintLayout footerLayout, View bottomDivider, ConstraintLayout contentLayout,
            TextView emptyLabel, TextView notesLabel, EditText notesInput,
            TextView notesHintLabel, AppCompatCheckBox consentCheckBox, TextView emailLabel,
            TextView emailValueLabel, TextView addressLabel, Guideline startGuideline,
            Guideline endGuideline, ImageView avatarImage, TextView ownerLabel,
            TextView ownerValueLabel, TextView sourceLabel, TextView sourceValueLabel,
            TextView statusValueLabel, NestedScrollView contentScrollView, LinearLayout optionsLayout,
            AppCompatRadioButton optionOneRadio, AppCompatRadioButton optionTwoRadio,
            AppCompatRadioButton optionThreeRadio, AppCompatRadioButton optionFourRadio,
            LinearLayout choiceLayout, RadioGroup primaryRadioGroup,
            RadioGroup secondaryRadioGroup, RecyclerView listView, RecyclerView chipListView,
            RecyclerView attachmentList, TextView dueLabel, TextView dueValueLabel,
            AppCompatSpinner typeSpinner, AutoCompleteTextView firstInput,
            AutoCompleteTextView secondInput, AutoCompleteTextView thirdInput,
            AppCompatSpinner stageSpinner, AutoCompleteTextView stageInput,
            AutoCompleteTextView statusInput, TextView infoLabel1, TextView infoLabel2,
            TextView infoLabel3, TextView infoLabel4, TextView infoLabel5, TextView infoLabel6,
            TextView infoLabel7, TextView infoLabel8, TextView infoLabel9, TextView infoLabel10,
            TextView infoLabel11, TextView infoLabel12, TextView infoLabel13, TextView infoLabel14,
            TextView infoLabel15, LinearLayout footerActions, View divider1, View divider2,
            View divider3, View divider4, View divider5, View divider6) {
        // Passes the binding component, root view and count of observable local fields to
        // ViewDataBinding before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.subtitleLabel = subtitleLabel;
        this.dateLabel = dateLabel;
        this.titleLabel = titleLabel;
        this.statusLabel = statusLabel;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topDivider = topDivider;
        this.phoneLabel = phoneLabel;
        this.nameLabel = nameLabel;
        this.ownerLabel = ownerLabel;
        this.ownerValueLabel = ownerValueLabel;
        this.statusValueLabel = statusValueLabel;
        this.notesInput = notesInput;
        this.optionOneRadio = optionOneRadio;
        this.optionFourRadio = optionFourRadio;
        this.choiceLayout = choiceLayout;
        this.primaryRadioGroup = primaryRadioGroup;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider1 = divider1;
        this.detailsLayout = detailsLayout;
        this.emailLabel = emailLabel;
        this.emptyLabel = emptyLabel;
        this.bottomDivider = bottomDivider;
        this.infoLabel5 = infoLabel5;
        this.infoLabel6 = infoLabel6;
        this.infoLabel7 = infoLabel7;
        this.infoLabel8 = infoLabel8;
        this.infoLabel9 = infoLabel9;
        this.infoLabel10 = infoLabel10;
        this.infoLabel11 = infoLabel11;
        this.infoLabel12 = infoLabel12;
        this.infoLabel13 = infoLabel13;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.infoLabel15 = infoLabel15;
        this.infoLabel14 = infoLabel14;
        this.infoLabel1 = infoLabel1;
        this.infoLabel2 = infoLabel2;
        this.infoLabel3 = infoLabel3;
        this.infoLabel4 = infoLabel4;
        this.footerActions = footerActions;
        this.submitButton = submitButton;
        this.secondaryRadioGroup = secondaryRadioGroup;
        this.optionThreeRadio = optionThreeRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.contentScrollView = contentScrollView;
        this.optionsLayout = optionsLayout;
        this.consentCheckBox = consentCheckBox;
        this.emailValueLabel = emailValueLabel;
        this.notesHintLabel = notesHintLabel;
        this.listView = listView;
        this.chipListView = chipListView;
        this.attachmentList = attachmentList;
        this.sourceLabel = sourceLabel;
        this.sourceValueLabel = sourceValueLabel;
        this.notesLabel = notesLabel;
        this.dueLabel = dueLabel;
        this.dueValueLabel = dueValueLabel;
        this.typeSpinner = typeSpinner;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.stageSpinner = stageSpinner;
        this.stageInput = stageInput;
        this.statusInput = statusInput;
    }
}
