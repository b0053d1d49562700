/*
 * Holds the view references and the ContactViewModel variable for the contact search layout. A
 * concrete binding subclass passes in views it has already found, and callers reach them as public
 * fields. The views are fixed at construction, and only viewModel is set later.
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

/** Views and variables of the layout that ContactSearchBinding2 binds. */
public abstract class ContactBindingBase extends ViewDataBinding {
    public final Button clearButton;
    public final ConstraintLayout rootLayout;
    public final ImageView backImage;
    public final View divider2;
    public final EditText editSearchBymobile;
    public final TextView editText4;
    public final TextView editText5;
    public final RecyclerView fragssRcSearchresults;
    public final RecyclerView fragssRcTable;
    public final LinearLayout linBottom;
    public final LinearLayout progressContact;
    public final Button searchButton;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView txtOptDetails;
    public final View viewLine;
    /**
     * Not final and not set by the constructor, so it is null until a subclass or caller assigns
     * it.
     */
    public ContactViewModel viewModel;

    /**
     * Takes every view already looked up from the inflated root; none is searched for here, and a
     * null argument is stored as null.
     */
    public ContactBindingBase(Object bindingComponent, View root, int localFieldCount, Button clearButton, ConstraintLayout rootLayout, ImageView backImage, View divider2, EditText editSearchBymobile, TextView editText4, TextView editText5, RecyclerView fragssRcSearchresults, RecyclerView fragssRcTable, LinearLayout linBottom, LinearLayout progressContact, Button searchButton, TextView textView3, TextView textView4, TextView txtOptDetails, View viewLine) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields
        // by it.
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.divider2 = divider2;
        this.editSearchBymobile = editSearchBymobile;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.fragssRcSearchresults = fragssRcSearchresults;
        this.fragssRcTable = fragssRcTable;
        this.linBottom = linBottom;
        this.progressContact = progressContact;
        this.searchButton = searchButton;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.txtOptDetails = txtOptDetails;
        this.viewLine = viewLine;
    }
}
