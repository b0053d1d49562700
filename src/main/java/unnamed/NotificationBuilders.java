package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Helpers for creating notification builders.
 */
public abstract class NotificationBuilders
{
    /**
     * Creates a {@link Notification.Builder} for the given channel.
     */
    public static Notification.Builder createNotificationBuilder(final Context context, final String channel)
    {
        // This constructor exists only from API 26, so callers on older devices must not reach it.
        return new Notification.Builder(context, channel);
    }
}
