package unnamed

import android.view.View
import android.widget.AdapterView

/**
 * Shows or hides the brand and postpone-date fields of OptyListAdapter3 when this spinner's
 * selection changes.
 */
class StageSelectionListener(
    private val spinnerAdapter: StyledSpinnerAdapter,
    private val fragment: OptyListAdapter3
) : AdapterView.OnItemSelectedListener {

    /**
     * The !! on the selected label throws if the adapter returns null for this position.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Label of the selected spinner item
        val selectedConsent = spinnerAdapter.getItem(position)?.toString()

        // Check if the selected item mentions "Competition"
        if (selectedConsent!!.contains("Competition")) {
            // Competition selected: show the brand fields
            fragment.getSubBrandLayout()?.visibility = View.VISIBLE
            fragment.getBrandLayout()?.visibility = View.VISIBLE
        } else {
            // Otherwise, hide them
            fragment.getSubBrandLayout()?.visibility = View.GONE
            fragment.getBrandLayout()?.visibility = View.GONE
        }
        // Reads the reason spinner's current selection, not this spinner's, so the date field
        // follows whatever reason is selected at that moment.
        if (fragment.getReasonSpinner()?.selectedItem.toString() == "Postponed") {
            fragment.getPostponeDate()?.visibility = View.VISIBLE
            // Clears any earlier date each time the field is shown.
            fragment.getPostponeDate()?.setText("")
        } else {
            fragment.getPostponeDate()?.visibility = View.GONE
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
