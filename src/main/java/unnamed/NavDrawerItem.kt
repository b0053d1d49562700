package unnamed

import android.graphics.drawable.Drawable

/**
 * One entry of the hostess's navigation drawer: its title and icon, whether it is a group that
 * opens a screen (isExpandable) or a child row, and the key the drawer's click handler acts on
 * ("home", "my_enquiry", "logout", ...).
 */
class NavDrawerItem(
    val title: String,
    val isExpandable: Boolean,
    val isChild: Boolean,
    val icon: Drawable,
    val key: String
)
