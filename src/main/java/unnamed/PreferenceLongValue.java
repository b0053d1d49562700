package unnamed;

import android.content.SharedPreferences;

/**
 * 偏好值 - long
 * Preference Value - long
 */
public final class PreferenceLongValue {

    // 数据集
    // Data store
    public final PreferenceStore store;

    // 偏好键
    // Preference key
    public final String key;

    // 默认值
    // Default value
    public final long defaultValue;

    public boolean loaded;

    public long value;

    public PreferenceLongValue(PreferenceStore store, String key, long defaultValue) {
        this.store = store;
        // 校验 key
        ArgumentChecks.check(key);

        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // Read once, then cached; later writes to the same key made elsewhere are not seen.
        if (!loaded) {
            loaded = true;
            value = store.getPreferences().getLong(key, defaultValue);
        }
        return value;
    }

    public final void setValue(long value) {
        // SharedPreferences 添加元素的时候通过 edit() 转到 Editor 类
        final SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.putLong(key, value);
        // apply() updates memory at once and writes to disk in the background; the cached value is
        // updated too.
        editor.apply();
        this.value = value;
    }
}
