package unnamed;

import android.app.NotificationChannel;

/**
 * Creates the channel that pushes are posted on.
 */
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
