/*
 * Posts a new password to the hostess reset endpoint and reports the outcome to a
 * ResetPasswordView. onLoginClick only asks an attached view to submit and does nothing when no
 * view is attached. resetPassword's callbacks use the view directly, so attachView must run before
 * resetPassword.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.forgotpassword.PasswordRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.PasswordResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Sends the hostess's new password with the OTP token of the verify step; the form's button asks
 * the view to submit.
 */
public class ResetPasswordPresenter implements DataHolder {
    public ResetPasswordView view;

    public interface Api {
        @POST("/api/showroom-hostess/mgmt/reset-password/")
        Call<PasswordResponse> resetPassword(@HeaderMap HashMap<String, String> headers, @Body PasswordRequest request);
    }

    public void attachView(ResetPasswordView view) {
        this.view = view;
    }

    @Override
    public void onLoginClick() {
        if (view != null) {
            view.submitNewPassword();
        }
    }

    public void resetPassword(PasswordRequest request) {
        // Builds a new Retrofit client on every call. Its callbacks run on the main thread through
        // the executor that RetrofitClient gives each client.
        RetrofitClientFactory.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient())
                .create(Api.class).resetPassword(AppConfig.INSTANCE.getHeaders(), request)
                .enqueue(new Callback<PasswordResponse>() {
                    @Override
                    public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                        // Only a 200 with a body counts as success. A 201 or 204, or a 200 with an
                        // empty body, goes to onPasswordError with the message ErrorMapper builds
                        // from the response.
                        if (response.code() == 200 && response.body() != null) {
                            view.onPasswordReset(response.body());
                        } else {
                            view.onPasswordError(ErrorMapper.INSTANCE.fromResponse(response).getMsg(), request);
                        }
                    }

                    @Override
                    public void onFailure(Call<PasswordResponse> call, Throwable t) {
                        // Network and conversion failures arrive here instead of onResponse. Both
                        // error paths hand the original request back together with the message.
                        view.onPasswordError(ErrorMapper.INSTANCE.fromThrowable(t).getMsg(), request);
                    }
                });
    }
}
