/*
 * searchContact sends the request through a new ContactSearchRepository. When the callback fires,
 * it looks up the attached view again, so a result that arrives after the view is gone is dropped.
 * Success passes the whole response on. An error reaches the screen only when it carries a
 * message. onActionClick forwards the call button's tap.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the enquiry details screen: looks up the enquiry's contact and hands the call
 * button's click (bound in the layout) to the screen.
 */
public class OpportunityViewModel extends BasePresenter<OptyDetailListener> {

    public final void searchContact(SearchContactRequest request) {
        new ContactSearchRepository().searchContacts(request, new ApiCallback<SearchConatactResponse, ApiError>() {
            @Override
            public void handleSuccess(SearchConatactResponse responseData) {
                OptyDetailListener view = getView();
                if (view != null) {
                    view.onContactSearched(responseData);
                }
            }

            @Override
            public void handleError(ApiError failureData) {
                OptyDetailListener view = getView();
                // An ApiError whose message is null shows nothing to the user.
                if (view != null && failureData.getMsg() != null) {
                    view.showError(failureData.getMsg());
                }
            }
        });
    }

    /**
     * Does nothing when no view is attached.
     */
    public final void onActionClick() {
        OptyDetailListener view = getView();
        if (view != null) {
            view.onCallClicked();
        }
    }
}
