/*
 * Receives analytics events but only logs a fixed skip message through CrashLogger, dropping the
 * event and its data.
 */
package unnamed;

import android.os.Bundle;

public class SkippingAnalyticsListener implements AnalyticsListener
{
    @Override
    public void onEvent(String event, Bundle data)
    {
        String message = "Skipping logging Crashlytics event to Firebase, no Firebase Analytics";
        CrashLogger logger = CrashLogger.getInstance();
        logger.log(message);
    }
}
