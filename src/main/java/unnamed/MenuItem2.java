/*
 * Menu entry holding a name, icon, link URL and enabled and selected states. The constructor
 * rejects null for the three object fields, while the public fields can still be changed later.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

public final class MenuItem2 {

    public boolean enabled;

    public Drawable icon;

    public String menuName;

    public boolean selected;

    public String url;

    public MenuItem2(String menuName, boolean enabled, boolean selected, Drawable icon, String url) {
        // checkNotNullParameter throws a NullPointerException naming the parameter, so a null
        // name, icon or url fails here before any field is set.
        Intrinsics.checkNotNullParameter(menuName, "menuName");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(url, "url");
        this.menuName = menuName;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.url = url;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getMenuName() {
        return this.menuName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
