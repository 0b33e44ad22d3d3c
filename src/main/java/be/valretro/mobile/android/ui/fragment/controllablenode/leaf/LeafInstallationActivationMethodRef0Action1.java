/*
 * Gives each ControllableNode this rx Action1 receives to the LeafInstallationActivationFragment's
 * mthref_0 method, on the fragment held since construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import be.valretro.mobile.android.model.ControllableNode;

import rx.functions.Action1;

final class LeafInstallationActivationMethodRef0Action1 implements Action1 {
	private final Object fragment;

	/**
	 * The item cast fails with ClassCastException for any other type, while a null item is passed
	 * on.
	 */
	private void invoke(Object obj) {
        ((LeafInstallationActivationFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationActivationFragment_mthref_0((ControllableNode)obj);
    }

	public LeafInstallationActivationMethodRef0Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
