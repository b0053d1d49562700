package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads string resources of the calling package.
 */
public final class CallerInfoProvider {
    /**
     * The package whose resources are read.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The string resource named name in the package, or null when there is none.
     */
    public static String getString(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
