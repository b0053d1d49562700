/*
 * Receives lead classification row selections and does nothing with them.
 */
package unnamed

class ClassificationItemListener  : LeadClassificationAdapter.OnItemSelectListener {
    override fun onItemSelected(position: Int) {
    }

}
