/*
 * Two modes, each carrying an int value: NORMAL is 0 and HOLIDAY is 1.
 */
package be.valretro.mobile.android.model;

public enum VacationMode {

    NORMAL(0),
    HOLIDAY(1);

    private int mValue;

    VacationMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Enum constants are single shared instances, so this changes the value for every user in the
     * process.
     */
    public void setmValue(int mValue) {
        this.mValue = mValue;
    }
}
