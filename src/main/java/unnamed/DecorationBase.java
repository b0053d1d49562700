package unnamed;

/**
 * A decoration drawn at an offset (in pixels) from what it decorates.
 */
public abstract class DecorationBase {
    public float offset;
}
