/*
 * Runs one queued offline request that creates an opportunity. execute parses the stored JSON
 * params into a NewCreateOptyRequest, marks the task as processing and asks listeners to refresh,
 * then submitCreateOpty posts the request through Retrofit. The result is written back by taskId:
 * a 201 deletes the task and logs a success event, another HTTP code is saved as the status with a
 * failure event, and a missing response or an exception saves -1. execute must run first, since it
 * sets the request and context that submitCreateOpty reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.createoptymodel.Address;
import com.peldera.pvleadmanagement.data.api.createoptymodel.AssignAccount;
import com.peldera.pvleadmanagement.data.api.createoptymodel.AssignContact;
import com.peldera.pvleadmanagement.data.api.createoptymodel.CreateoptyResponse;
import com.peldera.pvleadmanagement.data.api.createoptymodel.NewCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.createoptymodel.State;
import com.peldera.pvleadmanagement.data.api.createoptymodel.VcDataX;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class CreateOptyTask extends BaseTask {

    /**
     * Key of this task's row in AppDatabase, used by every status update and by the final delete.
     */
    public final String taskId;
    /**
     * Set by execute; when it is null, the broadcast and both analytics events are skipped, but
     * the call and the status updates still run.
     */
    public Context context;
    /**
     * Parsed from the params in execute and sent as the POST body; its contact, address, account
     * and vc_data also feed the analytics fields.
     */
    public NewCreateOptyRequest request;

    public CreateOptyTask(String taskId, String params) {
        super(params);
        this.taskId = taskId;
    }

    /**
     * Returns true only when the server answered 201; params that parse to null return false
     * before the status is touched, so the task stays as it was.
     */
    @Override
    public boolean execute(Context context) {

        this.context = context;

        request = new Gson().fromJson(
                getParams(),
                NewCreateOptyRequest.class
        );

        AppLogger.INSTANCE.log("param: " + getParams());

        if (request == null) {
            AppLogger.INSTANCE.log("contactRequest null");
            return false;
        }

        // -2 marks the task as being processed
        AppDatabase.provider.getInstance()
                .updateTaskStatus(taskId, -2);

        // The status is saved before this broadcast, so a refreshed offline list already shows the
        // task as processing.
        if (this.context != null)
            this.context.sendBroadcast(new Intent("REFRESH_OFFLINE"));

        return submitCreateOpty();

    }

    /**
     * Runs the request synchronously through call.execute, so it must not be called on the Android
     * main thread; it returns true only for status 201.
     */
    public final boolean submitCreateOpty() {

        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(
                ApiConfig.INSTANCE.getBaseUrl(),
                ApiConfig.INSTANCE.getApiVersion());

        // A null Retrofit instance or service leads to a null call and then a null response, which
        // ends in the -1 branch rather than an exception.
        LeadApiService apiService = retrofit != null ? retrofit.create(LeadApiService.class) : null;

        AppLogger.INSTANCE.log("callAPI");

        Call<CreateoptyResponse> call =
                apiService != null ? apiService.createOpty(
                        AppConfig.INSTANCE.getAccessToken(), request
                ) : null;

        try {

            Response<CreateoptyResponse> response =
                    call != null ? call.execute() : null;

            // Only 201 counts as success; any other code, including 200, goes to the error branch
            // and is stored as the task status.
            if (response != null &&
                    response.code() == 201) {

                AppLogger.INSTANCE.log("CreateOptyTask success");

                if (context != null) {

                    Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
                    CreateoptyResponse body = response.body();
                    AssignContact contact = request != null ? request.getContact() : null;
                    AssignAccount account = request != null ? request.getAccount() : null;
                    Address address = contact != null ? contact.getAddress() : null;
                    State state = address != null ? address.getState() : null;
                    VcDataX vcData = request != null ? request.getVc_data() : null;

                    // String.valueOf turns a missing login into the text "null", and the name and
                    // coordinate concatenations do the same, so a contact with first name A and no
                    // last name is sent as "A null".
                    AnalyticsTracker.INSTANCE.trackEnquiryCreationSuccess(
                            context,
                            String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null),
                            body != null ? body.getId() : null,
                            contact != null ? contact.getContact_id() : null,
                            account != null ? account.getAccount_id() : null,
                            address != null ? address.getCity() : null,
                            address != null ? address.getDistrict() : null,
                            state != null ? state.getState() : null,
                            address != null ? address.getTaluka() : null,
                            (contact != null ? contact.getFirst_name() : null) + " " + (contact != null ? contact.getLast_name() : null),
                            contact != null ? contact.getGender() : null,
                            contact != null ? contact.getMobile_number() : null,
                            address != null ? address.getPincode() : null,
                            (request != null ? request.getLatitude() : null) + ", " + (request != null ? request.getLongitude() : null),
                            request != null ? request.getPurchased_by() : null,
                            request != null ? request.getQuality() : null,
                            request != null ? request.getSource_of_contact() : null,
                            vcData != null ? vcData.getLob() : null,
                            vcData != null ? vcData.getPl() : null,
                            vcData != null ? vcData.getPpl() : null
                    );
                }

                // The row is deleted only after the analytics call returns, so an exception thrown
                // while tracking skips the delete and reaches the catch, which sets status -1.
                AppDatabase.provider.getInstance().deleteTask(taskId);
                return true;

            } else if (response != null) {

                AppLogger.INSTANCE.log("CreateOptyTask " + response.code() + " error");

                if (context != null) {

                    Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
                    AssignContact contact = request != null ? request.getContact() : null;
                    AssignAccount account = request != null ? request.getAccount() : null;
                    Address address = contact != null ? contact.getAddress() : null;
                    State state = address != null ? address.getState() : null;
                    VcDataX vcData = request != null ? request.getVc_data() : null;

                    // The failure event carries the HTTP status message where the success event
                    // carries the id from the 201 body.
                    AnalyticsTracker.INSTANCE.trackEnquiryCreationFailure(
                            context,
                            String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null),
                            response.message(),
                            contact != null ? contact.getContact_id() : null,
                            account != null ? account.getAccount_id() : null,
                            address != null ? address.getCity() : null,
                            address != null ? address.getDistrict() : null,
                            state != null ? state.getState() : null,
                            address != null ? address.getTaluka() : null,
                            (contact != null ? contact.getFirst_name() : null) + " " + (contact != null ? contact.getLast_name() : null),
                            contact != null ? contact.getGender() : null,
                            contact != null ? contact.getMobile_number() : null,
                            address != null ? address.getPincode() : null,
                            (request != null ? request.getLatitude() : null) + "," + (request != null ? request.getLongitude() : null),
                            request != null ? request.getPurchased_by() : null,
                            request != null ? request.getQuality() : null,
                            request != null ? request.getSource_of_contact() : null,
                            vcData != null ? vcData.getLob() : null,
                            vcData != null ? vcData.getPl() : null,
                            vcData != null ? vcData.getPpl() : null
                    );
                }

                // Storing the raw HTTP code, for example 400, keeps the server's answer distinct
                // from the -1 used for no response or an exception.
                AppDatabase.provider.getInstance()
                        .updateTaskStatus(taskId, response.code());

            } else {

                AppLogger.INSTANCE.log("CreateOptyTask response null");

                AppDatabase.provider.getInstance()
                        .updateTaskStatus(taskId, -1);
            }

            return false;

        } catch (Exception e) {

            // Network errors from call.execute, such as an IOException, and any runtime exception
            // raised while building the analytics data end here, and the task is marked -1 just as
            // for a null response.
            AppLogger.INSTANCE.log("CreateOptyTask error");

            AppDatabase.provider.getInstance()
                    .updateTaskStatus(taskId, -1);

            return false;
        }
    }
}
