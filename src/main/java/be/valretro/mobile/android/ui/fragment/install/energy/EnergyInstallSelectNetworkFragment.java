/*
 * Shows a loading view while it fetches the hotspot's Wi-Fi network list, then swaps it for the
 * list sorted by strength. Tapping an entry stores that network in the shared install state and
 * moves on to the password step. onCreateView starts the request, onReceivedNetworks fills the
 * adapter, and onNetworkSelected reads back from that same adapter, so list positions match
 * adapter order.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroHotspotAPI;
import be.valretro.mobile.android.model.ValretroHotspotNetworkList;

import butterknife.BindView;

import java.util.Collections;

public class EnergyInstallSelectNetworkFragment extends EnergyInstallFragment {
    NetworkListAdapter networksAdapter;
    ValretroHotspotAPI api;
    @BindView(R.id.install_loading)
    View loading;
    @BindView(R.id.install_select_network)
    ListView networks;

    public EnergyInstallSelectNetworkFragment() {
        super("energy/install/select-network", R.string.gwm_gen_Install_Valretro, R.layout.fragment_install_energy_select_network);
    }

    public static EnergyInstallSelectNetworkFragment newInstance(EnergyInstallState state) {
        EnergyInstallSelectNetworkFragment f = new EnergyInstallSelectNetworkFragment();
        f.setArguments(getArguments(state));
        return f;
    }

    /**
     * which is a list position used to index networksAdapter. The adapter exists only after
     * onReceivedNetworks, and taps cannot come earlier because the list stays GONE until then.
     */
    private void onNetworkSelected(int which) {
        state.network = networksAdapter.getItem(which);
        load(EnergyInstallEnterPasswordFragment.newInstance(state));
    }

    private void onReceivedNetworks(ValretroHotspotNetworkList networks) {
        if (!isUILoaded()) {
            return;
        }

        networksAdapter = new NetworkListAdapter(getContext());

        // Sorts in place by strength's natural order, ascending, so the lowest strength value ends
        // up at position 0.
        Collections.sort(networks.networks, (n1, n2) -> n1.strength.compareTo(n2.strength));

        networksAdapter.set(networks.networks);
        this.networks.setAdapter(networksAdapter);
        loading.setVisibility(View.GONE);
        this.networks.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateView(View v, Bundle bundle) {
        super.onCreateView(v, bundle);

        loading.setVisibility(View.VISIBLE);
        networks.setVisibility(View.GONE);
        networks.setOnItemClickListener((parent, view, position, id) -> onNetworkSelected(position));

        api = new ValretroHotspotAPI(getMainActivity());

        api.getNetworks().subscribe(this::onReceivedNetworks);
    }
}
