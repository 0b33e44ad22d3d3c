/*
 * Logs in with an account that has no location and goes from the no-install page to the install
 * type list, then checks its rows. The fifth row opens the Froggee install. The fourth row,
 * labelled Pro, opens the energy install for a Pro monitor with the Pro picture.
 */
package be.valretro.mobile.android.ui.fragment.install;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallStart;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallStartFragment;

import org.junit.Test;

public class InstallChooseTypeFragmentTest extends AppTest {
	private ListView chooseType() {
		return waitForPage(InstallChooseTypeFragment.class).getView().findViewById(R.id.install_choose_type);
	}

	private static void clickRow(ListView list, int position) {
		// Passes the position as the row id too.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void accountWithoutLocationChoosesTheGasWaterOrTheProFlow() {
		start();
		logIn("friend@example.com", "friend1234");
		waitForPage(NoInstallFragment.class).getView().findViewById(R.id.install_next).performClick();

		ListView list = chooseType();
		assertEquals(5, list.getCount());
		assertEquals(activity.getString(R.string.valretro_pro_title), ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.custom_dual_label)).getText().toString());
		// Row 4 leads to the Froggee flow, and Back then returns to this list for the next choice.
		clickRow(list, 4);
		waitForPage(FroggeeInstallStart.class);

		activity.onBackPressed();
		clickRow(chooseType(), 3);
		EnergyInstallStartFragment start = waitForPage(EnergyInstallStartFragment.class);
		assertEquals(ValretroMonitorTypeEnum.VALRETRO_PRO, start.getArguments().getSerializable("INSTALL_MONITOR_TYPE"));
		assertEquals(R.drawable.img_large_smappeepro, shadowOf(((ImageView) start.getView().findViewById(R.id.install_image)).getDrawable()).getCreatedFromResId());
		// After both choices the store holds exactly one location.
		assertEquals(1, server.store.get("locations").size());
	}
}
