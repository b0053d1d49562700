package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings of fragment_opty_detail (LeadDetailBinding, OpportunityDetailBinding), as OptyDetailFragment holds them. */
public abstract class FragmentOptyDetailBinding extends ViewDataBinding {
    public FragmentOptyDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
