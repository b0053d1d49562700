/*
 * Abstract binding that keeps the ConstraintLayout, toolbar and WebView passed at construction in
 * final fields for subclasses and callers. mViewModel is never set by this class.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class RewardToolbarBindingBase extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public PageViewModel mViewModel;
    public final CenteredToolbar toolbar;
    public final WebView webView;

    public RewardToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, CenteredToolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
