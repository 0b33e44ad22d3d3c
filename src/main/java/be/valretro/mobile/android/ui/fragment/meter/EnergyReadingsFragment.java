/*
 * Pressing the add button, or a call to createMeterRecords, fetches the last meter readings for
 * the service location and then opens the meter pictures screen for a result. When that screen
 * returns, the fetched readings are narrowed to electric and solar and handed to the list adapter
 * as a deviation.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.Type;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class EnergyReadingsFragment extends MeterReadingsFragment {
    public EnergyReadingsFragment() {
        super("readingsEnergy", R.string.meter_readings_title, R.layout.fragment_readings_energy_new);
    }

    public static EnergyReadingsFragment newInstance() {
        return new EnergyReadingsFragment();
    }

    @OnClick(R.id.energy_readings_add)
    void onClickedAdd() {
        getAPI().getLastMeterReadings(getServiceLocationId())
                .subscribe(this::loadPicturesForResult);
    }

    @Override
    protected void createMeterRecords() {
        // Runs the same fetch-then-pictures sequence as the add button.
        onClickedAdd();
    }

    @Override
    protected List<MeterRecord> filter(List<MeterRecord> in) {
        List<MeterRecord> result = new ArrayList<>();

        for (MeterRecord record : in) {
            // Only electric and solar records pass; for example [ELECTRIC, GAS, SOLAR] becomes
            // [ELECTRIC, SOLAR].
            if (record.getType() == Type.ELECTRIC || record.getType() == Type.SOLAR) {
                result.add(record);
            }
        }

        return result;
    }

    @Override
    public int getOptionsMenu() {
        return 0;
    }

    void loadPicturesForResult(List<MeterRecord> nextReadings) {
        // The readings fetched earlier are captured by the lambda, so they are still available
        // once the pictures screen returns its result.
        loadForResult(MeterReadingPictures.newInstance())
                .subscribe(questions -> showFilteredDeviation(nextReadings, questions));
    }

    void showFilteredDeviation(List<MeterRecord> nextValues, InstallQuestions questions) {
        listAdapter.showDeviation(filter(nextValues));
    }
}
