package unnamed;

/**
 * A source of ticks: read() gives the current tick.
 */
public abstract class TickSource {
    public abstract long read();
}
