/*
 * Presenter holding one view, which the two server calls report to. attachView has to run before
 * forgotPassword or verifyOtp, since their callbacks call view without a null check; only
 * onLoginClick checks for it. Both calls work the same way: a 200 with a body goes to the view's
 * success method, and anything else goes to showError with only the mapped message.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The hostess's forgot-password steps: sends the OTP for a username (ForgotPasswordApi) and
 * verifies the entered OTP (VerifyOtpApi). The form's button asks the view to send the OTP.
 */
public class ForgotPasswordPresenter implements DataHolder {
    public ForgotPasswordView view;

    public void attachView(ForgotPasswordView view) {
        this.view = view;
    }

    @Override
    public void onLoginClick() {
        // A click before attachView does nothing; the click itself only shows the loader and
        // starts no request.
        if (view != null) {
            view.showLoader();
        }
    }

    private static Retrofit retrofit() {
        // A new Retrofit instance is built for each request from the configured base URL and HTTP
        // client.
        return RetrofitClientFactory.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient());
    }

    public void forgotPassword(ForgotPasswordRequest request) {
        retrofit().create(ForgotPasswordApi.class).sendOtp(AppConfig.INSTANCE.getHeaders(), request)
                .enqueue(new Callback<ForgotPasswordResponse>() {
                    @Override
                    public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                        if (response.code() == 200 && response.body() != null) {
                            view.onForgotPasswordSuccess(response.body());
                        } else {
                            // Only msg reaches the view: the server's own msg, else the HTTP
                            // reason phrase, else the generic fallback text.
                            view.showError(ErrorMapper.INSTANCE.fromResponse(response).getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                        // A timeout shows the timeout text, another IOException shows the network
                        // text, and anything else shows the exception's message.
                        view.showError(ErrorMapper.INSTANCE.fromThrowable(t).getMsg());
                    }
                });
    }

    public void verifyOtp(VerifyOtpRequest request) {
        retrofit().create(VerifyOtpApi.class).verifyOtp(AppConfig.INSTANCE.getHeaders(), request)
                .enqueue(new Callback<VerifyOtpResponse>() {
                    @Override
                    public void onResponse(Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
                        if (response.code() == 200 && response.body() != null) {
                            view.onVerifyOtpSuccess(response.body());
                        } else {
                            // Same handling as the OTP send: the detail and error code of the
                            // mapped error are dropped.
                            view.showError(ErrorMapper.INSTANCE.fromResponse(response).getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {
                        view.showError(ErrorMapper.INSTANCE.fromThrowable(t).getMsg());
                    }
                });
    }
}
