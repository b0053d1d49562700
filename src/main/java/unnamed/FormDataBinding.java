/*
 * Holds the views of one data-bound layout as public final fields so callers reach them without
 * lookups, plus a mutable viewModel reference. The constructor takes the binding component, root
 * view and local field count for ViewDataBinding, followed by every view in a fixed order, and
 * stores each in its field.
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

public abstract class FormDataBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    public final ChipGroup chipGroup;

    public final TextView headerText;

    public final ConstraintLayout rootLayout;

    public final EditText statusEdit;

    public final TextView labelText;

    public final EditText phoneEdit;

    public final EditText emailEdit;

    public final EditText addressEdit;

    public final LinearLayout infoLayout;

    public final TextView valueText1;

    public final TextView valueText2;

    public final ImageView iconImage;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final TextView noteText;

    public final EditText notesEdit;

    public final TextView dateText;

    public final TextView timeText;

    public final RecyclerView listView1;

    public final RecyclerView listView2;

    public final RecyclerView listView3;

    public final EditText searchEdit;

    public final TextView footerText;

    public final Button submitButton;

    public final TextView detailText1;

    public final TextView detailText2;

    public final TextView detailText3;

    public final TextView detailText4;

    public final TextView detailText5;

    public final TextView detailText6;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    /**
     * Not set by the constructor, so it stays null until assigned; it is the only field that can
     * change after construction.
     */
    public ActivityPresenter viewModel;

    public FormDataBinding(Object obj, View view, int i,
                              TextView textView5, TextView textView6, TextView textView7, ChipGroup chipGroup2, TextView textView8, ConstraintLayout constraintLayout3, EditText editText, TextView textView9, EditText editText2, EditText editText3, EditText editText4,
                              LinearLayout linearLayout, TextView textView10, TextView textView11, ImageView imageView2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView12,
                              EditText editText5, TextView textView13, TextView textView14, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, EditText editText6, TextView textView15, Button button,
                              TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21,
                              View divider1, View divider2, View divider3, View divider4) {
        // Passes the binding component, root view and local field count on to ViewDataBinding
        // unchanged.
        super(obj, view, i);
        // Views are assigned strictly by argument position, so every caller must pass them in this
        // exact order; swapping two arguments of the same type, such as two TextViews, still
        // compiles but binds the wrong view to the field.
        this.titleText = textView5;
        this.subtitleText = textView6;
        this.statusText = textView7;
        this.chipGroup = chipGroup2;
        this.headerText = textView8;
        this.rootLayout = constraintLayout3;
        this.statusEdit = editText;
        this.labelText = textView9;
        this.phoneEdit = editText2;
        this.emailEdit = editText3;
        this.addressEdit = editText4;
        this.infoLayout = linearLayout;
        this.valueText1 = textView10;
        this.valueText2 = textView11;
        this.iconImage = imageView2;
        this.leftLayout = linearLayout2;
        this.rightLayout = linearLayout3;
        this.noteText = textView12;
        this.notesEdit = editText5;
        this.dateText = textView13;
        this.timeText = textView14;
        this.listView1 = recyclerView;
        this.listView2 = recyclerView2;
        this.listView3 = recyclerView3;
        this.searchEdit = editText6;
        this.footerText = textView15;
        this.submitButton = button;
        this.detailText1 = textView16;
        this.detailText2 = textView17;
        this.detailText3 = textView18;
        this.detailText4 = textView19;
        this.detailText5 = textView20;
        this.detailText6 = textView21;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
}
