package unnamed;

/**
 * The model bound to the notification details page (activity_notification_details). The screen
 * shows its notification from the intent, so nothing is read from here.
 */
public class PageViewModel extends BasePresenter<Object> {
}
