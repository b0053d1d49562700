/*
 * Presenter for an account and contact search form. It issues network requests through
 * repositories and services and routes each outcome to the AccountSearchView returned by
 * getView(), doing nothing when no view is attached. Segment, source-of-contact, account and
 * contact lookups handle their callbacks inline. Taluka fetches and contact updates show a
 * progress view and leave hiding it, and reporting back, to TalukaCallback and
 * UpdateContactCallback. The remaining methods read a picked phone contact, relay UI events to
 * single view methods, and validate fields by returning localized strings in which success is
 * itself a string.
 */
package unnamed;



import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaAPIService;
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest;
import com.peldera.restapicommunicator.models.ApiError;

public final class AccountSearchPresenter extends BasePresenter {
    /**
     * Builds a fresh AccountRepository per call; the activity is only null-checked, not passed on.
     * The segment list reaches the view through onAccountSegmentsLoaded, and a failure reaches
     * showError.
     */
    public final void fetchAccountSegments(FragmentActivity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AccountRepository repository = new AccountRepository();

        try {
            repository.fetchAccountSegments(new ApiCallback<AccountSegmentResponce, ApiError>() {
                @Override
                public void handleError(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // An error whose message is null is dropped here without telling the view; the
                    // search callbacks below instead turn a null message into text with
                    // String.valueOf.
                    String message = failureData.getMsg();
                    if (message != null) {
                        AccountSearchView searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                        if (searchView != null) {
                            searchView.showError(message);
                        }
                    }
                }

                @Override
                public void handleSuccess(AccountSegmentResponce responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    AccountSearchView searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                    if (searchView != null) {
                        searchView.onAccountSegmentsLoaded(responseData);
                    }
                }
            });
        } catch (Exception exception) {
            // Only exceptions thrown synchronously while starting the request land here; they are
            // printed to standard output and the caller carries on.
            System.out.print(exception);
        }
    }

    /**
     * Same flow as fetchAccountSegments with a different repository call; the context is only
     * null-checked.
     */
    public final void fetchSourceOfContacts(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AccountRepository repository = new AccountRepository();

        try {
            repository.fetchSourceOfContacts(new ApiCallback<SourceOfContactResponse, ApiError>() {
                @Override
                public void handleError(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String message = failureData.getMsg();
                    if (message != null) {
                        AccountSearchView searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                        if (searchView != null) {
                            searchView.showError(message);
                        }
                    }
                }

                @Override
                public void handleSuccess(SourceOfContactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    AccountSearchView searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                    if (searchView != null) {
                        // The source-of-contact response is delivered through
                        // onAccountTypesLoaded.
                        searchView.onAccountTypesLoaded(responseData);
                    }
                }
            });
        } catch (Exception exception) {
            System.out.print(exception);
        }
    }

    /**
     * Starts a taluka lookup with a TalukaAPIService bound to the given context. The progress view
     * is shown before the call, and TalukaCallback hides it again on success or error before
     * reporting to this presenter's view.
     */
    public final void fetchTalukas(Context context, View progressView, TalukaRequest talukaRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(progressView, "mProgressView");
        Intrinsics.checkNotNullParameter(talukaRequest, "talukaRequest");
        TalukaAPIService talukaAPIService = new TalukaAPIService(context);
        AppUtils.instance.animateVisibility(context, progressView, true);

        try {
            // Passing this presenter lets the callback reach whichever view is attached when the
            // response arrives, since it calls getView() only then.
            talukaAPIService.callTalukaApi(talukaRequest, new TalukaCallback(context, progressView, this));
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads the phone number and display name from the first row behind the contact URI carried by
     * a picker result. It returns silently when the intent, its URI or the cursor is null, or when
     * the cursor has no rows, so the view is only notified for a readable contact.
     */
    public final void readPickedContact(Intent data, ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        // Order matters: index 0 is read below as the number and index 1 as the name.
        String[] projection = new String[]{"data1", "display_name"};
        if (data != null) {
            Uri contactUri = data.getData();
            if (contactUri != null) {
                Cursor c = contentResolver.query(contactUri, projection, null, null, null);
                if (c != null) {
                    if (!c.moveToFirst()) {
                        // The empty cursor is closed before returning so it is not left open.
                        c.close();
                        return;
                    }
                    // Both values are read before close(), since a closed cursor can no longer be
                    // read.
                    String contactNumber = c.getString(c.getColumnIndex(projection[0]));
                    String contactName = c.getString(c.getColumnIndex(projection[1]));
                    c.close();
                    // Only the number goes through normalizeMobile; the name reaches the view as
                    // stored.
                    String cleaned = AppUtils.instance.normalizeMobile(contactNumber);
                    AccountSearchView searchView = (AccountSearchView) this.getView();
                    if (searchView != null) {
                        searchView.onMobileChanged(contactName, cleaned);
                    }
                }
            }
        }

    }

    /**
     * This and the following one-line methods each forward to exactly one view callback whose name
     * differs from the method's own, e.g. showCancelDialog calls onAccountTypeClicked; with no
     * attached view each one does nothing.
     */
    public final void showCancelDialog() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.onAccountTypeClicked();
        }
    }

    public final void showSuccessDialog() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.onSubmit();
        }
    }

    public final void showNextScreen() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.onAccountDetailsClick();
        }
    }

    public final void showPreviousScreen() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.onEditAccountClick();
        }
    }

    public final void clearForm() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.onAccountCleared();
        }
    }

    public final void resetSearch() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.onSearchAccountSegment();
        }
    }

    public final void showSearchResults() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.onAccountNameClicked();
        }
    }

    public final void openContactPicker() {
        AccountSearchView searchView = (AccountSearchView) this.getView();
        if (searchView != null) {
            searchView.openContactPicker();
        }
    }

    /**
     * Searches accounts through a new AccountRepository; unlike the other request methods, the
     * request is not null-checked here. Matches go to onAccountsFound, and failures go to
     * onAccountSearchError together with the same request object, so the view learns which search
     * failed.
     */
    public final void searchAccounts(final AccountRequest request) {
        AccountRepository repository = new AccountRepository();

        try {
            repository.searchAccounts(request, new ApiCallback<AccountResponse, ApiError>() {
                @Override
                public void handleError(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    AccountSearchView searchView;
                    String errorMessage;
                    // getDetail() must not return null, since its length is read directly. A
                    // non-empty detail wins; only an empty detail falls back to the message.
                    if (failureData.getDetail().length() == 0) {
                        searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                        if (searchView == null) {
                            return;
                        }
                        // String.valueOf turns a null message into the text "null", so the view
                        // always gets a non-null string; e.g. detail "" and message null give
                        // "null".
                        errorMessage = String.valueOf(failureData.getMsg());
                    } else {
                        searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                        if (searchView == null) {
                            return;
                        }
                        errorMessage = failureData.getDetail();
                    }
                    searchView.onAccountSearchError(errorMessage, request);
                }

                @Override
                public void handleSuccess(AccountResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    AccountSearchView searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                    if (searchView != null) {
                        searchView.onAccountsFound(responseData);
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Same error and success flow as searchAccounts, but through a ContactSearchRepository. The
     * request is null-checked first, and the outcome goes to the contact-search view methods with
     * the request passed back on error.
     */
    public final void searchContacts(final SearchContactRequest searchRequest) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        ContactSearchRepository searchRepository = new ContactSearchRepository();

        try {
            searchRepository.searchContacts(searchRequest, new ApiCallback<SearchConatactResponse, ApiError>() {
                @Override
                public void handleError(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    AccountSearchView searchView;
                    String errorMessage;
                    if (failureData.getDetail().length() == 0) {
                        searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                        if (searchView == null) {
                            return;
                        }
                        errorMessage = String.valueOf(failureData.getMsg());
                    } else {
                        searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                        if (searchView == null) {
                            return;
                        }
                        errorMessage = failureData.getDetail();
                    }
                    searchView.onContactSearchError(errorMessage, searchRequest);
                }

                @Override
                public void handleSuccess(SearchConatactResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    AccountSearchView searchView = (AccountSearchView) AccountSearchPresenter.this.getView();
                    if (searchView != null) {
                        searchView.onContactSearchResult(responseData);
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Sends a combined contact and account update through UpdateContactService. The progress view
     * is shown first; UpdateContactCallback hides it and reports the response or error to the
     * view.
     */
    public final void submitContactUpdate(Context context, View progressView, UpdationCnctAndAccntRequest submitRequest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(progressView, "mProgressView");
        Intrinsics.checkNotNullParameter(submitRequest, "submitRequest");
        UpdateContactService service = new UpdateContactService(context);
        AppUtils.instance.animateVisibility(context, progressView, true);

        try {
            service.updateContactAndAccount(submitRequest, new UpdateContactCallback(context, progressView, this));
        } catch (Exception ignored) {
        }

    }

    /**
     * Returns 1 for an empty name and 0 otherwise. Only zero length counts as empty: " " gives 0,
     * while "" gives 1.
     */
    public final int accountNameErrorCode(String accname) {
        Intrinsics.checkNotNullParameter(accname, "accname");
        if (accname.length() == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Checks a mobile number, then the name and site, and returns one localized message; a pass is
     * signalled by returning the success_validation string, so callers must compare against that
     * text. The first failing check wins, in this order: empty; isValidPhone false;
     * isValidMobileLength false; isInvalidMobilePrefix false; isRepeatedDigits false, which gives
     * mobile_digit_error. A null context or Resources leaves the message null, and checkNotNull
     * then throws, so a usable context is required.
     */
    public final String validateMobileNumber(String mobile, String firstName1, String siteName, Activity context) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(firstName1, "firstName1");
        AppLogger.INSTANCE.debug("mobile no in validation " + mobile);
        boolean mobileEmpty = TextUtils.isEmpty(mobile);
        String errorMsg = null;
        if (mobileEmpty) {
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    errorMsg = resources.getString(R.string.mobile_empty_error);
                }
            }
            Intrinsics.checkNotNull(errorMsg);
            return errorMsg;
        }
        Resources resources;
        if (!AppUtils.instance.isValidPhone(mobile)) {
            if (context != null) {
                resources = context.getResources();
                if (resources != null) {
                    errorMsg = resources.getString(R.string.mobile_valid_error);
                }
            }
        } else if (!AppUtils.instance.isValidMobileLength(mobile)) {
            if (context != null) {
                resources = context.getResources();
                if (resources != null) {
                    errorMsg = resources.getString(R.string.mobile_length_error);
                }
            }
        } else if (!AppUtils.instance.isInvalidMobilePrefix(mobile)) {
            if (context != null) {
                resources = context.getResources();
                if (resources != null) {
                    errorMsg = resources.getString(R.string.mobile_digit_start_error);
                }
            }
        } else if (AppUtils.instance.isRepeatedDigits(mobile)) {
            if (!TextUtils.isEmpty(firstName1)) {
                if (TextUtils.isEmpty(siteName)) {
                    if (context != null) {
                        resources = context.getResources();
                        if (resources != null) {
                            errorMsg = resources.getString(R.string.site_empty_error);
                        }
                    }
                    Intrinsics.checkNotNull(errorMsg);
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    it\u2026rror)!!\n                }");
                    return errorMsg;
                }
                if (context != null && (resources = context.getResources()) != null) {
                    errorMsg = resources.getString(R.string.success_validation);
                }
                Intrinsics.checkNotNull(errorMsg);
                Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    it\u2026tion)!!\n                }");
                return errorMsg;
            }
            // The first name is known to be empty here, so any non-empty site yields
            // accnt_name_empty_error.
            if (!TextUtils.isEmpty(siteName)) {
                if (TextUtils.isEmpty(firstName1)) {
                    if (context != null) {
                        resources = context.getResources();
                        if (resources != null) {
                            errorMsg = resources.getString(R.string.accnt_name_empty_error);
                        }
                    }
                    Intrinsics.checkNotNull(errorMsg);
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    it\u2026rror)!!\n                }");
                    return errorMsg;
                }
                if (context != null && (resources = context.getResources()) != null) {
                    errorMsg = resources.getString(R.string.success_validation);
                }
                Intrinsics.checkNotNull(errorMsg);
                Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    it\u2026tion)!!\n                }");
                return errorMsg;
            }
            // Both name and site are empty, so the mobile checks alone decide, and they passed.
            if (context != null) {
                resources = context.getResources();
                if (resources != null) {
                    errorMsg = resources.getString(R.string.success_validation);
                }
            }
        } else if (context != null) {
            resources = context.getResources();
            if (resources != null) {
                errorMsg = resources.getString(R.string.mobile_digit_error);
            }
        }
        Intrinsics.checkNotNull(errorMsg);
        return errorMsg;
    }

    /**
     * True only when neither accountName nor mobileNo is an empty string and the email is absent
     * or valid. A null name or number does not count as empty and passes, and a null or empty
     * email skips isValidEmail. E.g. (null, "Acme", "98") is true, and (null, "", "98") is false.
     */
    public final boolean isValidLookup(String email, String accountName, String mobileNo) {
        boolean accountNameEmpty = accountName != null && accountName.length() == 0;
        boolean mobileNoEmpty = mobileNo != null && mobileNo.length() == 0;
        if (!accountNameEmpty && !mobileNoEmpty) {
            return email == null || email.length() == 0 || AppUtils.instance.isValidEmail(email);
        }
        return false;
    }

    /**
     * Returns taluka_error for an empty value, taluka_search_error when isValidAlphabeticName
     * rejects it, and success_validation otherwise. As in validateMobileNumber, a null context
     * leaves the message null and checkNotNull throws.
     */
    public final String validateTaluka(String taluka, Activity context) {
        Intrinsics.checkNotNullParameter(taluka, "taluka");
        String message = null;
        Resources resources;
        if (TextUtils.isEmpty(taluka)) {
            if (context != null) {
                resources = context.getResources();
                if (resources != null) {
                    message = resources.getString(R.string.taluka_error);
                }
            }
            Intrinsics.checkNotNull(message);
            return message;
        }
        if (!TextUtils.isEmpty(taluka) && !AppUtils.instance.isValidAlphabeticName(taluka)) {
            if (context != null) {
                resources = context.getResources();
                if (resources != null) {
                    message = resources.getString(R.string.taluka_search_error);
                }
            }
            Intrinsics.checkNotNull(message);
            return message;
        }
        if (context != null) {
            resources = context.getResources();
            if (resources != null) {
                message = resources.getString(R.string.success_validation);
            }
        }
        Intrinsics.checkNotNull(message);
        return message;
    }
}
