/*
 * Feeds each item this rx Action1 receives into the LeafFirmwareUpgradeFragment's lambda$3
 * handler, after casting the item to LeafSearcher.LeafSearchResult.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import be.valretro.mobile.android.system.bluetooth.leaf.LeafSearcher;

import rx.functions.Action1;

final class LeafFirmwareUpgradeLambda3Action1 implements Action1 {
	private final Object fragment;

	/**
	 * Both casts run on each call; an item of another type throws ClassCastException, while a null
	 * item passes through to the handler.
	 */
	private void invoke(Object obj) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_lambda$3((LeafSearcher.LeafSearchResult)obj);
    }

	public LeafFirmwareUpgradeLambda3Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
