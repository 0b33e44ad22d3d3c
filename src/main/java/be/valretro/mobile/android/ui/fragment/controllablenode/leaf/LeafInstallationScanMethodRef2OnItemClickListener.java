/*
 * Connects the LeafInstallationScanAdapter's item-click callback to the
 * LeafInstallationScanFragment's mthref_2 method, passing the clicked DiscoveredLeaf straight
 * through.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

final class LeafInstallationScanMethodRef2OnItemClickListener implements LeafInstallationScanAdapter.OnItemClickListener {
	private final Object fragment;

	/**
	 * The leaf arrives already typed, so only the stored fragment needs a cast, which throws if it
	 * was built with another type.
	 */
	private void invoke(DiscoveredLeaf discoveredLeaf) {
        ((LeafInstallationScanFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_mthref_2(discoveredLeaf);
    }

	public LeafInstallationScanMethodRef2OnItemClickListener(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClicked(DiscoveredLeaf discoveredLeaf) {
		invoke(discoveredLeaf);
	}

}
