package unnamed;

/**
 * Kotlin's Throwable.addSuppressed for CloseableKt.
 */
public abstract class ExceptionUtils {
    public static void addSuppressed(Throwable target, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(target, exception);
    }
}
