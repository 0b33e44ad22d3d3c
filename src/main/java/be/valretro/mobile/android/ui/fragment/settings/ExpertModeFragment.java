/*
 * Lets the user toggle stored display options and pick a NILM version for the current service
 * location, then saves both from the save menu item. The switches are read from DataContext when
 * the view is created. The version list is fetched from the API and drawn as clickable rows, with
 * the active version checked. Choosing another version asks for confirmation and only records it
 * as pending in nilmVersionSwitch. Saving writes the switches to DataContext at once, and when a
 * version is pending it sends the updated service location and passes it to GlobalState on
 * success.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ChangeServiceLocationNameRequest;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

import java.util.Collections;
import java.util.List;

public class ExpertModeFragment extends PageFragment<Void> {

    @BindView(R.id.fragment_settings_show_home_control)
    CustomSwitchItem showHomeControl;

    @BindView(R.id.nilm_save_note)
    TextView nilmSaveNote;

    @BindView(R.id.fragment_settings_solarcoin_bubble)
    CustomSwitchItem solarCoinBubble;

    @BindView(R.id.fragment_settings_multiple_locations)
    CustomSwitchItem multipleLocations;

    @BindView(R.id.fragment_settings_manual_learning)
    CustomSwitchItem manualLearning;

    @BindView(R.id.fragment_settings_show_appliances)
    CustomSwitchItem showAppliances;

    @BindView(R.id.nilm_versions)
    LinearLayout nilmVersionsView;


    /**
     * Holds the last list from the API so the rows can be redrawn after a selection; it is empty
     * until the request returns.
     */
    private List<Integer> nilmVersions = Collections.emptyList();
    /**
     * -1 means no pending change; any other value is a confirmed version that has not been saved
     * yet.
     */
    private int nilmVersionSwitch = -1;


    public ExpertModeFragment()
    {
        super("settings/expertmode", R.string.expert_mode_activity_title, R.layout.fragment_expert_mode);
    }

    public static ExpertModeFragment newInstance() {
        return new ExpertModeFragment();
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_save;
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);

        showAppliances.setChecked(DataContext.getShowAppliances());
        showHomeControl.setChecked(DataContext.getShowHomeControl());
        multipleLocations.setChecked(DataContext.getMultipleLocations());
        manualLearning.setChecked(DataContext.getManualLearning());
        solarCoinBubble.setChecked(DataContext.getSolarCoinBubble());

        // The version rows appear only after this request emits.
        getAPI().getNilmVersions(getServiceLocationId()).subscribe(this::onNilmVersionsLoaded);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                DataContext.storeShowAppliances(showAppliances.isChecked());
                DataContext.storeShowHomeControl(showHomeControl.isChecked());
                DataContext.storeMultipleLocations(multipleLocations.isChecked());
                DataContext.storeManualLearning(manualLearning.isChecked());
                DataContext.storeSolarCoinBubble(solarCoinBubble.isChecked());
                // Called after the stores, so the main activity updates its menu once the new
                // values are in DataContext.
                getMainActivity().updateMenu();

                if (nilmVersionSwitch != -1) {
                    ServiceLocation serviceLocation = getServiceLocation();
                    // The old value is kept so doOnError can put it back on the ServiceLocation if
                    // the update request fails.
                    int previousNilm = serviceLocation.getNilm();
                    serviceLocation.setNilm(nilmVersionSwitch);

                    // On success the changed location is handed to GlobalState through
                    // saveServiceLocation.
                    getAPI().updateServiceLocation(getServiceLocationId(), new ChangeServiceLocationNameRequest(serviceLocation)).doOnError(error -> serviceLocation.setNilm(previousNilm)).subscribe(x -> {
                        saveServiceLocation(serviceLocation, x);
                    });
                }

                // Save is reported as handled whether or not a version change was sent.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onNilmVersionsLoaded(List<Integer> nilmVersions) {
        this.nilmVersions = nilmVersions;

        // The rows are drawn against the saved version, not a pending one.
        updateNilmVersions(nilmVersions, getServiceLocation().getNilm());
    }

    void saveServiceLocation(ServiceLocation serviceLocation, Void x) {
        GlobalState.setServiceLocation(getMainActivity(), serviceLocation).subscribe();
    }

    private void updateNilmVersions(List<Integer> nilmVersions, int nilmVersion) {
        // The response can arrive at any time, so the container is touched only while the UI is
        // loaded.
        if (!isUILoaded()) {
            return;
        }

        // The rows are rebuilt from scratch each time: one row per list entry, with the check
        // shown only where the entry equals nilmVersion.
        nilmVersionsView.removeAllViews();
        for (int version : nilmVersions) {
            nilmVersionsView.addView(getNilmVersionView(version, nilmVersion));
        }
    }

    private void onNilmVersionSelected(int version) {
        // This compares against the pending version if there is one, else the saved version.
        int currentVersion = (nilmVersionSwitch != -1) ? nilmVersionSwitch : getServiceLocation().getNilm();
        // Example with versions 1, 2, 3 and saved version 2: tapping 3 opens the dialog. After
        // YES, tapping 3 again returns here with no dialog, while tapping 2 is compared against
        // the pending 3 and asks again.
        if (version == currentVersion) {
            return;
        }

        dialogForResult(ConfirmationDialog.create(R.string.nilm_switch_title, getString(R.string.nilm_switch_text), R.string.nilm_switch_confirm, R.string.dialog_cancel)).subscribe(x -> {
            onNilmSwitchResult(version, x);
        });
    }

    void onNilmSwitchResult(int version, ConfirmationDialog.Result result) {
        // Any answer other than YES leaves the pending version and the rows unchanged.
        if (result == ConfirmationDialog.Result.YES) {
            nilmVersionSwitch = version;
            updateNilmVersions(nilmVersions, version);
            // Once shown, the note stays visible; nothing in this class hides it again.
            nilmSaveNote.setVisibility(View.VISIBLE);
        }
    }

    private View getNilmVersionView(int version, int nilmVersion) {
        // The view is inflated with no parent; updateNilmVersions attaches it with addView.
        View view = View.inflate(getContext(), R.layout.item_nilm_version, null);
        view.setClickable(true);
        view.setOnClickListener(x -> {
            onNilmVersionClicked(version, x);
        });

        TextView nilmVersionNumber = (TextView) view.findViewById(R.id.nilm_version_text);
        View nilmVersionChecked = view.findViewById(R.id.nilm_version_checked);
        nilmVersionNumber.setText(getContext().getString(R.string.nilm_version, version));
        // INVISIBLE rather than GONE keeps the check's space in every row.
        nilmVersionChecked.setVisibility((version == nilmVersion) ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    void onNilmVersionClicked(int version, View x) {
        onNilmVersionSelected(version);
    }

}
