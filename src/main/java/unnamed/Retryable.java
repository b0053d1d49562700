/*
 * Declares two no-argument callbacks: onRetry and onDismiss.
 */
package unnamed;

public interface Retryable {
    void onRetry();

    void onDismiss();
}
