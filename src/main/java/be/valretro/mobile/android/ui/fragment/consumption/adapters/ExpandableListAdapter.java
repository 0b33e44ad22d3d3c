/*
 * Backs an expandable list of consumption totals: each group header shows one total (gas, water,
 * temperature and humidity, solar, electricity, always-on or a named channel, appliances), and its
 * children break that total down by rate, sensor or appliance. Callers hand in data through the
 * setters or restoreState and then call notifyDataSetChanged, which rebuilds the ordered group
 * list from whichever totals are positive. The counts, child lookups and view binds that follow
 * read that list by position. Two holders fill recycled group and child rows from the shared
 * fields, using two static DecimalFormats and the currency symbol read at construction. saveState
 * and restoreState carry the three data sources through a Bundle.
 */
package be.valretro.mobile.android.ui.fragment.consumption.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceDetailedCosts;
import be.valretro.mobile.android.model.GraphDetailTotals;
import be.valretro.mobile.android.model.RateTotals;
import be.valretro.mobile.android.model.SensorUsageChannel;
import be.valretro.mobile.android.model.SensorUsageSensor;
import be.valretro.mobile.android.model.SensorUsages;
import be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.ALWAYSON;
import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.APPLIANCES;
import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.CHANNEL;
import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.CONSUMPTION;
import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.GAS;
import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.SOLAR;
import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.TEMP;
import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.WATER;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Bundle keys used by saveState and restoreState; each one holds one of the three data
     * sources.
     */
    private static final String DETAILS_APPLIANCES = "DETAILS_APPLIANCES";
    private static final String DETAILS_TOTALS = "DETAILS_TOTALS";
    private static final String DETAILS_SENSOR_USAGES = "DETAILS_SENSOR_USAGES";

    /**
     * Shared by all instances and built for the default locale, so the decimal separator follows
     * the device.
     */
    private static final DecimalFormat DECIMAL_FORMAT =
            (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());

    static {
        // With this pattern and a minimum of two fraction digits, 3.5 formats as 3.50 and 1234.567
        // as 1234.57. The pattern has no grouping separator.
        DECIMAL_FORMAT.applyPattern("###.##");
        DECIMAL_FORMAT.setMinimumFractionDigits(2);
    }

    private final static DecimalFormat DECIMAL_FORMAT_APPLIANCES =
            (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());

    static {
        // Same pattern but with zero minimum fraction digits, so appliance amounts drop trailing
        // zeros: 3.0 formats as 3 and 3.5 as 3.5, still with at most two digits.
        DECIMAL_FORMAT_APPLIANCES.applyPattern("###.##");
        DECIMAL_FORMAT_APPLIANCES.setMinimumFractionDigits(0);
    }

    private final Context context;
    /**
     * Read once in the constructor and appended after every cost amount, so a later change of
     * symbol does not reach this adapter.
     */
    private final String currency;

    /**
     * Header text of the CHANNEL group, set only by setGraphChannelTotals.
     */
    private String applianceName;
    /**
     * Set to true by setGraphChannelTotals and assigned nowhere else. Once set, every later
     * rebuild shows CHANNEL instead of ALWAYSON.
     */
    private boolean channelsEnabled;
    private GraphDetailTotals graphDetailTotals;
    /**
     * Index 0 acts as a summary entry: its consumption decides whether the APPLIANCES group
     * appears, and only entries from index 1 on become child rows. The field starts as an
     * immutable empty list.
     */
    private List<ApplianceDetailedCosts> appliances = Collections.emptyList();
    private SensorUsages sensorUsages;
    /**
     * Refilled by setSensorUsages from the sensors whose water (channel 1) or gas (channel 0)
     * total is positive. A sensor with both lands in both lists.
     */
    private List<SensorUsageSensor> sensorsWithWater = new ArrayList<>();
    private List<SensorUsageSensor> sensorsWithGas = new ArrayList<>();

    /**
     * Visible groups in display order, derived from the data fields by notifyDataSetChanged. The
     * setters do not touch it, so it stays stale until that method runs.
     */
    private List<ConsumptionDetailGroup> groups = new ArrayList<>();

    public ExpandableListAdapter(Context ctx) {
        this.context = ctx;
        currency = GlobalState.getCurrencySymbol();
    }

    /**
     * Resolves a color resource through ContextCompat, so the lookup also works on API levels that
     * predate Context.getColor.
     */
    private int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Returns the adapter's own list reference, with the summary entry at index 0 included.
     */
    public List<ApplianceDetailedCosts> getAppliances() {
        return appliances;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Mirrors getChildrenCount. The four rate-based groups share one rate-totals list, and
        // APPLIANCES skips the summary entry, so child 0 is appliances[1]. TEMP has no children
        // and falls through to a boxed 0.
        ConsumptionDetailGroup group = groups.get(groupPosition);
        switch (group) {
            case ALWAYSON:
            case CHANNEL:
            case CONSUMPTION:
            case SOLAR:
                return graphDetailTotals.getRateTotals().get(childPosition);
            case APPLIANCES:
                return appliances.get(childPosition + 1);
            case GAS:
                return sensorsWithGas.get(childPosition);
            case WATER:
                return sensorsWithWater.get(childPosition);
        }
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder holder;

        // Reuses the recycled row and the holder stored in its tag, inflating and tagging a new
        // row only when none is passed in. holder.load then overwrites the row for the current
        // group and position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.control_consumption_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.load(groups.get(groupPosition), childPosition);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The rate-based groups are in groups only when graphDetailTotals was non-null at the last
        // rebuild, which this count relies on.
        ConsumptionDetailGroup group = groups.get(groupPosition);
        switch (group) {
            case ALWAYSON:
            case CHANNEL:
            case CONSUMPTION:
            case SOLAR:
                return graphDetailTotals.getRateTotals().size();
            case APPLIANCES:
                // The summary entry is not a child, so 4 entries give 3 children. The APPLIANCES
                // group exists only when the list was non-empty at the last rebuild, which keeps
                // this count from going negative.
                return appliances.size() - 1;
            case GAS:
                // A list holding a single sensor yields no children: 1 sensor gives 0 rows, while
                // 3 give 3. GroupViewHolder shows the collapse arrow only under the matching
                // condition of more than one.
                return sensorsWithGas.size() == 1 ? 0 : sensorsWithGas.size();
            case WATER:
                return sensorsWithWater.size() == 1 ? 0 : sensorsWithWater.size();
        }
        return 0;
    }

    @Override
    public ConsumptionDetailGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses the enum ordinal, so each group type keeps the same id wherever it sits in the
        // list.
        return getGroup(groupPosition).ordinal();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        if (convertView == null) {
            // Uses the same recycling as getChildView, with the group layout and holder.
            convertView = View.inflate(context, R.layout.control_consumption_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.load(groups.get(groupPosition), isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds groups before notifying, so the list sees the new count and order. The order is
        // fixed: gas, water, temperature, solar, electricity, then always-on or channel, then
        // appliances. Each group appears only when its data is present and its total is positive.
        groups.clear();

        if (sensorUsages != null) {
            if (sensorUsages.getTotals().getTotalGas() > 0) {
                groups.add(GAS);
            }
            if (sensorUsages.getTotals().getTotalWater() > 0) {
                groups.add(WATER);
            }
            // TEMP is gated on humidity alone, so a positive temperature with zero humidity adds
            // no group.
            if (sensorUsages.getTotals().getAverageHumidity() > 0) {
                groups.add(TEMP);
            }
        }

        if (graphDetailTotals != null) {
            if (graphDetailTotals.getSolarProduction() > 0) {
                groups.add(SOLAR);
            }

            if (graphDetailTotals.getConsumption() > 0) {
                groups.add(CONSUMPTION);
            }

            // ALWAYSON and CHANNEL exclude each other. With channels enabled, CHANNEL is added
            // even when its totals are zero; otherwise ALWAYSON needs a positive always-on value.
            if (!channelsEnabled && graphDetailTotals.getAlwaysOn() > 0) {
                groups.add(ALWAYSON);
            }

            if (channelsEnabled) {
                groups.add(CHANNEL);
            }
        }

        // Checking the size first keeps get(0) from throwing on an empty list. The summary entry's
        // consumption must then be positive.
        if (appliances.size() > 0 && appliances.get(0).getConsumption() > 0) {
            groups.add(APPLIANCES);
        }

        super.notifyDataSetChanged();
    }

    public void restoreState(Bundle savedInstanceState) {
        // Each key is applied only when present, so absent data keeps the adapter's current
        // values, and the rebuild at the end is what makes restored data visible. channelsEnabled
        // and applianceName are not written to the Bundle, so a restored adapter shows ALWAYSON
        // unless setGraphChannelTotals runs again.
        if (savedInstanceState.containsKey(DETAILS_APPLIANCES)) {
            setAppliances(savedInstanceState.getParcelableArrayList(DETAILS_APPLIANCES));
        }

        if (savedInstanceState.containsKey(DETAILS_TOTALS)) {
            setGraphDetailTotals((GraphDetailTotals) savedInstanceState.getParcelable(DETAILS_TOTALS));
        }

        if (savedInstanceState.containsKey(DETAILS_SENSOR_USAGES)) {
            setSensorUsages((SensorUsages) savedInstanceState.getParcelable(DETAILS_SENSOR_USAGES));
        }

        notifyDataSetChanged();
    }

    public void saveState(Bundle outState) {
        // Copied into a new ArrayList because putParcelableArrayList takes an ArrayList and the
        // field may be the immutable empty list or another List type. An empty list is still
        // written.
        outState.putParcelableArrayList(DETAILS_APPLIANCES, new ArrayList<>(appliances));

        // Null sources are left out, so restoreState's containsKey checks skip them.
        if (graphDetailTotals != null) {
            outState.putParcelable(DETAILS_TOTALS, graphDetailTotals);
        }

        if (sensorUsages != null) {
            outState.putParcelable(DETAILS_SENSOR_USAGES, sensorUsages);
        }
    }

    /**
     * Like the other setters, this does not rebuild groups; call notifyDataSetChanged afterwards.
     * The list is kept by reference.
     */
    public void setAppliances(List<ApplianceDetailedCosts> appliances) {
        this.appliances = appliances;
    }

    /**
     * Switches the adapter to channel mode: the totals are stored, CHANNEL replaces ALWAYSON on
     * the next rebuild, and name becomes that group's upper-cased header.
     */
    public void setGraphChannelTotals(GraphDetailTotals graphDetailTotals, String name) {
        setGraphDetailTotals(graphDetailTotals);
        this.channelsEnabled = true;
        this.applianceName = name;
    }

    public void setGraphDetailTotals(GraphDetailTotals graphDetailTotals) {
        this.graphDetailTotals = graphDetailTotals;
    }

    public void setSensorUsages(SensorUsages sensorUsages) {
        // Needs a non-null argument, since its sensors are iterated. Clearing both lists first
        // makes each call replace the previous selection instead of adding to it.
        this.sensorUsages = sensorUsages;
        this.sensorsWithGas.clear();
        this.sensorsWithWater.clear();

        for (SensorUsageSensor sensor : sensorUsages.getSensors()) {
            // Channel 0 is read as gas and channel 1 as water throughout this class. A null
            // channel or a zero total keeps the sensor out of that list.
            SensorUsageChannel gas = sensor.getChannel(0);
            SensorUsageChannel water = sensor.getChannel(1);

            if (gas != null && gas.getTotalVal() > 0) {
                sensorsWithGas.add(sensor);
            }
            if (water != null && water.getTotalVal() > 0) {
                sensorsWithWater.add(sensor);
            }
        }
    }

    /**
     * Binds one child row, with one loader per group type, all reading the adapter's fields.
     */
    private class ChildViewHolder {
        private final ImageView icon;
        private final TextView label;
        private final TextView value;
        private final TextView cost;
        private final ImageView next;

        private ChildViewHolder(View view) {
            this.icon = (ImageView) view.findViewById(R.id.consumption_item_icon);
            this.label = (TextView) view.findViewById(R.id.consumption_item_label);
            this.value = (TextView) view.findViewById(R.id.consumption_item_value);
            this.cost = (TextView) view.findViewById(R.id.consumption_item_cost);
            this.next = (ImageView) view.findViewById(R.id.consumption_item_next);
        }

        /**
         * Values above 1000 are divided by 1000 and shown with the kwh string; others are shown as
         * they are with the wh string. So 2500 gives 2.5, 1000 stays 1000 and 640 gives 640.
         */
        private String formatConsumption(double consumption) {
            String consumptionTxt;
            if (consumption > 1000) {
                consumptionTxt = context.getString(R.string.estimation_consumption_kwh,
                        DECIMAL_FORMAT_APPLIANCES.format(consumption / 1000));
            } else {
                consumptionTxt = context.getString(R.string.estimation_consumption_wh_lower_10,
                        DECIMAL_FORMAT_APPLIANCES.format(consumption));
            }
            return consumptionTxt;
        }

        private void loadAlwaysOn(int position) {
            RateTotals totals = graphDetailTotals.getRateTotals().get(position);

            // Rate type 1 takes the first rate label and any other value the second. The channel,
            // consumption and solar rows use the same rule.
            this.label.setText(totals.getRateType() == 1 ? R.string.rates_one : R.string.rates_two);
            this.value.setText(DECIMAL_FORMAT.format(totals.getAlwaysOn()) + " " +
                    context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(DECIMAL_FORMAT.format(totals.getAlwaysOnCost()) + " " +
                    currency);
        }

        private void loadAppliances(int position) {
            // The +1 skips the summary entry, matching getChild and getChildrenCount. A missing
            // Appliance shows a ??? label and the generic category icon.
            ApplianceDetailedCosts appliance = appliances.get(position + 1);
            Appliance readable = appliance.getAppliance();
            String consumptionTxt = formatConsumption(appliance.getConsumption());
            this.value.setText(consumptionTxt);
            this.label.setText(readable == null ? "???" : readable.getLabel());
            this.cost.setText(DECIMAL_FORMAT.format(appliance.getCost()) + " " +
                    currency);

            // Only this child loader makes the icon and arrow visible.
            this.icon.setVisibility(View.VISIBLE);
            this.icon.setImageResource(readable == null ? R.drawable.icn_category_other : readable.getType().icon);
            this.next.setVisibility(View.VISIBLE);
        }

        private void loadChannel(final int position) {
            final RateTotals totals = graphDetailTotals.getRateTotals().get(position);
            // The channel value arrives as text and is parsed here; text that is not a number
            // throws NumberFormatException while the row binds.
            final double consumption = Double.parseDouble(totals.getChannel());
            double cost = totals.getChannelCost();

            this.label.setText(totals.getRateType() == 1 ? R.string.rates_one : R.string.rates_two);
            this.value.setText(DECIMAL_FORMAT.format(consumption) + " " +
                    context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(DECIMAL_FORMAT.format(cost) + " " +
                    currency);
        }

        private void loadConsumption(int position) {
            RateTotals totals = graphDetailTotals.getRateTotals().get(position);

            String s = totals.getConsumption();
            // As in loadChannel, the total is parsed from text, while the cost already arrives as
            // a number.
            double consumption = Double.parseDouble(s);
            double cost = totals.getElectricityCost();

            this.label.setText(totals.getRateType() == 1 ? R.string.rates_one : R.string.rates_two);
            this.value.setText(DECIMAL_FORMAT.format(consumption) + " " +
                    context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(DECIMAL_FORMAT.format(cost) + " " +
                    currency);
        }

        private void loadGas(int position) {
            // The position indexes sensorsWithGas, the same list getChildrenCount sized the group
            // from. The unit text comes from the channel itself, not from a string resource.
            SensorUsageSensor sensor = sensorsWithGas.get(position);
            SensorUsageChannel channel = sensor.getChannel(0);

            this.label.setText(channel.getChannelName());
            this.value.setText(DECIMAL_FORMAT.format(channel.getTotalVal()) + " " +
                    channel.getTotalUnit().display);
            this.cost.setText(DECIMAL_FORMAT.format(channel.getTotalCostVal()) + " " +
                    currency);
        }

        private void loadSolar(int position) {
            RateTotals totals = graphDetailTotals.getRateTotals().get(position);

            String s = totals.getSolar();
            // The solar total is parsed from text like the other rate rows; the cost field shows
            // the production profit.
            double solar = Double.parseDouble(s);
            double cost = totals.getSolarProductionProfit();

            this.label.setText(totals.getRateType() == 1 ? R.string.rates_one : R.string.rates_two);
            this.value.setText(DECIMAL_FORMAT.format(solar) + " " +
                    context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(DECIMAL_FORMAT.format(cost) + " " +
                    currency);
        }

        private void loadWater(int position) {
            // Indexes sensorsWithWater and reads channel 1, matching how setSensorUsages filled
            // that list.
            SensorUsageSensor sensor = sensorsWithWater.get(position);
            SensorUsageChannel channel = sensor.getChannel(1);

            this.label.setText(channel.getChannelName());
            this.value.setText(DECIMAL_FORMAT.format(channel.getTotalVal()) + " " +
                    channel.getTotalUnit().display);
            this.cost.setText(DECIMAL_FORMAT.format(channel.getTotalCostVal()) + " " +
                    currency);
        }

        public void load(ConsumptionDetailGroup group, int position) {
            // No child row of a group built from the rate totals is filled while that list is
            // empty. Gas, water and appliances rows do not come from it and are always filled.
            if ((group == ALWAYSON || group == CHANNEL || group == CONSUMPTION || group == SOLAR)
                    && graphDetailTotals.getRateTotals().isEmpty()) {
                return;
            }

            // Reset before dispatch, so rows recycled from the appliances group do not keep their
            // icon and arrow.
            this.icon.setVisibility(View.INVISIBLE);
            this.next.setVisibility(View.INVISIBLE);

            // TEMP has no case because getChildrenCount gives it no children.
            switch (group) {
                case ALWAYSON:
                    loadAlwaysOn(position);
                    break;
                case APPLIANCES:
                    loadAppliances(position);
                    break;
                case CHANNEL:
                    loadChannel(position);
                    break;
                case CONSUMPTION:
                    loadConsumption(position);
                    break;
                case GAS:
                    loadGas(position);
                    break;
                case SOLAR:
                    loadSolar(position);
                    break;
                case WATER:
                    loadWater(position);
                    break;
            }
        }
    }

    /**
     * Binds a group header: load sets the title, colors, icon and a white arrow, then a per-group
     * loader fills the value and cost fields and the arrow's visibility.
     */
    private class GroupViewHolder {
        private final View background;
        private final ImageView icon;
        private final TextView label;
        private final TextView value;
        private final TextView cost;
        private final ImageView collapse;

        private GroupViewHolder(View view) {
            this.background = view.findViewById(R.id.consumption_group_background);
            this.icon = (ImageView) view.findViewById(R.id.consumption_group_icon);
            this.label = (TextView) view.findViewById(R.id.consumption_group_label);
            this.value = (TextView) view.findViewById(R.id.consumption_group_value);
            this.cost = (TextView) view.findViewById(R.id.consumption_group_cost);
            this.collapse = (ImageView) view.findViewById(R.id.consumption_group_collapse);
        }

        private void loadAlwaysOn(boolean isExpanded) {
            // When its source is null, this loader and the others that check for null return
            // early. They leave the value and cost text as the recycled view last had them.
            if (graphDetailTotals == null) return;

            String value = DECIMAL_FORMAT.format(graphDetailTotals.getAlwaysOn());
            String cost = DECIMAL_FORMAT.format(graphDetailTotals.getAlwaysOnCost());

            this.value.setText(value + " " + context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(cost + " " + currency);
            this.collapse.setVisibility(View.VISIBLE);
        }

        private void loadAppliances(boolean isExpanded) {
            // Unlike the other loaders, this one blanks value and cost when totals are missing. In
            // both paths it replaces the white arrow set by load with the non-white one.
            if (graphDetailTotals == null) {
                this.value.setText("");
                this.cost.setText("");
                this.collapse.setImageResource(isExpanded ? R.drawable.icn_list_up : R.drawable.icn_list_down);
                this.collapse.setVisibility(View.VISIBLE);
                return;
            }
            double consumption;

            // A non-zero summary entry shows consumption and cost net of the always-on share; for
            // example, consumption 12.5 with always-on 2 shows 10.50. Otherwise both fields show
            // 0.00.
            if(appliances.get(0).getConsumption() != 0) {
                consumption = graphDetailTotals.getConsumption() - graphDetailTotals.getAlwaysOn();
                double cost = graphDetailTotals.getElectricityCost() - graphDetailTotals.getAlwaysOnCost();

                String strCost = DECIMAL_FORMAT.format(cost);
                String value = DECIMAL_FORMAT.format(consumption);

                this.value.setText(value + " " + context.getString(R.string.consumption_unit_placeholder));
                this.cost.setText(strCost + " " + currency);
            } else {
                consumption = 0;
                String value = DECIMAL_FORMAT.format(consumption);
                String strCost = DECIMAL_FORMAT.format(consumption);

                this.value.setText(value + " " + context.getString(R.string.consumption_unit_placeholder));
                this.cost.setText(strCost + " " + currency);
            }

            this.collapse.setImageResource(isExpanded ? R.drawable.icn_list_up : R.drawable.icn_list_down);
            this.collapse.setVisibility(View.VISIBLE);
        }

        private void loadChannel(boolean isExpanded) {
            if (graphDetailTotals == null) return;

            // Shows the channel totals rather than overall consumption.
            String value = DECIMAL_FORMAT.format(graphDetailTotals.getTotalChannel());
            String cost = DECIMAL_FORMAT.format(graphDetailTotals.getTotalChannelCost());

            this.value.setText(value + " " + context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(cost + " " + currency);
            this.collapse.setVisibility(View.VISIBLE);
        }

        private void loadElectricity(boolean isExpanded) {
            if (graphDetailTotals == null) return;

            String value = DECIMAL_FORMAT.format(graphDetailTotals.getConsumption());
            String cost = DECIMAL_FORMAT.format(graphDetailTotals.getElectricityCost());

            this.value.setText(value + " " + context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(cost + " " + currency);
            this.collapse.setVisibility(View.VISIBLE);
        }

        private void loadGas(boolean isExpanded) {
            if (sensorUsages == null) return;

            String value = DECIMAL_FORMAT.format(sensorUsages.getTotals().getTotalGas());
            String cost = DECIMAL_FORMAT.format(sensorUsages.getTotals().getTotalCostGas());

            this.value.setText(value + " " + sensorUsages.getTotals().getUnitGas().unit);
            this.cost.setText(cost + " " + currency);
            // Shows the arrow only for more than one sensor, matching the zero-children rule for a
            // single sensor in getChildrenCount.
            this.collapse.setVisibility(sensorsWithGas.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        }

        private void loadSolar(boolean isExpanded) {
            if (graphDetailTotals == null) return;

            String value = DECIMAL_FORMAT.format(graphDetailTotals.getSolarProduction());
            String cost = DECIMAL_FORMAT.format(graphDetailTotals.getSolarProductionProfit());

            this.value.setText(value + " " + context.getString(R.string.consumption_unit_placeholder));
            this.cost.setText(cost + " " + currency);
            this.collapse.setVisibility(View.VISIBLE);
        }

        private void loadTemp(boolean isExpanded) {
            if (sensorUsages == null) return;

            // Adding 0.5 and casting rounds non-negative values to the nearest whole number: 21.5
            // shows 22 and 21.4 shows 21. Humidity goes in the cost field, and the arrow is hidden
            // because TEMP has no children.
            String temp = Integer.toString((int)(sensorUsages.getTotals().getAverageTemperature() + 0.5)) + "\u00B0";
            String humidity = Integer.toString((int)(sensorUsages.getTotals().getAverageHumidity() + 0.5)) + "%";

            this.value.setText(temp);
            this.cost.setText(humidity);
            this.collapse.setVisibility(View.INVISIBLE);
        }

        private void loadWater(boolean isExpanded) {
            if (sensorUsages == null) return;

            String value = DECIMAL_FORMAT.format(sensorUsages.getTotals().getTotalWater());
            String cost = DECIMAL_FORMAT.format(sensorUsages.getTotals().getTotalCostWater());

            this.value.setText(value + " " + sensorUsages.getTotals().getUnitWater().unit);
            this.cost.setText(cost + " " + currency);
            // Same single-sensor rule as gas, applied to the water list.
            this.collapse.setVisibility(sensorsWithWater.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        }

        public void load(ConsumptionDetailGroup group, boolean isExpanded) {
            // The title comes from the group's string resource, upper-cased in the default locale.
            // CHANNEL uses applianceName instead, which setGraphChannelTotals supplies.
            String text = context.getString(group.title).toUpperCase();
            if (group == CHANNEL) {
                text = applianceName.toUpperCase();
            }

            this.label.setText(text);
            this.background.setBackgroundColor(getColor(group.headerColor));
            this.icon.setImageResource(group.icon);
            // The white arrow is the default here, and loadAppliances replaces it.
            this.collapse.setImageResource(isExpanded ? R.drawable.icn_list_up_white : R.drawable.icn_list_down_white);

            this.label.setTextColor(getColor(group.textColor));
            this.value.setTextColor(getColor(group.textColor));
            this.cost.setTextColor(getColor(group.textColor));

            // Every group type that notifyDataSetChanged can add has a case here.
            switch (group) {
                case ALWAYSON:
                    loadAlwaysOn(isExpanded);
                    break;
                case APPLIANCES:
                    loadAppliances(isExpanded);
                    break;
                case CHANNEL:
                    loadChannel(isExpanded);
                    break;
                case CONSUMPTION:
                    loadElectricity(isExpanded);
                    break;
                case GAS:
                    loadGas(isExpanded);
                    break;
                case SOLAR:
                    loadSolar(isExpanded);
                    break;
                case TEMP:
                    loadTemp(isExpanded);
                    break;
                case WATER:
                    loadWater(isExpanded);
                    break;
            }
        }
    }
}
