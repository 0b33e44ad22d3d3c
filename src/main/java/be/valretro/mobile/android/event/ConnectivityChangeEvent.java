package be.valretro.mobile.android.event;

import android.net.NetworkInfo;

/**
 * This event is thrown every time the network connection change to be handled elsewhere
 */
public class ConnectivityChangeEvent {

    public NetworkInfo.State mNetworkState;

    public ConnectivityChangeEvent(NetworkInfo.State networkState) {

        mNetworkState = networkState;
    }
}
