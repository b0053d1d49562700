/*
 * Stores the owner on a view under the ViewTagIds.OWNER tag key.
 */
package unnamed;

import android.view.View;

public abstract class ViewTagUtil {
    public static void bindTag(View v, ViewOwner t) {
        v.setTag(ViewTagIds.OWNER, t);
    }
}
