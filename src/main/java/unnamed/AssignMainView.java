/*
 * Callbacks through which AssignMainPresenter drives the assignment screen. The first group
 * answers icon and button clicks. onError carries the text of a failed lookup, and the loaded and
 * success methods deliver response objects. The two search-error methods return the failed request
 * beside the message.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

/** The contact and account assignment screen as AssignMainPresenter reports to it. */
public interface AssignMainView {
    void onSearchContactByMobile();

    void onSearchAccountSegment();

    void onSearchAccountType();

    void onSearchAccountName();

    void onContinueClicked();

    void clearContactFields();

    void clearAccountFields();

    void onError(String str);

    void onContactSearchSuccess(SearchConatactResponse responseData);

    void onSourceOfContactLoaded(SourceOfContactResponse responseData);

    void onAccountSegmentsLoaded(AccountSegmentResponce responseData);

    void onAccountSearchSuccess(AccountResponse responseData);

    /**
     * The request is the same object that searchAccount sent, passed back unchanged.
     */
    void onAccountSearchError(String throwable, AccountRequest request);

    void onContactSearchError(String throwable, SearchContactRequest searchContactRequest);
}
