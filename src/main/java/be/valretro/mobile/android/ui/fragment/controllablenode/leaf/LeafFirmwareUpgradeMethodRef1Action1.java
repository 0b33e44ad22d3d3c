/*
 * Delivers each FirmwareInformation this rx Action1 receives to the LeafFirmwareUpgradeFragment's
 * mthref_1 method on the fragment held since construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import be.valretro.mobile.android.model.FirmwareInformation;

import rx.functions.Action1;

final class LeafFirmwareUpgradeMethodRef1Action1 implements Action1 {
	private final Object fragment;

	/**
	 * A non-FirmwareInformation item throws ClassCastException at this cast; null reaches the
	 * method unchanged.
	 */
	private void invoke(Object obj) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_mthref_1((FirmwareInformation)obj);
    }

	public LeafFirmwareUpgradeMethodRef1Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
