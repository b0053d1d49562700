package unnamed;

import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityModel;

/** Receives the locality picked in the locality search dialog. */
public interface LocalitySelectedListener {
    void onLocalitySelected(AddressByLocalityModel model);
}
