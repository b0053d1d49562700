/*
 * Fetches the LOB list and the PPL images through a LeadRemoteDataSource built on the given
 * activity, and passes each result to the attached PplView. It also forwards a Next click to that
 * view. Results and errors are dropped when no view is attached.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.peldera.pvleadmanagement.data.api.lob.LOBResponseNew;
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the PPL list: loads the LOBs and the PPL images, and hands the layout's Next click
 * (bound as onLoginClicked) to the screen.
 */
public class LoginViewModel extends BasePresenter<PplView> {

    public final void loadLobList(FragmentActivity activity) {
        // A new data source is built for every call, so repeated calls each start their own
        // request.
        new LeadRemoteDataSource(activity).fetchLobs(new ApiCallback<LOBResponseNew, ApiError>() {
            @Override
            public void handleSuccess(LOBResponseNew responseData) {
                PplView view = getView();
                if (view != null) {
                    view.onLobsLoaded(responseData);
                }
            }

            @Override
            public void handleError(ApiError failureData) {
                reportError(failureData);
            }
        });
    }

    public final void loadPplImages(FragmentActivity activity) {
        new LeadRemoteDataSource(activity).fetchPplImages(new ApiCallback<PPLImagesResponse, ApiError>() {
            @Override
            public void handleSuccess(PPLImagesResponse responseData) {
                PplView view = getView();
                if (view != null) {
                    view.onPplImagesLoaded(responseData);
                }
            }

            @Override
            public void handleError(ApiError failureData) {
                reportError(failureData);
            }
        });
    }

    /**
     * Does no work itself; the screen's onNextClicked decides what Next does.
     */
    public final void onLoginClicked() {
        PplView view = getView();
        if (view != null) {
            view.onNextClicked();
        }
    }

    /**
     * Shared by both loads. It shows only msg, and String.valueOf turns a null msg into the text
     * null.
     */
    private void reportError(ApiError failureData) {
        PplView view = getView();
        if (view != null) {
            view.onError(String.valueOf(failureData.getMsg()));
        }
    }
}
