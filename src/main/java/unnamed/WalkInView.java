package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixResponse;

/**
 * View of WalkInPresenter: the walk-in register screen, its User, Product and Source tabs and the
 * walk-in details list. The presenter reports through showMessage, showWalkInMatrix and
 * showWalkInDetails, which hand on to the screens' onError, onMatrixLoaded and
 * onWalkInDetailsLoaded; each screen overrides only what it uses.
 */
public interface WalkInView {

    default void showMessage(String message) {
        onError(message);
    }

    default void showWalkInMatrix(WalkInMatrixResponse responseData) {
        onMatrixLoaded(responseData);
    }

    default void showWalkInDetails(WalkInDetailsResponse responseData) {
        onWalkInDetailsLoaded(responseData);
    }

    default void onError(String message) {
    }

    default void onMatrixLoaded(WalkInMatrixResponse responseData) {
    }

    default void onWalkInDetailsLoaded(WalkInDetailsResponse responseData) {
    }

    default void onDetailsNotFound() {
    }

    default void onUserClicked() {
    }

    default void onProductClicked() {
    }

    default void onSourceClicked() {
    }

    default void onWalkInCountClicked() {
    }

    default void openWalkInForm() {
    }

    /** The presenter's name for a tap on the register's total, which onWalkInCountClicked handles. */
    default void openWalkInList() {
        onWalkInCountClicked();
    }

    default void openWalkInSummary() {
    }

    default void openWalkInMatrix() {
    }

    default void onDetachView() {
    }

    default void onMatrixFetchStart() {
    }

    default void onWalkInDetailsFetchStart() {
    }

    default void onRequestComplete() {
    }
}
