/*
 * Goes through the configuration questionnaire twice. The first time it starts from the settings
 * entry, answers each step by option index, and checks that the summary rows and the answers saved
 * on the server match those choices. The second time it runs inside a repeated energy
 * installation, passes each step with Next on answers already saved, and follows the flow through
 * the video, pictures and meter reading pages to home. answer waits for a step page, picks one
 * option and presses Next, so the answer calls must follow the order in which the steps appear.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallationPictures;
import be.valretro.mobile.android.ui.fragment.install.InstallationVideo;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallCompletedFragment;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallPlugInFragment;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallSerialFragment;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallStartFragment;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallSuccessFragment;
import be.valretro.mobile.android.ui.fragment.meter.MeterReadingPictures;
import be.valretro.mobile.android.ui.fragment.settings.ValretroSettingsFragment;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class ConfigurationFragmentTest extends AppTest {
	@Test
	public void questionnaireAsksEachStepThenSavesTheSummary() {
		// Clearing the stored answers makes the questionnaire start empty, so the record saved
		// afterwards comes only from this run.
		server.store.get("questions").clear();
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_valretro_configuration).performClick();
		waitForPage(ConfigurationIntro.class).getView().findViewById(R.id.install_next).performClick();
		// Each index maps to a summary line below: solar 0 means has solar, dials 1 two dials,
		// phase 1 three phases, delta/star 1 delta, export 1 surplus export with isExport false,
		// and solar meter 1 a separate meter.
		answer(ConfigurationSolar.class, 0);
		answer(ConfigurationDials.class, 1);
		answer(ConfigurationPhase.class, 1);
		answer(ConfigurationDeltaStar.class, 1);
		// The export step shows a video, and the text of its first child is checked against the
		// expected video id.
		ConfigurationSolarExport export = waitForPage(ConfigurationSolarExport.class);
		assertEquals("LwEjN-p6tyU", ((TextView) ((ViewGroup) export.getView().findViewById(R.id.configuration_video)).getChildAt(0)).getText().toString());
		answer(ConfigurationSolarExport.class, 1);
		answer(ConfigurationSolarMeter.class, 1);

		ConfigurationSummary summary = waitForPage(ConfigurationSummary.class);
		RecyclerView rows = summary.getView().findViewById(R.id.configuration_overview);
		int[] expected = {R.string.configuration_has_solar, R.string.configuration_dials_2, R.string.configuration_phase_3,
				R.string.configuration_delta, R.string.configuration_export_surplus, R.string.configuration_meter_separate};
		// The summary adapter holds one row more than the answers, and answers are compared from
		// position 1, so position 0 is not an answer row.
		waitFor("summary", () -> rows.getAdapter().getItemCount() == 1 + expected.length);
		for (int i = 0; i < expected.length; i++) {
			assertEquals(activity.getString(expected[i]), ((TextView) row(rows, i + 1).findViewById(R.id.configuration_content)).getText().toString());
		}
		summary.getView().findViewById(R.id.configuration_ok).performClick();

		waitForPage(ValretroSettingsFragment.class);
		// Answers are stored under the location id as a string key.
		JsonObject saved = server.store.get("questions").get(String.valueOf(GlobalState.getServiceLocation().getId()));
		// The six fields are joined into one string so that a mismatch shows all of them at once.
		assertEquals("{isSolar=true, numberDials=2, phase=3, isDelta=true, isExport=false, hasSolarMeter=true}",
				"{isSolar=" + saved.get("isSolar") + ", numberDials=" + saved.get("numberDials") + ", phase=" + saved.get("phase")
						+ ", isDelta=" + saved.get("isDelta") + ", isExport=" + saved.get("isExport") + ", hasSolarMeter=" + saved.get("hasSolarMeter") + "}");
	}

	@Test
	public void inTheInstallFlowTheSavedAnswersLeadOnThroughVideoPicturesAndMeterToHome() {
		// Repeat installation restarts the install flow, here with a serial that has to be
		// confirmed in a dialog.
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_repeat_installation).performClick();
		waitForPage(EnergyInstallStartFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(EnergyInstallPlugInFragment.class).getView().findViewById(R.id.install_next).performClick();
		View serial = waitForPage(EnergyInstallSerialFragment.class).getView();
		((EditText) serial.findViewById(R.id.install_serial)).setText("5010000001");
		serial.findViewById(R.id.install_next).performClick();
		// The serial step shows a dialog whose positive button must be pressed to go on.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitForPage(EnergyInstallSuccessFragment.class).getView().findViewById(R.id.install_next).performClick();
		// The expected steps leave out delta/star and the solar meter, because the answers already
		// stored rule them out.
		for (Class<? extends Fragment> step : List.of(ConfigurationIntro.class, ConfigurationSolar.class, ConfigurationDials.class,
				ConfigurationPhase.class, ConfigurationSolarExport.class, ConfigurationSummary.class)) {
			Fragment page = waitForPage(step);
			// A step ignores Next until it has the saved answers.
			waitFor("the answers", () -> !(page instanceof ConfigurationFragment) || ((ConfigurationFragment) page).questions != null);
			// The summary confirms with its OK button instead of Next.
			page.getView().findViewById(step == ConfigurationSummary.class ? R.id.configuration_ok : R.id.install_next).performClick();
		}

		View video = waitForPage(InstallationVideo.class).getView();
		assertEquals("B7fCjvF7IH4", ((TextView) ((ViewGroup) video.findViewById(R.id.configuration_video)).getChildAt(0)).getText().toString());
		video.findViewById(R.id.install_next).performClick();
		// The pictures are skipped rather than taken.
		waitForPage(InstallationPictures.class).getView().findViewById(R.id.installation_pictures_skip).performClick();
		waitForPage(MeterReadingPictures.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(EnergyInstallCompletedFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(HomeFragment.class);
	}

	/**
	 * The option is chosen by its position in the options list through AppTest's clickItem.
	 */
	private void answer(Class<? extends ConfigurationFragment> step, int option) {
		Fragment page = waitForPage(step);
		clickItem(page.getView().findViewById(R.id.configuration_options), option);
		page.getView().findViewById(R.id.install_next).performClick();
	}
}
