/*
 * Runs activity searches through CreateActivityRepository and sends each answer to the attached
 * TodaysActivityView. Both public methods share search(). Its flag only picks which view callback
 * gets a success; every failure goes to onError as the detail-or-msg text.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of today's activities: a page of the day's list, or the one activity whose row is
 * refreshed. The error text is the detail when it is non-empty, otherwise msg.
 */
public final class TodaysActivityPresenter extends BasePresenter {

    public final void getActivities(SearchActivityRequest request) {
        search(request, false);
    }

    public final void searchActivities(SearchActivityRequest request) {
        search(request, true);
    }

    /**
     * singleItem false sends the response to onActivitiesLoaded, and true sends it to
     * updateActivityItem; both use the same request type.
     */
    private void search(SearchActivityRequest request, final boolean singleItem) {
        new CreateActivityRepository().searchActivities(request, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                TodaysActivityView view = (TodaysActivityView) TodaysActivityPresenter.this.getView();
                // The view is read when the answer arrives, because it may have detached in the
                // meantime; the answer is then dropped.
                if (view == null) {
                    return;
                }
                if (singleItem) {
                    view.updateActivityItem((SearchActivityResponse) data);
                } else {
                    view.onActivitiesLoaded((SearchActivityResponse) data);
                }
            }

            @Override
            public void onError(Object failureData) {
                ApiError error = (ApiError) failureData;
                TodaysActivityView view = (TodaysActivityView) TodaysActivityPresenter.this.getView();
                if (view != null) {
                    String detail = error.getDetail();
                    // Example: detail "" and msg "Server error" give "Server error".
                    view.onError(detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail);
                }
            }
        });
    }
}
