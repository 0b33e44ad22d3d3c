/*
 * Lists the sensors of the current service location and leads to each sensor's settings or to
 * adding a new sensor. The adapter is created with the view, and the sensor list is fetched again
 * on every resume, so it reflects changes made on pages opened from here. Tapping a row opens
 * FroggeeSettingsFragment for that sensor. The add item starts the install flow, and when that
 * flow reports a successful install it goes to the home page.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallStart;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class FroggeeListFragment extends PageFragment<Void> {

    private FroggeeListAdapter adapter;

    @BindView(R.id.froggee_list_view)
    ListView list;
    @BindView(R.id.froggee_list_add)
    CustomDualItem add;

    public static FroggeeListFragment newInstance() {
        return new FroggeeListFragment();
    }

    public FroggeeListFragment() {
        super("froggee/list", R.string.gwm_gen_Sensors, R.layout.fragment_froggee_list);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        add.setNextVisible(false);
        list.setAdapter(adapter = new FroggeeListAdapter(getMainActivity()));

        list.setOnItemClickListener(this::handleItemClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the adapter's whole list with the fetched one.
        getAPI().getSensors(getServiceLocationId()).subscribe(adapter::setSensors);
    }

    void handleItemClick(AdapterView<?> parent, View view, int i, long id) {
        // The tapped index is looked up in the adapter's current list.
        onClickedItem(adapter.getItem(i));
    }

    private void onClickedItem(SensorActivation item) {
        if (item != null) {
            load(FroggeeSettingsFragment.newInstance(item));
        }
    }

    @OnClick(R.id.froggee_list_add)
    public void onClickedAdd() {
        loadForResult(FroggeeInstallStart.newInstance()).subscribe(this::handleAddResult);
    }

    void handleAddResult(Boolean installed) {
        // A false result leaves this page showing; true replaces it with the home page.
        if (installed) {
            load(HomeFragment.newInstance());
        }
    }
}
