/*
 * Checks what ControllableNodeTypeEnum.valuesForMonitorType offers for each monitor type. Each of
 * the three energy monitor types shown gets PLUG then LEAF, in that order because
 * assertArrayEquals compares positions. VALRETRO_FROGGEE gets null rather than an empty array.
 */
package be.valretro.mobile.android.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ControllableNodeTypeEnumTest {
	@Test
	public void energyMonitorsOfferPlugAndLeafAndAGasWaterSensorNothing() {
		ControllableNodeTypeEnum[] plugAndLeaf = {ControllableNodeTypeEnum.PLUG, ControllableNodeTypeEnum.LEAF};
		assertArrayEquals(plugAndLeaf, ControllableNodeTypeEnum.valuesForMonitorType(ValretroMonitorTypeEnum.VALRETRO_ENERGY));
		assertArrayEquals(plugAndLeaf, ControllableNodeTypeEnum.valuesForMonitorType(ValretroMonitorTypeEnum.VALRETRO_PLUS));
		assertArrayEquals(plugAndLeaf, ControllableNodeTypeEnum.valuesForMonitorType(ValretroMonitorTypeEnum.VALRETRO_PRO));
		assertNull(ControllableNodeTypeEnum.valuesForMonitorType(ValretroMonitorTypeEnum.VALRETRO_FROGGEE));
	}
}
