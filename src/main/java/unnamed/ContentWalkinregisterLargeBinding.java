package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of content_walkinregister (layout-large/content_walkinregister_0) with the views and variables of ContentWalkinregisterBinding.
 */
public class ContentWalkinregisterLargeBinding extends ContentWalkinregisterBinding {
    public ContentWalkinregisterLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
