/*
 * Keeps the detail layout's frame container, toolbar and no-data text as final fields set once in
 * the constructor, after ViewDataBinding takes the binding component, root and local field count.
 * The view model is a plain field that the constructor leaves null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that DetailBinding binds. */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final FrameLayout container;
    public final CenteredToolbar toolbar1;
    public final TextView txtNoData;
    public EmptyDs viewModel;

    public DetailBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container, CenteredToolbar toolbar1, TextView txtNoData) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar1 = toolbar1;
        this.txtNoData = txtNoData;
    }
}
