package unnamed;

import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;

/** Today's activity list as TodaysActivityPresenter reports to it. */
public interface TodaysActivityView {
    void onActivitiesLoaded(SearchActivityResponse responseData);

    void updateActivityItem(SearchActivityResponse responseData);

    void onError(String throwable);
}
