package unnamed;

/**
 * Presenter of the lead screens that only show what they are handed (the hostess-forwarded lead's
 * details, SHSystemNotificationDetailsActivity) and of their bindings: it holds the attached view.
 */
public class LeadViewModel extends BasePresenter<Object> {
}
