/*
 * Callback methods that a quote flow reports through. Each result method also receives the request
 * it answers. The create-quote failure carries a message string and an ApiError, and onComplete
 * takes no arguments.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.createquote.CreateQuoteRequest;
import com.peldera.pvleadmanagement.data.api.createquote.CreateQuoteResponse;
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteRequest;
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteResponse;
import com.peldera.restapicommunicator.models.ApiError;

public interface QuoteCallback {
    public void onQuoteSuccess(QuoteResponse details, QuoteRequest request);
    public void onQuoteRequested(String intendedDest, QuoteRequest request);
    public void onCreateQuoteSuccess(CreateQuoteResponse response, CreateQuoteRequest createQuoteRequest);
    public void onCreateQuoteFailed(String s, CreateQuoteRequest createQuoteRequest, ApiError apiError);
    public void onComplete();
}
