package unnamed;

/**
 * A zone offset as ZoneOffsetRules holds it.
 */
public abstract class ZoneRegion {
}
