package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_pdf_view (layout-large/activity_pdf_view_0) with the views and variables of ActivityPdfViewBinding.
 */
public class ActivityPdfViewLargeBinding extends ActivityPdfViewBinding {
    public ActivityPdfViewLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
