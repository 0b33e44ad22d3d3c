package be.valretro.mobile.android.ui.fragment.appliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.stub.server.Sockets;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

public class TrainingFragmentTest extends ApplianceTest {

	@After
	public void normalSteps() {
		Sockets.learnStepMillis = 1000;
	}

	/** Opens the kettle's training and starts it, waiting until the screen asks to switch it on. */
	private View startTraining(long stepMillis) {
		Sockets.learnStepMillis = stepMillis;
		openAppliances();
		open("Kettle", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_training).performClick();
		View training = waitForPage(TrainingFragment.class).getView();
		training.findViewById(R.id.fragment_training_visual).performClick();
		waitFor("switch on", () -> shows(training.findViewById(R.id.fragment_training_title), "Switch Kettle on"));
		return training;
	}

	@Test
	public void trainingRecognisesTheAppliance() {
		startTraining(100);

		waitForPage(ApplianceDetailFragment.class);
		JsonObject kettle = stored("Kettle");
		assertEquals(ApplianceStatus.RECOGNIZED.getValue(), kettle.get("status").getAsInt());
		assertEquals(2, kettle.getAsJsonArray("loadIds").size());
		activity.onBackPressed();
		assertEquals("2,200 W", value("Kettle"));
	}

	@Test
	public void anExistingApplianceCanBeChosen() {
		startTraining(300);
		long fridgeLoad = stored("Fridge").getAsJsonArray("loadIds").get(0).getAsLong();
		switchOn(stored("Fridge"), 120, System.currentTimeMillis());

		AlertDialog merge = dialog();
		assertTrue(shows(merge.findViewById(android.R.id.message), "Merge with Fridge?"));
		merge.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		waitForPage(ApplianceDetailFragment.class);
		assertEquals(null, stored("Fridge"));
		assertEquals(ApplianceStatus.RECOGNIZED.getValue(), stored("Kettle").get("status").getAsInt());
		assertEquals(2, stored("Kettle").getAsJsonArray("loadIds").size());
		assertTrue(stored("Kettle").getAsJsonArray("loadIds").toString().contains(String.valueOf(fridgeLoad)));
	}
}
