/*
 * Invokes the LeafInstallationScanFragment's mthref_1 method on each run(), in the calling thread,
 * using the fragment held since construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

final class LeafInstallationScanMethodRef1Runnable implements Runnable {
	private final Object fragment;

	private void invoke() {
        ((LeafInstallationScanFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_mthref_1();
    }

	public LeafInstallationScanMethodRef1Runnable(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		invoke();
	}

}
