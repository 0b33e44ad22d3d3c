/*
 * Serializable achievement whose displayed icon comes from its derived AchievementType, not from a
 * stored value. A LOCKED status, in any case, overrides the code.
 */
package be.valretro.mobile.android.model;

import java.io.Serializable;

/**
 * Achievement as received from the backend
 */
public class Achievement implements Serializable {


    //CONSTANTS
    private static final long serialVersionUID = 1L;


    //FIELDS
    private int code;
    private String description;
    private int sortNumber;
    private String achievement;
    private String icon;
    private String status;

    //GETTERS AND SETTERS
    public String getAchievement() {

        return achievement;
    }

    public int getCode() {

        return code;
    }

    public String getDescription() {

        return description;
    }

    /**
     * Resolves the drawable resource through getType, so a locked achievement shows the locked
     * image.
     */
    public int getIcon() {

        return getType().getResource();
    }

    public int getSortNumber() {

        return sortNumber;
    }

    public String getStatus() {

        return status;
    }

    /**
     * status must be non-null. E.g. status locked with code 3 gives LOCKED, while status UNLOCKED
     * with code 3 gives REDUCED_ALWAYS_ON.
     */
    public AchievementType getType() {

        if (status.equalsIgnoreCase("LOCKED")) {
            return AchievementType.LOCKED;
        }
        // Codes that match no type also come back as LOCKED.
        return AchievementType.getAchievementByCode(code);
    }


}
