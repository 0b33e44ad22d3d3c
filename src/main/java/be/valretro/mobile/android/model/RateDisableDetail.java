/*
 * Carries a single inactive flag, set through the constructor or the setter.
 */
package be.valretro.mobile.android.model;

public class RateDisableDetail {

    private boolean inactive;

    public RateDisableDetail(Boolean inactive) {
        // The Boolean argument is unboxed here, so it must not be null.
        this.inactive = inactive;
    }

    public boolean getInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }
}
