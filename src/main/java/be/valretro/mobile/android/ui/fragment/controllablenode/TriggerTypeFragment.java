/*
 * Lets the user choose the type of a Trigger passed in through the arguments, fill in that type's
 * settings through dialogs or sub-pages, and hand the edited trigger back when the done menu item
 * is picked. A tap on a list row goes through onTypeItemClick to onClickedType, which branches on
 * the type. Threshold types open a threshold dialog. Appliance events fetch the appliances and
 * offer the recognized ones. GPS and scheduler types open sub-pages, and sunrise and sunset ask
 * for a delay, first offering to move the service location to the device's current position when
 * it has none. Each answer arrives through an observable whose callback changes or replaces
 * mTrigger and updates the adapter's checked row or subtitle.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.mobile.android.model.ChangeServiceLocationNameRequest;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.ui.dialog.ChoiceDialog;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.dialog.SelectNumberDialog;
import be.valretro.mobile.android.ui.dialog.SelectThresholdDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.adapters.TriggerTypeAdapter;
import be.valretro.mobile.android.util.TriggerUtil;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TriggerTypeFragment extends PageFragment<Trigger> {

    @BindView(R.id.fragment_trigger_type_list)
    ListView mTriggerList;

    /**
     * The trigger being edited. onCreate sets it from the arguments before onCreateView reads it;
     * applyTrigger and setTrigger replace it, and the other callbacks change it in place.
     */
    private Trigger mTrigger;

    private TriggerTypeAdapter mTriggerTypeAdapter;

    public TriggerTypeFragment() {
        super("triggerType", R.string.trigger_type_title, R.layout.fragment_trigger_type);
    }

    public static TriggerTypeFragment newInstance(Trigger trigger) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_TRIGGER", trigger);

        TriggerTypeFragment fragment = new TriggerTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_done;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one written in newInstance.
        mTrigger = (Trigger)getArguments().getSerializable("EXTRA_TRIGGER");
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);

        mTriggerTypeAdapter = new TriggerTypeAdapter(getActivity());
        mTriggerList.setAdapter(mTriggerTypeAdapter);
        mTriggerList.setOnItemClickListener(
                this::onTypeItemClick);

        // An INVALID trigger leaves every row unchecked until the user picks one.
        if(mTrigger.getType() != TriggerType.INVALID)
            mTriggerTypeAdapter.setCheckedTriggerType(mTrigger.getType());

        updateList();
    }

    private void setTrigger(Trigger trigger) {
        mTrigger = trigger;
        updateList();
    }

    /**
     * The subtitle only changes when the generated text is non-empty; otherwise the adapter keeps
     * the subtitle it already had.
     */
    private void updateList() {
        String generatedTriggerSubTitle =
                TriggerUtil.generateTriggerSubTitle(getActivity(), mTrigger);
        if (!generatedTriggerSubTitle.isEmpty())
            mTriggerTypeAdapter.setCheckedSub(generatedTriggerSubTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                // Returns whatever mTrigger holds at this moment, including any partial edits made
                // by the dialogs.
                finishWithResult(mTrigger);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onClickedType(TriggerType triggerType) {
        ServiceLocation serviceLocation = getServiceLocation();

        // Checked before any branch, so no type can be chosen without a service location.
        if (serviceLocation == null)
            throw new IllegalStateException("Service location unavailable");

        switch (triggerType) {
            case ACTIVE_POWER:
            case EXPORT_ABOVE:
            case EXPORT_BELOW:
            case IMPORT_ABOVE:
            case IMPORT_BELOW:
            case SOLAR_POWER_ABOVE:
            case SOLAR_POWER_BELOW:
            case ACTIVE_POWER_ABOVE:
            case IMPORT:
            case EXPORT:
            case SOLAR_POWER:
            case ACTIVE_POWER_BELOW:
                // The dialog's result replaces the whole trigger through applyTrigger. Because of
                // the break, setType at the end checks the row at once, before the dialog answers.
                dialogForResult(SelectThresholdDialog.newInstance(mTrigger, triggerType))
                        .subscribe(this::applyTrigger);
                break;
            case APPLIANCE_EVENT:
                // Returns without checking the row; the row is only checked in onApplianceSelected
                // once an appliance is picked.
                getAPI().getAppliances(getServiceLocationId())
                        .subscribe(this::onReceivedAppliances);
                return;
            case GPS_LEAVE:
            case GPS_REACH:
                // The row is checked only when the map page returns a trigger, in
                // onTypeTriggerLoaded.
                loadForResult(TriggerMapFragment.newInstance(mTrigger, triggerType))
                        .subscribe(trigger -> onTypeTriggerLoaded(triggerType, trigger));
                return;
            case SCHEDULER:
                // This breaks, unlike the GPS case, so the row is checked now, and
                // onTypeTriggerSaved does not check it again.
                loadForResult(ScheduleFragment.newInstance(mTrigger))
                        .subscribe(trigger -> onTypeTriggerSaved(triggerType, trigger));
                break;
            case SUNRISE: {
                // The row is checked before the delay dialog opens. The dialog is seeded with the
                // trigger's current delay, and the same instance is reused after the location is
                // set.
                setType(triggerType);
                final SelectNumberDialog sunriseDialog = SelectNumberDialog.newInstance(TriggerType.SUNRISE, R.string.dialog_number_picker_message_sunrise, mTrigger.getDelay());
                if (serviceLocation.getLocation() != null)
                    dialogForResult(sunriseDialog).subscribe(
                            this::onSunriseSelected
                    );
                else
                    // Ask the user to use the current position as service location first
                    dialogForResult(ConfirmationDialog.create(R.string.dialog_set_location_title, getString(R.string.dialog_set_location_message), R.string.dialog_set_location_confirm, R.string.dialog_set_location_cancel))
                            .subscribe(result -> onSunriseLocationConfirmed(sunriseDialog, result));
                return;
            }
            case SUNSET: {
                setType(triggerType);
                final SelectNumberDialog sunsetDialog = SelectNumberDialog.newInstance(TriggerType.SUNSET, R.string.dialog_number_picker_message_sunset, mTrigger.getDelay());
                if (serviceLocation.getLocation() != null)
                    dialogForResult(sunsetDialog).subscribe(
                            this::onSunsetSelected
                    );
                else
                    dialogForResult(ConfirmationDialog.create(R.string.dialog_set_location_title, getString(R.string.dialog_set_location_message), R.string.dialog_set_location_confirm, R.string.dialog_set_location_cancel))
                            .subscribe(result -> onSunsetLocationConfirmed(sunsetDialog, result));
                return;
            }
            // These types need no further input, so the type is stored straight away.
            case ABSENCE:
            case PRESENCE:
                mTrigger.setType(triggerType);
                break;
            default:
                // Any other type only checks the row; mTrigger's own type is left unchanged.
                break;
        }
        setType(triggerType);
    }

    private void onReceivedAppliances(List<Appliance> appliances) {
        // The appliance list can arrive after the view is gone, so the result is dropped then.
        if (!isUILoaded())
            return;

        // Only appliances with RECOGNIZED status can be chosen.
        List<Appliance> mappedAppliances = new ArrayList<>();
        for (Appliance a : appliances) {
            if (a.getStatus() == ApplianceStatus.RECOGNIZED)
                mappedAppliances.add(a);
        }
        if (mappedAppliances.isEmpty()) {
            // With nothing to choose, an information dialog is shown, its result is ignored, and
            // the trigger stays unchanged.
            dialogForResult(
                    ConfirmationDialog.create(R.string.dialog_trigger_type_no_appliances_title,
                            R.string.dialog_trigger_type_no_appliances_message,
                            R.string.dialog_trigger_type_no_appliances_confirm)).subscribe();
        } else {
            dialogForResult(
                    ChoiceDialog.createWithParcelableOptions(R.string.dialog_trigger_type_appliances_title,
                            mappedAppliances.toArray(new Appliance[mappedAppliances.size()])))
                    .subscribe(this::onApplianceSelected);
        }
    }

    private void onSunriseSelected(Integer delay) {
        // A null delay means the dialog closed without a value. The trigger is left alone,
        // although the row was already checked in onClickedType.
        if (delay == null)
            return;

        mTriggerTypeAdapter.setCheckedTriggerType(TriggerType.SUNRISE);
        mTrigger.setType(TriggerType.SUNRISE);

        mTrigger.setDelay(delay);

        // The coordinates are copied from GlobalState's service location, not from
        // getServiceLocation().
        ServiceLocation serviceLocation = GlobalState.getServiceLocation();
        mTrigger.setLongitude(serviceLocation.getLongitude());
        mTrigger.setLatitude(serviceLocation.getLatitude());
    }

    private void onSunsetSelected(Integer delay) {
        if (delay == null)
            return;

        mTriggerTypeAdapter.setCheckedTriggerType(TriggerType.SUNSET);
        mTrigger.setType(TriggerType.SUNSET);

        mTrigger.setDelay(delay);

        ServiceLocation serviceLocation = GlobalState.getServiceLocation();
        mTrigger.setLongitude(serviceLocation.getLongitude());
        mTrigger.setLatitude(serviceLocation.getLatitude());
    }

    /**
     * Emits once the device position has been fetched and passed through resolveLocation, which
     * either sends the update request or emits null.
     */
    private Observable<Void> setServiceLocationToCurrentLocation() {
        return getMainActivity().getCurrentLocation()
                .flatMap(this::resolveLocation);
    }

    private void setType(TriggerType triggerType) {
        mTriggerTypeAdapter.setCheckedTriggerType(triggerType);
    }

    void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        onClickedType(mTriggerTypeAdapter.getItem(position));
    }

    void onSunriseLocationConfirmed(SelectNumberDialog dialog, ConfirmationDialog.Result result) {
        // Any answer other than YES ends the flow: the location is not changed and the delay
        // dialog is not shown.
        if (result != ConfirmationDialog.Result.YES)
            return;

        setServiceLocationToCurrentLocation()
                .subscribe(location -> onSunriseLocationSet(dialog, location));
    }

    /**
     * The Void value is ignored. The dialog reopened here is the one built in onClickedType, so it
     * still holds the trigger's earlier delay.
     */
    void onSunriseLocationSet(SelectNumberDialog dialog, Void location) {
        dialogForResult(dialog).subscribe(this::onSunriseSelected);
    }

    /**
     * Replaces the trigger wholesale with the dialog's result, then refreshes the subtitle.
     */
    void applyTrigger(Trigger pageResult) {
        mTrigger = pageResult;
        updateList();
    }

    void onTypeTriggerLoaded(TriggerType triggerType, Trigger trigger) {
        // The chosen type is stamped onto the returned trigger before it becomes mTrigger.
        trigger.setType(triggerType);
        setType(triggerType);
        setTrigger(trigger);
    }

    Observable resolveLocation(Location currentLocation) {
        ServiceLocation serviceLocation = getServiceLocation();
        // When either value is missing, a toast is shown and null is emitted, so the sunrise or
        // sunset flow still opens the delay dialog with the location unchanged.
        if (serviceLocation == null || currentLocation == null)
        {
            Toast.makeText(getContext(), R.string.dialog_location_message, Toast.LENGTH_LONG).show();
            return Observable.just(null);
        } else {
            // The service location object is changed in place before its update request is sent.
            serviceLocation.setLatitude(currentLocation.getLatitude());
            serviceLocation.setLongitude(currentLocation.getLongitude());
        }

        return getAPI().updateServiceLocation(serviceLocation.getId(), new ChangeServiceLocationNameRequest(serviceLocation));
    }

    void onApplianceSelected(Appliance appliance) {
        // A null appliance means no choice was made; the trigger and the checked row stay as they
        // were.
        if (appliance == null)
            return;

        setType(TriggerType.APPLIANCE_EVENT);
        mTrigger.setType(TriggerType.APPLIANCE_EVENT);
        mTrigger.setApplianceId(appliance.getId());
    }

    void onTypeTriggerSaved(TriggerType triggerType, Trigger trigger) {
        // setType is not called here because onClickedType already checked the scheduler row.
        trigger.setType(triggerType);
        setTrigger(trigger);
    }

    void onSunsetLocationSet(SelectNumberDialog dialog, Void location) {
        // Mirrors onSunriseLocationSet for the sunset dialog.
        dialogForResult(dialog).subscribe(this::onSunsetSelected);
    }

    void onSunsetLocationConfirmed(SelectNumberDialog dialog, ConfirmationDialog.Result result) {
        // Mirrors onSunriseLocationConfirmed: anything but YES stops before the location update.
        if (result != ConfirmationDialog.Result.YES)
            return;

        setServiceLocationToCurrentLocation()
                .subscribe(location -> onSunsetLocationSet(dialog, location));
    }
}
