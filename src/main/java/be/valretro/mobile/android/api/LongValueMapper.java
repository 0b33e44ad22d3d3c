/*
 * Unwraps a LongValue to its boxed value, which may come out null.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.LongValue;

import rx.functions.Func1;

final class LongValueMapper implements Func1<LongValue, Long> {

	@Override
	public Long call(LongValue longValue) {

		return longValue.value;
	}
}
