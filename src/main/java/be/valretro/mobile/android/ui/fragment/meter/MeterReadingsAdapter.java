/*
 * Lists meter readings in a RecyclerView and, when a set of calculated readings is supplied, puts
 * deviation rows above them. Each calculated reading is compared with the first two stored
 * readings of its type. The difference and its ratio to the gap between those two readings are
 * shown colour-coded. Rows go deltas first, then one deviation text row, then the stored records;
 * with no deltas only records appear. setRecords and showDeviation both recompute the deltas and
 * refresh the whole list.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.Type;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;

public class MeterReadingsAdapter extends RecyclerView.Adapter<MeterReadingsAdapter.ViewHolder> {

    /**
     * Deviation amounts are shown as whole numbers. The percentage keeps zero to two decimals, so
     * 25 prints as 25 and 3.1 as 3.1.
     */
    private static final NumberFormat KWH_FORMAT = NumberFormat.getIntegerInstance();
    private static final NumberFormat DEVIATION_PERCENT_FORMAT = NumberFormat.getNumberInstance();

    static {
        DEVIATION_PERCENT_FORMAT.setMinimumFractionDigits(0);
        DEVIATION_PERCENT_FORMAT.setMaximumFractionDigits(2);
    }

    private final LayoutInflater inflater;
    private final NumberFormat numberFormat;
    /**
     * The unit shown after each reading: water and gas take their units from the service location
     * meta info, and every other type uses the placeholder string.
     */
    private final EnumMap<Type, String> typeUnits = new EnumMap<>(Type.class);
    private final int colorRed;
    private final int colorOrange;
    private final int colorGreen;

    /**
     * lastRecords holds the calculated readings and recordList the stored ones. recordDeltas is
     * derived from both and is rebuilt in place by updateDeltas.
     */
    private List<MeterRecord> lastRecords = Collections.emptyList();
    private List<MeterRecordDelta> recordDeltas = new ArrayList<>();
    private List<MeterRecord> recordList = Collections.emptyList();

    public MeterReadingsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        numberFormat = NumberFormat.getNumberInstance();
        colorRed = ContextCompat.getColor(context, R.color.estimation_red);
        colorOrange = ContextCompat.getColor(context, R.color.estimation_orange);
        colorGreen = ContextCompat.getColor(context, R.color.estimation_green);
        ServiceLocationMetaInfo metaInfo = GlobalState.getServiceLocationMetaInfo();
        for (Type type : Type.values()) {
            if (type == Type.WATER)
                typeUnits.put(type, metaInfo.getWaterUnit().unit);
            else if (type == Type.GAS)
                typeUnits.put(type, metaInfo.getGasUnit().unit);
            else
                typeUnits.put(type, context.getString(R.string.consumption_unit_placeholder));
        }
    }

    /**
     * Readings whose type has fewer than two stored records produce no delta and are dropped, so
     * recordDeltas can be shorter than lastRecords.
     */
    private void updateDeltas() {
        recordDeltas.clear();
        for (MeterRecord record : lastRecords) {
            MeterRecordDelta delta = getDelta(record);

            if (delta != null)
                recordDeltas.add(delta);
        }
    }

    /**
     * Empties the calculated readings, which removes every delta row and the text row.
     */
    public void clearDeviation() {
        showDeviation(Collections.emptyList());
    }

    // Pairs the record with the first two stored records of the same type; null if there are fewer than two.
    public MeterRecordDelta getDelta(MeterRecord meterRecord) {
        MeterRecord previous = null, last = null;

        for (MeterRecord oldRecord : recordList) {
            if (oldRecord.getType() != meterRecord.getType())
                continue;

            // Reaching here with previous set means this is the second match of the type, and the
            // first match stays as previous.
            if (previous != null) {
                last = oldRecord;
                break;
            }

            previous = oldRecord;
        }

        // Example: stored gas readings in order 1200, 1000 and a calculated gas reading of 1150
        // give previous 1200 and last 1000.
        if (last == null)
            return null;

        return new MeterRecordDelta(meterRecord, previous, last);
    }

    @Override
    public int getItemCount() {
        // Example: 2 deltas and 5 records give 2 + 1 + 5 = 8 rows, where the extra row is the
        // deviation text.
        if (recordDeltas.isEmpty())
            return recordList.size();
        else
            return recordDeltas.size() + 1 + recordList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a stored record, 2 the deviation text row and 3 a delta; onCreateViewHolder
        // maps the same numbers.
        if (recordDeltas.isEmpty())
            return 1;
        else if (position < recordDeltas.size())
            return 3;
        else if (position == recordDeltas.size())
            return 2;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position equal to the delta count is the text row and gets no binding. Example with
        // 2 deltas: position 4 shows recordList index 4 - 1 - 2 = 1.
        if (recordDeltas.isEmpty())
            holder.setRecord(recordList.get(position));
        else if (position < recordDeltas.size())
            holder.setDelta(recordDeltas.get(position));
        else if (position > recordDeltas.size())
            holder.setRecord(recordList.get(position - 1 - recordDeltas.size()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new RecordViewHolder(inflater.inflate(R.layout.item_meter_readings, parent, false));
            case 2:
                return new DeviationTextViewHolder(inflater.inflate(R.layout.item_meter_readings_deviation_text, parent, false));
            case 3:
                // Deltas reuse the record layout, but DeltaViewHolder looks up only the message
                // and icon views.
                return new DeltaViewHolder(inflater.inflate(R.layout.item_meter_readings, parent, false));
        }

        throw new IllegalArgumentException("Invalid view type: " + viewType);
    }

    public void setRecords(List<MeterRecord> records) {
        // The given list is kept by reference, not copied.
        recordList = records;

        updateDeltas();

        notifyDataSetChanged();
    }

    public void showDeviation(List<MeterRecord> records) {
        lastRecords = records;

        updateDeltas();

        notifyDataSetChanged();
    }

    private class MeterRecordDelta {
        private final MeterRecord calculated;
        private final MeterRecord entered;
        private final MeterRecord latest;
        private final double deviationAbsolute;
        private final double deviationRelative;

        /**
         * getDelta calls this with the calculated reading and then the first and second stored
         * readings. The absolute deviation is the first stored value minus the calculated one, and
         * the relative deviation divides that by the first stored value minus the second. Example:
         * 1200, 1150 and 1000 give 50 and 50 / 200 = 0.25. Equal stored values make the divisor
         * zero, so the double result is infinite or NaN.
         */
        public MeterRecordDelta(MeterRecord calculated, MeterRecord entered, MeterRecord latest) {
            this.calculated = calculated;
            this.entered = entered;
            this.latest = latest;

            deviationAbsolute = entered.getReadingValue() - this.calculated.getReadingValue();
            deviationRelative = deviationAbsolute / (entered.getReadingValue() - latest.getReadingValue());
        }
    }

    /**
     * The default methods do nothing and getRecord returns null, which the fragment's swipe
     * handler treats as a row that cannot be deleted.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public MeterRecord getRecord() {
            return null;
        }

        public void setDelta(MeterRecordDelta record) {
        }

        public void setRecord(MeterRecord record) {
        }
    }

    public class RecordViewHolder extends ViewHolder {
        public MeterRecord record;
        public TextView message;
        public TextView date;
        public ImageView icon;

        public RecordViewHolder(View itemView) {
            super(itemView);

            message = (TextView) itemView.findViewById(R.id.item_message_text);
            date = (TextView) itemView.findViewById(R.id.item_message_date);
            icon = (ImageView) itemView.findViewById(R.id.item_message_icon);
        }

        @Override
        public MeterRecord getRecord() {
            return record;
        }

        @Override
        public void setRecord(MeterRecord record) {
            // The record is kept so a swipe can find which reading to delete.
            this.record = record;
            message.setText(numberFormat.format(record.getReadingValue()) + " " + typeUnits.get(record.getType()));
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setLinksClickable(true);
            // The timestamp is read as epoch milliseconds and shown as short date and time in the
            // default locale.
            final Date date = new Date(record.getTimestamp());
            this.date.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date));
            icon.setImageResource(record.getType().icon);
        }
    }

    public class DeltaViewHolder extends ViewHolder {
        public MeterRecordDelta record;
        public TextView message;
        public ImageView icon;

        public DeltaViewHolder(View itemView) {
            super(itemView);

            message = (TextView) itemView.findViewById(R.id.item_message_text);
            icon = (ImageView) itemView.findViewById(R.id.item_message_icon);
        }

        @Override
        public void setDelta(MeterRecordDelta record) {
            this.record = record;

            StringBuilder builder = new StringBuilder();
            // The sign is written by hand and the magnitude is formatted separately, giving +50 or
            // -50 kWh. The percentage keeps the formatter's own sign, so 0.25 prints as 25%.
            builder.append(record.deviationAbsolute >= 0 ? "+" : "-");
            builder.append(KWH_FORMAT.format(Math.abs(record.deviationAbsolute)));
            builder.append(" kWh / ");
            builder.append(DEVIATION_PERCENT_FORMAT.format(record.deviationRelative * 100.0));
            builder.append("%");

            int color;
            // The thresholds act on the absolute ratio: below 0.02 is green, below 0.05 orange,
            // and anything else red, so 0.03 shows orange.
            if (Math.abs(record.deviationRelative) < .02)
                color = colorGreen;
            else if (Math.abs(record.deviationRelative) < .05)
                color = colorOrange;
            else
                color = colorRed;

            message.setText(builder.toString());
            message.setTextColor(color);

            icon.setImageResource(record.calculated.getType().icon);
        }
    }

    /**
     * Holds no views and is never bound. It keeps the base getRecord, so a swipe on it is undone.
     */
    public class DeviationTextViewHolder extends ViewHolder {
        public DeviationTextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
