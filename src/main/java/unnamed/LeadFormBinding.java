/*
 * Abstract data-binding base for a form of edit texts, spinners, labels, rows and a submit button
 * inside a scroll view. It only holds the view references that a concrete binding passes in, plus
 * an optional presenter.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LeadFormBinding extends ViewDataBinding {

    public final EditText editTextFirst;
    public final EditText editTextSecond;

    public final ConstraintLayout formContainer;

    public final View dividerView;
    public final Button submitButton;

    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;

    public final ScrollView scrollContainer;

    public final Spinner spinnerFirst;
    public final Spinner spinnerSecond;
    public final Spinner spinnerThird;
    public final Spinner spinnerFourth;

    public final TextView titleText;

    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public AddressPresenter viewModel;

    /**
     * The parameters follow the layout's view order, not the field order above, so a subclass must
     * pass its views in exactly this sequence; for example, titleText comes fourth, right after
     * formContainer.
     */
    public LeadFormBinding(Object bindingComponent, View view, int localFieldCount, EditText editTextFirst, EditText editTextSecond, ConstraintLayout formContainer, TextView titleText, LinearLayout rowOne, Spinner spinnerFirst, Spinner spinnerSecond, TextView labelSecond, View dividerView, LinearLayout rowTwo, TextView labelThird, LinearLayout rowThree, ScrollView scrollContainer, Spinner spinnerThird, TextView labelFourth, Button submitButton, Spinner spinnerFourth, TextView labelFifth) {
        // The base class receives the binding component, the root view and the count of observable
        // fields before the view references are stored.
        super(bindingComponent, view, localFieldCount);
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.formContainer = formContainer;
        this.titleText = titleText;
        this.rowOne = rowOne;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.labelSecond = labelSecond;
        this.dividerView = dividerView;
        this.rowTwo = rowTwo;
        this.labelThird = labelThird;
        this.rowThree = rowThree;
        this.scrollContainer = scrollContainer;
        this.spinnerThird = spinnerThird;
        this.labelFourth = labelFourth;
        this.submitButton = submitButton;
        this.spinnerFourth = spinnerFourth;
        this.labelFifth = labelFifth;
    }
}
