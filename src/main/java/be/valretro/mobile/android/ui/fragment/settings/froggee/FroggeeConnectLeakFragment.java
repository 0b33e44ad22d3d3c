/*
 * Lets the user choose a leak level for the device with the given serial and saves it to the
 * backend. Tapping a list row records the level by its position in FroggeeLeakLevel. Next then
 * chains API calls: fetch the sensor by serial, fetch its channels, then save the channels with
 * the chosen level and update the sensor marked unread. The two saves are combined with zip, and
 * the page finishes with a null result once both have emitted. Pressing Next with nothing chosen
 * only reveals the please-select hint.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallLeakLevelAdapter;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeLeakLevel;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rx.Observable;

public class FroggeeConnectLeakFragment extends PageFragment<Void> {

    private FroggeeInstallLeakLevelAdapter adapter;
    /**
     * Stays null until a row is tapped; onClickedNext checks it before starting the save chain.
     */
    private FroggeeLeakLevel selected = null;
    private String serial;

    @BindView(R.id.install_text)
    TextView text;
    @BindView(R.id.install_select_input)
    ListView select;
    @BindView(R.id.install_next)
    TextView next;
    @BindView(R.id.install_please_select)
    View pleaseSelect;
    @BindView(R.id.install_bottom)
    View bottom;
    @BindView(R.id.install_image)
    ImageView image;

    public static FroggeeConnectLeakFragment newInstance(String serial) {
        final Bundle args = new Bundle();
        args.putString("serial", serial);

        final FroggeeConnectLeakFragment fragment = new FroggeeConnectLeakFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public FroggeeConnectLeakFragment() {
        super("froggee/settings/connect/leak", R.string.empty, R.layout.fragment_install_select);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        serial = getArguments().getString("serial");

        text.setText(R.string.gwm_gen_gwm_wizz_46);
        select.setAdapter(adapter = new FroggeeInstallLeakLevelAdapter(getMainActivity()));
        select.setOnItemClickListener(this::handleItemClick);
        next.setText(R.string.service_location_action_save);
    }

    void handleItemClick(AdapterView<?> parent, View view, int i, long id) {
        // The row position is used directly as the enum ordinal, so the adapter's rows must follow
        // FroggeeLeakLevel declaration order; tapping row 2, for example, selects values()[2].
        onItemSelected(FroggeeLeakLevel.values()[i]);
    }

    private void onItemSelected(FroggeeLeakLevel selected) {
        // Hides the hint that onClickedNext shows when Next is pressed without a choice.
        pleaseSelect.setVisibility(View.GONE);

        adapter.setSelected(selected);
        this.selected = selected;
    }

    void handleActivation(SensorActivation sensorActivation) {
        getAPI().getSensorChannels(getServiceLocationId(), sensorActivation.getSensorId())
                .subscribe((List<SensorChannel> sensorChannels) -> saveLeakChannels(sensorActivation, sensorChannels));
    }

    void saveLeakChannels(SensorActivation sensorActivation, List<SensorChannel> sensorChannels) {
        for (SensorChannel sensorChannel : sensorChannels) {
            // Every channel of the sensor gets the same level, stored as the enum ordinal. This
            // needs selected to be non-null, which onClickedNext ensures before the chain starts.
            sensorChannel.setLeak(selected.ordinal());
        }

        Observable<Void> channelsSaved = getAPI().saveSensorChannels(getServiceLocationId(), sensorActivation.getSensorId(), sensorChannels);

        sensorActivation.setRead(false);
        Observable<Void> sensorSaved = getAPI().updateSensor(getServiceLocationId(), sensorActivation);

        // zip emits only after both the sensor update and the channel save have emitted, so
        // handleSaved, and with it finishWithResult, waits for both; if either never emits, the
        // page does not finish.
        Observable.zip(sensorSaved, channelsSaved, FroggeeConnectLeakFragment::voidPairCombiner).subscribe(this::handleSaved);
    }

    /**
     * Both inputs are Void, so the combined value is always null; it serves only as the signal
     * that both saves have emitted.
     */
    static Object voidPairCombiner(Void aVoid, Void aVoid1) {
        return null;
    }

    void handleSaved(Object aVoid) {
        finishWithResult(null);
    }

    @OnClick(R.id.install_next)
    public void onClickedNext() {
        // With no selection, Next only shows the hint and makes no API call.
        if (selected == null) {
            pleaseSelect.setVisibility(View.VISIBLE);
        } else {
            getAPI().getSensor(getServiceLocationId(), serial).subscribe(this::handleActivation);
        }
    }
}
