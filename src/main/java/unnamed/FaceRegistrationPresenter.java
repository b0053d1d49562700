/*
 * Connects the face registration repository calls to the attached view. Each request method
 * creates a FaceRegistrationRepository and passes it an anonymous ApiCallback. The callback's
 * handleSuccess and handleFailure cast the raw result and hand it to a typed onSuccess or
 * onFailure, which looks up the presenter's current view and updates it when one is attached.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyResponse;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class FaceRegistrationPresenter extends BasePresenter {
   public final void requestFaceRegStatus(FaceRegStatusRequest faceRegStatusRequest) {
      // A new repository is created for each request, so requests share no repository state.
      FaceRegistrationRepository repository = new FaceRegistrationRepository();
      repository.fetchFaceRegistrationStatus(faceRegStatusRequest, new ApiCallback() {
         public void onSuccess(final FaceRegistrationStatusResponse responseData) {
            // The view is fetched when the response arrives, not when the request is made. A view
            // that has been detached by then is null, and the result is dropped.
            FaceRegistrationView view = (FaceRegistrationView)FaceRegistrationPresenter.this.getView();
            if (view != null) {
               view.onFaceRegistrationStatus(responseData);
            }

         }

         public void onFailure(final ApiError failureData) {
            FaceRegistrationView view = (FaceRegistrationView)FaceRegistrationPresenter.this.getView();
            if (view != null) {
               // String.valueOf turns a null message into the text "null" instead of failing.
               String message = String.valueOf(failureData.getMsg());
               view.showError(message);
            }

         }

         @Override
         public void handleFailure(Object data) {
            // A failure object that is not an ApiError throws ClassCastException here.
            this.onFailure((ApiError)data);
         }

         @Override
         public void handleSuccess(Object data) {
            // The raw success object is cast before the typed handler runs, so a response of the
            // wrong type throws ClassCastException.
            this.onSuccess((FaceRegistrationStatusResponse)data);
         }
      });
   }

   public final void requestAccuracy(AccuracyRequest accuracyRequest) {
      final FaceRegistrationRepository repository = new FaceRegistrationRepository();

      // Only exceptions thrown while the request is being set up are caught here. Exceptions in
      // later callbacks are not caught by this block.
      try {
         repository.checkAccuracy(accuracyRequest, new ApiCallback() {
            public void onSuccess(final AccuracyResponse responseData) {
               // Logs the response as JSON through Gson before the view is told.
               AppLogger.instance.log("status response" + new Gson().toJson(responseData));
               FaceRegistrationView view = (FaceRegistrationView)FaceRegistrationPresenter.this.getView();
               if (view != null) {
                  // Unlike the status request, the success path first logs the response and then
                  // notifies the view.
                  view.onAccuracyLoaded(responseData);
               }

            }

            public void onFailure(final ApiError failureData) {
               FaceRegistrationView view = (FaceRegistrationView)FaceRegistrationPresenter.this.getView();
               if (view != null) {
                  String message = String.valueOf(failureData.getMsg());
                  view.showError(message);
               }

            }

            @Override
            public void handleFailure(Object data) {
               this.onFailure((ApiError)data);
            }

            @Override
            public void handleSuccess(Object data) {
               // Routes the accuracy result to the typed handler above.
               this.onSuccess((AccuracyResponse)data);
            }
         });
      } catch (Exception e) {
         // The exception is printed to standard output, and the view is not told.
         System.out.print(e);
      }

   }
}
