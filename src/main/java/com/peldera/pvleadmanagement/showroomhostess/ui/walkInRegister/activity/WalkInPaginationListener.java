/*
 * Connects scrolling of the walk-in list to paging by reading and writing the activity's
 * package-private isLoading, isLastPage, totalCount and adapter fields. The loading state it
 * reports is therefore the same one the activity clears when a page arrives.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import unnamed.EndlessScrollListener;
import unnamed.WalkInAdapter;

public final class WalkInPaginationListener extends EndlessScrollListener {

    private final WalkInRegisterDetailActivity activity;

    public WalkInPaginationListener(@org.jetbrains.annotations.NotNull LinearLayoutManager layoutManager, @org.jetbrains.annotations.NotNull WalkInRegisterDetailActivity activity) {
        super(layoutManager);

        this.activity = activity;
    }

    // Requests the next page while fewer items are shown than the server reported
    @Override
    public void loadMoreItems() {
        // This is set before the item-count check, so loading stays true even when no request goes
        // out; only showWalkInDetails sets it back to false.
        this.activity.isLoading = true;
        WalkInAdapter adapter = this.activity.adapter;
        Integer itemCount = adapter != null ? adapter.getItemCount() : null;
        // This throws if the activity has no adapter; onCreate builds the adapter before it
        // attaches this listener.
        Objects.requireNonNull(itemCount);
        if (itemCount < this.activity.totalCount) {
            this.activity.loadNextPage();
        }
    }

    @Override
    public boolean isLastPage() {
        return this.activity.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return this.activity.isLoading;
    }
}
