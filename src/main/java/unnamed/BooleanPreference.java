/*
 * Caches one boolean from SharedPreferences under a fixed key and loads it on the first getValue,
 * using defaultValue when the key is absent. setValue writes through apply and updates the cached
 * value without setting loaded, so a first read after it still queries the preferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final PrefsProvider prefsProvider;
    public final String key;
    public final boolean defaultValue;
    public boolean value;
    /**
     * Stays false until getValue has read the preferences once.
     */
    public boolean loaded;

    public BooleanPreference(PrefsProvider prefsProvider, String key, boolean defaultValue) {
        this.prefsProvider = prefsProvider;
        ArgumentChecks.checkNotNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if(!this.loaded) {
            this.loaded = true;
            this.value = this.prefsProvider.getPrefs().getBoolean(this.key, this.defaultValue);
        }

        return this.value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = this.prefsProvider.getPrefs().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        this.value = value;
    }
}
