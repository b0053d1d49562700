/*
 * Static wrappers over android.os.Trace; each beginTrace needs a matching endTrace on the same
 * thread.
 */
package unnamed;

import android.os.Trace;

public abstract class SectionTracer {
    public static void beginTrace(String traceName) {
        Trace.beginSection(traceName);
    }

    public static void endTrace() {
        Trace.endSection();
    }
}
