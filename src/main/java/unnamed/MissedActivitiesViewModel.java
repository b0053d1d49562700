/*
 * Runs three requests for a MissedActivityView: the missed activity search through
 * MissedActivityRepository, and the actionables summary and update through LeadApiClient. Each
 * call builds a fresh client. On success it casts the data to the expected response type and hands
 * it to the view; on failure it hands the view the error text. When no view is attached, the
 * result is dropped. Both actionables failures share onSubmitError and are told apart by a tag.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest;
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest;
import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityRequest;
import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the missed follow-ups and test drives: the paged list and an enquiry's
 * actionables checklist. Errors carry the detail when it is non-empty, otherwise msg.
 */
public final class MissedActivitiesViewModel extends BasePresenter {

    /**
     * getView returns the untyped view, so it is cast here; a view of another type would throw
     * ClassCastException.
     */
    private MissedActivityView missedView() {
        return (MissedActivityView) getView();
    }

    /**
     * failureData is cast to ApiError. Example: detail null and msg "No data" give No data, while
     * detail "Late" gives Late whatever msg is.
     */
    private static String message(Object failureData) {
        ApiError error = (ApiError) failureData;
        String detail = error.getDetail();
        return detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail;
    }

    public final void fetchMissedActivities(MissedActivityRequest request) {
        new MissedActivityRepository().searchMissedActivities(request, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                MissedActivityView view = missedView();
                // The data is cast to MissedActivityResponse; any other type would throw
                // ClassCastException inside the callback.
                if (view != null) view.onMissedActivitiesLoaded((MissedActivityResponse) data);
            }

            @Override
            public void onError(Object failureData) {
                MissedActivityView view = missedView();
                if (view != null) view.onMissedActivitiesError(message(failureData));
            }
        });
    }

    public final void fetchActionables(GetActionablesSummeryRequest request) {
        new LeadApiClient().getActionablesSummary(request, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                MissedActivityView view = missedView();
                if (view != null) view.onActionablesLoaded((GetActionablesSummeryResponse) data);
            }

            @Override
            public void onError(Object failureData) {
                MissedActivityView view = missedView();
                // The tag actionables lets the screen tell this failure from an update failure,
                // which uses update_actionables.
                if (view != null) view.onSubmitError(message(failureData), "actionables");
            }
        });
    }

    public final void updateActionables(UpdateActionablesRequest request) {
        new LeadApiClient().updateActionables(request, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                MissedActivityView view = missedView();
                if (view != null) view.onActionableUpdated((UpdateActionableResponce) data);
            }

            @Override
            public void onError(Object failureData) {
                MissedActivityView view = missedView();
                if (view != null) view.onSubmitError(message(failureData), "update_actionables");
            }
        });
    }
}
