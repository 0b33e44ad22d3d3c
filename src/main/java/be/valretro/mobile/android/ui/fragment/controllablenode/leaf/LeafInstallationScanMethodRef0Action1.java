/*
 * Hands each List this rx Action1 receives to the LeafInstallationScanFragment's mthref_0 method,
 * on the fragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import java.util.List;

import rx.functions.Action1;

final class LeafInstallationScanMethodRef0Action1 implements Action1 {
	private final Object fragment;

	/**
	 * The cast is to a raw List, so only the List type is checked here, not the types of its
	 * elements.
	 */
	private void invoke(Object obj) {
        ((LeafInstallationScanFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_mthref_0((List)obj);
    }

	public LeafInstallationScanMethodRef0Action1(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object obj) {
		invoke(obj);
	}

}
