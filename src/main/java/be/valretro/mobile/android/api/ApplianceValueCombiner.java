/*
 * Writes a fetched LongValue into the wrapped appliance, choosing consumption or production by its
 * isConsumption flag, and returns that same appliance instance.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.LongValue;

import rx.functions.Func1;

final class ApplianceValueCombiner implements Func1<LongValue, Appliance> {

	private final Appliance appliance;

	public ApplianceValueCombiner(Appliance appliance) {

		this.appliance = appliance;
	}

	@Override
	public Appliance call(LongValue longValue) {

		// A null value is stored as 0.
		long value = longValue.value != null ? longValue.value : 0;
		if (appliance.isConsumption) {
			appliance.consumption = value;
		} else {
			appliance.production = value;
		}

		return appliance;
	}
}
