/*
 * Describes the four estimation periods. Each has a type id, a bucket count, title and label
 * string resources, start and stop strings, three display flags and an on/off string. Values are
 * fixed per constant and exposed only through getters.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

public enum EstimationMode {
    // @formatter:off
    DAY(1, 24, R.string.estimation_day, new int[] { R.string.estimation_mode_day_24, R.string.estimation_mode_day_6, R.string.estimation_mode_day_12, R.string.estimation_mode_day_18 }, R.string.estimation_mode_day_start, R.string.estimation_mode_day_stop, false, false, R.string.estimations_onoff_day, true),
    /**
     * WEEK has seven labels, one per bucket. DAY, MONTH and YEAR each have four labels spread over
     * 24, 30 and 12 buckets.
     */
    WEEK(2, 7, R.string.estimation_week, new int[] { R.string.estimation_mode_week_monday, R.string.estimation_mode_week_tuesday, R.string.estimation_mode_week_wednesday, R.string.estimation_mode_week_thursday, R.string.estimation_mode_week_friday, R.string.estimation_mode_week_saturday, R.string.estimation_mode_week_sunday }, R.string.estimation_mode_week_start, R.string.estimation_mode_week_stop, true, true, R.string.estimations_onoff_week, false),
    MONTH(3, 30, R.string.estimation_month, new int[] { R.string.estimation_mode_month_1, R.string.estimation_mode_month_8, R.string.estimation_mode_month_15, R.string.estimation_mode_month_23 }, R.string.estimation_mode_month_start, R.string.estimation_mode_month_stop, false, true, R.string.estimations_onoff_month, false),
    YEAR(4, 12, R.string.estimation_year, new int[] { R.string.estimation_mode_year_februari, R.string.estimation_mode_year_mei, R.string.estimation_mode_year_augustus, R.string.estimation_mode_year_november }, R.string.estimation_mode_year_start, R.string.estimation_mode_year_stop, true, true, R.string.estimations_onoff_year, false)
    // @formatter:on
    ;

    private boolean mCapital;
    /**
     * getLabels returns this same array, so any change a caller makes to it affects every later
     * user of the constant.
     */
    private int mLabels[];
    private boolean mDrawTickers;
    private int mOnOffResource;
    private int mStart;
    private int mStop;
    private int mTitle;
    private int mTotal;
    private boolean mTurn;
    private int mType;

    /**
     * Argument order differs from the field order: turn comes after start and stop, and
     * drawTickers comes last. Only DAY passes true for drawTickers.
     */
    private EstimationMode(int type, int total, int title, int labels[], int start, int stop, boolean turn, boolean capital, int onOff, boolean drawTickers) {
        mType = type;
        mTotal = total;
        mTitle = title;
        mLabels = labels;
        mTurn = turn;
        mStart = start;
        mStop = stop;
        mCapital = capital;
        mOnOffResource = onOff;
        mDrawTickers = drawTickers;
    }

    public boolean getCapital() {
        return mCapital;
    }

    /** Gets the draw tickers. */
    public boolean getDrawTickers() {
        return mDrawTickers;
    }

    public int[] getLabels() {
        return mLabels;
    }

    public int getOnOffResource() {
        return mOnOffResource;
    }

    public int getStart() {
        return mStart;
    }

    public int getStop() {
        return mStop;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getTotal() {
        return mTotal;
    }

    public int getType() {
        return mType;
    }

    public boolean isTurn() {
        return mTurn;
    }

}
