package unnamed;

/**
 * What the splash presenter asks of its screen: post the version check, report its outcome, or move
 * on to login or PIN entry.
 */
public interface SplashView {
    void checkAppVersion();

    void navigateToLogin();

    void navigateToEnterPin();

    void onError(String message);

    void onUpdateRequired(boolean isOptional, String redirectUrl, boolean showUpdate);

    void showError(String throwable);
}
