/*
 * Data-binding base for a contact search layout. Nineteen views, including the search field, two
 * result lists, a progress layout and the no-result text, arrive through the single constructor.
 * They are stored as final fields in argument order. The presenter variable is not a constructor
 * argument and stays null until it is assigned.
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

/** Views and variables of the layout that ContactSearchBinding3 binds. */
public abstract class BaseContactSearchBinding extends ViewDataBinding {
    public final Button clearButton;
    public final ConstraintLayout rootLayout;
    public final ImageView retryImage;
    public final Button finishButton;
    public final View divider2;
    public final EditText editSearchBymobile;
    public final TextView editText4;
    public final TextView editText5;
    public final RecyclerView fragssRcSearchresults;
    public final RecyclerView fragssRcTable;
    public final LinearLayout linBottom;
    public final TextView noResultFound;
    public final View unusedView12;
    public final LinearLayout progressContact;
    public final LinearLayout searcktopllayout;
    public final TextView searchStartText;
    public final LinearLayout topllayout;
    public final TextView txtOptDetails;
    public final View viewLine;
    /**
     * This is the only mutable field; the views cannot be swapped after construction.
     */
    public HostessSearchPresenter presenter;

    /**
     * Argument order matters. The compiler cannot catch swapped arguments of the same type, such
     * as the two Buttons or the several TextViews and LinearLayouts, and a swap would store views
     * in the wrong fields.
     */
    public BaseContactSearchBinding(Object bindingComponent, View root, int localFieldCount, Button clearButton, ConstraintLayout rootLayout, ImageView retryImage, Button finishButton, View divider2, EditText editSearchBymobile, TextView editText4, TextView editText5, RecyclerView fragssRcSearchresults, RecyclerView fragssRcTable, LinearLayout linBottom, TextView noResultFound, View unusedView12, LinearLayout progressContact, LinearLayout searcktopllayout, TextView searchStartText, LinearLayout topllayout, TextView txtOptDetails, View viewLine) {
        // The superclass receives the binding component, root view and local field count before
        // any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.retryImage = retryImage;
        this.finishButton = finishButton;
        this.divider2 = divider2;
        this.editSearchBymobile = editSearchBymobile;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.fragssRcSearchresults = fragssRcSearchresults;
        this.fragssRcTable = fragssRcTable;
        this.linBottom = linBottom;
        this.noResultFound = noResultFound;
        this.unusedView12 = unusedView12;
        this.progressContact = progressContact;
        this.searcktopllayout = searcktopllayout;
        this.searchStartText = searchStartText;
        this.topllayout = topllayout;
        this.txtOptDetails = txtOptDetails;
        this.viewLine = viewLine;
    }
}
