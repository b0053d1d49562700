/*
 * Callback that receives a non-null address model fetched for a pincode.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeModel;

public interface AddressByPincodeCallback {

    void onAddressFetched(@NonNull SHAddressByPincodeModel data);
}
