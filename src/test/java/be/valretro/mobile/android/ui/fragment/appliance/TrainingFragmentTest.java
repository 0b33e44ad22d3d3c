/*
 * Runs the kettle's training page against the stub server, whose learning steps last
 * Sockets.learnStepMillis each, and checks each outcome. A successful run adds a second load, a
 * switch-on of another appliance offers a merge, removing the kettle on the server fails the
 * training and offers a restart, and leaving the page stops it. Each test sets the step length,
 * and it is put back to 1000 after each test because it is a static field shared by all tests.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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
		// The step length is set before the page opens, so the whole run uses it.
		Sockets.learnStepMillis = stepMillis;
		openAppliances();
		open("Kettle", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_training).performClick();
		View training = waitForPage(TrainingFragment.class).getView();
		// Before starting, the page shows its intro title and no OK button.
		assertTrue(shows(training.findViewById(R.id.fragment_training_title), "Train appliance"));
		assertEquals(View.GONE, training.findViewById(R.id.fragment_training_ok).getVisibility());
		// Tapping the visual starts the training.
		training.findViewById(R.id.fragment_training_visual).performClick();
		waitFor("switch on", () -> shows(training.findViewById(R.id.fragment_training_title), "Switch Kettle on"));
		return training;
	}

	@Test
	public void trainingRecognisesTheAppliance() {
		View training = startTraining(300);

		// The recording step is checked before waiting for the end, which brings back the detail
		// page.
		waitFor("recording", () -> shows(training.findViewById(R.id.fragment_training_subtitle), "Recording…"));

		waitForPage(ApplianceDetailFragment.class);
		JsonObject kettle = stored("Kettle");
		assertEquals(ApplianceStatus.RECOGNIZED.getValue(), kettle.get("status").getAsInt());
		// A successful run adds a second load to the kettle, so its load list grows from one to
		// two.
		assertEquals(2, kettle.getAsJsonArray("loadIds").size());
		activity.onBackPressed();
		// Back on the list the kettle shows 2,200 W instead of Training.
		assertEquals("2,200 W", value("Kettle"));
	}

	@Test
	public void theGlowDrawsOnAScreenUnder300PixelsHigh() {
		View visual = startTraining(1000).findViewById(R.id.fragment_training_visual);
		// The test screen must give the visual a height from 1 to 299 pixels, so the glow is drawn
		// at that small size.
		assertTrue(visual.getHeight() > 0 && visual.getHeight() < 300);
		// Drawing into an off-screen bitmap of the view's size runs its drawing code, and the test
		// passes as long as nothing throws.
		visual.draw(new Canvas(Bitmap.createBitmap(visual.getWidth(), visual.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void anExistingApplianceCanBeChosen() {
		startTraining(300);
		// The fridge's load id is read before the merge, because the fridge is gone afterwards.
		long fridgeLoad = stored("Fridge").getAsJsonArray("loadIds").get(0).getAsLong();
		// A fridge switch-on stamped now, during the training, makes the page ask whether to merge
		// with the fridge.
		switchOn(stored("Fridge"), 120, System.currentTimeMillis());

		AlertDialog merge = dialog();
		assertEquals("Merge with Fridge?", shadowOf(merge).getMessage().toString());
		merge.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		waitForPage(ApplianceDetailFragment.class);
		// After the merge the fridge is gone and the kettle holds its own load plus the fridge's.
		assertEquals(null, stored("Fridge"));
		assertEquals(ApplianceStatus.RECOGNIZED.getValue(), stored("Kettle").get("status").getAsInt());
		assertEquals(2, stored("Kettle").getAsJsonArray("loadIds").size());
		assertTrue(stored("Kettle").getAsJsonArray("loadIds").toString().contains(String.valueOf(fridgeLoad)));
	}

	@Test
	public void failureOffersARestart() {
		View training = startTraining(200);
		// Removing the kettle from the server partway through is what makes the training fail.
		server.store.get("appliance", home()).remove(stored("Kettle").get("id").getAsString());

		waitFor("failed", () -> shows(training.findViewById(R.id.fragment_training_title), "Training failed"));
		assertTrue(shows(training.findViewById(R.id.fragment_training_subtitle), "Kettle could not be trained."));
		// Restart brings back the intro title and hides the restart button again.
		training.findViewById(R.id.fragment_training_restart_button).performClick();
		assertTrue(shows(training.findViewById(R.id.fragment_training_title), "Train appliance"));
		assertEquals(View.GONE, training.findViewById(R.id.fragment_training_restart_button).getVisibility());
	}

	@Test
	public void leavingStopsTheTraining() throws InterruptedException {
		startTraining(200);
		activity.onBackPressed();
		waitForPage(ApplianceDetailFragment.class);

		// The two-second sleep outlasts ten 200 ms steps, so a training still running would have
		// made the kettle RECOGNIZED with a second load by then.
		Thread.sleep(2000);
		assertEquals(ApplianceStatus.USER_CREATED.getValue(), stored("Kettle").get("status").getAsInt());
		assertEquals(1, stored("Kettle").getAsJsonArray("loadIds").size());
	}
}
