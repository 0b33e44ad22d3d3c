/*
 * Final screen of the install wizard. It shows an informational layout, with one button that opens
 * a browser on a link held in a string resource and another that ends the wizard with a positive
 * result. Both handlers are reached through the matching view binding.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import butterknife.OnClick;

public class FroggeeInstallAboutValretro extends FroggeeInstallFragment {
    public FroggeeInstallAboutValretro() {
        super("froggee/install/about-valretro", R.layout.fragment_install_about_valretro);
    }

    public static FroggeeInstallAboutValretro newInstance(FroggeeInstallState state) {
        FroggeeInstallAboutValretro fragment = new FroggeeInstallAboutValretro();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @OnClick(R.id.install_discover)
    public void onClickedDiscover() {
        launchBrowser(getString(R.string.gwm_gen_infolink_discover));
    }

    @OnClick(R.id.install_done)
    public void onClickedDone() {
        finishWithResult(true);
    }
}
