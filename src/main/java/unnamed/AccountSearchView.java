/*
 * One group of callbacks reports user actions: submit, account name or type clicks, opening the
 * contact picker, a changed mobile number and a cleared account. The other group delivers loaded
 * data or failures: talukas, account types and segments, the update result, and account and
 * contact search results. Both search error callbacks receive the request that failed along with
 * the message.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdateCnctAccntResponse;

import java.util.ArrayList;

/** The enquiry's contact and account screen as AccountSearchPresenter and its callbacks report to it. */
public interface AccountSearchView {
    void onSubmit();

    void onTalukasLoaded(ArrayList<TalukaResponse> responseData);

    void onUpdateResponse(UpdateCnctAccntResponse response);

    void onAccountDetailsClick();

    void onEditAccountClick();

    void showError(String throwable);

    void openContactPicker();

    void onMobileChanged(String addressLine1, String mobile);

    void onAccountNameClicked();

    void onAccountCleared();

    void onContactSearchResult(SearchConatactResponse responseData);

    void onAccountsFound(AccountResponse response);

    /**
     * The failing AccountRequest arrives with the message, so the request can be sent again
     * without being rebuilt.
     */
    void onAccountSearchError(String throwable, AccountRequest accountRequest);

    void onAccountTypeClicked();

    void onAccountTypesLoaded(SourceOfContactResponse responseData);

    void onAccountSegmentsLoaded(AccountSegmentResponce responseData);

    void onContactSearchError(String throwable, SearchContactRequest searchContactRequest);

    void onSearchAccountSegment();
}
