/*
 * Abstract data-binding holder for a lead form layout with an autocomplete input, a PIN entry,
 * header, button and footer sections and six labels. Generated subclasses supply the views, and
 * the constructor stores each view in a final field. The LoginPresenter view model is the one
 * mutable field. The constructor does not set it, so it stays null until something assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.PinEntryEditText;

public abstract class LeadFormBinding2 extends ViewDataBinding {
    public final AutoCompleteTextView autoCompleteInput;
    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    public final Button submitButton;
    public final TextView titleText;
    /**
     * Not final and not set by the constructor; it is null until a subclass or caller assigns it.
     */
    public LoginPresenter viewModel;
    public final CardView infoCard;
    public final TextView infoText;
    public final EditText editText;
    public final ImageView closeIcon;
    public final LinearLayout pinLayout;
    /**
     * A project-specific PinEntryEditText rather than a plain EditText, so PIN behaviour comes
     * from that custom view.
     */
    public final PinEntryEditText pinEntry;
    public final TextView errorText;
    public final TextView resendText;
    public final LinearLayout buttonLayout;
    public final LinearLayout headerLayout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final LinearLayout footerLayout;

    /**
     * Views are matched to fields purely by argument position. textView goes to titleText,
     * textView2 to infoText, textView3 to errorText, textView4 to resendText, and textView5
     * through textView10 to label1 through label6. Reordering parameters silently mis-wires the
     * fields.
     */
    public LeadFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autoCompleteTextView, LinearLayout linearLayout, ImageView imageView, Button button, TextView textView, CardView cardView, TextView textView2, EditText editText, ImageView imageView2, LinearLayout linearLayout2, PinEntryEditText pinEntryEditText, TextView textView3, TextView textView4, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, LinearLayout linearLayout5) {
        // The base class receives the binding component, root and local field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteInput = autoCompleteTextView;
        this.containerLayout = linearLayout;
        this.iconImage = imageView;
        this.submitButton = button;
        this.titleText = textView;
        this.infoCard = cardView;
        this.infoText = textView2;
        this.editText = editText;
        this.closeIcon = imageView2;
        this.pinLayout = linearLayout2;
        this.pinEntry = pinEntryEditText;
        this.errorText = textView3;
        this.resendText = textView4;
        this.buttonLayout = linearLayout3;
        this.headerLayout = linearLayout4;
        this.label1 = textView5;
        this.label2 = textView6;
        this.label3 = textView7;
        this.label4 = textView8;
        this.label5 = textView9;
        this.label6 = textView10;
        this.footerLayout = linearLayout5;
    }
}
