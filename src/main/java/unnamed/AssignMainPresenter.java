/*
 * Turns input checks and clicks on the assignment screen into view calls, and runs four remote
 * requests through ContactSearchRepository and AccountRepository. Each request builds its own
 * repository and an ApiCallback. Both branches of that callback fetch the view from getView() only
 * when the answer arrives. Failures are reduced to one message by errorText, and search failures
 * also hand back the original request.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the contact and account assignment screen: the mobile and account checks, the
 * contact and account searches and the account segment and type lists. Results go to the
 * AssignMainView from getView() and are dropped once it is gone.
 */
public final class AssignMainPresenter extends BasePresenter<AssignMainView> {

    /** 0 for a valid number; 1 empty, 2 length, 3 first digit, 4 repeated digits. */
    public final int validateMobile(String mobile) {
        // A new validator is made on each call, and its result code is returned unchanged.
        return new PhoneNumberValidator().validatePhoneNumber(mobile);
    }

    /** 0 to search; 1 for an empty value, 2 for one of spaces only. */
    public final int validateAccountInput(String value) {
        // TextUtils.isEmpty is true for both null and "", so a null value returns 1 instead of
        // reaching trim() and throwing.
        if (TextUtils.isEmpty(value)) {
            return 1;
        }
        // For example, "   " trims to "" and returns 2, while " a " trims to "a" and returns 0.
        return value.trim().isEmpty() ? 2 : 0;
    }

    /** A contact with an email and both names needs only its address. */
    public final boolean isContactComplete(String email, String firstName, String lastName) {
        // A null or empty value in any of the three makes the contact incomplete.
        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName);
    }

    /**
     * Prefers the error's detail. When detail is null or empty it falls back to msg, and
     * String.valueOf turns a null msg into the text "null".
     */
    private static String errorText(ApiError error) {
        String detail = error.getDetail();
        return detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail;
    }

    public final void searchContact(final SearchContactRequest request) {
        // The request is final so that the failure branch can pass this same object back to the
        // view along with the error text.
        new ContactSearchRepository().searchContacts(request, new ApiCallback<SearchConatactResponse, ApiError>() {
            @Override
            public void handleSuccess(SearchConatactResponse responseData) {
                // The view is read inside the callback, not when the search starts, so a screen
                // that has gone before the answer arrives is skipped.
                AssignMainView view = getView();
                if (view != null) {
                    view.onContactSearchSuccess(responseData);
                }
            }

            @Override
            public void handleFailure(ApiError failureData) {
                AssignMainView view = getView();
                if (view != null) {
                    view.onContactSearchError(errorText(failureData), request);
                }
            }
        });
    }

    public final void searchAccount(final AccountRequest request) {
        new AccountRepository().searchAccounts(request, new ApiCallback<AccountResponse, ApiError>() {
            @Override
            public void handleSuccess(AccountResponse responseData) {
                AssignMainView view = getView();
                if (view != null) {
                    view.onAccountSearchSuccess(responseData);
                }
            }

            @Override
            public void handleFailure(ApiError failureData) {
                AssignMainView view = getView();
                if (view != null) {
                    view.onAccountSearchError(errorText(failureData), request);
                }
            }
        });
    }

    /** The account segments. */
    public final void loadSearchData(Activity activity) {
        // A failure here goes to the general onError, unlike a search failure, so no request is
        // passed back.
        new AccountRepository().fetchAccountSegments(new ApiCallback<AccountSegmentResponce, ApiError>() {
            @Override
            public void handleSuccess(AccountSegmentResponce responseData) {
                AssignMainView view = getView();
                if (view != null) {
                    view.onAccountSegmentsLoaded(responseData);
                }
            }

            @Override
            public void handleFailure(ApiError failureData) {
                AssignMainView view = getView();
                if (view != null) {
                    view.onError(errorText(failureData));
                }
            }
        });
    }

    /** The account types (the source-of-contact list). */
    public final void loadLookupData(Activity activity) {
        // As in loadSearchData, a failure reaches the view only through onError, carrying the
        // errorText message.
        new AccountRepository().fetchSourceOfContacts(new ApiCallback<SourceOfContactResponse, ApiError>() {
            @Override
            public void handleSuccess(SourceOfContactResponse responseData) {
                AssignMainView view = getView();
                if (view != null) {
                    view.onSourceOfContactLoaded(responseData);
                }
            }

            @Override
            public void handleFailure(ApiError failureData) {
                AssignMainView view = getView();
                if (view != null) {
                    view.onError(errorText(failureData));
                }
            }
        });
    }

    /** The six clicks AccountDetailsBinding hands on (binding_1..6 in layout order). */
    public final void onHeaderIconClick() {
        // Each click handler does nothing when no view is attached.
        if (getView() != null) getView().onSearchContactByMobile();
    }

    public final void onSectionIcon2Click() {
        if (getView() != null) getView().onSearchAccountSegment();
    }

    public final void onCalendarIconClick() {
        if (getView() != null) getView().onSearchAccountType();
    }

    public final void onHeaderActionIconClick() {
        if (getView() != null) getView().onSearchAccountName();
    }

    public final void onSectionIcon1Click() {
        if (getView() != null) getView().clearContactFields();
    }

    public final void onActionButtonClick() {
        if (getView() != null) getView().onContinueClicked();
    }
}
