// Stand-in for play-services-base's GoogleApiClient (18.1.0), which is served but can't reach Google
// Play services on this host, so its connect() never reports connected. Here Builder.build() makes a
// client that connects as on a phone with Play services: connect() hands onConnected to its callbacks
// on the main looper, isConnected() tells so until disconnect(). The class stays abstract with the
// library's constructor, as the library's own clients (GoogleApi's) extend it. Only the members the
// app calls are kept; the FusedLocationApi of the LocationServices stand-in serves the client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class GoogleApiClient {
    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        // With Play services at hand the connection doesn't fail, so the listener is never called.
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new OnDevice(context, callbacks);
        }
    }

    private static final class OnDevice extends GoogleApiClient {
        private final Context context;
        private final Handler handler;
        private final List<ConnectionCallbacks> callbacks;
        private final Runnable connection = this::connected;
        private boolean connecting;
        private boolean connected;

        OnDevice(Context context, List<ConnectionCallbacks> callbacks) {
            this.context = context;
            this.handler = new Handler(context.getMainLooper());
            this.callbacks = callbacks;
        }

        @Override
        public void connect() {
            if (!connected && !connecting) {
                connecting = true;
                handler.post(connection);
            }
        }

        @Override
        public void disconnect() {
            handler.removeCallbacks(connection);
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public Context getContext() {
            return context;
        }

        private void connected() {
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnected(null);
            }
        }
    }
}
