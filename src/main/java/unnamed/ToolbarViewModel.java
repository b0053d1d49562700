/*
 * Requests one page of redo items through Retrofit and passes either the result or an error text
 * to the attached RedoView.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.redo.RedoListResponse;
import com.peldera.pvleadmanagement.data.api.redo.RedoListResquest;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/** Presenter of the redo queue (RedoActivity): fetches a page of the active tab's redo items. */
public class ToolbarViewModel extends BasePresenter<RedoView> {

    public final void fetchRedoList(RedoListResquest request, final boolean nextPage) {
        // A Retrofit instance is obtained from RetrofitClient on every call, using the base URL
        // and the client type.
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        retrofit.create(RedoApi.class).getRedoList(AppConfig.INSTANCE.getAuthToken(), request)
                .enqueue(new MissedActivityCallback(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // nextPage is not read here; it is captured and handed back with the
                        // response. Nothing happens if the view is gone.
                        if (getView() != null) getView().onRedoListResponse((RedoListResponse) data, nextPage);
                    }

                    @Override
                    public void onError(Object failureData) {
                        ApiError error = (ApiError) failureData;
                        String detail = error.getDetail();
                        // Same rule as the other presenters: a non-empty detail, else msg.
                        if (getView() != null) getView().onError(detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail);
                    }
                }));
    }
}
