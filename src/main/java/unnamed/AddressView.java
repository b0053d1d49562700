/*
 * Declares the callbacks an address screen receives: pincode, state, district, city and taluka
 * lists as they load, the outcome of account creation, and plain error text.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountResponse;
import com.peldera.pvleadmanagement.data.api.addressdata.SearchPincodeResponse;
import com.peldera.pvleadmanagement.data.api.addressdata.StateResponse;
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaPinData;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

/** The account address screen as AddressPresenter and its callbacks report to it. */
public interface AddressView {
    void onPincodesLoaded(SearchPincodeResponse pincodes);

    /**
     * Receives the request that was sent along with the server's response, so the screen has both.
     */
    void onAccountCreated(CreateAccountResponse response, CreateAccountRequest createAccountRequest);

    /**
     * The account-creation failure carries the message, the sent request and the ApiError itself,
     * unlike onError, which takes text only.
     */
    void onAccountError(String msg, CreateAccountRequest createAccountRequest, ApiError error);

    void onCitiesLoaded(ArrayList<String> cities);

    void onError(String msg);

    void submitForm();

    void showStates(ArrayList<StateResponse> states);

    void onDistrictsLoaded(ArrayList<String> districts);

    void onTalukasLoaded(ArrayList<TalukaPinData> talukas);
}
