/*
 * Passes a result callback across processes as a binder. writeToParcel creates a ReceiverStub on
 * first use and writes its binder, and the Parcel constructor reads a binder back and wraps it
 * with IResultCallback.Stub.asInterface. When a send call reaches the stub, it posts the result
 * through mHandler if one is set, or else calls onReceiveResult directly. The only constructor
 * shown sets mHandler to null, so the direct call is the path taken.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackResultReceiver implements Parcelable {

    public static final Creator<CallbackResultReceiver> CREATOR = new Creator<CallbackResultReceiver>() {
        @Override
        public CallbackResultReceiver createFromParcel(Parcel parcel) {
            return new CallbackResultReceiver(parcel);
        }

        @Override
        public CallbackResultReceiver[] newArray(int size) {
            return new CallbackResultReceiver[size];
        }
    };

    public final Handler mHandler;
    public final boolean mIsLocal;
    public IResultCallback mBinder;

    public CallbackResultReceiver(Parcel in) {
        this.mIsLocal = false;
        this.mHandler = null;
        // asInterface yields a local object when the binder lives in this process and a proxy
        // otherwise.
        this.mBinder = IResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * Empty here; both delivery paths end in this method.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Lazy creation under the lock means concurrent writes share one stub and write the same
        // binder.
        synchronized (this) {
            if (this.mBinder == null) {
                this.mBinder = new ReceiverStub();
            }
            out.writeStrongBinder(this.mBinder.asBinder());
        }
    }

    public class ReceiverStub extends IResultCallback.Stub {

        @Override
        public void send(int resultCode, Bundle resultData) {
            CallbackResultReceiver resultReceiver = CallbackResultReceiver.this;
            Handler handler = resultReceiver.mHandler;
            if (handler != null) {
                // ResultDelivery holds the code and bundle until the handler's thread runs it.
                handler.post(CallbackResultReceiver.this.new ResultDelivery(resultCode, resultData));
            } else {
                resultReceiver.onReceiveResult(resultCode, resultData);
            }

        }
    }

    public class ResultDelivery implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultDelivery(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            CallbackResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }
}
