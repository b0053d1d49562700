/*
 * Uploads one queued contact-creation request and records the outcome in the local task table. The
 * constructor parses the JSON params into a ContactRequest. execute stores the context, sets the
 * task status to -2, broadcasts REFRESH_OFFLINE and runs submitContact, which sends the request
 * synchronously. A 201 reply logs a success event and deletes the task. Any other HTTP code logs a
 * failure event and stores that code as the status. A missing response or an exception stores -1,
 * and only the 201 path returns true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.contactmodel.Address;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.Statex;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * CreateContactTask: Worker task to sync queued customer contact creation.
 */
public final class CreateContactTask extends BaseTask {

    public final String taskId;
    public final ContactRequest request;
    public Context context;

    /**
     * Malformed JSON makes Gson throw here, and empty params give a null request. With a null
     * request, execute returns false without touching the task status.
     */
    public CreateContactTask(String taskId, String params) {
        super(params);
        this.taskId = taskId;
        this.request = new Gson().fromJson(params, ContactRequest.class);
    }

    @Override
    public boolean execute(Context context) {
        this.context = context;
        if (request != null) {
            // -2 is written before the network call, so readers of the task table see this state
            // while the upload runs. The broadcast tells receivers to reload.
            AppDatabase.provider.getInstance().updateTaskStatus(taskId, -2);
            if (this.context != null) {
                this.context.sendBroadcast(new Intent("REFRESH_OFFLINE"));
            }
            return submitContact();
        }
        return false;
    }

    /**
     * When this is called without execute, context stays null, so the broadcast and both analytics
     * calls are skipped while the task table is still updated.
     */
    public final boolean submitContact() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(
                ApiConfig.INSTANCE.getEnvironment(), 
                ApiConfig.INSTANCE.getApiKey()
        );
        
        // A null Retrofit leaves call null, which leads to the -1 status branch instead of an
        // exception.
        ContactApi apiService = (retrofit != null) ? retrofit.create(ContactApi.class) : null;
        Call<ContactResponse> call;
        if (apiService != null) {
            HashMap headers = AppConfig.INSTANCE.getHeaders();
            Intrinsics.checkNotNull(request);
            call = apiService.createContact(headers, request);
        } else {
            call = null;
        }

        try {
            // execute blocks the calling thread until a reply arrives or an I/O exception is
            // thrown, and the catch turns that exception into status -1.
            Response<ContactResponse> response = (call != null) ? call.execute() : null;

            // Only 201 counts as success. A 200 reply takes the failure branch, and its code
            // becomes the stored status.
            if (response != null && response.code() == 201) {
                if (context != null) {
                    AnalyticsTracker.INSTANCE.trackContactSuccess(
                            context,
                            String.valueOf(request != null ? request.getId() : null),
                            (request != null && request.getAddress() != null) ? request.getAddress().getCity() : null,
                            (request != null && request.getAddress() != null) ? request.getAddress().getDistrict() : null,
                            (request != null && request.getAddress() != null && request.getAddress().getState() != null) ? request.getAddress().getState().getState() : null,
                            (request != null ? request.getFirst_name() : null) + " " + (request != null ? request.getLast_name() : null),
                            request != null ? request.getGender() : null,
                            request != null ? request.getMobile_number() : null,
                            (request != null && request.getAddress() != null) ? request.getAddress().getPincode() : null,
                            request != null ? request.getEmail() : null,
                            request != null ? request.getCategory() : null,
                            request != null ? request.getOccupation() : null,
                            (request != null && request.getAddress() != null) ? request.getAddress().getTaluka() : null,
                            response.body() != null ? response.body().getId() : null
                    );
                }
                // This is the only path that removes the task row, and it runs after analytics
                // were sent.
                AppDatabase.provider.getInstance().deleteTask(taskId);
                return true;
            } else if (response != null) {
                // Retrofit leaves body() null for non-2xx codes, so this logs the text null for
                // those; for other 2xx codes it logs the parsed body.
                AppLogger.INSTANCE.log(new Gson().toJson(response.body()));
                if (context != null) {
                    AnalyticsTracker.INSTANCE.trackContactFailure(
                            context,
                            String.valueOf(request != null ? request.getId() : null),
                            (request != null && request.getAddress() != null) ? request.getAddress().getCity() : null,
                            (request != null && request.getAddress() != null) ? request.getAddress().getDistrict() : null,
                            (request != null && request.getAddress() != null && request.getAddress().getState() != null) ? request.getAddress().getState().getState() : null,
                            (request != null ? request.getFirst_name() : null) + " " + (request != null ? request.getLast_name() : null),
                            request != null ? request.getGender() : null,
                            request != null ? request.getMobile_number() : null,
                            (request != null && request.getAddress() != null) ? request.getAddress().getPincode() : null,
                            request != null ? request.getEmail() : null,
                            request != null ? request.getCategory() : null,
                            request != null ? request.getOccupation() : null,
                            (request != null && request.getAddress() != null) ? request.getAddress().getTaluka() : null,
                            response.message()
                    );
                }
                // For example, a 409 reply stores 409. Stored statuses are therefore -2 while
                // running, -1 for no response or an exception, and the reply code otherwise.
                AppDatabase.provider.getInstance().updateTaskStatus(taskId, response.code());
            } else {
                AppDatabase.provider.getInstance().updateTaskStatus(taskId, -1);
            }
        } catch (Exception e) {
            // The exception itself is not logged. Catching Exception also covers throws from
            // analytics or database calls inside the try, so a throw after a 201 leaves status -1
            // instead of deleting the task.
            AppLogger.INSTANCE.log("CreateContactTask error");
            AppDatabase.provider.getInstance().updateTaskStatus(taskId, -1);
        }

        // Every path except the 201 one ends here.
        return false;
    }
}
