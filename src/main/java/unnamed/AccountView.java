package unnamed;

import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

/**
 * The account search screen as AccountPresenter reports to it: the binding's clicks (the three
 * search icons, create account, next) and the search results.
 */
public interface AccountView {
    void onSearchAccountName();

    void onSearchAccountSegment();

    void onSearchAccountType();

    void openCreateAccount();

    void navigateToNext();

    void onAccountsFound(AccountResponse responseData);

    void onAccountSearchError(String throwable, AccountRequest request);

    void onAccountTypesLoaded(SourceOfContactResponse responseData);

    void onAccountSegmentsLoaded(AccountSegmentResponce responseData);

    void showError(String throwable);
}
