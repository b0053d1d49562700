/*
 * Submenu that applies each change to optional-icon visibility both to itself and to its parent
 * menu. The parent must be a MenuBuilder, as the cast requires.
 */
package unnamed;

import android.content.Context;

public class IconSyncSubMenu extends androidx.appcompat.view.menu.SubMenuBuilder {

    public IconSyncSubMenu(Context context, SubMenuAwareMenu subMenuAwareMenu, androidx.appcompat.view.menu.MenuItemImpl item) {
        super(context, subMenuAwareMenu, item);
    }

    @Override
    public void setOptionalIconsVisible(boolean showIcon) {
        super.setOptionalIconsVisible(showIcon);

        // passes the same call on to the parent menu
        ((androidx.appcompat.view.menu.MenuBuilder) getParentMenu()).setOptionalIconsVisible(showIcon);
    }
}
