/*
 * Maps rate kinds to the int codes that RateDetail stores.
 */
package be.valretro.mobile.android.model;

public enum RateTypes {
    RATE_1(0),
    RATE_2(1),
    PEAK(2),
    CUSTOM(3);

    private int mValue;

    private RateTypes(int value) {
        mValue = value;
    }

    public static RateTypes getRateTypes(int rateType) {
        for (RateTypes type : RateTypes.values()) {
            if (type.getValue() == rateType) {
                return type;
            }
        }
        // Any code outside 0 to 3 returns null rather than throwing.
        return null;
    }

    public int getValue() {
        return mValue;
    }
}
