package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that LeadDetailBinding3 binds (large activity_system_notification_details); no caller reads its views. */
public abstract class SystemNotificationDetailsBindingBase extends ViewDataBinding {
    public SystemNotificationPresenter mViewModel;

    public SystemNotificationDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
