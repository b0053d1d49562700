/*
 * Contract for logging a named event with parameters and a time.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String eventName, String param1, Bundle bundle, long eventTime);
}
