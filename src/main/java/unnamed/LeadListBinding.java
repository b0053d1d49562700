/*
 * Abstract binding base holding sixteen view references for a list screen and a ContactViewModel
 * slot. Subclasses supply the views through the constructor, which passes the binding component,
 * root and local field count to ViewDataBinding and then only stores each view.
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

public abstract class LeadListBinding extends ViewDataBinding {
    public final Button button;
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final View view;
    public final EditText editText;
    public final TextView textView1;
    public final TextView textView2;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final Button button2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final View divider;

    /**
     * Not assigned by this class; it is null until other code sets it.
     */
    public ContactViewModel mViewModel;

    /**
     * Views are matched by position, not by name: searchIcon is stored in imageView, the parameter
     * named divider goes to view, and divider2 goes to divider, so a subclass must pass the
     * arguments in exactly this order.
     */
    public LeadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button button, ConstraintLayout constraintLayout, ImageView searchIcon, View divider,
                              EditText searchEditText, TextView storeCodeTxt, TextView locationCheck,
                              RecyclerView staticChipsRecyclerView, RecyclerView chipsRecyclerView,
                              LinearLayout filterLayout, LinearLayout sheetLayout, Button expandSheetButton,
                              TextView storeNameTxt, TextView universalSearch, TextView outlet, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.imageView = searchIcon;
        this.view = divider;
        this.editText = searchEditText;
        this.textView1 = storeCodeTxt;
        this.textView2 = locationCheck;
        this.recyclerView1 = staticChipsRecyclerView;
        this.recyclerView2 = chipsRecyclerView;
        this.linearLayout1 = filterLayout;
        this.linearLayout2 = sheetLayout;
        this.button2 = expandSheetButton;
        this.textView3 = storeNameTxt;
        this.textView4 = universalSearch;
        this.textView5 = outlet;
        this.divider = divider2;
    }
}
