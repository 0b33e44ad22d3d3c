/*
 * Stateless rx Func1 that casts its input to DiscoveredLeaf and returns the result of
 * LeafInstallationScanFragment's static lambda$8 for it.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import rx.functions.Func1;

final class LeafInstallationScanLambda8Func1 implements Func1 {

	private Object invoke(Object obj) {
        // Any input that is not a DiscoveredLeaf throws ClassCastException before lambda$8 is
        // reached.
        return LeafInstallationScanFragment._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_lambda$8((DiscoveredLeaf) obj);
    }

	public LeafInstallationScanLambda8Func1() {
	}

	@Override
	public Object call(Object obj) {
		return invoke(obj);
	}

}
