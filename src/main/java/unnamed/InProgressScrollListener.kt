/*
 * Links EndlessScrollListener to InProgressFragment: it reads the fragment's flags, and at the
 * list end it marks loading and asks for another page only while fewer rows than the total are
 * shown.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager

class InProgressScrollListener(layoutManager: LinearLayoutManager,private val fragment: InProgressFragment) :
    EndlessScrollListener(layoutManager) {

    override fun isLastPage(): Boolean {
        return fragment.isLastPage
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun loadMoreItems() {
        fragment.isLoading = true
        if (fragment.adapter?.getItemCount()!! <  fragment.totalCount) {
            fragment.loadData()
        }
    }
}
