package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_pdf_view (layout-w720dp-land/activity_pdf_view_0) with the views and variables of ActivityPdfViewBinding.
 */
public class ActivityPdfViewW720dpLandBinding extends ActivityPdfViewBinding {
    public ActivityPdfViewW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
