package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of content_walkinregister (layout-land/content_walkinregister_0) with the views and variables of ContentWalkinregisterBinding.
 */
public class ContentWalkinregisterLandBinding extends ContentWalkinregisterBinding {
    public ContentWalkinregisterLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
