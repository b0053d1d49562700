/*
 * Builds a Retrofit service for each request through OptyLostRepository.create and sends it with
 * OptyLostRepository.enqueue, so a reply is a success only under that method's status rule. Each
 * result goes to the view that getView returns at that moment, together with the original request.
 * When no view is attached, the result is dropped.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.createquote.CreateQuoteRequest;
import com.peldera.pvleadmanagement.data.api.createquote.CreateQuoteResponse;
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteRequest;
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Presenter of the quotation screen: creates the quote of an enquiry, fetches it, and hands the
 * send button's click (bound in the layout as onActionClick) to the screen, which writes the PDF.
 */
public class QuotePresenter extends BasePresenter<QuoteCallback> {

    public interface Api {
        @POST("/api/pv/quote/get/")
        Call<QuoteResponse> fetchQuote(@Header("Authorization") String token, @Body QuoteRequest request);

        @POST("/api/pv/quote/create/")
        Call<CreateQuoteResponse> createQuote(@Header("Authorization") String token, @Body CreateQuoteRequest request);
    }

    public final void fetchQuote(final QuoteRequest request) {
        // A new service is made on every call, so the base URL and client read from ApiConfig are
        // the ones in effect at that moment.
        Api api = OptyLostRepository.create(Api.class);
        OptyLostRepository.enqueue(api.fetchQuote(AuthManager.INSTANCE.getAuthToken(), request), new ApiCallback<QuoteResponse, ApiError>() {
            @Override
            public void handleSuccess(QuoteResponse responseData) {
                QuoteCallback view = getView();
                if (view != null) {
                    view.onQuoteSuccess(responseData, request);
                }
            }

            @Override
            public void handleError(ApiError failureData) {
                QuoteCallback view = getView();
                if (view != null) {
                    // A failed fetch is reported through onQuoteRequested with the message as
                    // text. String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    view.onQuoteRequested(String.valueOf(failureData.getMsg()), request);
                }
            }
        });
    }

    public final void createQuote(final CreateQuoteRequest request) {
        Api api = OptyLostRepository.create(Api.class);
        OptyLostRepository.enqueue(api.createQuote(AuthManager.INSTANCE.getAuthToken(), request), new ApiCallback<CreateQuoteResponse, ApiError>() {
            @Override
            public void handleSuccess(CreateQuoteResponse responseData) {
                QuoteCallback view = getView();
                if (view != null) {
                    view.onCreateQuoteSuccess(responseData, request);
                }
            }

            @Override
            public void handleError(ApiError failureData) {
                QuoteCallback view = getView();
                if (view != null) {
                    // Unlike the fetch failure, this path also passes the whole ApiError, so the
                    // screen can read more than the message.
                    view.onCreateQuoteFailed(String.valueOf(failureData.getMsg()), request, failureData);
                }
            }
        });
    }

    public final void onActionClick() {
        QuoteCallback view = getView();
        // With no view attached, the click is silently ignored.
        if (view != null) {
            view.onComplete();
        }
    }
}
