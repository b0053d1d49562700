/*
 * Results that the follow-up, reminder and alert update screen receives: the action list loaded
 * for an ActivityActionsRequest or its error, the source-of-contact list, and the create or update
 * outcome. Two calls carry no response: submitActivity, and populateClassifications with a type
 * string.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** A follow-up, reminder or alert update screen as ActivityPresenter reports to it. */
public interface ActivityCallback {
    /**
     * The request comes back on success and on error alike, so the screen knows which action load
     * finished.
     */
    void onActionsLoaded(ActivityActionsResponse responseData, ActivityActionsRequest activityActionsRequest);

    void onActionsLoadError(String throwable, ActivityActionsRequest activityActionsRequest);

    void onSourceOfContactLoaded(SourceOfContactResponse responseData);

    void onError(String throwable);

    void submitActivity();

    void populateClassifications(String type);

    void onActivityUpdateSuccess(CreateUpdateActivityResponse responseData, CreateUpdateActivityRequest createActivityRequest);

    /**
     * The create or update request returns with both the message and the ApiError, so the screen
     * keeps what the user entered when it reports the failure.
     */
    void onActivityUpdateError(String throwable, CreateUpdateActivityRequest createActivityRequest, ApiError apiError);
}
