/*
 * Holds two pulse totals and returns one of them for a given channel.
 */
package be.valretro.mobile.android.system.bluetooth.froggee.characteristics;

import be.valretro.mobile.android.model.SensorChannel;

public class FroggeeTotalPulses {
	public final int totalCount1;
	public final int totalCount2;

	public FroggeeTotalPulses(int totalCount1, int totalCount2) {
		this.totalCount1 = totalCount1;
		this.totalCount2 = totalCount2;
	}

	public int get(SensorChannel channel) {
		// Only channel 1 selects the first total; any other number, such as 0 or 2, gets the
		// second.
		if (channel.getChannel() == 1) {
			return totalCount1;
		} else {
			return totalCount2;
		}
	}
}
