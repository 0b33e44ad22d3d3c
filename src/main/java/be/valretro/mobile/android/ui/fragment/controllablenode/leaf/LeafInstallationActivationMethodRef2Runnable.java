/*
 * Invokes the LeafInstallationActivationFragment's mthref_2 method whenever run() is called, on
 * that caller's thread, with the fragment fixed at construction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

final class LeafInstallationActivationMethodRef2Runnable implements Runnable {
	private final Object fragment;

	private void invoke() {
        ((LeafInstallationActivationFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationActivationFragment_mthref_2();
    }

	public LeafInstallationActivationMethodRef2Runnable(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		invoke();
	}

}
