package unnamed

import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByPincodeModel

/** Told which address the user picked in PincodeSearchHelper's dialog. */
interface PincodeSelectionListener {
    fun onPincodeSelected(address: AddressByPincodeModel)
}
