/*
 * Supplies TimeSource from System.currentTimeMillis, which returns wall-clock milliseconds since
 * the epoch.
 */
package unnamed;

public class SystemClockTimeSource implements TimeSource {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
