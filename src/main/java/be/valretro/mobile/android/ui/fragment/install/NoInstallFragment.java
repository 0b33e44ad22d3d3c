package be.valretro.mobile.android.ui.fragment.install;

/**
 * Shown after login when the account has no service location; Next opens the device choice.
 */
public class NoInstallFragment extends InstallNoValretroFragment {

    public static NoInstallFragment newInstance() {
        return new NoInstallFragment();
    }

    @Override
    public void onClickedNext() {
        this.load(InstallChooseTypeFragment.newInstance());
    }
}
