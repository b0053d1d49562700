/*
 * Holds direct references to the views of one bound layout. These include action and submit
 * buttons, title and footer texts, a search field with a result label, plain and autocomplete
 * inputs for city, state, street, pincode and a note, and five row containers. A concrete subclass
 * passes every view into the constructor. The constructor forwards the root view and tracked-field
 * count to ViewDataBinding and stores each view in a final field. viewModel is neither final nor
 * set in the constructor, so it stays null until other code assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OptyListItemBinding extends ViewDataBinding {

    // UI Elements
    public final ConstraintLayout rootLayout;

    public final Button actionButton;

    public final RelativeLayout relativeLayout;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout searchLayout;

    public final EditText searchEditText;

    public final TextView resultLabelText;

    public final EditText secondaryEditText;

    public final AutoCompleteTextView primaryAutoComplete;

    public final AutoCompleteTextView secondaryAutoComplete;

    public final LinearLayout firstRowLayout;

    public final LinearLayout secondRowLayout;

    public final LinearLayout thirdRowLayout;

    public final LinearLayout fourthRowLayout;

    public final LinearLayout fifthRowLayout;

    public final AutoCompleteTextView cityAutoComplete;

    public final TextView cityLabelText;

    public final EditText streetEditText;

    public final EditText pincodeEditText;

    public final AutoCompleteTextView stateAutoComplete;

    public final TextView stateLabelText;

    public final Button submitButton;

    public final TextView footerText;

    public final EditText noteEditText;

    public final TextView noteLabelText;

    // Data binding component
    public LeadPresenter viewModel;

    // Constructor used by data binding framework
    public OptyListItemBinding(Object bindingComponent, View root, int localFieldCount,
                               ConstraintLayout rootLayout, Button actionButton, RelativeLayout relativeLayout,
                               ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, LinearLayout searchLayout,
                               EditText searchEditText, TextView resultLabelText, EditText secondaryEditText, AutoCompleteTextView primaryAutoComplete,
                               AutoCompleteTextView secondaryAutoComplete, LinearLayout firstRowLayout, LinearLayout secondRowLayout,
                               LinearLayout thirdRowLayout, LinearLayout fourthRowLayout, LinearLayout fifthRowLayout, AutoCompleteTextView cityAutoComplete,
                               TextView cityLabelText, EditText streetEditText, EditText pincodeEditText, AutoCompleteTextView stateAutoComplete,
                               TextView stateLabelText, Button submitButton, TextView footerText, EditText noteEditText, TextView noteLabelText) {

        // The ViewDataBinding constructor must run first. It receives the root view and
        // localFieldCount, the number of observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);

        // Each parameter is stored unchanged in the field of the same name. Because the fields are
        // final, these assignments are the only place the view references are ever set, and
        // neither subclasses nor callers can replace them later.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.relativeLayout = relativeLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.resultLabelText = resultLabelText;
        this.secondaryEditText = secondaryEditText;
        this.primaryAutoComplete = primaryAutoComplete;
        this.secondaryAutoComplete = secondaryAutoComplete;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.cityAutoComplete = cityAutoComplete;
        this.cityLabelText = cityLabelText;
        this.streetEditText = streetEditText;
        this.pincodeEditText = pincodeEditText;
        this.stateAutoComplete = stateAutoComplete;
        this.stateLabelText = stateLabelText;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.noteEditText = noteEditText;
        this.noteLabelText = noteLabelText;
    }
}
