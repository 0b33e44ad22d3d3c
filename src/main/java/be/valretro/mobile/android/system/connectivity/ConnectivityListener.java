/*
 * Keeps the last known active network and posts a ConnectivityChangeEvent on the shared OttoBus
 * when a connectivity broadcast changes it. The constructor reads the current network, so
 * getNetworkState works before any broadcast arrives. startListening and stopListening register
 * and unregister the one inner receiver, and the mListening flag stops a double register or
 * unregister. Each broadcast re-reads the active network, compares it with the previous one, and
 * posts an event only when the network is judged to have changed.
 */
package be.valretro.mobile.android.system.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import be.valretro.mobile.android.bus.OttoBus;
import be.valretro.mobile.android.event.ConnectivityChangeEvent;

public class ConnectivityListener {

    private Context mContext;
    private ConnectivityBroadcastReceiver mReceiver;
    private ConnectivityManager mManager;
    private NetworkInfo mNetworkInfo;
    /**
     * True only between startListening and stopListening; the receiver also ignores broadcasts
     * while it is false.
     */
    private boolean mListening;

    public ConnectivityListener(final Context context) {
        mContext = context;
        mReceiver = new ConnectivityBroadcastReceiver();
        mManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mManager.getActiveNetworkInfo();
    }

    private synchronized void notifyChange() {
        OttoBus.INSTANCE.post(new ConnectivityChangeEvent(getNetworkState()));
    }

    /**
     * @return The last Received state or {@link NetworkInfo.State#UNKNOWN}.
     */
    public NetworkInfo.State getNetworkState() {
        // Null when there is no active network, so an offline device reports UNKNOWN.
        return mNetworkInfo == null ? NetworkInfo.State.UNKNOWN : mNetworkInfo.getState();
    }

    /**
     * This method will register an BroadCastReceiver for connectivity changes.
     */
    public synchronized void startListening() {
        if (!mListening) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mReceiver, filter);
            mListening = true;
        }
    }

    /**
     * Stop the connectivity register.
     */
    public synchronized void stopListening() {
        if (mListening) {
            mContext.unregisterReceiver(mReceiver);
            mListening = false;
        }
    }

    /**
     * The receiver for connectivity changes.
     */
    private class ConnectivityBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }

            if (!mListening) {
                return;
            }

            // Kept so the fresh network info can be compared against the previous one.
            NetworkInfo oldInfo = mNetworkInfo;

            mNetworkInfo = mManager.getActiveNetworkInfo();
            boolean changed = false;

            try{
                // Two present networks with the same type and state count as changed only when
                // their extra info differs; a different type or state always counts as changed.
                if ((mNetworkInfo.getType() == oldInfo.getType()) &&
                        mNetworkInfo.getState().equals(oldInfo.getState())){
                    // If both are the same, also check if the extra info have changed.
                    changed = mNetworkInfo.getExtraInfo().equals(oldInfo.getExtraInfo()) ? false : true;
                }else{
                    changed = true;
                }
            }catch(NullPointerException e){

                // Reached when either info is null, or when the new extra info is null. A change
                // is kept only when exactly one of the two infos is null, as in going offline or
                // coming online.
                changed = true;

                if ((mNetworkInfo == null && oldInfo == null)
                        || (mNetworkInfo != null && oldInfo != null)) {
                    changed = false;
                }
            }

             if (changed) {
                     notifyChange();
            }
        }
    }
}
