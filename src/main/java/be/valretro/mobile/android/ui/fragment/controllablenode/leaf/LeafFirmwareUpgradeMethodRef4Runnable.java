/*
 * Calls the LeafFirmwareUpgradeFragment's mthref_4 method on every run(), in the calling thread,
 * against the fragment captured when this object was built.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

final class LeafFirmwareUpgradeMethodRef4Runnable implements Runnable {
	private final Object fragment;

	private void invoke() {
        ((LeafFirmwareUpgradeFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_mthref_4();
    }

	public LeafFirmwareUpgradeMethodRef4Runnable(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		invoke();
	}

}
