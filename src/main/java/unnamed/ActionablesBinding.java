package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the bindings of fragment_all_opty_list: the opportunity list and OptyListFragment's presenter. */
public abstract class ActionablesBinding extends ViewDataBinding {
    public final RecyclerView rvOptyList;
    public LeadPresenter presenter;

    public ActionablesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvOptyList) {
        super(bindingComponent, root, localFieldCount);
        this.rvOptyList = rvOptyList;
    }
}
