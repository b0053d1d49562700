/*
 * A messenger request that expects only an acknowledgement. A response bundle whose "ack" is true
 * completes it with null. A missing or false "ack" fails it with a RequestException carrying code
 * 4.
 */
package unnamed;

import android.os.Bundle;

public final class OneWayRequest extends MessengerRequest {
    public OneWayRequest(int id, int type, Bundle bundle) {
        super(id, 2, bundle);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new RequestException(4, "Invalid response to one way request"));
        }
    }
}
