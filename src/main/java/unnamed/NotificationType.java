package unnamed;

/**
 * The notification_type values a push carries; screens match them by name.
 */
public enum NotificationType {
    Todays_followUpActivity,
    Missed_followUpActivity,
    Rewards_notification,
    system_notification,
    bussiness_notification,
    App_notification
}
