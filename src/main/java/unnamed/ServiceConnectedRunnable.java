/*
 * Runs one connection step while holding the d15 object's lock. A null binder, or a
 * RemoteException while building hi5 from the binder, leads to c(0, message). Otherwise the hi5
 * object is stored in field c, a is set to 2 and a() is called.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedRunnable implements Runnable {
  public final d15 connection;
  public final IBinder binder;

  public ServiceConnectedRunnable(d15 connection, IBinder binder) {
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public final void run() {
    d15 connection = this.connection;
    IBinder binder = this.binder;
    synchronized(connection) {
      if (binder == null) {
        connection.c(0, "Null service connection");
      } else {
        try {
          connection.c = new hi5(binder);
        } catch (RemoteException e) {
          connection.c(0, e.getMessage());
          return;
        }

        connection.a = 2;
        connection.a();

      }
    }
  }
}
