package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;

/**
 * The enquiry details screen as OpportunityViewModel reports to it.
 */
public interface OptyDetailListener {
    void showError(String throwable);

    void onContactSearched(SearchConatactResponse responseData);

    void onCallClicked();
}
