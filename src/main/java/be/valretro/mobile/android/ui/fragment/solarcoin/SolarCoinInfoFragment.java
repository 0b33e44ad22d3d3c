/*
 * Introductory SolarCoin page built on PictureFragment, with a title, a short info text, a
 * learn-more label and the logo. Its next action loads SolarCoinLearnMoreFragment, the next step
 * toward registration.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PictureFragment;

public class SolarCoinInfoFragment extends PictureFragment<Boolean> {


    public SolarCoinInfoFragment() {
        super("solarcoin/info",
                R.string.solarcoin_title,
                R.string.solarcoin_info_short,
                R.string.solarcoin_learn_more,
                R.drawable.img_solarcoin_logo);
    }

    public static SolarCoinInfoFragment newInstance() {
        return new SolarCoinInfoFragment();
    }

    @Override
    public void onClickedNext() {
        load(SolarCoinLearnMoreFragment.newInstance());
    }
}
