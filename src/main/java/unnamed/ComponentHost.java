/*
 * Abstract host that holds a required view, an empty child list and a helper built from this host
 * and a clock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public abstract class ComponentHost {
    public final ComponentView view;
    public final List children;
    public final ComponentHelper helper;

    public ComponentHost(ComponentView view, Clock clock) {
        super();
        Preconditions.checkNotNull(view);
        this.view = view;
        children = new ArrayList();
        // The helper receives this host before the helper field is assigned.
        ComponentHelper helper = new ComponentHelper(this, clock);
        helper.init();
        this.helper = helper;
    }
}
