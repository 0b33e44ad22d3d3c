/*
 * Maps each numeric achievement code to a drawable resource. LOCKED, with code -1, is also the
 * fallback for unknown codes in the lookup.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

public enum AchievementType {

    //TYPES:
    LOCKED(-1, R.drawable.award_locked),
    SUCCESSFULL_INSTALL(1, R.drawable.award_installed),
    FIRST_APPLIANCE_LABELED(2, R.drawable.award_label_1),
    REDUCED_ALWAYS_ON(3, R.drawable.award_allways_on),
    REDUCED_MONTHLY_CONSUMPTION(4, R.drawable.award_monthly_5),
    TEN_APPLIANCES_LABELED(5, R.drawable.award_label_10),
    SOLAR_POWER_USED_LESS(6, R.drawable.award_solar),
    PROFILE_COMPLETE(7, R.drawable.award_profile),
    FIRST_PLUG_INSTALLED(8, R.drawable.award_first_plug_installed);


    //FIELDS
    private int mCode;
    /**
     * Drawable resource id shown for this type.
     */
    private int mResource;

    //CONSTRUCTORS
    AchievementType(int resultCode, int resource) {

        mCode = resultCode;
        mResource = resource;
    }

    /**
     * Linear scan over values() that returns the first type whose code matches. E.g. 5 gives
     * TEN_APPLIANCES_LABELED, while 42 matches nothing and falls through to LOCKED.
     */
    public static AchievementType getAchievementByCode(int code) {

        for (AchievementType type : AchievementType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Callers never get null: both unknown codes and -1 end here or match LOCKED.
        return LOCKED;
    }

    //GETTERS AND SETTERS

    public int getCode() {

        return mCode;
    }

    public int getResource() {

        return mResource;
    }


}
