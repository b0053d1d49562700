package unnamed;

import android.content.SharedPreferences;

/**
 * A store of preference values (PreferenceLongValue reads and writes through it).
 */
public interface PreferenceStore {
    SharedPreferences getPreferences();
}
