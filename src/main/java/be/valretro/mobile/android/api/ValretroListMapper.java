/*
 * Reports whether a list holds at least one element; null counts as empty.
 */
package be.valretro.mobile.android.api;

import java.util.List;

import rx.functions.Func1;

final class ValretroListMapper implements Func1<List<?>, Boolean> {

	@Override
	public Boolean call(List<?> list) {

		return list != null && !list.isEmpty();
	}
}
