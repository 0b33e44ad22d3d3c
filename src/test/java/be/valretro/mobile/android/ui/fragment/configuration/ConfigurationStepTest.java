/*
 * Checks the order of configuration steps that ConfigurationStep.getNext yields for different
 * answers and monitor types, with the monitor type set by storing location meta info that holds
 * only a device type. For each case it follows getNext from the intro up to the summary and
 * compares the whole list.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import static be.valretro.mobile.android.ui.fragment.configuration.ConfigurationStep.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.model.InstallQuestionPhase;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.storage.DataContext;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConfigurationStepTest extends AppTest {
	@Test
	public void stepsComeInOrderAndSkipWhatTheAnswersOrTheMonitorRuleOut() {
		monitor("VALRETRO_ENERGY");
		// Delta/star follows only a three-phase answer, the export and meter steps need solar, and
		// exporting everything skips the solar meter step.
		assertEquals(asList(SOLAR, DIALS, PHASE, DELTA_STAR, SOLAR_EXPORT, SOLAR_METER, SUMMARY), steps(true, InstallQuestionPhase.THREE, false));
		assertEquals(asList(SOLAR, DIALS, PHASE, SUMMARY), steps(false, InstallQuestionPhase.SINGLE, false));
		assertEquals(asList(SOLAR, DIALS, PHASE, SOLAR_EXPORT, SUMMARY), steps(true, InstallQuestionPhase.DUAL_AMERICAN, true));

		monitor("VALRETRO_PRO");
		// On these monitor types the solar questions are left out even when solar is answered yes,
		// and only the phase answer still adds delta/star.
		assertEquals(asList(DIALS, PHASE, DELTA_STAR, SUMMARY), steps(true, InstallQuestionPhase.THREE, false));
		monitor("VALRETRO_PLUS");
		assertEquals(asList(DIALS, PHASE, SUMMARY), steps(true, InstallQuestionPhase.SINGLE, false));
	}

	private static void monitor(String type) {
		// The type is pasted into a JSON string, so it must not contain quotes.
		DataContext.storeServiceLocationMetaInfo(new Gson().fromJson("{\"deviceType\":\"" + type + "\"}", ServiceLocationMetaInfo.class));
	}

	/** The steps asked after the intro, up to the summary, for these answers. */
	private static List<ConfigurationStep> steps(boolean solar, InstallQuestionPhase phase, boolean exportAll) {
		InstallQuestions answers = new InstallQuestions();
		answers.setIsSolar(solar);
		answers.setPhase(phase);
		answers.setIsExport(exportAll);
		List<ConfigurationStep> steps = new ArrayList<>();
		// The loop body is empty: the condition adds each step and stops right after adding
		// SUMMARY, the update asks that step for the next one, and INTRO itself is never added.
		for (ConfigurationStep step = INTRO.getNext(answers); steps.add(step) && step != SUMMARY; step = step.getNext(answers)) {
		}
		return steps;
	}
}
