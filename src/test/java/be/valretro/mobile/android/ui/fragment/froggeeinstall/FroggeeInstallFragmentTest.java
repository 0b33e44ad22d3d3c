/*
 * Calls updateSensorConfig directly on a FroggeeInstallAdjustPulse page whose install state
 * chooses input TWO, magnetic detection and pulse level 3. An enabled optical channel 1 with
 * threshold 5 is passed in as already configured. The test checks the four values the sensor stub
 * ends up with in channelConfig. No activity is used: the page's state is set by hand and the main
 * looper is idled so the Bluetooth exchange completes.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.froggee.FroggeeSensor;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FroggeeInstallFragmentTest {
	@Test
	public void theInputBeingInstalledIsWrittenAndTheOtherEnabledInputKept() throws Exception {
		FroggeeRadio.phoneReady(true);
		FroggeeSensor sensor = FroggeeRadio.inRange(new FroggeeSensor("F000000777", "2.0.0"));
		SensorChannel opticalOnOne = new SensorChannel();
		opticalOnOne.setChannel(1);
		opticalOnOne.setEnabled(true);
		opticalOnOne.setOptical(true);
		opticalOnOne.setThreshold(5);
		FroggeeInstallFragment page = new FroggeeInstallAdjustPulse();
		page.state = new FroggeeInstallState();
		page.state.input = FroggeeInput.TWO;
		page.state.useMagnetic = true;
		page.state.pulseLevel = 3;

		// The work starts on subscribe and nothing waits for it here, so the loop below polls the
		// stub.
		page.updateSensorConfig(FroggeeConnection.open(sensor.device), Collections.singletonList(opticalOnOne)).subscribe();

		// Up to 500 passes of idling the main looper and sleeping 10 ms, about five seconds in
		// all; the loop stops once element 1 of the stub's config is nonzero.
		for (int i = 0; i < 500 && sensor.channelConfig[1] == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// The input being installed and the other enabled input must both end up in the written
		// config.
		assertArrayEquals(new int[]{1, 2, 5, 3}, sensor.channelConfig);
	}
}
