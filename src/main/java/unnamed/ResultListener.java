/*
 * Android IInterface callback that receives a single Result through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onResult(Result result);
}
