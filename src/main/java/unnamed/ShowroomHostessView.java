/*
 * Callbacks a showroom hostess screen implements: toggling progress, showing contact or
 * opportunity search results, errors and empty or cleared states, plus an entry point for a
 * contact search by employee id.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce;

public interface ShowroomHostessView {

    void showProgress();

    void hideProgress();

    void showContactResults(SHContactSearchResponse contacts);

    void showOpportunityResults(SHSearchOptyResponce opportunities);

    void showError(String error);

    void onNoResults();

    void onClearSearch();

    void searchContacts(String empId, SHContactSearchRequest request);
}
