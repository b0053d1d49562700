/*
 * Handles a tap on a result row by putting the pincode field's current text on the chosen address,
 * passing it to the callback and dismissing the shared dialog.
 */
package unnamed

import android.widget.EditText
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeModel

class PincodeItemListener(private val text: EditText, private val listener: AddressByPincodeCallback) :
    PincodeAdapter3.AddressClickListener {
    override fun onAddressClick(position: Int, pincodeDataModel: SHAddressByPincodeModel) {
        AppLogger.log(pincodeDataModel.toString())
        pincodeDataModel.pincode = text.text.toString()
        listener.onAddressFetched(pincodeDataModel)
        PincodeSearchDialog.dialog?.dismiss()
    }
}
