/*
 * Defers a call to the LeafInstallationScanFragment's lambda$9 handler with a single
 * DiscoveredLeaf.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

final class LeafInstallationScanLambda9Runnable implements Runnable {
	private final Object fragment;
	private final Object leaf;

	/**
	 * The fragment and leaf are both captured at construction, so each run() reuses that exact
	 * leaf.
	 */
	private void invoke() {
        ((LeafInstallationScanFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_lambda$9((DiscoveredLeaf)this.leaf);
    }

	public LeafInstallationScanLambda9Runnable(Object fragment, Object leaf) {
		this.fragment = fragment;
		this.leaf = leaf;
	}

	@Override
	public void run() {
		invoke();
	}

}
