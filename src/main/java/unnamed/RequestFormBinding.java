/*
 * An abstract data-binding base that exposes the views of a layout made of text fields, lists, a
 * chip group and labels as final fields, so screens can reach them by name. A subclass resolves
 * each view, passes them all to the constructor and later assigns mViewModel; this class holds no
 * binding logic of its own.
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

public abstract class RequestFormBinding extends ViewDataBinding {
    /**
     * This field is not final and is not set by the constructor, so it stays null until a subclass
     * or caller assigns it; code reading it must handle null.
     */
    public ActivityPresenter mViewModel;
    /**
     * Each view field holds whatever the subclass passed, null included; this class never checks.
     */
    public final TextView addressLabel;
    public final TextView amountLabel;
    public final ChipGroup chipGroup;
    public final TextView billingToggleText;
    public final ConstraintLayout contentLayout;
    public final EditText emailInput;
    public final TextView descriptionText;
    public final EditText instructionInput;
    public final EditText nameInput;
    public final LinearLayout addressLayout;
    public final TextView errorText;
    public final TextView helperText;
    public final ImageView iconImage;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final TextView iconTitle;
    public final TextView instructionLabel;
    public final TextView nameLabel;
    public final RecyclerView itemsList;
    public final RecyclerView optionsList;
    public final EditText phoneInput;
    public final Button remarksSearchButton;
    public final TextView obtainConsentText;
    public final TextView remarksTitle;
    public final TextView statusLabel;
    public final TextView footerText;
    public final TextView footerSubtext;
    public final View middleDivider;
    public final View obtainConsentDivider;

    /**
     * Parameters are assigned to fields in the order given, and many share a type. Swapping two
     * TextView or EditText arguments still compiles but wires the wrong view to a field, so keep
     * call sites in this order.
     */
    public RequestFormBinding(Object bindingComponent, View root, int localFieldCount, TextView addressLabel,
            TextView amountLabel, ChipGroup chipGroup, TextView billingToggleText, ConstraintLayout contentLayout,
            EditText emailInput, TextView descriptionText, EditText instructionInput, EditText nameInput,
            LinearLayout addressLayout, TextView errorText, TextView helperText, ImageView iconImage,
            LinearLayout linearLayout2, LinearLayout linearLayout3, TextView iconTitle, TextView instructionLabel,
            TextView nameLabel, RecyclerView itemsList, RecyclerView optionsList, EditText phoneInput,
            Button remarksSearchButton, TextView obtainConsentText, TextView remarksTitle, TextView statusLabel,
            TextView footerText, TextView footerSubtext, View middleDivider, View obtainConsentDivider) {
        // ViewDataBinding receives the root and localFieldCount, the number of observable fields
        // it can track; Java requires this call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.addressLabel = addressLabel;
        this.amountLabel = amountLabel;
        this.chipGroup = chipGroup;
        this.billingToggleText = billingToggleText;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.descriptionText = descriptionText;
        this.instructionInput = instructionInput;
        this.nameInput = nameInput;
        this.addressLayout = addressLayout;
        this.errorText = errorText;
        this.helperText = helperText;
        this.iconImage = iconImage;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.iconTitle = iconTitle;
        this.instructionLabel = instructionLabel;
        this.nameLabel = nameLabel;
        this.itemsList = itemsList;
        this.optionsList = optionsList;
        this.phoneInput = phoneInput;
        this.remarksSearchButton = remarksSearchButton;
        this.obtainConsentText = obtainConsentText;
        this.remarksTitle = remarksTitle;
        this.statusLabel = statusLabel;
        this.footerText = footerText;
        this.footerSubtext = footerSubtext;
        this.middleDivider = middleDivider;
        this.obtainConsentDivider = obtainConsentDivider;
    }
}
