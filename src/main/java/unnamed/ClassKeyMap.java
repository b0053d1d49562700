package unnamed;

import androidx.collection.ArrayMap;

/**
 * Map keyed by classes or class keys (MultiClassKey), kept in an ArrayMap.
 */
public final class ClassKeyMap extends ArrayMap {
}
