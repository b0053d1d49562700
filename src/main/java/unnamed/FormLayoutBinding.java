/*
 * Holds the views of a form layout as final fields, together with a presenter variable, for use
 * through the data binding library. A subclass supplies every view to the constructor, which
 * stores each one and passes the binding component, root view and local field count to
 * ViewDataBinding. The fields carry @NonNull, but the constructor performs no null checks, so the
 * annotation is a promise made by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FormLayoutBinding extends ViewDataBinding {

  /**
   * The declaration order of these fields does not match the constructor's parameter order; the
   * constructor assigns each field by name.
   */
  @NonNull
  public final RelativeLayout panelLayout1;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final ImageView helpIcon1;

  @NonNull
  public final ImageView helpIcon2;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final EditText noteInput;

  /**
   * A ConstraintLayout guideline, kept here alongside the visible views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final LinearLayout optionsLayout1;

  @NonNull
  public final LinearLayout optionsLayout2;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout panelLayout2;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView sectionIcon1;

  @NonNull
  public final ImageView sectionIcon2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Both spinners share a type with each other, and the three AutoCompleteTextView inputs share
   * one too, so mixing up their order at a call site would still compile.
   */
  @NonNull
  public final AppCompatSpinner citySpinner;

  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final AutoCompleteTextView cityInput;

  @NonNull
  public final AutoCompleteTextView emailInput;

  @NonNull
  public final AutoCompleteTextView stateInput;

  /**
   * fieldLabel1 through fieldLabel19 are assigned one to one from the matching constructor
   * parameters.
   */
  @NonNull
  public final TextView fieldLabel1;

  @NonNull
  public final TextView fieldLabel2;

  @NonNull
  public final TextView fieldLabel3;

  @NonNull
  public final TextView fieldLabel4;

  @NonNull
  public final TextView fieldLabel5;

  @NonNull
  public final TextView fieldLabel6;

  @NonNull
  public final TextView fieldLabel7;

  @NonNull
  public final TextView fieldLabel8;

  @NonNull
  public final TextView fieldLabel9;

  @NonNull
  public final TextView fieldLabel10;

  @NonNull
  public final TextView fieldLabel11;

  @NonNull
  public final TextView fieldLabel12;

  @NonNull
  public final TextView fieldLabel13;

  @NonNull
  public final TextView fieldLabel14;

  @NonNull
  public final TextView fieldLabel15;

  @NonNull
  public final TextView fieldLabel16;

  @NonNull
  public final TextView fieldLabel17;

  @NonNull
  public final TextView fieldLabel18;

  @NonNull
  public final TextView fieldLabel19;

  /**
   * The four AppCompatButton fields differ only by name; the Button actionButton field is a
   * separate type.
   */
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * The dividers are typed as plain View, so any view type can be passed for them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Not final and not set by the constructor; it stays null until it is assigned after
   * construction.
   */
  public AssignMainPresenter mPresenter;

  /**
   * Arguments are matched by position, and many share a type (ImageView, TextView, LinearLayout),
   * so passing two of them in swapped order compiles and silently binds the wrong view to a field.
   */
  public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, AutoCompleteTextView cityInput,
      EditText firstNameInput, EditText lastNameInput, AutoCompleteTextView emailInput,
      ImageView infoIcon, ImageView calendarIcon, ImageView clearIcon,
      AutoCompleteTextView stateInput, AppCompatButton submitButton, AppCompatButton nextButton,
      AppCompatButton backButton, AppCompatButton cancelButton, ConstraintLayout rootLayout,
      ImageView headerIcon, ImageView footerIcon, ConstraintLayout sectionLayout,
      ImageView sectionIcon1, ImageView sectionIcon2, Guideline guideline, ImageView statusIcon,
      LinearLayout detailsLayout, ConstraintLayout summaryLayout, LinearLayout addressLayout,
      LinearLayout contactLayout, ImageView helpIcon1, ImageView helpIcon2,
      LinearLayout optionsLayout1, LinearLayout optionsLayout2, RadioGroup optionGroup,
      RelativeLayout panelLayout1, RelativeLayout panelLayout2, ScrollView scrollContainer,
      TextView titleText, TextView subtitleText, EditText noteInput, AppCompatSpinner citySpinner,
      AppCompatSpinner stateSpinner, Button actionButton, TextView labelText, TextView fieldLabel1,
      TextView fieldLabel2, TextView fieldLabel3, TextView fieldLabel4, TextView fieldLabel5,
      TextView fieldLabel6, TextView fieldLabel7, TextView fieldLabel8, TextView fieldLabel9,
      TextView fieldLabel10, TextView fieldLabel11, TextView fieldLabel12, TextView fieldLabel13,
      TextView fieldLabel14, TextView fieldLabel15, TextView fieldLabel16, TextView fieldLabel17,
      TextView fieldLabel18, TextView fieldLabel19, View divider1, View divider2, View divider3,
      View divider4, View divider5) {
    // Must run before any field is assigned; _localFieldCount tells the base class how many
    // observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.cityInput = cityInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.infoIcon = infoIcon;
    this.calendarIcon = calendarIcon;
    this.clearIcon = clearIcon;
    this.stateInput = stateInput;
    this.submitButton = submitButton;
    this.nextButton = nextButton;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.headerIcon = headerIcon;
    this.footerIcon = footerIcon;
    this.sectionLayout = sectionLayout;
    this.sectionIcon1 = sectionIcon1;
    this.sectionIcon2 = sectionIcon2;
    this.guideline = guideline;
    this.statusIcon = statusIcon;
    this.detailsLayout = detailsLayout;
    this.summaryLayout = summaryLayout;
    this.addressLayout = addressLayout;
    this.contactLayout = contactLayout;
    this.helpIcon1 = helpIcon1;
    this.helpIcon2 = helpIcon2;
    this.optionsLayout1 = optionsLayout1;
    this.optionsLayout2 = optionsLayout2;
    this.optionGroup = optionGroup;
    this.panelLayout1 = panelLayout1;
    this.panelLayout2 = panelLayout2;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noteInput = noteInput;
    this.citySpinner = citySpinner;
    this.stateSpinner = stateSpinner;
    this.actionButton = actionButton;
    this.labelText = labelText;
    // Numbered labels are copied in order, from 1 to 19.
    this.fieldLabel1 = fieldLabel1;
    this.fieldLabel2 = fieldLabel2;
    this.fieldLabel3 = fieldLabel3;
    this.fieldLabel4 = fieldLabel4;
    this.fieldLabel5 = fieldLabel5;
    this.fieldLabel6 = fieldLabel6;
    this.fieldLabel7 = fieldLabel7;
    this.fieldLabel8 = fieldLabel8;
    this.fieldLabel9 = fieldLabel9;
    this.fieldLabel10 = fieldLabel10;
    this.fieldLabel11 = fieldLabel11;
    this.fieldLabel12 = fieldLabel12;
    this.fieldLabel13 = fieldLabel13;
    this.fieldLabel14 = fieldLabel14;
    this.fieldLabel15 = fieldLabel15;
    this.fieldLabel16 = fieldLabel16;
    this.fieldLabel17 = fieldLabel17;
    this.fieldLabel18 = fieldLabel18;
    this.fieldLabel19 = fieldLabel19;
    // The dividers are assigned last, matching their position at the end of the parameter list.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
  }
}
