// Replaces androidx.databinding.library.baseAdapters.DataBinderMapperImpl of the data binding
// adapters library (not served). That library binds no layouts of its own, so nothing maps here.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBindersForViews(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
