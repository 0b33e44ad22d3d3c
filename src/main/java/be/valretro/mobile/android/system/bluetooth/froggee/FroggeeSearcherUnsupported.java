/*
 * Searcher used below KitKat: continueScan does nothing, and each search returns an observable
 * that never emits or completes.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.Observable;

public class FroggeeSearcherUnsupported implements IFroggeeSearcher {
	@Override
	public void continueScan() {
	}

	@Override
	public Observable<FroggeeSearcher.FroggeeSearchResult> search(String serial) {
		return Observable.never();
	}
}
