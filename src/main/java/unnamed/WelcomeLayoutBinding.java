/*
 * Abstract data-binding base for the welcome layout. It stores the thirteen views a subclass
 * passes to the constructor: first-name, last-name and mobile inputs, five image views, three
 * LinearLayouts and two TextViews. It also holds the PhoneNumberValidator variable the layout
 * binds to.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that WelcomeBinding binds. */
public abstract class WelcomeLayoutBinding extends ViewDataBinding {
    public final ImageView btnCross;
    public final ImageView btnSearch;
    public final ImageView btnSearchDisable;
    public final EditText editFname;
    public final EditText editLname;
    public final EditText editMobileNo;
    public final ImageView idtatalogo;
    public final LinearLayout unusedView7;
    public final LinearLayout lleditimg;
    public final LinearLayout llflname;
    public final ImageView tatalogo;
    public final TextView txtTitle;
    public final TextView txtWelcomeTo;
    /**
     * Public, mutable and null until assigned; nothing in this class sets it.
     */
    public PhoneNumberValidator viewModel;

    /**
     * Each parameter is assigned to the field of the same name. Several parameters share a type,
     * so a subclass that passes views in another order would bind the wrong views without any
     * compile error.
     */
    public WelcomeLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnCross, ImageView btnSearch, ImageView btnSearchDisable, EditText editFname, EditText editLname, EditText editMobileNo, ImageView idtatalogo, LinearLayout unusedView7, LinearLayout lleditimg, LinearLayout llflname, ImageView tatalogo, TextView txtTitle, TextView txtWelcomeTo) {
        super(bindingComponent, root, localFieldCount);
        this.btnCross = btnCross;
        this.btnSearch = btnSearch;
        this.btnSearchDisable = btnSearchDisable;
        this.editFname = editFname;
        this.editLname = editLname;
        this.editMobileNo = editMobileNo;
        this.idtatalogo = idtatalogo;
        this.unusedView7 = unusedView7;
        this.lleditimg = lleditimg;
        this.llflname = llflname;
        this.tatalogo = tatalogo;
        this.txtTitle = txtTitle;
        this.txtWelcomeTo = txtWelcomeTo;
    }
}
