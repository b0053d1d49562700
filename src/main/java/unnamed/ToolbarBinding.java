/*
 * Abstract base binding for a layout with a toolbar, a container frame, a horizontal scroll view
 * and four buttons. Its constructor hands the component, root and local field count to
 * ViewDataBinding and stores each view in a final field. The DraftViewModel field stays null here.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final Button firstButton;
    public final Button fourthButton;
    public final Button secondButton;
    public final HorizontalScrollView scrollView;
    public final Button thirdButton;
    public final CenteredToolbar toolbar;
    public DraftViewModel viewModel;

    /**
     * The four buttons are passed first to fourth, after container, scrollView and toolbar.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, HorizontalScrollView scrollView, CenteredToolbar toolbar
        , Button firstButton, Button secondButton, Button thirdButton, Button fourthButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

}
