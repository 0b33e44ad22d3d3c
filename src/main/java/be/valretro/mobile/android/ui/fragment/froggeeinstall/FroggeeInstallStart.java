/*
 * First wizard step: a picture page whose Next button opens the batteries step. Its two factories
 * give it either an empty bundle or a caller's bundle. In the second case, a serviceLocationName
 * entry is copied into state when the view is created.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;

public class FroggeeInstallStart extends FroggeeInstallPictureFragment {

    public FroggeeInstallStart() {
        super("froggee/install/start", R.string.gwm_gen_gwm_wizz_1, R.drawable.img_valretro_gaswater_large,
                R.string.gwm_gen_Start_Installation);
    }

    public static FroggeeInstallStart newInstance() {
        FroggeeInstallStart fragment = new FroggeeInstallStart();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The bundle is used as given; only its serviceLocationName key is read here.
     */
    public static FroggeeInstallStart newInstance(Bundle bundle) {
        FroggeeInstallStart fragment = new FroggeeInstallStart();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClickedNext() {
        load(FroggeeInstallBatteries.newInstance(state));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both checks are needed: the arguments may be absent, and a bundle from the empty factory
        // has no name, which leaves state.serviceLocationName unchanged.
        if (getArguments() != null){
            if (getArguments().containsKey("serviceLocationName")) {
                state.serviceLocationName = getArguments().getString("serviceLocationName");
            }
        }

    }
}
