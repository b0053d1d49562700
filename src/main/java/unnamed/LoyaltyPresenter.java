package unnamed;

/**
 * The loyalty screen's presenter. The screen builds the portal address from the stored token and
 * loads it in its WebView itself, so nothing is asked of the presenter.
 */
public final class LoyaltyPresenter extends BasePresenter<Object> {
}
