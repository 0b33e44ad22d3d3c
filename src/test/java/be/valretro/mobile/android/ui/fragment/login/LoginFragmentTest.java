package be.valretro.mobile.android.ui.fragment.login;

import static org.junit.Assert.assertEquals;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;

import org.junit.Test;

public class LoginFragmentTest extends AppTest {
	@Test
	public void loginLandsOnTheActiveLocationsHome() {
		loginAsDemo();

		assertEquals("Home", GlobalState.getServiceLocation().getName());
	}
}
