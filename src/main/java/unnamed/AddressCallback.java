/*
 * Reports an address-by-locality lookup as either a response or an error message.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityResponse;

public interface AddressCallback {
    void onSuccess(AddressByLocalityResponse response);
    void onError(String message);
}
