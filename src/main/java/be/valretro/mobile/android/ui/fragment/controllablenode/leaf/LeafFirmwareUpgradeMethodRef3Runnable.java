/*
 * Calls the LeafFirmwareUpgradeFragment's mthref_3 method each time run() is invoked, on the
 * calling thread, using the fragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

final class LeafFirmwareUpgradeMethodRef3Runnable implements Runnable {
	private final Object fragment;

	private void invoke() {
        ((LeafFirmwareUpgradeFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_mthref_3();
    }

	public LeafFirmwareUpgradeMethodRef3Runnable(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		invoke();
	}

}
