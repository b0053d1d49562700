/*
 * Receives the outcome of three separate loads, one success method per response type, plus
 * onError, which gets only a message string.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.cng_calculator.CngCalculatorResponse;
import com.peldera.pvleadmanagement.data.api.cng_calculator.PPLResponse;
import com.peldera.pvleadmanagement.data.api.cng_calculator.StateResponse;

public interface CngCalculatorCallback {
    void onPplLoaded(PPLResponse response);
    void onCalculatorLoaded(CngCalculatorResponse response);
    void onStateLoaded(StateResponse response);
    void onError(String errorMessage);

}
