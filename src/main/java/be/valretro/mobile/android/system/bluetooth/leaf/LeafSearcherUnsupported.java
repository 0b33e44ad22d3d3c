/*
 * Searcher for devices that can't scan: every search neither emits, completes nor fails.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import rx.Observable;

public class LeafSearcherUnsupported implements ILeafSearcher {
	@Override
	public Observable<LeafSearcher.LeafSearchResult> search(String serial) {
		return Observable.never();
	}
}
