/*
 * Learn-more page shown after the info page. Tapping the learnmore_next view loads
 * SolarCoinRegisterFragment, and the click reaches onClickedNext through the OnClick annotation
 * and its binding class.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.OnClick;

public class SolarCoinLearnMoreFragment extends PageFragment<Boolean> {

    public SolarCoinLearnMoreFragment() {
        super("solarcoin/learnmore", R.string.solarcoin_title, R.layout.fragment_solarcoin_learnmore);
    }

    public static SolarCoinLearnMoreFragment newInstance() {
        return new SolarCoinLearnMoreFragment();
    }

    @OnClick(R.id.learnmore_next)
    void onClickedNext() {
        load(SolarCoinRegisterFragment.newInstance());
    }
}
