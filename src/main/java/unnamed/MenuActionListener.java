/*
 * Callback pair for a menu item being pressed and then released, each given the owning MenuBuilder
 * and the item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    public void onMenuItemPressed(final androidx.appcompat.view.menu.MenuBuilder menu, final MenuItem menuItem);

    public void onMenuItemReleased(final androidx.appcompat.view.menu.MenuBuilder menu, final MenuItem menuItem);

}
