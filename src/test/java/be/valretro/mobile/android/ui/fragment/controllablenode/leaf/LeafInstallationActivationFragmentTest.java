/*
 * Installs Leaf switches through the plugs wizard (start page, scan, activation polling, end page)
 * and checks the end text and the node that home control then holds. install() drives the flow,
 * and while the activation page polls it moves the main looper's clock forward one second for
 * every tenth of a second of real sleep. With that, a page-side timeout of one minute runs out in
 * a few real seconds. ValretroServer.leafActivationMillis is static and shared by every test, so
 * each instance keeps the value it had at creation and restoreActivationTime puts it back after
 * each test.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.ControllableNodeStatus;
import be.valretro.mobile.android.model.ControllableNodeType;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodesFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.PlugsTest;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.leaf.LeafRadio;
import be.valretro.stub.leaf.LeafSwitch;
import be.valretro.stub.server.ValretroServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;

public class LeafInstallationActivationFragmentTest extends PlugsTest {
	/**
	 * JUnit makes a new instance for each test method, so this captures the value before the test
	 * changes it.
	 */
	private final long activation = ValretroServer.leafActivationMillis;

	@After
	public void restoreActivationTime() {
		ValretroServer.leafActivationMillis = activation;
	}

	@Test
	public void installsALeafFoundInTheScanAndListsItOnceItIsActive() {
		FroggeeRadio.phoneReady(true);
		openPlugs();
		install(new LeafSwitch("3000000042", "1.0.0"), 1);

		View end = waitForPage(LeafInstallationEndFragment.class).getView();
		assertEquals(activity.getString(R.string.leaf_installation_end_success_text), text(end));
		// The new Leaf gets the next default plug label; its node must be a LEAF, carry the serial
		// as its code and be CONNECTED once activation succeeded.
		ControllableNode node = node("New plug 3");
		assertEquals(ControllableNodeType.LEAF, node.getType());
		assertEquals("3000000042", node.getCode());
		assertEquals(ControllableNodeStatus.CONNECTED, node.getStatus());
		end.findViewById(R.id.leaf_installation_end_next_button).performClick();
		ListView list = waitForPage(ControllableNodesFragment.class).getView().findViewById(R.id.fragment_controllable_nodes);
		// The list counts three rows once the new Leaf shows up, which means it was added to what
		// the plugs page shows.
		waitFor("leaf listed", () -> list.getCount() == 3);

		// The first Leaf, now known, is still in range.
		install(new LeafSwitch("3000000044", "1.0.0"), 2);
		// listed is 2 because the first Leaf stays in range and the scan lists the new one after
		// it, at index 1.
		assertEquals(activity.getString(R.string.leaf_installation_end_success_text), text(waitForPage(LeafInstallationEndFragment.class).getView()));
	}

	@Test
	public void pollingGivesUpAfterAMinuteAndEndsAsSkipped() {
		// With activation delayed by Long.MAX_VALUE the server never reports the Leaf active, so
		// only the page's own time limit can end the polling.
		ValretroServer.leafActivationMillis = Long.MAX_VALUE;
		FroggeeRadio.phoneReady(true);
		openPlugs();
		long start = install(new LeafSwitch("3000000043", "1.0.0"), 1);

		// At least 60,000 ms of the looper clock must pass between reaching the activation page
		// and the end page; at one second per iteration that is at least 60 iterations, about six
		// real seconds.
		assertTrue(SystemClock.uptimeMillis() - start >= 60_000);
		assertEquals(activity.getString(R.string.leaf_installation_end_skipped_text), text(waitForPage(LeafInstallationEndFragment.class).getView()));
		// A skipped activation still keeps the node, marked DISCONNECTED.
		assertEquals(ControllableNodeStatus.DISCONNECTED, node("New plug 3").getStatus());
	}

	/**
	 * Adds a Leaf from the plugs page, picks it in the scan (listed last, after the known Leafs in range) and lets the
	 * activation page poll (a second of the page's clock each tenth of a real one) until it ends; returns the page
	 * clock's time at activation.
	 */
	private long install(LeafSwitch leaf, int listed) {
		clickItem(addNode(), 1);
		waitForPage(LeafInstallationStartFragment.class).getView().findViewById(R.id.leaf_installation_start_button).performClick();
		RecyclerView found = waitForPage(LeafInstallationScanFragment.class).getView().findViewById(R.id.leaf_installation_scan_recyclerView);
		LeafRadio.inRange(leaf);
		// The adapter can still be null when the scan page first appears, so it is checked before
		// its count is read.
		waitFor("leaf found", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == listed);
		// listed is a count and the click takes a zero-based position: listed 2 clicks position 1,
		// the last row.
		clickItem(found, listed - 1);
		waitForPage(LeafInstallationActivationFragment.class);
		// This reads the clock that idleFor moves forward, so the duration asserted later counts
		// simulated time, not real time.
		long start = SystemClock.uptimeMillis();
		waitFor("activation ended", 60000, () -> {
			// Each pass moves the page's clock one second; the 100 ms sleep gives work off the
			// main thread time to answer before the next check.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			return page() instanceof LeafInstallationEndFragment;
		});
		return start;
	}

	private static String text(View end) {
		return ((TextView) end.findViewById(R.id.leaf_installation_end_info_textView)).getText().toString();
	}
}
