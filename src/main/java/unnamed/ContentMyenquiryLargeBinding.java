package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of content_myenquiry (layout-large/content_myenquiry_0) with the views and variables of ContentMyenquiryBinding.
 */
public class ContentMyenquiryLargeBinding extends ContentMyenquiryBinding {
    public ContentMyenquiryLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
