/*
 * A single-method callback that is handed a ResultObserver.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ResultObserver resultObserver);
}
