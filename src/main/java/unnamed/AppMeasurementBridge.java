package unnamed;

import android.os.Bundle;

/**
 * Bridge to the measurement API.
 */
public interface AppMeasurementBridge
{
    /**
     * Callback receiving events.
     */
    interface EventCallback {
        /**
         * Receives an event.
         *
         * @param eventId the event id.
         * @param extra   the data of the event.
         */
        void onEvent(int eventId, Bundle extra);
    }

    /**
     * Handle returned when a callback is registered.
     */
    interface ListenerHandle {
    }

    /**
     * Registers the specified callback.
     *
     * @param objectId the id the callback is registered for.
     * @param callback the EventCallback.
     * @return a ListenerHandle for the registered callback.
     */
    ListenerHandle registerListener(String objectId, EventCallback callback);

    /**
     * Sets the value of the specified user property.
     *
     * @param origin            the event origin string.
     * @param userPropertyName  the name of the user property to be set.
     * @param userPropertyValue the value of the user property to be set.
     */
    void setUserProperty(String origin, String userPropertyName, Object userPropertyValue);

    /**
     * Logs the given event.
     *
     * @param originName the origin of the event.
     * @param eventName  the name of the event.
     * @param eventData  the data of the event.
     */
    void logEvent(String originName, String eventName, Bundle eventData);
}
