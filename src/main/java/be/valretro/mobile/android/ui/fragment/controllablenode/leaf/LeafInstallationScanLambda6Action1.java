/*
 * Passes each item this rx Action1 receives to the LeafInstallationScanFragment's lambda$6 handler
 * as a DiscoveredLeaf.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import rx.functions.Action1;

final class LeafInstallationScanLambda6Action1 implements Action1 {
	private final Object fragment;

	/**
	 * A non-DiscoveredLeaf item throws ClassCastException here; null is passed through.
	 */
	private void invoke(Object obj) {
        ((LeafInstallationScanFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_lambda$6((DiscoveredLeaf)obj);
    }

	public LeafInstallationScanLambda6Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
