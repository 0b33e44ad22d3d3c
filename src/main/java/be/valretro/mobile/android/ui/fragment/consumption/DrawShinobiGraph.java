/*
 * Draws energy, solar, gas, water, temperature and humidity history on a chart, with weekend bands
 * on monthly views. initGraph must run first: it builds the axes and creates one series and
 * adapter per data kind. setConsumptionDetails or setChannelDetails, and setSensorDetails, store
 * the input lists. fillGraph starts an UpdateGraphTask on an executor; in the background it turns
 * the lists into step-shaped point lists and per-kind maxima. Back on the UI thread it refills the
 * adapters, sets the X range and copies the maxima into this object's fields. setDisplayMode picks
 * which series are attached, and updateAxisY reads those shared maxima to size the Y axis.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.GraphDetailConsumptions;
import be.valretro.mobile.android.model.GraphDetailConsumptionsList;
import be.valretro.mobile.android.model.GraphPoint;
import be.valretro.mobile.android.model.SensorDetail;
import be.valretro.mobile.android.model.SensorDetailList;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.fragment.consumption.adapters.HistoryAdapter;

import com.rentavan.charts.Axis;
import com.rentavan.charts.ChartStyle;
import com.rentavan.charts.Data;
import com.rentavan.charts.DataAdapter;
import com.rentavan.charts.DateFrequency;
import com.rentavan.charts.DateRange;
import com.rentavan.charts.DateTimeAxis;
import com.rentavan.charts.GridlineStyle;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.LineSeriesStyle;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.NumberRange;
import com.rentavan.charts.Series;
import com.rentavan.charts.SeriesStyle;
import com.rentavan.charts.ShinobiChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DrawShinobiGraph {

    private final MainActivity context;
    private final ShinobiChart shinobiChart;
    /**
     * Constructor flag read only by the update task, to widen the weekend range and sensor maxima;
     * the axis setup in initGraph reads the live configuration instead.
     */
    private final boolean isLandscape;

    /**
     * Null until a setter runs; fillGraph does nothing while it is null.
     */
    private GraphDetailConsumptionsList consumptionDetails;
    /**
     * May stay null; the task then treats the sensor readings as an empty list.
     */
    private SensorDetailList sensorDetails;

    // main graph datacontainers
    private Series<LineSeriesStyle> mAlwaysOnSeries;
    /**
     * Each series is paired with the adapter declared after it. initGraph creates both once, the
     * task replaces the adapter contents, and setDisplayMode only attaches or detaches the series
     * objects.
     */
    private DataAdapter<Date, Double> mAlwaysOnAdapter;
    private Series<LineSeriesStyle> mConsumptionSeries;
    private DataAdapter<Date, Double> mConsumptionAdapter;
    private Series<LineSeriesStyle> mSolarSeries;
    private DataAdapter<Date, Double> mSolarAdapter;
    private Series<LineSeriesStyle> mWeekendSeries;
    private DataAdapter<Date, Double> mWeekendAdapter;
    private Series<LineSeriesStyle> mGasSeries;
    private DataAdapter<Date, Double> mGasAdapter;
    private Series<LineSeriesStyle> mWaterSeries;
    private DataAdapter<Date, Double> mWaterAdapter;
    private Series<LineSeriesStyle> mHumiditySeries;
    private DataAdapter<Date, Double> mHumidityAdapter;
    private Series<LineSeriesStyle> mTemperatureSeries;
    private DataAdapter<Date, Double> mTemperatureAdapter;
    private Series<LineSeriesStyle> mChannelSeries;
    private DataAdapter<Date, Double> mChannelAdapter;

    /**
     * Starts null so that the first setDisplayMode call in initGraph never hits the same-mode
     * early return.
     */
    private GraphDisplayMode displayMode = null;
    /**
     * Only setChannelDetails assigns this, so once true it stays true for this instance; it makes
     * the channel series replace the always-on series.
     */
    private boolean channelsEnabled = false;

    /**
     * Written only by the task's UI-thread step and read by updateAxisY. They stay 0 until the
     * first task finishes, so updateAxisY leaves the Y axis alone until then.
     */
    private double maxConsumption;
    private double maxTemperature;
    private double maxGas;
    private double maxWater;

    /**
     * Only stores references; no chart setup happens until initGraph.
     */
    public DrawShinobiGraph(MainActivity context, ShinobiChart shinobiChart, boolean landscape) {
        this.context = context;
        this.shinobiChart = shinobiChart;
        this.isLandscape = landscape;
    }

    // =============================================================
    // Helper functions
    // =============================================================

    private static DateRange getDateRange(Date startAt, ConsumptionType type) {
        // Builds the [start, end) window of the day, month or year containing startAt, or
        // containing the current time when startAt is null.
        Calendar cal = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        if (startAt != null) {
            cal.setTime(startAt);
            calEnd.setTime(startAt);
        } else {
            cal.setTime(new Date());
            calEnd.setTime(new Date());
        }
        // Truncating to midnight first makes every range start on a day boundary, whatever time of
        // day startAt carries.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date start, end;
        // Any other type falls through to DAY. Example: 15 March 14:30 with DAY gives 15 March
        // 00:00 to 16 March 00:00.
        switch (type) {
            default:
            case DAY:
                cal.add(Calendar.DATE, 0);
                start = cal.getTime();
                cal.add(Calendar.DATE, 1);
                end = cal.getTime();
                break;
            case MONTH:
                // Example: 15 March 14:30 becomes 1 March 00:00, and the end is 1 April 00:00.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.MONTH, 0);
                start = cal.getTime();
                cal.add(Calendar.MONTH, 1);
                end = cal.getTime();
                break;
            case YEAR:
                // Example: 15 March becomes 1 January 00:00 of that year, and the end is 1 January
                // of the next year.
                cal.set(Calendar.MONTH, Calendar.JANUARY);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.YEAR, 0);
                start = cal.getTime();
                cal.add(Calendar.YEAR, 1);
                end = cal.getTime();
                break;
        }
        return new DateRange(start, end);
    }

    private LineSeriesStyle getFilledStyle(@ColorRes int colorRes) {
        // Line and area share one colour with a flat fill, giving a solid block under the curve.
        int lineColor = ContextCompat.getColor(context, colorRes);
        LineSeriesStyle style = new LineSeriesStyle();
        style.setAreaLineColor(lineColor);
        style.setAreaColor(lineColor);
        style.setFillStyle(SeriesStyle.FillStyle.FLAT);
        return style;
    }

    private LineSeriesStyle getGradientStyle(@ColorRes int below, @ColorRes int over) {
        // The over colour is used for the line, the area and the gradient; the below colour only
        // fills the area under the baseline.
        int colorBelow = ContextCompat.getColor(context, below);
        int colorOver = ContextCompat.getColor(context, over);
        LineSeriesStyle style = new LineSeriesStyle();
        style.setAreaLineColor(colorOver);
        style.setAreaColor(colorOver);
        style.setAreaColorGradient(colorOver);
        style.setAreaColorGradientBelowBaseline(colorBelow);
        style.setFillStyle(SeriesStyle.FillStyle.GRADIENT);
        return style;
    }

    private GridlineStyle getGridLineStyle() {
        // A fresh style is returned on each call, so the X and Y axes never share one instance.
        GridlineStyle gridLineStyle = new GridlineStyle();
        gridLineStyle.setGridlinesShown(true);
        gridLineStyle.setLineColor(ContextCompat.getColor(context, R.color.gridline));
        gridLineStyle.setLineWidth(2);
        return gridLineStyle;
    }

    private LineSeriesStyle getLineStyle(@ColorRes int colorRes) {
        // Draws only the line, with no fill, so the humidity curve stays visible over the filled
        // temperature area.
        int lineColor = ContextCompat.getColor(context, colorRes);

        LineSeriesStyle style = new LineSeriesStyle();
        style.setLineColor(lineColor);
        style.setFillStyle(SeriesStyle.FillStyle.NONE);
        return style;
    }

    private boolean isInLandscape() {
        // Reads the current configuration at call time rather than the landscape flag given to the
        // constructor.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void updateAxisY() {
        // Picks the maximum stored for the current display mode. displayMode must already be set,
        // because a switch on a null enum throws.
        double val;
        switch (displayMode) {
            case CONSUMPION:
                val = maxConsumption;
                break;
            case GAS:
                val = maxGas;
                break;
            case TEMP_HUMIDITY:
                // Humidity points are scaled onto 0..maxTemperature, so the temperature maximum
                // bounds both series in this mode.
                val = maxTemperature;
                break;
            case WATER:
                val = maxWater;
                break;
            default:
                val = 0.0;
                break;
        }
        // When no maximum is known yet (0), the Y axis keeps whatever range it had; otherwise the
        // axis shows 0..val.
        if (val > 0) {
            NumberRange numberRange = new NumberRange(0.0, val);
            NumberAxis yAxis = (NumberAxis) shinobiChart.getYAxis();
            yAxis.setDefaultRange(numberRange);
            yAxis.requestCurrentDisplayedRange(numberRange.getMinimum(), numberRange.getMaximum());
        }
    }

    public void fillGraph(ConsumptionType type, Date dateTime, Runnable finished) {
        // With no consumption list nothing runs, and the finished callback is not called either.
        if (consumptionDetails == null) {
            return;
        }

        // The task reads consumptionDetails, sensorDetails and channelsEnabled when it runs, so
        // setter calls made before then still affect this update.
        new UpdateGraphTask(dateTime, type, finished).executeOnExecutor(GlobalState.EXECUTOR);
    }

    public GraphDisplayMode getDisplayMode() {
        return displayMode;
    }

    // =============================================================
    // Public methods
    // =============================================================

    public void initGraph() {
        // X-AS
        Axis<Date, DateFrequency> xAxis = new DateTimeAxis();
        // Portrait shows a fixed, label-less X axis with no panning or zooming. Landscape enables
        // gestures, momentum and gridlines.
        boolean inLandscape = isInLandscape();
        if (!inLandscape) {
            xAxis.enableGesturePanning(false);
            xAxis.enableGestureZooming(false);
            xAxis.enableMomentumPanning(false);
            xAxis.enableMomentumZooming(false);
        } else {
            xAxis.enableGesturePanning(true);
            xAxis.enableGestureZooming(true);
            xAxis.enableMomentumPanning(true);
            xAxis.enableMomentumZooming(true);
            xAxis.getStyle().setGridlineStyle(getGridLineStyle());
        }
        xAxis.getStyle().getTickStyle().setMajorTicksShown(inLandscape);
        xAxis.getStyle().getTickStyle().setLabelsShown(inLandscape);

        // Y-AS
        Axis<Double, Double> yAxis = new NumberAxis();
        // Same orientation split as the X axis, applied to the Y axis.
        if (!isInLandscape()) {
            yAxis.enableGesturePanning(false);
            yAxis.enableGestureZooming(false);
            yAxis.enableMomentumPanning(false);
            yAxis.enableMomentumZooming(false);
        } else {
            yAxis.enableGesturePanning(true);
            yAxis.enableGestureZooming(true);
            yAxis.enableMomentumPanning(true);
            yAxis.enableMomentumZooming(true);
            yAxis.getStyle().setGridlineStyle(getGridLineStyle());
        }
        // In portrait the Y axis hides its ticks and labels. Landscape keeps the axis defaults.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            yAxis.getStyle().getTickStyle().setMajorTicksShown(false);
            yAxis.getStyle().getTickStyle().setLabelsShown(false);
        }

        shinobiChart.addXAxis(xAxis);
        shinobiChart.addYAxis(yAxis);
        // An empty listener is set, so axis motion changes trigger no action here.
        shinobiChart.setOnAxisMotionStateChangeListener(axis -> {
            // empty
        });

        // Gesture callbacks are accepted and all ignored; panning and zooming are governed by the
        // axis settings above.
        shinobiChart.setOnGestureListener(new DummyGestureListener());

        // style
        ChartStyle chartStyle = new ChartStyle();
        // All three background layers are transparent, so the hosting view's background shows
        // through.
        chartStyle.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        chartStyle.setCanvasBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        chartStyle.setPlotAreaBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        shinobiChart.setStyle(chartStyle);

        // init data

        mWeekendSeries = new LineSeries();
        // The weekend series is the only one with a gradient style, with separate colours above
        // and below the baseline.
        mWeekendAdapter = new HistoryAdapter();
        mWeekendSeries.setDataAdapter(mWeekendAdapter);
        mWeekendSeries.setStyle(getGradientStyle(R.color.shinobi_charts_red_with_alpha, R.color.shinobi_charts_red));

        mSolarSeries = new LineSeries();
        mSolarAdapter = new HistoryAdapter();
        mSolarSeries.setDataAdapter(mSolarAdapter);
        mSolarSeries.setStyle(getFilledStyle(R.color.valretro_green_normal));

        mConsumptionSeries = new LineSeries();
        mConsumptionAdapter = new HistoryAdapter();
        mConsumptionSeries.setDataAdapter(mConsumptionAdapter);
        mConsumptionSeries.setStyle(getFilledStyle(R.color.valretro_dark_olive_new));

        mAlwaysOnSeries = new LineSeries();
        mAlwaysOnAdapter = new HistoryAdapter();
        mAlwaysOnSeries.setDataAdapter(mAlwaysOnAdapter);
        mAlwaysOnSeries.setStyle(getFilledStyle(R.color.valretro_blue_new));

        mGasSeries = new LineSeries();
        mGasAdapter = new HistoryAdapter();
        mGasSeries.setDataAdapter(mGasAdapter);
        mGasSeries.setStyle(getFilledStyle(R.color.valretro_gas));

        mWaterSeries = new LineSeries();
        mWaterAdapter = new HistoryAdapter();
        mWaterSeries.setDataAdapter(mWaterAdapter);
        mWaterSeries.setStyle(getFilledStyle(R.color.valretro_water));

        mHumiditySeries = new LineSeries();
        mHumidityAdapter = new HistoryAdapter();
        mHumiditySeries.setDataAdapter(mHumidityAdapter);
        // Humidity alone uses the unfilled line style; every other series is filled.
        mHumiditySeries.setStyle(getLineStyle(R.color.valretro_humidity));

        mTemperatureSeries = new LineSeries();
        mTemperatureAdapter = new HistoryAdapter();
        mTemperatureSeries.setDataAdapter(mTemperatureAdapter);
        mTemperatureSeries.setStyle(getFilledStyle(R.color.valretro_temp));

        mChannelSeries = new LineSeries();
        mChannelAdapter = new HistoryAdapter();
        mChannelSeries.setDataAdapter(mChannelAdapter);
        mChannelSeries.setStyle(getFilledStyle(R.color.valretro_yellow_dark));

        // Initial mode: consumption if there is any meter, else water, else gas, and consumption
        // again if neither is available.
        ServiceLocation servicelocation = GlobalState.getServiceLocation();
        ServiceLocationMetaInfo token = GlobalState.getServiceLocationMetaInfo();
        if (servicelocation.getMeterCount() > 0) {
            setDisplayMode(GraphDisplayMode.CONSUMPION);
        } else if (token.hasWater()) {
            setDisplayMode(GraphDisplayMode.WATER);
        } else if (token.hasGas()) {
            setDisplayMode(GraphDisplayMode.GAS);
        } else {
            setDisplayMode(GraphDisplayMode.CONSUMPION);
        }
    }

    public void setChannelDetails(GraphDetailConsumptionsList details) {
        // Same storage as setConsumptionDetails, and it also switches consumption mode to channel
        // data instead of always-on data.
        setConsumptionDetails(details);
        this.channelsEnabled = true;
    }

    public void setConsumptionDetails(GraphDetailConsumptionsList details) {
        // Only stores the list; the chart changes only on the next fillGraph.
        this.consumptionDetails = details;
    }

    public void setDisplayMode(GraphDisplayMode mode) {
        // Re-selecting the current mode skips the series rebuild and the Y-axis update.
        if (mode == displayMode) {
            return;
        }
        this.displayMode = mode;

        // Iterates over a copy because removing series while iterating the chart's own list would
        // change that list mid-loop.
        for (Series<?> serie : new ArrayList<>(shinobiChart.getSeries())) {
            shinobiChart.removeSeries(serie);
        }

        // The weekend series is added first in every mode; its data is empty except for monthly
        // views.
        shinobiChart.addSeries(mWeekendSeries);
        switch (mode) {
            case CONSUMPION:
                shinobiChart.addSeries(mSolarSeries);
                shinobiChart.addSeries(mConsumptionSeries);
                // Always-on and channel data never both hold points, because the task fills only
                // one of them. The channel series is attached either way and stays empty when
                // channels are off.
                if (!channelsEnabled) {
                    shinobiChart.addSeries(mAlwaysOnSeries);
                }
                shinobiChart.addSeries(mChannelSeries);
                break;
            case GAS:
                shinobiChart.addSeries(mGasSeries);
                break;
            case WATER:
                shinobiChart.addSeries(mWaterSeries);
                break;
            case TEMP_HUMIDITY:
                shinobiChart.addSeries(mTemperatureSeries);
                shinobiChart.addSeries(mHumiditySeries);
                break;
            default:
                break;
        }

        // Applies the maximum already stored for the new mode, so switching modes resizes the Y
        // axis without a new fetch.
        updateAxisY();
    }

    public void setSensorDetails(SensorDetailList details) {
        // Only stores the readings; the next fillGraph uses them.
        this.sensorDetails = details;
    }

    // =============================================================
    // Inner classes
    // =============================================================

    // listener that ignores all chart gestures
    private class DummyGestureListener implements ShinobiChart.OnGestureListener {

        @Override
        public void onDoubleTapDown(ShinobiChart shinobiChart, PointF pointF) {
            // empty
        }

        @Override
        public void onDoubleTapUp(ShinobiChart shinobiChart, PointF pointF) {
            // empty
        }

        @Override
        public void onLongTouchDown(ShinobiChart shinobiChart, PointF pointF) {
            // empty
        }

        @Override
        public void onLongTouchUp(ShinobiChart shinobiChart, PointF pointF) {
            // empty
        }

        @Override
        public void onPinch(ShinobiChart shinobiChart, PointF pointF, PointF pointF1, PointF pointF2) {
            // empty
        }

        @Override
        public void onPinchEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF1) {
            // empty
        }

        @Override
        public void onSecondTouchDown(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {
            // empty
        }

        @Override
        public void onSecondTouchUp(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {
            // empty
        }

        @Override
        public void onSingleTouchDown(ShinobiChart shinobiChart, PointF pointF) {
            // empty
        }

        @Override
        public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {
            // empty
        }

        @Override
        public void onSwipe(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {
            // empty
        }

        @Override
        public void onSwipeEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF1) {
            // empty
        }
    }

    /**
     * Computes all point lists and maxima off the UI thread into its own fields. It then publishes
     * them in one UI-thread step, so the adapters never hold a half-built update.
     */
    class UpdateGraphTask extends AsyncTask<Void, Void, Void> {
        private final Date timestamp;
        /**
         * Holds the time span (DAY, MONTH or YEAR), not the outer graph mode; it shadows the outer
         * displayMode field inside this class.
         */
        private final ConsumptionType displayMode;
        private final Runnable finished;

        /**
         * Fresh lists per task; they replace the adapter contents in onPostExecute.
         */
        private final List<Data<Date, Double>> mAlwaysOnData = new ArrayList<>();
        private final List<Data<Date, Double>> mConsumptionData = new ArrayList<>();
        private final List<Data<Date, Double>> mSolarData = new ArrayList<>();
        private final List<Data<Date, Double>> mWeekendData = new ArrayList<>();
        private final List<Data<Date, Double>> mGasData = new ArrayList<>();
        private final List<Data<Date, Double>> mWaterData = new ArrayList<>();
        private final List<Data<Date, Double>> mHumidityData = new ArrayList<>();
        private final List<Data<Date, Double>> mTemperatureData = new ArrayList<>();
        private final List<Data<Date, Double>> mChannelData = new ArrayList<>();

        private DateRange rangeX;
        /**
         * Raw maxima. maxConsumption is in the undivided source units here and is divided by 1000
         * only when published to the outer field.
         */
        private double maxConsumption;
        private double maxTemperature;
        private double maxGas;
        private double maxWater;

        private UpdateGraphTask(Date timestamp, ConsumptionType displayMode, Runnable finished) {
            this.timestamp = timestamp;
            this.displayMode = displayMode;
            this.finished = finished;
        }

        private void buildWeekendGraph() {
            // Builds rectangular bands, one per Saturday-to-Monday weekend, across the X range. It
            // uses maxConsumption, so it must run after the maxima loops.
            if (displayMode != ConsumptionType.MONTH) {
                return; // Only shown on the monthly graph
            }
            long minimum = rangeX.getMinimum().getTime();
            long maximum = rangeX.getMaximum().getTime();

            // Extend the min-max range in order to cover all cases when in landscape mode (since we have zoomed out here)
            if (isLandscape) {
                // Uses the first and last elements as the outer bounds of each list, widening the
                // range so bands also cover data outside the current month.
                if (!consumptionDetails.getConsumptions().isEmpty()) {
                    minimum = Math.min(minimum, consumptionDetails.getConsumptions().get(0).getTimestamp().getTime());
                    maximum = Math.max(maximum, consumptionDetails.getConsumptions().get(consumptionDetails.getConsumptions().size() - 1).getTimestamp().getTime());
                }
                if (sensorDetails != null && !sensorDetails.getReadings().isEmpty()) {
                    minimum = Math.min(minimum, sensorDetails.getReadings().get(0).getTimestamp());
                    maximum = Math.max(maximum, sensorDetails.getReadings().get(sensorDetails.getReadings().size() - 1).getTimestamp());
                }
            }
            Date minDate = new Date(minimum);
            Date maxDate = new Date(maximum);

            // Find the Saturday of the current weekend, or else the next one
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(minDate);
            final int daysInWeek = 7;
            final int daysInWeekend = 2;
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Monday(2): 5-(7%7)=5 days forward.
            // Saturday(7): 5-(12%7)=0. Sunday(1): 5-(6%7)=-1, back to the Saturday of the same
            // weekend. The time of day of minDate is kept.
            int deltaSaturday = 5 - (calendar.get(Calendar.DAY_OF_WEEK) + 5) % daysInWeek;
            calendar.add(Calendar.DAY_OF_YEAR, deltaSaturday);

            // Run through all weekends which overlap the current period
            for (Date date = calendar.getTime(); date.getTime() < maxDate.getTime(); date = new Date(date.getTime() + daysInWeek * 24 * 3600 * 1000L)) {
                // Start of the weekend (Saturday)
                mWeekendData.add(new GraphPoint(date, 0.0));
                // With the (Saturday, 0) point above and the two Monday points below, each weekend
                // adds four points that trace a rectangle from 0 up to the maximum and back down.
                mWeekendData.add(new GraphPoint(date, maxConsumption));
                // End of the weekend (Monday)
                Date current = new Date(date.getTime() + daysInWeekend * 24 * 3600 * 1000L);
                // Monday is exactly two days of milliseconds after Saturday; the loop then
                // advances by seven days of milliseconds until reaching maxDate.
                mWeekendData.add(new GraphPoint(current, maxConsumption));
                mWeekendData.add(new GraphPoint(current, 0D));
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Reset because doInBackground recomputes every maximum from scratch.
            maxTemperature = 0.0;
            maxConsumption = 0.0;
            maxGas = 0.0;
            maxWater = 0.0;

            // A null timestamp yields the range around the current time; onPostExecute applies
            // this range to the X axis.
            rangeX = getDateRange(timestamp, displayMode);

            List<GraphDetailConsumptions> consumptions = consumptionDetails.getConsumptions();
            // A missing sensor list becomes empty, so the sensor loops simply run zero times.
            List<SensorDetail> sensors = sensorDetails == null ? Collections.<SensorDetail>emptyList() : sensorDetails
                    .getReadings();

            for (int i = 0; i < consumptions.size(); i++) {
                GraphDetailConsumptions detail = consumptions.get(i);
                double val = detail.getValue();
                double solar = detail.getSolar();
                // The consumption maximum takes the larger of consumption and solar across the
                // whole list, not only the visible range.
                double cons = Math.max(val, solar);
                maxConsumption = Math.max(maxConsumption, cons);
            }

            for (int i = 0; i < sensors.size(); i++) {
                SensorDetail detail = sensors.get(i);
                long stamp = detail.getTimestamp();

                // Limit search in graph to visible part of it
                if (isLandscape || stamp >= rangeX.getMinimum().getTime() && stamp <= rangeX.getMaximum().getTime()) {
                    // The sensor maxima count only readings inside rangeX, unless in landscape
                    // where every reading counts. The && pairs bind before the ||.
                    maxWater = Math.max(maxWater, detail.getWater());
                    maxGas = Math.max(maxGas, detail.getGas());
                    maxTemperature = Math.max(maxTemperature, detail.getTemperature());
                }
            }

            for (int i = 0; i < consumptions.size(); i++) {
                GraphDetailConsumptions detail = consumptions.get(i);

                Date first = detail.getTimestamp();
                // Values are divided by 1000. Each reading becomes two points with the same value,
                // at its own timestamp and at the next one, drawing steps. Example: 1200 at 10:00
                // then 1500 at 10:15 gives (10:00,1.2),(10:15,1.2),(10:15,1.5),(now,1.5).
                Double alwaysOn = (double) detail.getAlwaysOn() / 1000D;
                Double value = (double) detail.getValue() / 1000D;
                Double solar = (double) detail.getSolar() / 1000D;
                Double channel = (double) detail.getChannel() / 1000D;

                mConsumptionData.add(new GraphPoint(first, value));
                mSolarData.add(new GraphPoint(first, solar));

                // Exactly one of the channel and always-on lists gets points, depending on
                // channelsEnabled.
                if (channelsEnabled) {
                    mChannelData.add(new GraphPoint(first, channel));
                } else {
                    mAlwaysOnData.add(new GraphPoint(first, alwaysOn));
                }

                Date second;
                // The last reading extends to the current time, so its step reaches now.
                if (i < consumptions.size() - 1) {
                    second = consumptions.get(i + 1).getTimestamp();
                } else {
                    second = new Date();
                }

                mConsumptionData.add(new GraphPoint(second, value));
                mSolarData.add(new GraphPoint(second, solar));

                if (channelsEnabled) {
                    mChannelData.add(new GraphPoint(second, channel));
                } else {
                    mAlwaysOnData.add(new GraphPoint(second, alwaysOn));
                }
            }

            for (int i = 0; i < sensors.size(); i++) {
                SensorDetail detail = sensors.get(i);

                Date first = new Date(detail.getTimestamp());
                Double water = detail.getWater();
                Double gas = detail.getGas();
                // Maps the humidity percentage onto the temperature scale. Example: 50 with
                // maxTemperature 22 gives 11, so 100% sits at the temperature maximum. If
                // maxTemperature is 0, every humidity point is 0.
                Double humidity = detail.getHumidity() * maxTemperature / 100D;
                Double temperature = detail.getTemperature();

                mWaterData.add(new GraphPoint(first, water));
                mGasData.add(new GraphPoint(first, gas));
                mHumidityData.add(new GraphPoint(first, humidity));
                mTemperatureData.add(new GraphPoint(first, temperature));

                Date second;
                if (i < sensors.size() - 1) {
                    second = new Date(sensors.get(i + 1).getTimestamp());
                } else {
                    second = new Date();
                }

                mWaterData.add(new GraphPoint(second, water));
                mGasData.add(new GraphPoint(second, gas));
                // skip second humidity and temperature
            }

            // Called last because its band height depends on maxConsumption, computed in the first
            // loop.
            buildWeekendGraph();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // All adapter and axis changes plus the field copies run in one UI-thread block, then
            // the caller's callback runs.
            context.runOnUiThread(() -> {
                // Clearing before addAll makes each update replace the previous data instead of
                // appending to it.
                mAlwaysOnAdapter.clear();
                mAlwaysOnAdapter.addAll(mAlwaysOnData);
                mConsumptionAdapter.clear();
                mConsumptionAdapter.addAll(mConsumptionData);
                mSolarAdapter.clear();
                mSolarAdapter.addAll(mSolarData);
                mWeekendAdapter.clear();
                mWeekendAdapter.addAll(mWeekendData);

                mGasAdapter.clear();
                mGasAdapter.addAll(mGasData);
                mWaterAdapter.clear();
                mWaterAdapter.addAll(mWaterData);
                mHumidityAdapter.clear();
                mHumidityAdapter.addAll(mHumidityData);
                mTemperatureAdapter.clear();
                mTemperatureAdapter.addAll(mTemperatureData);
                mChannelAdapter.clear();
                mChannelAdapter.addAll(mChannelData);

                // Sets both the default and the currently shown X range, so the axis jumps to the
                // requested day, month or year.
                if (rangeX != null) {
                    DateTimeAxis dtAxis = (DateTimeAxis) shinobiChart.getXAxis();
                    dtAxis.setDefaultRange(rangeX);
                    dtAxis.requestCurrentDisplayedRange(rangeX.getMinimum(), rangeX.getMaximum());
                }

                // Consumption is divided by 1000 to match the scaled points; the sensor maxima are
                // copied unscaled because their points were not scaled.
                DrawShinobiGraph.this.maxConsumption = this.maxConsumption / 1000D;
                DrawShinobiGraph.this.maxTemperature = this.maxTemperature;
                DrawShinobiGraph.this.maxGas = this.maxGas;
                DrawShinobiGraph.this.maxWater = this.maxWater;
                // updateAxisY uses the outer graph mode current at this moment, and finished runs
                // only after the axes are set.
                updateAxisY();
                finished.run();
            });
        }
    }
}
