/*
 * Callback receiving either an OptySearchResponse result or an error message string.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;

public interface OptySearchListener {
    void onSearchResult(OptySearchResponse response);
    void onError(String error);
}
