/*
 * Immutable record of a time and two pulse index values, each stored exactly as passed to the
 * constructor.
 */
package be.valretro.mobile.android.system.bluetooth.froggee.characteristics;

public class FroggeePulseRecord {
	public final int recordTime;
	public final int pulseIndex1;
	public final int pulseIndex2;

	public FroggeePulseRecord(int recordTime, int pulseIndex1, int pulseIndex2) {
		this.recordTime = recordTime;
		this.pulseIndex1 = pulseIndex1;
		this.pulseIndex2 = pulseIndex2;
	}
}
