/*
 * Connects EndlessScrollListener to BusinessNotificationsFragment, reading the fragment's loading
 * and last-page flags through its static accessors. When more rows are wanted, it asks for the
 * next page only while the adapter holds fewer rows than the fragment's totalCount. It sets
 * loading to true first, and a fragment callback clears it when the response or error arrives.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

public final class LoadMoreScrollListener extends EndlessScrollListener {
    public final BusinessNotificationsFragment fragment;

    public LoadMoreScrollListener(LinearLayoutManager lm, BusinessNotificationsFragment fragment) {
        super(lm);
        this.fragment = fragment;
    }

    @Override
    public boolean isLastPage() {
        return BusinessNotificationsFragment.getLastPage(this.fragment);
    }

    @Override
    public boolean isLoading() {
        return BusinessNotificationsFragment.getLoading(this.fragment);
    }

    @Override
    public void loadMoreItems() {
        Integer currentCount = BusinessNotificationsFragment.getAdapter(this.fragment) != null ? BusinessNotificationsFragment.getAdapter(this.fragment).getItemCount() : null;
        // Throws if the fragment has no adapter.
        Objects.requireNonNull(currentCount);
        if (currentCount < BusinessNotificationsFragment.getTotalCount(this.fragment)) {
            // Marked before the request goes out, so scroll events that arrive before the response
            // do not start a second load.
            BusinessNotificationsFragment.setLoading(this.fragment, true);
            BusinessNotificationsFragment.loadNextPage(this.fragment);
        }
    }
}
