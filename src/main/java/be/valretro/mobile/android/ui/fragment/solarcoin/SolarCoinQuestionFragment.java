/*
 * SolarCoin questions page whose questions come from a SolarCoinQuestionProvider built with this
 * fragment. The provider is set up in onCreate after the superclass onCreate has run. register is
 * public and loads SolarCoinRegisterFragment.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.questions.SolarCoinQuestionProvider;
import be.valretro.mobile.android.ui.fragment.aanbieders.QuestionsFragment;

public class SolarCoinQuestionFragment extends QuestionsFragment {

    public SolarCoinQuestionFragment() {
        super("solarcoin/learnmore", R.string.solarcoin_title);
    }

    public static SolarCoinQuestionFragment newInstance() {
        return new SolarCoinQuestionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCreate(new SolarCoinQuestionProvider(this));
    }

    public void register() {
        load(SolarCoinRegisterFragment.newInstance());
    }

}
