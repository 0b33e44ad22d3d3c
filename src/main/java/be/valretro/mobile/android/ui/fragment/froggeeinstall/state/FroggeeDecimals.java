package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

/**
 * The ordinal is the number of decimals the meter shows, so the constants stay in ascending order.
 */
public enum FroggeeDecimals {
    NONE("0"), // DO NOT REORDER
    ONE("0.0"), // DO NOT REORDER
    TWO("0.00"), // DO NOT REORDER
    THREE("0.000"); // DO NOT REORDER

    public final String text;

    FroggeeDecimals(String text) {
        this.text = text;
    }
}
