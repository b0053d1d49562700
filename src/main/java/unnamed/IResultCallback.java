/*
 * Lets a result-receiver binder be used as an IResultCallback: asInterface returns a receiver that
 * already is one, or wraps any other receiver in Proxy, which forwards send and asBinder to it.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

/**
 * Binder interface that hands a result code and bundle across processes (androidx's
 * IResultReceiver under the name CallbackResultReceiver uses).
 */
public interface IResultCallback extends IResultReceiver {

    abstract class Stub extends IResultReceiver.Stub implements IResultCallback {
        public static IResultCallback asInterface(IBinder binder) {
            IResultReceiver receiver = IResultReceiver.Stub.asInterface(binder);
            // A null receiver passes through the cast as null; only other receivers get a Proxy.
            if (receiver == null || receiver instanceof IResultCallback) {
                return (IResultCallback) receiver;
            }
            return new Proxy(receiver);
        }
    }

    final class Proxy implements IResultCallback {
        private final IResultReceiver remote;

        Proxy(IResultReceiver remote) {
            this.remote = remote;
        }

        @Override
        public void send(int resultCode, android.os.Bundle resultData) throws RemoteException {
            remote.send(resultCode, resultData);
        }

        @Override
        public IBinder asBinder() {
            // Returns the wrapped receiver's binder, so the proxy stands for the same remote
            // object.
            return remote.asBinder();
        }
    }
}
