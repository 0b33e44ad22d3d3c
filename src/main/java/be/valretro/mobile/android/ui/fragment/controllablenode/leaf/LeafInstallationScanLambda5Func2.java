/*
 * Binds the LeafConnection given at construction as the first argument of
 * LeafInstallationScanFragment's static lambda$5, and returns that method's result for each pair
 * of inputs.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import be.valretro.mobile.android.system.bluetooth.leaf.LeafConnection;

import rx.functions.Func2;

final class LeafInstallationScanLambda5Func2 implements Func2 {
	private final Object connection;

	private Object invoke(Object obj, Object obj2) {
        // Order is connection, then the first input, then the second; the inputs must be Strings
        // or the cast throws.
        return LeafInstallationScanFragment._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_lambda$5((LeafConnection) this.connection, (String) obj, (String) obj2);
    }

	public LeafInstallationScanLambda5Func2(Object connection) {
		this.connection = connection;
	}

	@Override
	public Object call(Object obj, Object obj2) {
		return invoke(obj, obj2);
	}

}
