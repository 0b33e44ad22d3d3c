/*
 * Contract for finding a leaf by its serial number, with search results emitted asynchronously.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import rx.Observable;

public interface ILeafSearcher {
    Observable<LeafSearcher.LeafSearchResult> search(String serialNumber);
}
