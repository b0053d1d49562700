/*
 * Receives data events and resource updates, and supplies data when asked.
 */
package unnamed;

public interface DataCallback {
    void onEvent(DataEvent event);

    void onUpdate(Resource resource, DataModel model, boolean skipTimerEvent);

    Object getData();
}
