/*
 * Handles the lost-to-brand response for loadOpportunities. It appends each doc's NAME_s text to
 * the list it was given and passes that list to the adapter's brand spinner. Errors that carry a
 * message go to the presenter's current view, and the rest are dropped.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.lost_to_brand.Doc;
import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

public final class LostToBrandCallback implements ApiCallback<LostToBrandResponse, ApiError> {
    public final ArrayList list;
    public final OptyListAdapter3 adapter;
    public final LeadSearchPresenter presenter;

    @Override
    public void onSuccess(LostToBrandResponse responseData) {
        // The list is never cleared here, so a second success on the same instance would append
        // after the first set of names.
        for (Doc doc : responseData.getDocs()) {
            this.list.add(doc.getNAME_s().toString());
        }

        this.adapter.populateBrandSpinner(this.list);
    }

    @Override
    public void onFailure(ApiError failureData) {
        String msg = failureData.getMsg();
        if (msg != null) {
            LeadView view = this.presenter.getView();
            if (view != null) {
                view.showError(msg);
            }
        }

    }

    public LostToBrandCallback(ArrayList list, OptyListAdapter3 adapter, LeadSearchPresenter presenter) {
        this.list = list;
        this.adapter = adapter;
        this.presenter = presenter;
    }
}
