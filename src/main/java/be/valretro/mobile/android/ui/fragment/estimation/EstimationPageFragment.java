/*
 * Shows the estimate for one appliance over one period (day, week, month or year) as a set of
 * value tiles plus a visual summary. onCreate reads the appliance and the period from the
 * arguments, onCreateView requests the estimate, and onReceivedEstimation fills the tiles when the
 * result arrives. Which figure the summary shows is a code kept in DataContext. The tile click
 * handlers write it and getEstimationLabel reads it, so every page reads the same choice, and
 * onResume applies it again.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.ValretroLinks;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.Estimation;
import be.valretro.mobile.android.model.EstimationMode;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomEstimationItem;
import be.valretro.mobile.android.ui.custom.CustomEstimations;
import be.valretro.mobile.android.ui.fragment.ButterFragment;
import be.valretro.mobile.android.ui.fragment.appliance.ApplianceEventsFragment;
import be.valretro.mobile.android.ui.fragment.webview.WebviewFragment;
import be.valretro.mobile.android.util.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.NumberFormat;
import java.util.Locale;

public class EstimationPageFragment extends ButterFragment {
    /**
     * Stays 0 when no appliance argument is given; it is the id sent with the estimate request.
     */
    private long applianceId;
    private Appliance mAppliance;
    @BindView(R.id.fragment_estimation_average_on_time)
    CustomEstimationItem mAverageOnTime;
    @BindView(R.id.fragment_estimation_consumption)
    CustomEstimationItem mConsumption;
    @BindView(R.id.fragment_estimation_cost)
    CustomEstimationItem mCost;
    @BindView(R.id.fragment_estimation_duration)
    CustomEstimationItem mDuration;
    /**
     * Null until the first estimate arrives; getEstimationLabel returns "???" while it is null.
     */
    private Estimation mEstimation;
    private int mGetEstimationsRequestId;
    private EstimationMode mMode;
    @BindView(R.id.fragment_estimation_onoffday)
    CustomEstimationItem mOnOffDay;
    @BindView(R.id.fragment_estimation_power)
    CustomEstimationItem mPower;
    @BindView(R.id.fragment_estimations_visual)
    CustomEstimations mVisual;

    public EstimationPageFragment() {
        super(R.layout.fragment_estimation);
    }

    /**
     * Picks a unit by size. Above 1000 Wh, the value is truncated to whole kWh: 2750.0 gives
     * 2750/1000 = 2. Below 10, the fraction is kept, as in 7.25. Otherwise the value is shown in
     * whole Wh: 1000.0 stays 1000, because the kWh test is strict.
     */
    private String formatConsumption(double d) {
        if (d > 1000.0) {
            return this.getString(R.string.estimation_consumption_kwh, NumberFormat.getInstance(Locale.getDefault()).format((int)d / 1000));
        }
        if (d < 10.0) {
            return this.getString(R.string.estimation_consumption_wh_lower_10, NumberFormat.getInstance(Locale.getDefault()).format(d));
        }
        return this.getString(R.string.estimation_consumption_wh, NumberFormat.getInstance(Locale.getDefault()).format((int)d));
    }

    private String getEstimationLabel() {
        if (this.mEstimation == null) {
            return "???";
        }
        // Codes 1 to 6 select consumption, power, duration, cost, time on and count. The click
        // handlers here store only 1, 2 and 4, and any other code shows "???".
        switch (DataContext.getSelectedEstimation()) {
            case 1: {
                return this.formatConsumption(this.mEstimation.getConsumption());
            }
            case 2: {
                return this.getString(R.string.estimation_power, NumberFormat.getInstance(Locale.getDefault()).format(this.mEstimation.getPower()));
            }
            case 3: {
                return new TimeUtil().getTimeFormatted(this.mEstimation.getDuration());
            }
            case 4: {
                if (DataContext.getActiveServiceLocation() == null) {
                    return NumberFormat.getInstance(Locale.getDefault()).format(this.mEstimation.getCost());
                }
                return NumberFormat.getInstance(Locale.getDefault()).format(this.mEstimation.getCost()) + " " + DataContext.getActiveServiceLocation().getCurrencySymbol();
            }
            case 5: {
                return new TimeUtil().getTimeFormatted(this.mEstimation.getTimeOn());
            }
            case 6: {
                return String.valueOf(this.mEstimation.getCount()) + " X";
            }
            default: {
                return "???";
            }
        }
    }

    public static EstimationPageFragment newInstance() {
        return new EstimationPageFragment();
    }

    void onEstimationReceivedCallback(Estimation estimation) {
        this.onReceivedEstimation(estimation);
    }

    /**
     * Copies the tile's current text into the summary instead of recomputing it, so before an
     * estimate arrives the summary shows whatever the tile holds.
     */
    @OnClick(value={2131755470})
    public void onClickConsumption() {
        DataContext.storeSelectedEstimation(1);
        this.mVisual.setEstimation(this.mConsumption.getValue());
    }

    @OnClick(value={2131755472})
    public void onClickCost() {
        DataContext.storeSelectedEstimation(4);
        this.mVisual.setEstimation(this.mCost.getValue());
    }

    /**
     * Any of these three bound views opens the event list for this appliance.
     */
    @OnClick(value={2131755469, 2131755471, 2131755466})
    public void onClickOnTime() {
        this.getMainActivity().load(ApplianceEventsFragment.newInstance(this.mAppliance));
    }

    @OnClick(value={2131755467})
    public void onClickPower() {
        DataContext.storeSelectedEstimation(2);
        this.mVisual.setEstimation(this.mPower.getValue());
    }

    @OnClick(value={2131755474})
    public void onClickedInfo() {
        this.getMainActivity().load(WebviewFragment.newInstance("Info", ValretroLinks.getEstimationInfoLink(this.getActivity())));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mMode = EstimationMode.DAY;
        if (this.getArguments() != null) {
            if (this.getArguments().containsKey("EXTRA_APPLIANCE")) {
                this.mAppliance = (Appliance)this.getArguments().getParcelable("EXTRA_APPLIANCE");
                // Requires a non-null parcel under this key, since getId is called on it at once.
                this.applianceId = this.mAppliance.getId();
            }
            if (this.getArguments().containsKey("EXTRA_ESTIMATION_MODE")) {
                this.mMode = (EstimationMode)this.getArguments().getSerializable("EXTRA_ESTIMATION_MODE");
            }
        }
        if (bundle != null) {
            // Restores the value written by onSaveInstanceState.
            this.mGetEstimationsRequestId = bundle.getInt("GetEstimationsRequestId");
        }
    }

    @Override
    public void onCreateView(View view, Bundle bundle) {
        // Each view creation sends a new request with the global service location id, the
        // appliance id and the period type; the subscriber built from this fragment handles the
        // result.
        ValretroApp.getAsyncAPI().getEstimation(GlobalState.getServiceLocation().getId(), this.applianceId, this.mMode.getType()).subscribe(new EstimationReceivedAction(this));
        // The on/off tile's title depends on the period, taken from the mode's string resource.
        this.mOnOffDay.setTitle(this.getString(this.mMode.getOnOffResource()));
    }

    public void onReceivedEstimation(Estimation estimation) {
        // A result that arrives while the UI is not loaded is dropped and not kept for later.
        if (!this.isUILoaded()) {
            return;
        }
        this.mEstimation = estimation;
        TimeUtil timeUtil = new TimeUtil();
        timeUtil.getTime(this.mEstimation.getTimeOn());
        // The cost, on time, duration, count and power tiles are written only for positive values,
        // and cost also needs an active service location. A zero value therefore leaves the tile's
        // previous text, while consumption is always written.
        if (DataContext.getActiveServiceLocation() != null && this.mEstimation.getCost() > 0.0) {
            this.mCost.setValue(String.format("%.2f", this.mEstimation.getCost()) + " " + DataContext.getActiveServiceLocation().getCurrencySymbol());
        }
        this.mConsumption.setValue(this.formatConsumption(this.mEstimation.getConsumption()));
        if (this.mEstimation.getTimeOn() > 0) {
            this.mAverageOnTime.setValue(timeUtil.getTimeFormatted(this.mEstimation.getTimeOn()));
        }
        if (this.mEstimation.getDuration() > 0) {
            this.mDuration.setValue(timeUtil.getTimeFormatted(this.mEstimation.getDuration()));
        }
        if (this.mEstimation.getCount() > 0) {
            this.mOnOffDay.setValue(String.valueOf(this.mEstimation.getCount()) + " X");
        }
        if (this.mEstimation.getPower() > 0) {
            this.mPower.setValue(this.getString(R.string.estimation_power, NumberFormat.getInstance(Locale.getDefault()).format(this.mEstimation.getPower())));
        }
        // The summary is filled last, so getEstimationLabel sees the new mEstimation. mAppliance
        // must be set, because its label is read here.
        this.mVisual.setMode(this.mMode);
        this.mVisual.setSegments(this.mEstimation.getFrequencies());
        this.mVisual.setText(this.mAppliance.getLabel());
        this.mVisual.setEstimation(this.getEstimationLabel());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the shared selection again, since another page may have changed it while this
        // one was not resumed.
        this.mVisual.setEstimation(this.getEstimationLabel());
        if (this.mAppliance != null) {
            this.mVisual.setBrand(this.mAppliance.getBrandName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("GetEstimationsRequestId", this.mGetEstimationsRequestId);
    }
}
