/*
 * Abstract data-binding base for a form layout. It holds final references to the layout's images,
 * auto-complete fields, buttons, containers, spinners, edit texts, labels, recycler views, radio
 * group and dividers, plus a mutable AccountPresenter view model. The constructor only forwards
 * the binding component, root and local-field count to ViewDataBinding, and stores each view it
 * receives in the field of the same name. The shown code checks none of the views, so a null
 * argument leaves its field null. Nothing here binds data or attaches listeners; that is left to
 * subclasses, which must supply the views in parameter order.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormFragmentBinding extends ViewDataBinding {

  public final ImageView firstImage;
  public final ImageView secondImage;
  public final AutoCompleteTextView firstAutoComplete;
  public final AutoCompleteTextView secondAutoComplete;
  public final ImageView thirdImage;
  public final ImageView fourthImage;
  public final ImageView fifthImage;
  public final AutoCompleteTextView thirdAutoComplete;
  public final AppCompatButton firstButton;
  public final AppCompatButton secondButton;
  public final AppCompatButton thirdButton;
  public final AppCompatButton fourthButton;
  public final Button fifthButton;
  public final ConstraintLayout firstContainer;
  public final LinearLayout firstLinearLayout;
  public final TextView firstLabel;
  public final AppCompatSpinner spinner;
  public final View divider;
  public final EditText firstEditText;
  public final TextView secondLabel;
  public final EditText secondEditText;
  public final TextView thirdLabel;
  public final RecyclerView firstRecyclerView;
  public final RecyclerView secondRecyclerView;
  public final ImageView sixthImage;
  public final ConstraintLayout secondContainer;
  public final LinearLayout secondLinearLayout;
  public final TextView fourthLabel;
  public final TextView fifthLabel;
  public final LinearLayout thirdLinearLayout;
  public final RadioGroup radioGroup;
  public final TextView sixthLabel;
  public final ConstraintLayout thirdContainer;
  public final TextView seventhLabel;
  public final TextView eighthLabel;
  public final AppCompatSpinner secondSpinner;
  public final Button sixthButton;
  public final TextView ninthLabel;
  public final TextView tenthLabel;
  public final TextView eleventhLabel;
  public final TextView twelfthLabel;
  public final TextView thirteenthLabel;
  public final View firstDivider;
  public final View secondDivider;
  public final View thirdDivider;
  public final View fourthDivider;
  /**
   * The only non-final field: it is public and set from outside or by a subclass, and assigning it
   * here raises no dirty flag and requests no rebind.
   */
  public AccountPresenter viewModel;

  /**
   * Parameters follow the field declaration order. Several share a type, such as the four
   * AppCompatButtons and many TextViews, so arguments swapped within one type compile and run but
   * bind the wrong views.
   */
  public FormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, AutoCompleteTextView firstAutoComplete,
      AutoCompleteTextView secondAutoComplete, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, AutoCompleteTextView thirdAutoComplete, AppCompatButton firstButton,
      AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton fourthButton,
      Button fifthButton, ConstraintLayout firstContainer, LinearLayout firstLinearLayout,
      TextView firstLabel, AppCompatSpinner spinner, View divider, EditText firstEditText,
      TextView secondLabel, EditText secondEditText, TextView thirdLabel,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, ImageView sixthImage,
      ConstraintLayout secondContainer, LinearLayout secondLinearLayout, TextView fourthLabel,
      TextView fifthLabel, LinearLayout thirdLinearLayout, RadioGroup radioGroup,
      TextView sixthLabel, ConstraintLayout thirdContainer, TextView seventhLabel,
      TextView eighthLabel, AppCompatSpinner secondSpinner, Button sixthButton, TextView ninthLabel,
      TextView tenthLabel, TextView eleventhLabel, TextView twelfthLabel, TextView thirteenthLabel,
      View firstDivider, View secondDivider, View thirdDivider, View fourthDivider) {
    // Must run before any field assignment; the local field count sizes what ViewDataBinding keeps
    // for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once, so after construction only viewModel can
    // change.
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstAutoComplete = firstAutoComplete;
    this.secondAutoComplete = secondAutoComplete;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.thirdAutoComplete = thirdAutoComplete;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.firstContainer = firstContainer;
    this.firstLinearLayout = firstLinearLayout;
    this.firstLabel = firstLabel;
    this.spinner = spinner;
    this.divider = divider;
    this.firstEditText = firstEditText;
    this.secondLabel = secondLabel;
    this.secondEditText = secondEditText;
    this.thirdLabel = thirdLabel;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.sixthImage = sixthImage;
    this.secondContainer = secondContainer;
    this.secondLinearLayout = secondLinearLayout;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.thirdLinearLayout = thirdLinearLayout;
    this.radioGroup = radioGroup;
    this.sixthLabel = sixthLabel;
    this.thirdContainer = thirdContainer;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.secondSpinner = secondSpinner;
    this.sixthButton = sixthButton;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthLabel = thirteenthLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    // Four dividers are stored here besides the single divider field assigned earlier, which is a
    // separate view.
    this.fourthDivider = fourthDivider;
  }

}
