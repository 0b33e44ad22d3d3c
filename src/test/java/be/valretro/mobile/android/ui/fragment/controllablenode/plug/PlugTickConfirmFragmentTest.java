/*
 * Walks the plug-linking wizard (type list, removal page, link page, tick confirmation) and checks
 * the confirmation dialog text and the last action recorded on the nodes. One test covers a plug
 * that ticked and is kept. One takes the repair path, after which every node's last action must be
 * CLEAR_PLUG. One covers a plug that did not tick: it is kept when the user tries again and
 * deleted when the user cancels. linkNewPlug is shared by the adding tests, and message() reads
 * the text of the dialog currently showing.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodeTypeFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodesFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.PlugsTest;

import org.junit.Test;

public class PlugTickConfirmFragmentTest extends PlugsTest {
	@Test
	public void addsAPlugThatTicked() {
		openPlugs();
		RecyclerView types = addNode();
		// The type list fills asynchronously with two rows; row 0 must be the plugs type, which
		// linkNewPlug picks.
		waitFor("types", () -> types.getAdapter().getItemCount() == 2);
		assertEquals(activity.getString(R.string.menu_plugs), ((TextView) row(types, 0).findViewById(R.id.controllable_node_type_text)).getText().toString());

		linkNewPlug(types);
		// LEARN is sent during linking, before the user answers the tick question.
		waitFor("learn sent", () -> node("New plug 3").getLastAction() == PlugAction.LEARN);
		waitForPage(PlugTickConfirmFragment.class).getView().findViewById(R.id.plug_tickconfirm_yes_button).performClick();
		assertEquals(activity.getString(R.string.plug_tickconfirm_success_message), message());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);

		waitForPage(ControllableNodesFragment.class);
		// The count includes the demo's existing nodes plus the one just added, which keeps LEARN
		// as its last action.
		assertEquals(3, homeControl().getControllableNodes().size());
		assertEquals(PlugAction.LEARN, node("New plug 3").getLastAction());
	}

	@Test
	public void repairClearsEveryPlug() {
		// Repair starts from the plugs page and skips the type list, going straight to removal,
		// link and confirmation.
		openPlugs().getView().findViewById(R.id.fragment_controllable_nodes_repair).performClick();
		waitForPage(PlugRepairStartFragment.class).getView().findViewById(R.id.plug_repair_start_next_button).performClick();
		waitForPage(PlugRemovalFragment.class).getView().findViewById(R.id.plug_removal_next_button).performClick();
		waitForPage(PlugLinkFragment.class).getView().findViewById(R.id.plug_link_button).performClick();
		waitForPage(PlugTickConfirmFragment.class).getView().findViewById(R.id.plug_tickconfirm_yes_button).performClick();
		assertEquals(activity.getString(R.string.plug_tickconfirm_success_message_repairmode), message());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);

		waitForPage(ControllableNodesFragment.class);
		// Checks every node home control holds, so the repair has to reach all of them and not
		// only a new one.
		for (ControllableNode node : homeControl().getControllableNodes()) {
			assertEquals(PlugAction.CLEAR_PLUG, node.getLastAction());
		}
	}

	@Test
	public void aPlugThatDidNotTickIsKeptToTryAgainOrDeletedOnCancel() {
		openPlugs();
		linkNewPlug(addNode());
		waitForPage(PlugTickConfirmFragment.class).getView().findViewById(R.id.plug_tickconfirm_no_button).performClick();
		assertEquals(activity.getString(R.string.plug_tickconfirm_failed_message), message());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitForPage(ControllableNodesFragment.class);
		// Answering "no" and then the positive button keeps the node that did not tick, still with
		// LEARN as its last action.
		assertEquals(PlugAction.LEARN, node("New plug 3").getLastAction());

		// The second attempt creates another node, which the cancel below must remove.
		linkNewPlug(addNode());
		waitForPage(PlugTickConfirmFragment.class).getView().findViewById(R.id.plug_tickconfirm_no_button).performClick();
		// The negative button cancels: the wizard goes back to the type page and the new node is
		// deleted, so the count drops back to 3 and the first failed plug remains.
		clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		waitForPage(ControllableNodeTypeFragment.class);
		waitFor("new plug deleted", () -> homeControl().getControllableNodes().size() == 3);
		assertNull(node("New plug 4"));
	}

	/**
	 * Picks the plug type, which creates the node, and goes through the removal and link pages.
	 */
	private void linkNewPlug(RecyclerView types) {
		// Row 0 is the plugs type; picking it creates the node before the removal page opens.
		clickItem(types, 0);
		waitForPage(PlugRemovalFragment.class).getView().findViewById(R.id.plug_removal_next_button).performClick();
		waitForPage(PlugLinkFragment.class).getView().findViewById(R.id.plug_link_button).performClick();
		waitForPage(PlugTickConfirmFragment.class);
	}

	private String message() {
		return shadowOf(dialog()).getMessage().toString();
	}
}
