/*
 * Runs a Resource's execute either at once on the calling thread or later by posting it to a
 * Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadDispatcher {

	public final Handler handler;
	public boolean dispatching;

	public MainThreadDispatcher() {
		this.handler = new Handler(Looper.getMainLooper(), new HandlerCallback());
	}

	public synchronized void dispatch(Resource resource, boolean allowed) {
		// Runs inline only when no inline run is in progress and allowed is false; a nested
		// dispatch from inside execute is posted instead of recursing.
		if (!dispatching && !allowed) {
			this.dispatching = true;
			resource.execute();
			this.dispatching = false;
		} else {
			// What code 1 is the only one HandlerCallback handles.
			this.handler.obtainMessage(1, resource).sendToTarget();
		}
	}

	public static final class HandlerCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message message) {
			if (message.what == 1) {
				((Resource) message.obj).execute();
				return true;
			} else {
				return false;
			}
		}
	}

}
