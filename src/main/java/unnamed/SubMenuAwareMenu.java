package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A menu whose submenus are {@link IconSyncSubMenu} instances.
 */
public class SubMenuAwareMenu extends MenuBuilder {
    /**
     * @param context The context for this menu.
     */
    public SubMenuAwareMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // The item is added first so the submenu can wrap it. Linking them both ways lets the menu
        // open this submenu for that item.
        MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
        IconSyncSubMenu subMenu = new IconSyncSubMenu(getContext(), this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
