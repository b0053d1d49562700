/*
 * Base data binding for a layout holding a linear container, a centered toolbar and a web view,
 * each fixed once by the constructor; the model field starts empty and is assigned later.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class LayoutBindingBase extends ViewDataBinding {
   public final LinearLayout container;
   public ActivityViewModel model;
   public final CenteredToolbar toolbar;
   public final WebView webView;

   public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout container, CenteredToolbar toolbar, WebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.toolbar = toolbar;
      this.webView = webView;
   }
}
