/*
 * Abstract data-binding base for a form layout that exposes seventeen views as final fields: first
 * and last name inputs, postal code and state inputs, city and locality autocomplete inputs, a
 * pincode search button, a submit button, and several title and container views. The constructor
 * initialises ViewDataBinding with its first three arguments, then copies every remaining argument
 * into the field of the same name. A separate mutable containerViewModel field holds the model
 * bound to the form.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LeadFormBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final RelativeLayout layoutLocateByPincodeYes;
    @NonNull
    public final TextView titleCity;
    @NonNull
    public final TextView titleLocality;
    @NonNull
    public final LinearLayout pincPanchayatTxt;
    @NonNull
    public final EditText pValdEtPostalCode;
    @NonNull
    public final EditText stValdEtState;
    @NonNull
    public final LinearLayout contact;
    @NonNull
    public final LinearLayout districtTxt;
    @NonNull
    public final LinearLayout stateTxt;
    @NonNull
    public final TextView textFirstNameTitle;
    @NonNull
    public final EditText valdEtFirstName;
    @NonNull
    public final EditText valdEtLastName;
    @NonNull
    public final Button btnSearchPincode;
    /**
     * localitySearch and citySearch are AutoCompleteTextViews, so they can offer suggestions as
     * the user types rather than being plain text inputs.
     */
    @NonNull
    public final AutoCompleteTextView localitySearch;
    @NonNull
    public final AutoCompleteTextView citySearch;

    /**
     * This field is not final and no constructor argument sets it, so it is null until assigned
     * after construction.
     */
    public ContainerViewModel containerViewModel;

    /**
     * Every view parameter is non-null. Assignments go by name rather than by position, so the
     * parameter order only has to agree with whatever code builds this object.
     */
    public LeadFormBindingBase(@Nullable Object obj, @NonNull View v, int i10,
                               @NonNull ConstraintLayout main,
                               @NonNull Button btnSubmit,
                               @NonNull RelativeLayout layoutLocateByPincodeYes,
                               @NonNull TextView titleCity,
                               @NonNull TextView titleLocality,
                               @NonNull LinearLayout pincPanchayatTxt,
                               @NonNull EditText pValdEtPostalCode, @NonNull EditText stValdEtState,
                               @NonNull LinearLayout contact,
                               @NonNull LinearLayout districtTxt, @NonNull LinearLayout stateTxt,
                               @NonNull TextView textFirstNameTitle,
                               @NonNull EditText valdEtFirstName,
                               @NonNull EditText valdEtLastName, @NonNull Button btnSearchPincode,
                               @NonNull AutoCompleteTextView localitySearch,
                               @NonNull AutoCompleteTextView citySearch) {
        // ViewDataBinding has to be initialised before the fields are set. obj is the binding
        // component, v is the root view and i10 is the number of local observable fields.
        super(obj, v, i10);
        this.main = main;
        this.btnSubmit = btnSubmit;
        this.layoutLocateByPincodeYes = layoutLocateByPincodeYes;
        this.titleCity = titleCity;
        this.titleLocality = titleLocality;
        this.pincPanchayatTxt = pincPanchayatTxt;
        this.pValdEtPostalCode = pValdEtPostalCode;
        this.stValdEtState = stValdEtState;
        this.contact = contact;
        this.districtTxt = districtTxt;
        this.stateTxt = stateTxt;
        this.textFirstNameTitle = textFirstNameTitle;
        this.valdEtFirstName = valdEtFirstName;
        this.valdEtLastName = valdEtLastName;
        this.btnSearchPincode = btnSearchPincode;
        this.localitySearch = localitySearch;
        this.citySearch = citySearch;
    }
}
