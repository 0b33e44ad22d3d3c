/*
 * Sends each item this rx Action1 receives to the LeafFirmwareUpgradeFragment's lambda$6 handler
 * as a LeafScanner.LeafInfo.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import be.valretro.mobile.android.system.bluetooth.leaf.LeafScanner;

import rx.functions.Action1;

final class LeafFirmwareUpgradeLambda6Action1 implements Action1 {
	private final Object fragment;

	/**
	 * An item of any other type throws ClassCastException on this cast; null is passed on
	 * unchanged.
	 */
	private void invoke(Object obj) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_lambda$6((LeafScanner.LeafInfo)obj);
    }

	public LeafFirmwareUpgradeLambda6Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
