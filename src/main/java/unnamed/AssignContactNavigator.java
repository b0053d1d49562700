/*
 * Callbacks of the contact picker. Search outcomes arrive through the success and error methods,
 * and user actions through the three click methods. The contact error also carries the request
 * that failed, so the receiver knows which search it answers.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;

/** The DSE's contact picker (AssignContactFragment): its search results and its clicks. */
public interface AssignContactNavigator {
    void onContactSearchError(String throwable, SearchContactRequest searchContactRequest);

    void onSearchError(String throwable);

    void onContactSearchSuccess(SearchConatactResponse responseData);

    void onOptySearchSuccess(OptySearchResponse responseData);

    void onContactSelectionConfirmed();

    void onAddContactClicked();

    void onSearchClicked();
}
