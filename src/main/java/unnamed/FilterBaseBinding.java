/*
 * Holds the views of a filter screen, which its subclass hands in, plus a view model variable.
 * This base class looks up no views and sets nothing on them.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that FilterFragmentBinding binds. */
public abstract class FilterBaseBinding extends ViewDataBinding {
    public final android.widget.TextView colourTxt;
    public final android.widget.LinearLayout llLobPl;
    public final android.widget.LinearLayout llPlClr;
    public final android.widget.LinearLayout llSearch;
    public final android.widget.TextView pplTxt;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewRedd;
    public final android.widget.ImageView searchBtn;
    public final androidx.appcompat.widget.AppCompatSpinner spColour;
    public final androidx.appcompat.widget.AppCompatSpinner spFuel;
    public final androidx.appcompat.widget.AppCompatSpinner spPl;
    public final androidx.appcompat.widget.AppCompatSpinner spPpl;
    public final androidx.appcompat.widget.AppCompatTextView txtviewNoData;
    /**
     * This field is not final and this class never sets it, so it stays null until a subclass or
     * caller assigns the view model.
     */
    public FilterViewModel mViewModel;

    public FilterBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView colourTxt, android.widget.LinearLayout llLobPl, android.widget.LinearLayout llPlClr, android.widget.LinearLayout llSearch, android.widget.TextView pplTxt, androidx.recyclerview.widget.RecyclerView recyclerViewRedd, android.widget.ImageView searchBtn, androidx.appcompat.widget.AppCompatSpinner spColour, androidx.appcompat.widget.AppCompatSpinner spFuel, androidx.appcompat.widget.AppCompatSpinner spPl, androidx.appcompat.widget.AppCompatSpinner spPpl, androidx.appcompat.widget.AppCompatTextView txtviewNoData) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields the binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored once and never replaced, so callers reach it directly, for example
        // searchBtn, without looking it up by id.
        this.colourTxt = colourTxt;
        this.llLobPl = llLobPl;
        this.llPlClr = llPlClr;
        this.llSearch = llSearch;
        this.pplTxt = pplTxt;
        this.recyclerViewRedd = recyclerViewRedd;
        this.searchBtn = searchBtn;
        this.spColour = spColour;
        this.spFuel = spFuel;
        this.spPl = spPl;
        this.spPpl = spPpl;
        this.txtviewNoData = txtviewNoData;
    }
}
