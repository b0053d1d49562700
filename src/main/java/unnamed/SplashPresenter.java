package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.AppVersion.ApiVersionResponseApi;
import com.peldera.pvleadmanagement.data.api.AppVersion.AppVersionData;
import com.peldera.pvleadmanagement.data.api.AppVersion.AppVersionRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Runs the splash screen's version gate. A newer build that the server marks as forced or
 * recommended asks the view for the update dialog (forced: update only; recommended: update or
 * later); otherwise the app goes on to PIN entry when a user is stored, or to login.
 */
public final class SplashPresenter extends BasePresenter {
    public final ApiClient2 repository = new ApiClient2();
    private Context context;

    public final void start(Context context) {
        this.context = context;
        SplashView view = (SplashView) getView();
        if (view != null) {
            view.checkAppVersion();
        }
    }

    public final void fetchAppVersion(Context context, AppVersionRequest request) {
        this.context = context;
        AppLogger.INSTANCE.log("appversion request " + request);
        repository.checkAppVersion(request, new ApiCallback() {
            @Override
            public void handleSuccess(Object responseData) {
                SplashView view = (SplashView) getView();
                if (view == null) {
                    return;
                }
                try {
                    AppVersionData data = ((ApiVersionResponseApi) responseData).getData().get(0);
                    boolean newer = Integer.parseInt(data.getLatest_ver_code()) > Integer.parseInt(request.getVersion_code());
                    if (newer && (data.is_force_update() || data.is_recommended_update())) {
                        view.onUpdateRequired(data.is_force_update(), String.valueOf(data.getApp_redirect_url()),
                                data.is_recommended_update());
                    } else {
                        proceed();
                    }
                } catch (Exception e) {
                    view.showError(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void handleFailure(Object failureData) {
                SplashView view = (SplashView) getView();
                if (view != null) {
                    view.onError(String.valueOf(((ApiError) failureData).getMsg()));
                }
            }
        });
    }

    /** The user chose to update later: the app goes on as if no update were waiting. */
    public final void skipUpdate() {
        proceed();
    }

    private void proceed() {
        SplashView view = (SplashView) getView();
        if (view == null) {
            return;
        }
        Data employee = AppDatabase.provider.getInstance().getEmployeeData();
        if (employee != null && employee.getUser_login_s() != null) {
            view.navigateToEnterPin();
        } else {
            view.navigateToLogin();
        }
    }
}
