/*
 * Returns how many processors the JVM may use, never fewer than one.
 */
package unnamed;

public abstract class CpuUtils {
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
