/*
 * Picks a WifiInfo state from a list of codes; 0x100 is checked first, so it wins when both codes
 * appear.
 */
package be.valretro.mobile.android.api;

import java.util.List;

import rx.functions.Func1;

final class WifiInfoMapper implements Func1<List<Long>, WifiInfo> {

	@Override
	public WifiInfo call(List<Long> longs) {

		if (longs.contains(0x100L)) {
			return WifiInfo.WPA_IP_NOT_SET;
		} else if (longs.contains(0x900L)) {
			return WifiInfo.WPA_CONNECTED;
		} else {
			return WifiInfo.WPA_OTHER;
		}
	}
}
