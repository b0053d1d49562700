/*
 * Asks a new NotificationRepository for the notification count and handles the reply in an
 * anonymous ApiCallback. onSuccess casts the result to NotificationCountResponse and passes it to
 * the attached NotificationCountView. onFailure casts the result to ApiError and logs its text.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class NotificationCountPresenter extends BasePresenter {

    public final void fetchNotificationCount() {
        NotificationRepository notificationRepository = new NotificationRepository();
        try {
            notificationRepository.fetchCount(new ApiCallback() {
                @Override
                public void onFailure(Object o) {
                    handleFailure((ApiError) o);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((NotificationCountResponse) o);
                }

                public void handleSuccess(NotificationCountResponse responseData) {
                    NotificationCountView view = (NotificationCountView) NotificationCountPresenter.this.getView();
                    // If no view is attached, the response is dropped.
                    if (view != null) {
                        view.onNotificationCount(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    // An empty detail falls back to the msg value, converted with String.valueOf.
                    if (failureData.getDetail().length() == 0) {
                        AppLogger.INSTANCE.log(String.valueOf(failureData.getMsg()));
                    } else {
                        AppLogger.INSTANCE.log(failureData.getDetail());
                    }
                }
            });
        } catch (Exception ignored) { }
    }
}
