/*
 * Callbacks for the missed follow-ups screen. They cover loading the missed list or its error, a
 * submit error, and loading or updating the actionables summary. Errors reach the screen as plain
 * strings, not as Throwable objects.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;
import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityResponse;

/** The missed follow-ups list as MissedActivitiesViewModel reports to it. */
public interface MissedActivityView {
    void onMissedActivitiesLoaded(MissedActivityResponse responseData);

    void onMissedActivitiesError(String throwable);

    /**
     * This call carries two strings, where the error callbacks above carry one.
     */
    void onSubmitError(String throwable, String str);

    void onActionablesLoaded(GetActionablesSummeryResponse responsedata);

    void onActionableUpdated(UpdateActionableResponce responsedata);
}
