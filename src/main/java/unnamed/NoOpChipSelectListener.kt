/*
 * Adapter selection listener that ignores every selected position, so taps change nothing.
 */
package unnamed

class NoOpChipSelectListener : LeadClassificationAdapter.OnItemSelectListener {
    override fun onItemSelected(position: Int) {
        // no-op
    }
}
