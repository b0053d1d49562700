/*
 * Holds public final references to every view of the walk-in register content form: labels,
 * inputs, spinners, radio buttons, recycler views, layouts and separators. It also holds a mutable
 * LeadFormPresenter view model. The class is abstract, so a subclass supplies all the views, in a
 * fixed order, to the single constructor, which stores each one unchanged. Nothing here observes
 * input, sets text or attaches adapters. The class only gives its owner typed access to the views.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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

public abstract class ContentWalkinRegisterBinding extends ViewDataBinding {
   /**
    * Every view field is public and final and is assigned exactly once in the constructor. Callers
    * read the fields directly; there are no getters.
    */
   public final TextView headerText;
   public final TextView subtitleText;
   public final AppCompatButton submitButton;
   public final ConstraintLayout formLayout;
   public final TextView labelNameText;
   public final TextView labelPhoneText;
   /**
    * Fields typed as plain View, like this divider, allow only generic View operations without a
    * cast.
    */
   public final View dividerOne;
   public final ConstraintLayout nameLayout;
   public final ConstraintLayout phoneLayout;
   public final ConstraintLayout addressLayout;
   public final View dividerTwo;
   public final ConstraintLayout footerLayout;
   public final TextView errorNameText;
   public final TextView errorPhoneText;
   public final TextView errorAddressText;
   /**
    * The three EditText inputs are exposed raw. This class installs no text watchers or two-way
    * bindings, so reading their contents is left to whoever holds the binding.
    */
   public final EditText nameInput;
   public final EditText phoneInput;
   public final EditText addressInput;
   public final TextView helperNameText;
   public final TextView helperPhoneText;
   /**
    * Guideline references let other code adjust constraint anchors at runtime. This class never
    * changes them itself.
    */
   public final Guideline startGuideline;
   public final Guideline endGuideline;
   public final ImageView iconImage;
   public final TextView captionOneText;
   public final TextView captionTwoText;
   public final ConstraintLayout detailsLayout;
   /**
    * The checkbox state is not mirrored into the view model here, so any listener must be attached
    * by the owner.
    */
   public final AppCompatCheckBox consentCheckBox;
   public final TextView detailLabelOne;
   public final TextView detailLabelTwo;
   public final TextView detailLabelThree;
   public final TextView detailLabelFour;
   public final TextView detailLabelFive;
   public final TextView detailLabelSix;
   public final ConstraintLayout scrollContentLayout;
   public final NestedScrollView scrollView;
   public final TextView sectionTitleOne;
   public final TextView sectionTitleTwo;
   public final TextView sectionTitleThree;
   /**
    * Four radio buttons are held individually alongside the two RadioGroup fields below. Code can
    * check one specific button or ask a group for its checked id.
    */
   public final AppCompatRadioButton genderMaleRadio;
   public final AppCompatRadioButton genderFemaleRadio;
   public final AppCompatRadioButton genderOtherRadio;
   public final AppCompatRadioButton genderUnknownRadio;
   public final LinearLayout radioGroupLayout;
   public final RadioGroup primaryRadioGroup;
   public final RadioGroup secondaryRadioGroup;
   /**
    * Three RecyclerViews are exposed, and this class assigns neither an adapter nor a layout
    * manager to any of them.
    */
   public final RecyclerView firstRecyclerView;
   public final TextView infoTextOne;
   public final TextView infoTextTwo;
   public final TextView infoTextThree;
   public final TextView infoTextFour;
   public final RecyclerView secondRecyclerView;
   public final RecyclerView thirdRecyclerView;
   /**
    * This ScrollView and the NestedScrollView above are separate views with their own scroll
    * state.
    */
   public final ScrollView outerScrollView;
   public final TextView hintText;
   /**
    * An AutoCompleteTextView shows suggestions only once an adapter is attached, and none is
    * attached in this class.
    */
   public final AutoCompleteTextView cityInput;
   public final TextView cityLabelText;
   public final TextView stateLabelText;
   /**
    * Spinners likewise get no adapter here, and their selection is not observed by this class.
    */
   public final AppCompatSpinner stateSpinner;
   public final AppCompatSpinner districtSpinner;
   public final AppCompatSpinner localitySpinner;
   public final AutoCompleteTextView villageInput;
   public final AutoCompleteTextView talukaInput;
   public final AppCompatSpinner countrySpinner;
   public final AutoCompleteTextView pincodeInput;
   public final AutoCompleteTextView landmarkInput;
   public final AutoCompleteTextView houseNumberInput;
   public final AppCompatSpinner occupationSpinner;
   public final AppCompatSpinner incomeSpinner;
   public final ConstraintLayout bottomBarLayout;
   /**
    * There are two buttons: this plain Button and the AppCompatButton near the top. Click handling
    * for either is wired outside this class.
    */
   public final Button saveButton;
   /**
    * The fourteen numbered text views follow the constructor's parameter order. Adding or removing
    * one means changing the field list, the constructor signature and every call that passes the
    * views positionally.
    */
   public final TextView extraTextOne;
   public final TextView extraTextTwo;
   public final TextView extraTextThree;
   public final TextView extraTextFour;
   public final TextView extraTextFive;
   public final TextView extraTextSix;
   public final TextView extraTextSeven;
   public final TextView extraTextEight;
   public final TextView extraTextNine;
   public final TextView extraTextTen;
   public final TextView extraTextEleven;
   public final TextView extraTextTwelve;
   public final TextView extraTextThirteen;
   public final TextView extraTextFourteen;
   public final LinearLayout footerButtonsLayout;
   /**
    * Nine separator views are held as plain View references in the same positional order as their
    * constructor parameters.
    */
   public final View separatorOne;
   public final View separatorTwo;
   public final View separatorThree;
   public final View separatorFour;
   public final View separatorFive;
   public final View separatorSix;
   public final View separatorSeven;
   public final View separatorEight;
   public final View separatorNine;
   /**
    * Not final and not set by the constructor, so it stays null until a subclass or caller assigns
    * it.
    */
   public LeadFormPresenter viewModel;

   /**
    * Many parameters share a type. Swapping two arguments of the same type still compiles but
    * binds the wrong view, so keep the argument order matching the field list. localFieldCount
    * goes to ViewDataBinding, which uses it to size its table of observed fields.
    */
   public ContentWalkinRegisterBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText, TextView subtitleText, AppCompatButton submitButton, ConstraintLayout formLayout, TextView labelNameText, TextView labelPhoneText, View dividerOne, ConstraintLayout nameLayout, ConstraintLayout phoneLayout, ConstraintLayout addressLayout, View dividerTwo, ConstraintLayout footerLayout, TextView errorNameText, TextView errorPhoneText, TextView errorAddressText, EditText nameInput, EditText phoneInput, EditText addressInput, TextView helperNameText, TextView helperPhoneText, Guideline startGuideline, Guideline endGuideline, ImageView iconImage, TextView captionOneText, TextView captionTwoText, ConstraintLayout detailsLayout, AppCompatCheckBox consentCheckBox, TextView detailLabelOne, TextView detailLabelTwo, TextView detailLabelThree, TextView detailLabelFour, TextView detailLabelFive, TextView detailLabelSix, ConstraintLayout scrollContentLayout, NestedScrollView scrollView, TextView sectionTitleOne, TextView sectionTitleTwo, TextView sectionTitleThree, AppCompatRadioButton genderMaleRadio, AppCompatRadioButton genderFemaleRadio, AppCompatRadioButton genderOtherRadio, AppCompatRadioButton genderUnknownRadio, LinearLayout radioGroupLayout, RadioGroup primaryRadioGroup, RadioGroup secondaryRadioGroup, RecyclerView firstRecyclerView, TextView infoTextOne, TextView infoTextTwo, TextView infoTextThree, TextView infoTextFour, RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView, ScrollView outerScrollView, TextView hintText, AutoCompleteTextView cityInput, TextView cityLabelText, TextView stateLabelText, AppCompatSpinner stateSpinner, AppCompatSpinner districtSpinner, AppCompatSpinner localitySpinner, AutoCompleteTextView villageInput, AutoCompleteTextView talukaInput, AppCompatSpinner countrySpinner, AutoCompleteTextView pincodeInput, AutoCompleteTextView landmarkInput, AutoCompleteTextView houseNumberInput, AppCompatSpinner occupationSpinner, AppCompatSpinner incomeSpinner, ConstraintLayout bottomBarLayout, Button saveButton, TextView extraTextOne, TextView extraTextTwo, TextView extraTextThree, TextView extraTextFour, TextView extraTextFive, TextView extraTextSix, TextView extraTextSeven, TextView extraTextEight, TextView extraTextNine, TextView extraTextTen, TextView extraTextEleven, TextView extraTextTwelve, TextView extraTextThirteen, TextView extraTextFourteen, LinearLayout footerButtonsLayout, View separatorOne, View separatorTwo, View separatorThree, View separatorFour, View separatorFive, View separatorSix, View separatorSeven, View separatorEight, View separatorNine) {
      // Java requires the super call first, so the root and binding component reach
      // ViewDataBinding before any field is assigned.
      super(bindingComponent, root, localFieldCount);
      // Each assignment copies only the reference. No view is inflated, checked for null or
      // modified here.
      this.headerText = headerText;
      this.subtitleText = subtitleText;
      this.submitButton = submitButton;
      this.formLayout = formLayout;
      this.labelNameText = labelNameText;
      this.labelPhoneText = labelPhoneText;
      this.dividerOne = dividerOne;
      this.nameLayout = nameLayout;
      this.phoneLayout = phoneLayout;
      this.addressLayout = addressLayout;
      this.dividerTwo = dividerTwo;
      this.footerLayout = footerLayout;
      this.errorNameText = errorNameText;
      this.errorPhoneText = errorPhoneText;
      this.errorAddressText = errorAddressText;
      this.nameInput = nameInput;
      this.phoneInput = phoneInput;
      this.addressInput = addressInput;
      this.helperNameText = helperNameText;
      this.helperPhoneText = helperPhoneText;
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.iconImage = iconImage;
      this.captionOneText = captionOneText;
      this.captionTwoText = captionTwoText;
      this.detailsLayout = detailsLayout;
      this.consentCheckBox = consentCheckBox;
      this.detailLabelOne = detailLabelOne;
      this.detailLabelTwo = detailLabelTwo;
      this.detailLabelThree = detailLabelThree;
      this.detailLabelFour = detailLabelFour;
      this.detailLabelFive = detailLabelFive;
      this.detailLabelSix = detailLabelSix;
      this.scrollContentLayout = scrollContentLayout;
      this.scrollView = scrollView;
      this.sectionTitleOne = sectionTitleOne;
      this.sectionTitleTwo = sectionTitleTwo;
      this.sectionTitleThree = sectionTitleThree;
      this.genderMaleRadio = genderMaleRadio;
      this.genderFemaleRadio = genderFemaleRadio;
      this.genderOtherRadio = genderOtherRadio;
      this.genderUnknownRadio = genderUnknownRadio;
      this.radioGroupLayout = radioGroupLayout;
      this.primaryRadioGroup = primaryRadioGroup;
      this.secondaryRadioGroup = secondaryRadioGroup;
      this.firstRecyclerView = firstRecyclerView;
      this.infoTextOne = infoTextOne;
      this.infoTextTwo = infoTextTwo;
      this.infoTextThree = infoTextThree;
      this.infoTextFour = infoTextFour;
      this.secondRecyclerView = secondRecyclerView;
      this.thirdRecyclerView = thirdRecyclerView;
      this.outerScrollView = outerScrollView;
      this.hintText = hintText;
      this.cityInput = cityInput;
      this.cityLabelText = cityLabelText;
      this.stateLabelText = stateLabelText;
      this.stateSpinner = stateSpinner;
      this.districtSpinner = districtSpinner;
      this.localitySpinner = localitySpinner;
      this.villageInput = villageInput;
      this.talukaInput = talukaInput;
      this.countrySpinner = countrySpinner;
      this.pincodeInput = pincodeInput;
      this.landmarkInput = landmarkInput;
      this.houseNumberInput = houseNumberInput;
      this.occupationSpinner = occupationSpinner;
      this.incomeSpinner = incomeSpinner;
      this.bottomBarLayout = bottomBarLayout;
      this.saveButton = saveButton;
      this.extraTextOne = extraTextOne;
      this.extraTextTwo = extraTextTwo;
      this.extraTextThree = extraTextThree;
      this.extraTextFour = extraTextFour;
      this.extraTextFive = extraTextFive;
      this.extraTextSix = extraTextSix;
      this.extraTextSeven = extraTextSeven;
      this.extraTextEight = extraTextEight;
      this.extraTextNine = extraTextNine;
      this.extraTextTen = extraTextTen;
      this.extraTextEleven = extraTextEleven;
      this.extraTextTwelve = extraTextTwelve;
      this.extraTextThirteen = extraTextThirteen;
      this.extraTextFourteen = extraTextFourteen;
      this.footerButtonsLayout = footerButtonsLayout;
      this.separatorOne = separatorOne;
      this.separatorTwo = separatorTwo;
      this.separatorThree = separatorThree;
      this.separatorFour = separatorFour;
      this.separatorFive = separatorFive;
      this.separatorSix = separatorSix;
      this.separatorSeven = separatorSeven;
      this.separatorEight = separatorEight;
      this.separatorNine = separatorNine;
   }
}
