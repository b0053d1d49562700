/*
 * Holds the draft list, its empty-state text and its heading view, plus the ContactDraftViewModel
 * variable, for the contact draft layout; the constructor sets the views once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views and variables of the layout that ContactDraftBinding binds. */
public abstract class ContactDraftBindingBase extends ViewDataBinding {
    public final RecyclerView frgContactDraftScreen;
    public final TextView noRecordsFound;
    public final TextView saveAccountDraftDetailHeading;
    /**
     * Left null by the constructor until a binding assigns it.
     */
    public ContactDraftViewModel viewModel;

    public ContactDraftBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView frgContactDraftScreen, TextView noRecordsFound, TextView saveAccountDraftDetailHeading) {
        super(bindingComponent, root, localFieldCount);
        this.frgContactDraftScreen = frgContactDraftScreen;
        this.noRecordsFound = noRecordsFound;
        this.saveAccountDraftDetailHeading = saveAccountDraftDetailHeading;
    }
}
