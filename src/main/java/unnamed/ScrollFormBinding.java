/*
 * Abstract data-binding base for a scrolling form layout. The constructor stores each bound view
 * in a final field: the root, an image, an edit text, three linear layouts, a scroll view, two
 * text views and a divider. viewModel holds an EnquiryViewModel that nothing in this class
 * assigns.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollFormBinding extends ViewDataBinding {
    public EnquiryViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final EditText editText;
    public final LinearLayout headerLayout;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final View divider;

    public ScrollFormBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, EditText editText, LinearLayout linearLayout, ScrollView scrollView, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, TextView textView2, View view2) {
        // The view arguments are assigned in parameter order; swapping two same-typed arguments,
        // such as the three LinearLayouts, would still compile but bind the wrong views.
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.editText = editText;
        this.headerLayout = linearLayout;
        this.scrollView = scrollView;
        this.contentLayout = linearLayout2;
        this.titleText = textView;
        this.footerLayout = linearLayout3;
        this.footerText = textView2;
        this.divider = view2;
    }
}
