package unnamed;

import com.google.android.gms.location.LocationRequest;

/**
 * Contract for requesting location updates for a client, delivered to a listener, returning a
 * pending response.
 */
public interface LocationUpdateProvider {
	PendingResponse requestLocationUpdates(ListenerHost client, LocationRequest request, LocationUpdateListener listener);
}
