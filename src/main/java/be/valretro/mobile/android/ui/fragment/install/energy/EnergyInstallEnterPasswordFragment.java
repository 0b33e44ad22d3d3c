/*
 * Install step where the user types the password for the chosen network. Clicking next disables
 * the button and sends the access point id from the shared install state, with the typed text, to
 * the hotspot API. Either the result callback or the error callback re-enables the button. Only a
 * result code of 200 triggers a connect call and moves on to the connecting step with the same
 * state. The API object is created in onCreate, so it exists before any click can happen.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroHotspotAPI;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.BindView;
import butterknife.OnClick;

public class EnergyInstallEnterPasswordFragment extends EnergyInstallFragment {

    @BindView(R.id.install_next)
    View next;

    @BindView(R.id.network_name)
    CustomDualItem name;

    @BindView(R.id.network_password)
    CustomEditItem password;

    ValretroHotspotAPI api;

    public EnergyInstallEnterPasswordFragment() {
        super("energy/install/enter-password", R.string.gwm_gen_Install_Valretro, R.layout.fragment_install_enter_password);
    }

    public static EnergyInstallEnterPasswordFragment newInstance(EnergyInstallState state) {
        EnergyInstallEnterPasswordFragment enterPasswordFragment = new EnergyInstallEnterPasswordFragment();
        enterPasswordFragment.setArguments(getArguments(state));
        return enterPasswordFragment;
    }

    /**
     * Handles the result of setPassword. Any code other than 200 leaves the user on this page with
     * next enabled again, so they can retry.
     */
    void onPasswordSet(Integer code) {
        next.setEnabled(true);
        if (code == 200) {
            api.connect().subscribe(EnergyInstallEnterPasswordFragment::onVoidResult);
            load(EnergyInstallConnectingFragment.newInstance(state));
        }
    }

    /**
     * This empty handler exists only so that the connect call gets a subscriber; its result is not
     * used.
     */
    private static void onVoidResult(Void resultCode) {

    }

    void onPasswordSetError(Throwable t) {
        next.setEnabled(true);
    }

    @OnClick(R.id.install_next)
    public void onClickedNext() {
        next.setEnabled(false);
        api.setPassword(state.network.accesspointId, password.getLabel()).subscribe(this::onPasswordSet, this::onPasswordSetError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new ValretroHotspotAPI(getMainActivity());
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        name.setLabel(state.network.ssid);
        name.setIcon(state.network.getStrengthIcon());
        name.setNextVisible(false);
    }

}
