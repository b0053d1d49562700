/*
 * Supplies paging state for the feedback list by reading it straight from TdFeedbackFragment.
 * isLastPage and isLoading return the fragment's fields. loadMoreItems compares the adapter's item
 * count with the fragment's totalCount and sets the fragment's isLoading flag.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class TdFeedbackScrollListener extends EndlessScrollListener {
   public final TdFeedbackFragment loadMoreUseCase;

   public TdFeedbackScrollListener(LinearLayoutManager table, TdFeedbackFragment fragment) {
      super(table);
      this.loadMoreUseCase = fragment;
   }

   @Override
   public boolean isLastPage() {
      return this.loadMoreUseCase.isLastPage;
   }

   @Override
   public boolean isLoading() {
      return this.loadMoreUseCase.isLoading;
   }

   @Override
   public void loadMoreItems() {
      TdFeedbackAdapter adapter = this.loadMoreUseCase.adapter;
      Integer itemCount;
      if (adapter != null) {
         itemCount = adapter.getItemCount();
      } else {
         itemCount = null;
      }

      // This throws if the fragment has no adapter yet.
      Intrinsics.checkNotNull(itemCount);
      // For example, 10 loaded items against a total of 25 set isLoading, while 25 of 25 leave it
      // unchanged.
      int loadedCount = itemCount;
      // Only flag loading while fewer items than the reported total are shown
      if (loadedCount < this.loadMoreUseCase.totalCount ) {
         AppLogger.instance.log("fjkenre");
         this.loadMoreUseCase.isLoading = true;
      }

   }
}
