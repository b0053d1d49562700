/*
 * Converts an array of RemoteInputHelper objects into Android RemoteInput objects, one element at
 * a time through toRemoteInput.
 */
package unnamed;

import android.app.RemoteInput;

public abstract class RemoteInputHelper {

    public static RemoteInput toRemoteInput(RemoteInputHelper helper) {
        throw null;
    }

    public static RemoteInput[] toRemoteInputs(RemoteInputHelper[] helpers) {
        // A null array maps to null rather than to an empty array; otherwise the result keeps the
        // input's length and order.
        if (helpers == null) {
            return null;
        }
        RemoteInput inputs[] = new RemoteInput[helpers.length];
        for (int i = 0; i < helpers.length; i++) {
            RemoteInputHelper helper = helpers[i];
            inputs[i] = toRemoteInput(helper);
        }
        return inputs;
    }
}
