/*
 * Closes a Closeable without letting a close failure hide an earlier failure. A null resource is
 * skipped, a close error with no cause propagates, and a close error with a cause is added to it
 * as suppressed.
 */
package unnamed;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class CloseableKt {
    public static final void closeFinally(Closeable $this$closeFinally, Throwable cause) {
        try {
            if ($this$closeFinally != null) {
                if (cause == null) {
                    $this$closeFinally.close();
                    return;
                }
                try {
                    $this$closeFinally.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever close threw as it is, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
