/*
 * Defers a call to the LeafInstallationScanFragment's lambda$7 handler with one DiscoveredLeaf.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

final class LeafInstallationScanLambda7Runnable implements Runnable {
	private final Object fragment;
	private final Object leaf;

	/**
	 * Both fragment and leaf are fixed at construction, so every run() passes that same leaf,
	 * whenever it executes.
	 */
	private void invoke() {
        ((LeafInstallationScanFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_lambda$7((DiscoveredLeaf)this.leaf);
    }

	public LeafInstallationScanLambda7Runnable(Object fragment, Object leaf) {
		this.fragment = fragment;
		this.leaf = leaf;
	}

	@Override
	public void run() {
		invoke();
	}

}
