package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of content_myenquiry (layout-land/content_myenquiry_0) with the views and variables of ContentMyenquiryBinding.
 */
public class ContentMyenquiryLandBinding extends ContentMyenquiryBinding {
    public ContentMyenquiryLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
