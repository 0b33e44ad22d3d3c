/*
 * Delivers each LeafActivation this rx Action1 receives to the LeafFirmwareUpgradeFragment's
 * mthref_0 method, using the fragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import be.valretro.mobile.android.model.LeafActivation;

import rx.functions.Action1;

final class LeafFirmwareUpgradeMethodRef0Action1 implements Action1 {
	private final Object fragment;

	/**
	 * The item is cast to LeafActivation on each call; any other type throws ClassCastException,
	 * null goes through.
	 */
	private void invoke(Object obj) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_mthref_0((LeafActivation)obj);
    }

	public LeafFirmwareUpgradeMethodRef0Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
