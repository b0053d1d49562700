/*
 * Sends an opportunity search through a new OptyLostRepository and reports the result to the
 * attached OptySearchListener. The callback forwards successful responses as they are. On failure
 * it passes the error detail to the view, or the message when the detail is empty.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class SearchOptyPresenter extends BasePresenter {
   public final void searchOpty(OptySearchRequest searOptyRequest) {
      // A new repository is created for each search.
      final OptyLostRepository repository = new OptyLostRepository();

      // Exceptions thrown while the search is being set up are caught and not reported to the
      // view.
      try {
         repository.searchOpty(searOptyRequest, new ApiCallback() {
            public void onSuccess(final OptySearchResponse responseData) {
               // The view is looked up when the result arrives, and a detached view means the
               // result is dropped.
               OptySearchListener view = (OptySearchListener)SearchOptyPresenter.this.getView();
               if (view != null) {
                  view.onSearchResult(responseData);
               }

            }

            public void onFailure(final ApiError failureData) {
               OptySearchListener view;
               // An empty detail falls back to the message. For example, detail "" with message
               // "Timeout" shows "Timeout", while detail "No match" shows "No match".
               if (failureData.getDetail().length() == 0) {
                  view = (OptySearchListener)SearchOptyPresenter.this.getView();
                  if (view == null) {
                     return;
                  }

                  // A null message becomes the text "null".
                  String message = String.valueOf(failureData.getMsg());
                  view.onError(message);
               } else {
                  view = (OptySearchListener)SearchOptyPresenter.this.getView();
                  if (view == null) {
                     return;
                  }

                  view.onError(failureData.getDetail());
               }

            }

            @Override
            public void handleFailure(Object data) {
               // Casts the raw failure to ApiError, so an object of another type throws
               // ClassCastException.
               this.onFailure((ApiError)data);
            }

            @Override
            public void handleSuccess(Object data) {
               this.onSuccess((OptySearchResponse)data);
            }
         });
      } catch (Exception e) {
      }

   }
}
