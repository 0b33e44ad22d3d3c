// Stand-in for Google Play services' GoogleApiClient (not served here): connect() reports onConnected to its callbacks on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final GoogleApiClient client;

        public Builder(Context context) {
            client = new GoogleApiClient(context.getApplicationContext());
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks.add(callbacks);
            return this;
        }

        /** Never called here: connecting to the stand-ins does not fail. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * The API is ignored in this stub, unlike Play services, where a client can only use the
         * APIs added to its builder.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable connected = this::onConnected;
    private boolean connecting;
    private boolean isConnected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    private void onConnected() {
        connecting = false;
        isConnected = true;
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (!isConnected && !connecting) {
            connecting = true;
            handler.post(connected);
        }
    }

    public void disconnect() {
        handler.removeCallbacks(connected);
        connecting = false;
        isConnected = false;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
