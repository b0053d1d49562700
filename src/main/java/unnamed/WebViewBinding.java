/*
 * Base binding for a screen with a ConstraintLayout, a CenteredToolbar and a WebView. The
 * constructor hands the binding component, root view and field count to ViewDataBinding and keeps
 * the three views as final fields; viewModel stays null until assigned.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class WebViewBinding extends ViewDataBinding {
    public BindingComponent viewModel;
    public final ConstraintLayout constraintLayout;
    public final CenteredToolbar toolbar;
    public final WebView webView;

    public WebViewBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout,
            CenteredToolbar toolbar, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
