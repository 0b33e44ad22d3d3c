/*
 * Contract for looking up a device by serial and resuming scanning.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.Observable;

public interface IFroggeeSearcher {
	void continueScan();

	Observable<FroggeeSearcher.FroggeeSearchResult> search(String serial);
}
