package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Spinner
import android.widget.TextView

/**
 * Shows or hides the optional form fields held by the adapter whenever an item is picked on the
 * styled spinner.
 */
internal class OptySpinnerSelectedListener(
    private val spinnerAdapter: StyledSpinnerAdapter,
    private val adapter: OptyListAdapter3
) : OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        val braBraType = spinnerAdapter.getItem(position)?.toString()

        // Any item whose text contains "Competition" reveals both brand rows. A null item hides
        // them.
        if (braBraType != null && braBraType.contains("Competition")) {
            adapter.getSubBrandLayout()?.visibility = View.VISIBLE
            adapter.getBrandLayout()?.visibility = View.VISIBLE
        } else {
            adapter.getSubBrandLayout()?.visibility = View.GONE
            adapter.getBrandLayout()?.visibility = View.GONE
        }

        val reasonSpinner: Spinner? = adapter.getReasonSpinner()
        val postponDate: TextView? = adapter.getPostponeDate()
        // The postpone date follows the reason spinner's current choice, not this spinner's. Its
        // text is cleared only when the field is newly shown, so a date picked earlier is kept.
        if (reasonSpinner?.selectedItem.toString() == LeadCategory.POSTPONED.displayName()) {
            if (postponDate?.visibility != View.VISIBLE) postponDate?.text = ""
            postponDate?.visibility = View.VISIBLE

        } else {
            postponDate?.visibility = View.GONE
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {}
}
