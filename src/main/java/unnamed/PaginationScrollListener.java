/*
 * Connects EndlessScrollListener to the fragment's paging fields. It reports the loading and
 * last-page flags and fetches another page only while fewer items are shown than the server's
 * total.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class PaginationScrollListener extends EndlessScrollListener {
    public final AssignContactFragment fragment;

    @Override
    public boolean isLastPage() {
        return AssignContactFragment.isLastPage(this.fragment);
    }

    @Override
    public boolean isLoading() {
        return AssignContactFragment.isLoadingMore(this.fragment);
    }

    @Override
    public void loadMoreItems() {
        AssignContactFragment.setLoadingMore(this.fragment, true);
        // For example, 20 of 25 items shown fetches a page. At 25 of 25 nothing is requested, and
        // isLoadingMore, already set above, stays true.
        if (AssignContactFragment.getAdapter(this.fragment).getCount() < AssignContactFragment.getTotalCount(this.fragment)) {
            AssignContactFragment.loadNextPage(this.fragment);
        }

    }

    public PaginationScrollListener(LinearLayoutManager layoutManager, AssignContactFragment fragment) {
        super(layoutManager);
        this.fragment = fragment;
    }
}
