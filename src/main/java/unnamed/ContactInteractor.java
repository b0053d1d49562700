/*
 * Backs the contact form: it queues the occupation and category lookups and the send, verify and
 * change-mobile OTP calls, reads a picked phone-book entry and checks the form fields. Each
 * network call builds a ContactApi, sends the AppConfig headers and passes a callback made by
 * reply, which splits replies into success and ApiError. The callbacks fetch the view only when
 * the reply arrives. Clicks relayed from ContactFragmentBinding go straight to the matching
 * ContactView method.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateMobileResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter of the contact form (ContactUpdateFragment): the occupation and category lists, the
 * phone-book pick, the form checks and the OTP change of the mobile number. Results go to the
 * attached ContactView; a reply that arrives after the view is gone is dropped.
 */
public final class ContactInteractor extends BasePresenter {

    /**
     * Builds a new ContactApi from the RetrofitClient instance on every call rather than keeping
     * one.
     */
    private ContactApi api() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        return retrofit.create(ContactApi.class);
    }

    private ContactView contactView() {
        // The result of getView is cast to ContactView; callers check it for null because the view
        // may be gone by the time a reply arrives.
        return (ContactView) getView();
    }

    /** Reports a 200 reply to onOk and anything else as an ApiError to onFailed. */
    private <T> Callback<T> reply(final java.util.function.Consumer<T> onOk, final java.util.function.Consumer<ApiError> onFailed) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only status exactly 200 with a body counts as success; a 201, a 204 or a 200
                // with no body goes to onFailed as an ApiError built from the response.
                if (response.code() == 200 && response.body() != null) {
                    onOk.accept(response.body());
                } else {
                    onFailed.accept(ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Failures with no HTTP response, such as no connection or a timeout, arrive here
                // and become an ApiError the same way for every call.
                onFailed.accept(ErrorMapper.INSTANCE.fromThrowable(t));
            }
        };
    }

    private void showError(ApiError error) {
        ContactView view = contactView();
        if (view != null) {
            // The detail is shown unless it is null or empty, and otherwise the msg is shown; for
            // detail "" and msg "Timeout" the view shows Timeout.
            view.showError(String.valueOf(error.getDetail() == null || error.getDetail().length() == 0 ? error.getMsg() : error.getDetail()));
        }
    }

    public final void sendOtp(Context context, final SendOtpRequest request) {
        api().sendOtp(AppConfig.INSTANCE.getHeaders(), request).enqueue(this.<SendOtpResponse>reply(response -> {
            ContactView view = contactView();
            if (view != null) view.onSendOtpSuccess(response, request);
        }, error -> {
            ContactView view = contactView();
            if (view != null) view.onSendOtpError(error);
        }));
    }

    public final void verifyOtp(Context context, final SendOtpRequest request) {
        api().verifyOtp(AppConfig.INSTANCE.getHeaders(), request).enqueue(this.<SendOtpResponse>reply(response -> {
            ContactView view = contactView();
            if (view != null) view.onVerifyOtpResponse(response, request);
        }, error -> {
            ContactView view = contactView();
            // verifyOtp's failures also go to onSendOtpError, so the view handles both OTP steps
            // through one error path, while updateMobile's failures are shown as a plain message.
            if (view != null) view.onSendOtpError(error);
        }));
    }

    public final void updateMobile(Context context, final SendOtpRequest request) {
        api().updateMobile(AppConfig.INSTANCE.getHeaders(), request).enqueue(this.<UpdateMobileResponse>reply(response -> {
            ContactView view = contactView();
            if (view != null) view.onUpdateMobileSuccess(response, request);
        }, this::showError));
    }

    public final void fetchOccupations(Activity activity) {
        // The same endpoint serves both lists; only the type query differs, occupation here and
        // category in fetchCategories.
        api().getSourceOfContact(AppConfig.INSTANCE.getHeaders(), "occupation").enqueue(this.<SourceOfContactResponse>reply(response -> {
            ContactView view = contactView();
            if (view != null) view.onOccupationsLoaded(response);
        }, this::showError));
    }

    public final void fetchCategories(Activity activity) {
        api().getSourceOfContact(AppConfig.INSTANCE.getHeaders(), "category").enqueue(this.<SourceOfContactResponse>reply(response -> {
            ContactView view = contactView();
            if (view != null) view.onCategoriesLoaded(response);
        }, this::showError));
    }

    /** The number of the picked phone-book entry goes into the mobile field of the open dialog. */
    public final void readContact(Intent data, ContentResolver contentResolver) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            return;
        }
        // Asks for data1 and display_name, but only data1 of the first row is read and normalized
        // into the mobile number.
        Cursor cursor = contentResolver.query(uri, new String[]{"data1", "display_name"}, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            String number = AppUtils.INSTANCE.normalizeMobile(cursor.getString(cursor.getColumnIndex("data1")));
            ContactView view = contactView();
            // Nothing is set when the entry has no row or when its number normalizes to null.
            if (view != null && number != null) {
                view.onMobileChanged("mob1", number);
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();
    }

    public final void onMaleClick() {
        ContactView view = contactView();
        if (view != null) view.onMaleSelected();
    }

    public final void onFemaleClick() {
        ContactView view = contactView();
        if (view != null) view.onFemaleSelected();
    }

    public final void onChangeMobileClick() {
        ContactView view = contactView();
        if (view != null) view.showSendOtpDialog();
    }

    public final void onSubmitClick() {
        ContactView view = contactView();
        if (view != null) view.onSubmit();
    }

    /**
     * The first failing check gives its message; all passing gives success_validation. Without an
     * activity there is no text to give, and "" is returned.
     */
    public final String validateForm(String mobile, String firstName, String lastName, String email, String dob,
            String gender, String pan, Activity activity) {
        if (activity == null) {
            return "";
        }
        int message;
        // Checks run in a fixed order and the first failure wins: with a valid first name, an
        // empty last name gives lname_empty_error even when the mobile is also empty.
        if (TextUtils.isEmpty(firstName)) {
            message = R.string.fname_empty_error;
        } else if (!AppUtils.INSTANCE.isValidAlphabeticName(firstName)) {
            message = R.string.fname_valid_error;
        } else if (TextUtils.isEmpty(lastName)) {
            message = R.string.lname_empty_error;
        } else if (TextUtils.isEmpty(mobile)) {
            message = R.string.mobile_empty_error;
        } else if (!AppUtils.INSTANCE.isValidMobileLength(mobile)) {
            // Each of these three mobile checks passes only when its AppUtils call returns true.
            message = R.string.mobile_length_error;
        } else if (!AppUtils.INSTANCE.isInvalidMobilePrefix(mobile)) {
            message = R.string.mobile_digit_start_error;
        } else if (!AppUtils.INSTANCE.isRepeatedDigits(mobile)) {
            message = R.string.mobile_digit_error;
        } else if (!TextUtils.isEmpty(email) && !AppUtils.INSTANCE.isValidEmail(email)) {
            message = R.string.email_valid_error;
        } else if (!TextUtils.isEmpty(pan) && !AppUtils.INSTANCE.isValidPan(pan)) {
            message = R.string.pan_valid_error;
        } else {
            message = R.string.success_validation;
        }
        // The message id is turned into text through the activity's resources, so success is
        // reported as the success_validation text, not as a flag.
        return activity.getString(message);
    }
}
