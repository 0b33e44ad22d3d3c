/*
 * Final page of the SolarCoin registration, showing the completed message and the logo with two
 * buttons. The first button opens the SolarCoin website in a browser. The second refreshes the
 * service location through GlobalState and finishes with true only once that refresh emits, so the
 * page stays open until the refresh has delivered.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PictureFragment2;

public class SolarCoinConfirmationFragment extends PictureFragment2<Boolean> {

    public SolarCoinConfirmationFragment() {
        super("solarcoin/confirmed",
                R.string.solarcoin_register_title,
                R.string.solarcoin_completed,
                R.drawable.img_solarcoin_logo,
                R.string.solarcoin_goto_website,
                R.string.solarcoin_finish);
    }

    public static SolarCoinConfirmationFragment newInstance() {
        return new SolarCoinConfirmationFragment();
    }

    @Override
    public void onClickedBtn1() {
        launchBrowser("http://solarcoin.org");
    }

    @Override
    public void onClickedBtn2() {
        GlobalState.refreshServiceLocation(getMainActivity()).subscribe(serviceLocation -> finishWithResult(true));
    }
}
