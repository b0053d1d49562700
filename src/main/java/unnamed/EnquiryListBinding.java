/*
 * Holds the enquiry list layout's views as final fields set once in the constructor. They include
 * the create-enquiry button, the search-by-mobile field, the pending request list, the no-records
 * text, the progress layout, the bottom button row, the top layouts and the divider lines. The
 * constructor gives the binding component, root and local field count to ViewDataBinding, then
 * stores each view in parameter order.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that EnquiryListBindingImpl binds. */
public abstract class EnquiryListBinding extends ViewDataBinding {
    public final android.widget.Button btnCreateEnquiry;
    public final android.widget.Button mboundView3;
    public final android.widget.ImageView mboundView2;
    public final android.widget.EditText editSearchBymobile;
    public final android.widget.TextView editText5;
    public final View unusedView5;
    public final android.widget.ImageView mboundView1;
    public final android.widget.LinearLayout mLlayoutBottomButtons;
    public final android.widget.LinearLayout progressContact;
    public final androidx.recyclerview.widget.RecyclerView rvPendingRequests;
    public final android.widget.LinearLayout searcktopllayout;
    public final View unusedView11;
    public final android.widget.LinearLayout topllayout;
    public final android.widget.TextView txtOptDetails;
    public final android.widget.TextView vdNorecords;
    public final android.view.View viewLine;
    public final android.view.View viewLine1;

    /**
     * The seventeen view arguments must come in this exact order. The types repeat (four
     * LinearLayouts, several TextViews and plain Views), so two swapped arguments of the same type
     * still compile and bind the wrong view.
     */
    public EnquiryListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button btnCreateEnquiry, android.widget.Button mboundView3, android.widget.ImageView mboundView2, android.widget.EditText editSearchBymobile, android.widget.TextView editText5, View unusedView5, android.widget.ImageView mboundView1, android.widget.LinearLayout mLlayoutBottomButtons, android.widget.LinearLayout progressContact, androidx.recyclerview.widget.RecyclerView rvPendingRequests, android.widget.LinearLayout searcktopllayout, View unusedView11, android.widget.LinearLayout topllayout, android.widget.TextView txtOptDetails, android.widget.TextView vdNorecords, android.view.View viewLine, android.view.View viewLine1) {
        // ViewDataBinding must be set up before the fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.btnCreateEnquiry = btnCreateEnquiry;
        this.mboundView3 = mboundView3;
        this.mboundView2 = mboundView2;
        this.editSearchBymobile = editSearchBymobile;
        this.editText5 = editText5;
        this.unusedView5 = unusedView5;
        this.mboundView1 = mboundView1;
        this.mLlayoutBottomButtons = mLlayoutBottomButtons;
        this.progressContact = progressContact;
        this.rvPendingRequests = rvPendingRequests;
        this.searcktopllayout = searcktopllayout;
        this.unusedView11 = unusedView11;
        this.topllayout = topllayout;
        this.txtOptDetails = txtOptDetails;
        this.vdNorecords = vdNorecords;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }
}
