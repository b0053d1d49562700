/*
 * Turns the chosen locality criterion into a search type and a matching hint for the locality
 * field, storing both in PincodeSearchDialog's shared state for the next search.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.peldera.pvleadmanagement.R

class LocalitySpinnerListener(
    private val adapter: StyledSpinnerAdapter?,
    private val text: EditText
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The label is matched against the same string resources that fill the spinner in
        // showDialog, so the first "criteria" prompt reaches the else branch and leaves searchType
        // as it was.
        val item = adapter?.getItem(position) as String?
        if (item == PincodeSearchDialog.activity?.getString(R.string.locality_town_village)) {
            text.hint = PincodeSearchDialog.activity?.getString(R.string.hint_search_locality)
            PincodeSearchDialog.searchType = PincodeSearchDialog.activity?.getString(R.string.txt_city)
        } else if (item == PincodeSearchDialog.activity?.getString(R.string.city_tehsil)) {
            PincodeSearchDialog.searchType =PincodeSearchDialog. activity?.getString(R.string.txt_taluka)
            text.hint = PincodeSearchDialog.activity?.getString(R.string.hint_search_city)
        } else {
            text.hint = PincodeSearchDialog.activity?.getString(R.string.hint_enter_data)
        }
        AppLogger.log("searchby : " + PincodeSearchDialog.searchType)
        // Both names are sent with every request, so clearing them stops text typed under one
        // criterion being sent under the other.
        text.setText(null)
        PincodeSearchDialog.cityName = ""
        PincodeSearchDialog.talukaName = ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
