/*
 * Single-method callback that receives each new Location passed to it.
 */
package unnamed;

import android.location.Location;

public interface LocationUpdateListener {
    void onLocationChanged(Location location);
}
