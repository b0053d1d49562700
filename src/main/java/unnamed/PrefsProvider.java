package unnamed;

import android.content.SharedPreferences;

/**
 * Supplies the SharedPreferences a preference value is kept in.
 */
public interface PrefsProvider {
    SharedPreferences getPrefs();
}
