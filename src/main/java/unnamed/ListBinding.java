/*
 * Abstract base that keeps a layout's RecyclerView and two TextViews in final fields, with an
 * AccountViewModel field for subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public AccountViewModel viewModel;

    /**
     * titleView comes before subtitleView here, unlike the field order, so subclasses must pass
     * the views in this parameter order.
     */
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleView, TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
