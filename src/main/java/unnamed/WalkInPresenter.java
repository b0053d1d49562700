/*
 * Presents walk-in register data. Each fetch method builds a new client, issues a request and
 * handles the reply in an anonymous callback that casts it to the expected response or to
 * ApiError. The view is looked up when the reply arrives and skipped when absent, so a reply that
 * comes after the view is gone is dropped. The open methods only forward navigation requests to
 * the view, with the same absent-view check.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class WalkInPresenter extends BasePresenter {
    public void fetchWalkInDetails(WalkInDetailsRequest request){
        // Throws on a null request before any client is created.
        Intrinsics.checkNotNullParameter(request, "rRequest");
        final WalkInRegisterClient walkInRegisterClient = new WalkInRegisterClient();
       // Exceptions thrown while the request is being issued are caught and shown as a message.
       try {
            walkInRegisterClient.fetchWalkInDetails(request,new ApiCallback(){
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((WalkInDetailsResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    WalkInView walkInView;
                    String msg;
                    // An empty detail falls back to the message, which String.valueOf turns into
                    // "null" when it is null; a non-empty detail is shown as is.
                    if (failureData.getDetail().length() == 0) {
                        walkInView = (WalkInView) WalkInPresenter.this.getView();
                        if (walkInView == null) return;
                        msg = String.valueOf(failureData.getMsg());
                    } else {
                        walkInView = (WalkInView) WalkInPresenter.this.getView();
                        if (walkInView == null) return;
                        msg = failureData.getDetail();
                    }
                    walkInView.showMessage(msg);

                }

                public void handleSuccess(WalkInDetailsResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // Looked up at reply time rather than captured when the request was made.
                    WalkInView walkInView = (WalkInView) WalkInPresenter.this.getView();
                    if(walkInView == null)
                        return;
                    walkInView.showWalkInDetails(responseData);
                }
            });
        } catch (Exception e) {
            // Uses the same view lookup as the callbacks; a null exception message is shown as
            // "null".
            WalkInView walkInView = (WalkInView) getView();
            if (walkInView != null)
                walkInView.showMessage(String.valueOf(e.getMessage()));
        }
    }
    /**
     * Same flow as fetchWalkInDetails for the matrix request, with failures turned into messages
     * the same way.
     */
    public void fetchWalkInMatrix(WalkInMatrixRequest request){
        Intrinsics.checkNotNullParameter(request, "request");
        final WalkInRegisterClient walkInRegisterClient = new WalkInRegisterClient();
        try {
            walkInRegisterClient.fetchWalkInMatrix(request,new ApiCallback(){
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((WalkInMatrixResponse) response);
                }

                public void handleFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    WalkInView walkInView;
                    String msg;
                    if (failureData.getDetail().length() == 0) {
                        walkInView = (WalkInView) WalkInPresenter.this.getView();
                        if (walkInView == null) return;
                        msg = String.valueOf(failureData.getMsg());
                    } else {
                        walkInView = (WalkInView) WalkInPresenter.this.getView();
                        if (walkInView == null) return;
                        msg = failureData.getDetail();
                    }
                    walkInView.showMessage(msg);
                }

                public void handleSuccess(WalkInMatrixResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // The matrix is shown when results are absent or the total count is zero or
                    // more, and only a negative count shows "No records found". Example:
                    // total_count 0 passes the >= 0 test, so the view gets the empty matrix, not
                    // the message.
                    if (responseData.getResults() == null || responseData.getResults().getTotal_count() >= 0) {
                        WalkInView walkInView = (WalkInView) WalkInPresenter.this.getView();
                        if (walkInView == null)
                            return;
                        // When results are null the response is still passed on unchanged, so the
                        // view receives it with no results object.
                        walkInView.showWalkInMatrix(responseData);
                    } else {
                        WalkInView walkInView = (WalkInView) WalkInPresenter.this.getView();
                        if (walkInView == null)
                            return;
                        walkInView.showMessage("No records found");
                    }
                }
            });
        } catch (Exception e) {
            WalkInView walkInView = (WalkInView) getView();
            if (walkInView != null)
                walkInView.showMessage(String.valueOf(e.getMessage()));
        }
    }
    /**
     * Each open method forwards one navigation request to the view and does nothing when there is
     * no view.
     */
    public void openWalkInForm(){
        WalkInView walkInView = (WalkInView) getView();
        if(walkInView == null)
            return;
        walkInView.openWalkInForm();
    }

    public void openWalkInList(){
        WalkInView walkInView = (WalkInView) getView();
        if(walkInView == null)
            return;
        walkInView.openWalkInList();
    }
    public void openWalkInSummary(){
        WalkInView walkInView = (WalkInView) getView();
        if(walkInView == null)
            return;
        walkInView.openWalkInSummary();
    }
    public void openWalkInMatrix(){
        WalkInView walkInView = (WalkInView) getView();
        if(walkInView == null)
            return;
        walkInView.openWalkInMatrix();
    }
}
