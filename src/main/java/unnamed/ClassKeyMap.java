package unnamed;


/**
 * Map keyed by classes or class keys (MultiClassKey), kept in an ArrayMap (BaseKeyMap).
 */
public final class ClassKeyMap extends BaseKeyMap {
}
