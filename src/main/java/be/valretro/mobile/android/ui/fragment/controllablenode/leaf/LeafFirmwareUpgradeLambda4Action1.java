/*
 * Passes each item this rx Action1 receives to the LeafFirmwareUpgradeFragment's lambda$4 handler,
 * cast to Void.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import rx.functions.Action1;

final class LeafFirmwareUpgradeLambda4Action1 implements Action1 {
	private final Object fragment;

	/**
	 * Void has no public constructor, so the value handed on is normally null.
	 */
	private void invoke(Object obj) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_lambda$4((Void)obj);
    }

	public LeafFirmwareUpgradeLambda4Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
