package unnamed;

import com.peldera.pvleadmanagement.data.api.searchFeedback.ResponceGetSearchFeedback;

/**
 * The feedback search screens: the search form and its results. ContainerViewModel reports the
 * results and its messages; the form steps are the screens' own and do nothing unless a screen
 * has them.
 */
public interface SearchFeedbackView {
    void onSearchFeedbackResult(ResponceGetSearchFeedback responseData);

    void showMessage(String message, String label);

    default void setupRatingDropdown() {
    }

    default void setupFeedbackTypeDropdown() {
    }

    default void validateAndSubmit() {
    }

    default void clearFields() {
    }

    default void onSessionExpired() {
    }

    default void onNoInternet() {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
