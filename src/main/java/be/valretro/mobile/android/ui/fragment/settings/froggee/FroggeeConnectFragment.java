/*
 * Shows a connection check for the device whose serial is passed in the arguments. On resume it
 * searches for that device, listens for its RF responses and sends an RF ping carrying the service
 * location's serial number. It then turns each response into a signal-strength icon. The search
 * and RF subscriptions are created in onResume and cancelled in onPause, so they exist only while
 * the page is visible. A successful response sets hasConnection, which onClickedNext requires
 * before it moves on to the leak-level page with the same serial.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRFResponse;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

import rx.Subscription;

public class FroggeeConnectFragment extends PageFragment<Void> {

    @BindView(R.id.install_text)
    public TextView textView;
    @BindView(R.id.install_next)
    public TextView nextView;
    @BindView(R.id.install_scanning)
    public View scanning;
    @BindView(R.id.install_image)
    public ImageView imageView;

    /**
     * Set by the first successful RF response; onClickedNext does nothing until it is true.
     */
    private boolean hasConnection = false;
    private Subscription searchSubscription = null;
    private Subscription rfSubscription = null;

    /**
     * The serial is stored under the "serial" key in the fragment arguments, which the framework
     * keeps across recreation; onResume and onClickedNext both read it back from there.
     */
    public static FroggeeConnectFragment newInstance(String serial) {
        final Bundle args = new Bundle();
        args.putString("serial", serial);

        final FroggeeConnectFragment fragment = new FroggeeConnectFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public FroggeeConnectFragment() {
        super("froggee/settings/connect", R.string.empty, R.layout.fragment_install_ping);
    }

    @Override
    public void onCreateView(View view, Bundle state) {
        super.onCreateView(view, state);

        textView.setText(R.string.gwm_gen_gwm_wizz_44);
        // Initial icon shown while scanning, until the first RF response replaces it.
        imageView.setImageResource(R.drawable.icn_wifistrength1);

        nextView.setOnClickListener(clickedView -> onClickedNext());
    }

    @Override
    public void onResume() {
        super.onResume();
        final String serial = getArguments().getString("serial");

        // For each search result, the RF listener is subscribed before the ping is sent, so it is
        // already listening when the reply arrives.
        searchSubscription = getMainActivity().froggeeSearcher.search(serial).subscribe((FroggeeSearcher.FroggeeSearchResult result) -> {
            rfSubscription = result.connection.watchRFResponse().subscribe(this::onReceivedRFResponse);
            result.connection.pingRF(GlobalState.getServiceLocationMetaInfo().getSerialNumber());
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both subscriptions are null-checked because the page may pause before the search has
        // emitted, leaving rfSubscription unset.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }
        if (rfSubscription != null) {
            rfSubscription.unsubscribe();
            rfSubscription = null;
        }
    }

    private void onClickedNext() {
        if (hasConnection) {
            load(FroggeeConnectLeakFragment.newInstance(getArguments().getString("serial")));
        }
    }

    /**
     * Every view change here is posted with runOnUiThread, because this callback comes from the RF
     * response stream rather than from a UI event.
     */
    private void onReceivedRFResponse(FroggeeRFResponse response) {
        runOnUiThread(() -> scanning.setVisibility(View.INVISIBLE));
        if (response.success) {
            // Sorts the RSSI into three bands: below -80, from -80 up to -65, and -65 or more. For
            // example, -70 fails the first test and passes the second, which gives
            // icn_wifistrength3.
            if (response.rssi < -80) {
                setWifiIcon(R.drawable.icn_wifistrength2);
            } else if (response.rssi < -65) {
                setWifiIcon(R.drawable.icn_wifistrength3);
            } else {
                setWifiIcon(R.drawable.icn_wifistrength4);
            }
            this.hasConnection = true;
        } else {
            // A failed response shows the zero-strength icon but leaves hasConnection as it was,
            // so an earlier success still enables Next.
            setWifiIcon(R.drawable.icn_wifistrength0);
        }
    }

    private void setWifiIcon(@DrawableRes int drawableRes) {
        runOnUiThread(() -> imageView.setImageResource(drawableRes));
    }
}
