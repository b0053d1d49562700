/*
 * Immutable record of key, label, value, timestamp and payload; the constructor rejects a null or
 * empty key or value and a null payload, while label may be null and timestamp is unchecked.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class KeyedValue {
    public final String key;
    public final String label;
    public final String value;
    public final long timestamp;
    public final Object payload;

    public KeyedValue(String key, String label, String value, long timestamp, Object payload) {
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotEmpty(value);
        Preconditions.checkNotNull(payload);
        this.key = key;
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
