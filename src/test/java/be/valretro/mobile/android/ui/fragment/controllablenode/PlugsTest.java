package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.HomeControl;
import be.valretro.stub.server.ValretroServer;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Opens the plugs page of the demo user's location and reads the location's home control back from the server.
 */
public abstract class PlugsTest extends AppTest {
	protected ControllableNodesFragment openPlugs() {
		loginAsDemo();
		return plugs();
	}

	/**
	 * Opens the plugs page from the drawer and waits for its list.
	 */
	protected ControllableNodesFragment plugs() {
		activity.findViewById(R.id.menu_item_plugs).performClick();
		ControllableNodesFragment page = waitForPage(ControllableNodesFragment.class);
		ListView list = page.getView().findViewById(R.id.fragment_controllable_nodes);
		waitFor("plugs listed", () -> list.getCount() > 0);
		return page;
	}

	/**
	 * From the plugs page: adds a node, waits for the type page and returns its list of types.
	 */
	protected RecyclerView addNode() {
		activity.getOptionsMenu().performIdentifierAction(R.id.menu_add, 0);
		return waitForPage(ControllableNodeTypeFragment.class).getView().findViewById(R.id.fragment_controllable_nodes_type_listview);
	}

	/**
	 * Has the server activate a Leaf in the demo location, as the app's install does, and report it connected.
	 */
	protected void leafInstalled(String serial, String name) {
		long activation = ValretroServer.leafActivationMillis;
		ValretroServer.leafActivationMillis = 0;
		String path = "monitoractivation/" + GlobalState.getServiceLocation().getId();
		JsonObject request = new JsonObject();
		request.addProperty("serialNumber", serial);
		request.addProperty("name", name);
		try {
			new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/v7/" + path).header("token", GlobalState.token)
					.post(RequestBody.create(MediaType.parse("application/json"), request.toString())).build()).execute().close();
			serverGet(path + "/" + serial + "/status");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			ValretroServer.leafActivationMillis = activation;
		}
	}

	protected HomeControl homeControl() {
		try {
			return ValretroApiAdapter.createGson().fromJson(serverGet("servicelocation/" + GlobalState.getServiceLocation().getId() + "/homecontrol"), HomeControl.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected ControllableNode node(String label) {
		return homeControl().getControllableNodes().stream().filter(n -> label.equals(n.getLabel())).findFirst().orElse(null);
	}
}
