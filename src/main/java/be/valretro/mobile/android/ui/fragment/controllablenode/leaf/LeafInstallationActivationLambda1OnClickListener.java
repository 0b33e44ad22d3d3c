/*
 * Routes a view click to the LeafInstallationActivationFragment's lambda$1 handler, handing over
 * the clicked View.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.view.View;

final class LeafInstallationActivationLambda1OnClickListener implements View.OnClickListener {
	private final Object fragment;

	/**
	 * The fragment reference from construction is cast on each click, so a wrong type throws
	 * ClassCastException only here.
	 */
	private void invoke(View view) {
        ((LeafInstallationActivationFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationActivationFragment_lambda$1(view);
    }

	public LeafInstallationActivationLambda1OnClickListener(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		invoke(view);
	}

}
