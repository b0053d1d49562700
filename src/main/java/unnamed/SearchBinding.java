/*
 * Abstract base for a search screen binding that holds a search field with back and clear icons,
 * two progress bars, a result RecyclerView, several text views and a divider. The constructor
 * passes the component, root and local field count to ViewDataBinding, then stores each view in a
 * final field; the NotificationPresenter field is not set here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final View divider;
    public final EditText searchEditText;
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView titleView;
    public final ProgressBar loadingBar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public NotificationPresenter viewModel;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order;
     * for example, titleView comes second and divider comes last.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout, TextView titleView, ProgressBar progressBar
        , ProgressBar loadingBar, ImageView backIcon, RecyclerView recyclerView
        , EditText searchEditText, ImageView clearIcon, TextView headerText
        , TextView subtitleText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.clearIcon = clearIcon;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

}
