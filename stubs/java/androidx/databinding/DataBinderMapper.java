// Replaces androidx.databinding.DataBinderMapper of the data binding runtime (not served): turns a
// root view inflated from a layout into its binding. The app's mapper
// (com.peldera.pvleadmanagement.DataBinderMapperImpl) extends it; DataBindingUtil asks it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBindersForViews(DataBindingComponent component, View[] views, int layoutId);

    /** Mappers of the libraries this one builds on; asked after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
