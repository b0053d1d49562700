package unnamed;

/**
 * Rewrites a stack trace (RepeatingFrameFilter collapses repeats).
 */
public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] stackTraceElements);
}
