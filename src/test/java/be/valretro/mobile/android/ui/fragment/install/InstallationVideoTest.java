/*
 * Opens the video installation guide from the settings and checks which video it cues. Here the
 * player is a TextView inside configuration_video whose text is the cued video id. Next returns to
 * the settings.
 */
package be.valretro.mobile.android.ui.fragment.install;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.settings.ValretroSettingsFragment;

import org.junit.Test;

public class InstallationVideoTest extends AppTest {
	@Test
	public void videoGuideCuesTheVideoForTheSavedAnswers() {
		openValretroSettings().getView().findViewById(R.id.fragment_connection_video_installation_guide).performClick();
		View video = waitForPage(InstallationVideo.class).getView();
		TextView player = (TextView) ((ViewGroup) video.findViewById(R.id.configuration_video)).getChildAt(0);
		// Cueing finishes after the page opens, so the test waits for the text to appear.
		waitFor("video cued", () -> player.getText().length() > 0);
		assertEquals("VBYZTeHf3Kg", player.getText().toString());

		video.findViewById(R.id.install_next).performClick();
		waitForPage(ValretroSettingsFragment.class);
	}
}
