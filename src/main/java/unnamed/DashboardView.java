package unnamed;

import com.peldera.pvleadmanagement.data.api.AppVersion.ApiVersionResponseApi;
import com.peldera.pvleadmanagement.data.api.dashboard.AlertActivitiesCountResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.DashboardBookingResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.LiveGreenResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.LiveYellowResponse;
import com.peldera.pvleadmanagement.data.api.gf_count.GFCountResponse;
import com.peldera.pvleadmanagement.data.api.missed_api.MissedApiResponse;
import com.peldera.pvleadmanagement.data.api.retail_response.RetailResponse;
import com.peldera.pvleadmanagement.data.api.todays_api.TodayApiResponse;

/**
 * The dashboard screen as DashboardViewModel reports to it: one result and one error method per
 * card, the version check, and the three card clicks that the layout's binding routes through the
 * view model (missed follow-ups, live green form, live yellow form).
 */
public interface DashboardView {
    void onBookingLoaded(DashboardBookingResponse response);

    void onBookingError(String error);

    void onRetailLoaded(RetailResponse response);

    void onRetailError(String error);

    void onGfCountLoaded(GFCountResponse response);

    void onGfError(String error);

    void onMissedLoaded(MissedApiResponse response);

    void onMissedError(String error);

    void onLiveGreenLoaded(LiveGreenResponse response);

    void onLiveGreenError(String error);

    void onLiveYellowLoaded(LiveYellowResponse response);

    void onLiveYellowError(String error);

    void onTodayApiSuccess(TodayApiResponse response);

    void onTodayError(String error);

    void onActivitiesCountLoaded(AlertActivitiesCountResponse response);

    void onActivitiesError(String error);

    void onVersionResponse(ApiVersionResponseApi response);

    /** The version check's failure message. */
    void openMissedFollowUp(String error);

    void onMissedFollowUpClick();

    void openLiveGreenForm();

    void openLiveYellowForm();
}
