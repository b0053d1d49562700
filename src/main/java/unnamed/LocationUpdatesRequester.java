/*
 * Starts location updates for a client by enqueuing a yl5 that carries this provider, the client,
 * the request and the listener.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesRequester implements LocationUpdateProvider{
	
	@Override
	public final PendingResponse requestLocationUpdates(ListenerHost client, LocationRequest locationRequest,
			LocationUpdateListener locationListener) {
		// Looper.myLooper() is null on a thread that has not prepared a Looper. It is passed with
		// the message to xw2.k before anything is enqueued.
		xw2.k(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
		return client.enqueue(new yl5(this, client, locationRequest, locationListener));
	}
}
