package unnamed;

/**
 * A candle entry of a chart; a() gives its shadow values.
 */
public abstract class hq extends yy0 {
    public abstract Object a();
}
