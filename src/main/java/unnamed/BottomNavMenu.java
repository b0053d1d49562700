/*
 * Menu model that caps items at five, marks each added item as exclusively checkable, and rejects
 * submenus.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class BottomNavMenu extends MenuBuilder {
	/**
	 * Default constructor.
	 *
	 * @param context The Context for this menu.
	 */
	public BottomNavMenu(Context context) {
		super(context);
	}

	@Override
	public MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
		// size() counts the items already added, so the sixth add throws before anything is
		// inserted.
		if (size() + 1 > 5) {
			throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
		}
		// Change notifications are paused while the item is created and configured, so listeners
		// see it only after it is exclusively checkable.
		stopDispatchingItemsChanged();
		MenuItem item = super.addInternal(group, id, categoryOrder, title);
		if (item instanceof MenuItemImpl) {
			((MenuItemImpl) item).setExclusiveCheckable(true);
		}
		startDispatchingItemsChanged();
		return item;
	}

	@Override
	public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
		throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
	}
}
