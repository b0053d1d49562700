package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_pdf (layout/activity_pdf_0) with the views and variables of DetailBinding.
 */
public class ActivityPdfBinding extends DetailBinding {
    public ActivityPdfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
