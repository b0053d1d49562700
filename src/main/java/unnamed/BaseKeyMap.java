package unnamed;

import androidx.collection.ArrayMap;

/**
 * A map kept in an ArrayMap (ClassKeyMap is one).
 */
public class BaseKeyMap extends ArrayMap {
}
