/*
 * Singleton tick source returning System.nanoTime(): for elapsed intervals, not wall-clock time.
 */
package unnamed;

public final class NanoTicker extends TickSource {

    public static final NanoTicker INSTANCE;

    @Override
    public long read() {
        return System.nanoTime();
    }

    static {
        INSTANCE = new NanoTicker();
    }
}
