/*
 * Abstract holder for the views of one layout. A subclass passes the located views to the
 * constructor, which stores each one in a public final field. The view model field is not assigned
 * here, and no binding logic runs in this class.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.PinEntryEditText;

public abstract class OtpVerificationBinding extends ViewDataBinding {
    public final Button submitButton;

    /**
     * Nothing in this class assigns this field, so it stays null until a subclass or caller sets
     * it.
     */
    public OtpViewModel viewModel;

    /**
     * The arguments are positional, so a subclass must pass views in exactly this order.
     * Neighbours of the same type, such as the two EditTexts or the runs of TextViews, would still
     * compile if swapped but would land in the wrong fields. i2 goes unchanged to the
     * ViewDataBinding constructor.
     */
    public OtpVerificationBinding(Object obj, View view, int i2, Button button, CardView cardView, TextView textView, EditText editText, EditText editText2, LinearLayout linearLayout, PinEntryEditText pinEntryEditText, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, LinearLayout linearLayout3) {
        super(obj, view, i2);
        this.submitButton = button;
        this.cardView = cardView;
        this.titleText = textView;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.inputContainer = linearLayout;
        this.pinEntryView = pinEntryEditText;
        this.timerText = textView2;
        this.resendText = textView3;
        this.actionContainer = linearLayout2;
        this.messageText = textView4;
        this.errorText = textView5;
        this.hintText = textView6;
        this.countText = textView7;
        this.footerContainer = linearLayout3;
    }

    public final CardView cardView;
    public final EditText firstInput;
    public final EditText secondInput;
    public final LinearLayout inputContainer;
    public final PinEntryEditText pinEntryView;

    public final TextView titleText;
    public final TextView timerText;
    public final TextView resendText;
    public final LinearLayout actionContainer;
    public final TextView messageText;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView countText;
    public final LinearLayout footerContainer;
}
