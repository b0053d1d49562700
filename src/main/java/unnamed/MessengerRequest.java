package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A request sent over a Messenger (OneWayRequest): its id, type and data, and the task that its
 * response completes or fails.
 */
public abstract class MessengerRequest {
    public final int id;
    public final int type;
    public final Bundle data;
    public final TaskCompletionSource<Object> taskCompletionSource = new TaskCompletionSource<>();

    public MessengerRequest(int id, int type, Bundle data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }

    public abstract boolean isOneWay();

    public abstract void handleResponse(Bundle bundle);

    public final void complete(Object result) {
        taskCompletionSource.setResult(result);
    }

    public final void fail(RequestException exception) {
        taskCompletionSource.setException(exception);
    }
}
