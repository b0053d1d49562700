package unnamed;

/**
 * An entry of a chart's data.
 */
public abstract class yy0 {
}
