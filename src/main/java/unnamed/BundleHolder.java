/*
 * Abstract CallbackHost.Callback whose static getBundle always throws NoSuchMethodError.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleHolder implements CallbackHost.Callback {

    public static Bundle getBundle() {
        throw new NoSuchMethodError();
    }
}
