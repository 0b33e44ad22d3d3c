package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

/**
 * The kinds of controllable node a user can add, offered by the monitor type of the location.
 */
public enum ControllableNodeTypeEnum {
    PLUG(R.string.menu_plugs, R.drawable.icn_plug),
    LEAF(R.string.plug_type_leaf, R.drawable.icn_leafplug);

    public final int nameResId;
    private final int imageResId;

    ControllableNodeTypeEnum(int nameResId, int imageResId) {
        this.nameResId = nameResId;
        this.imageResId = imageResId;
    }

    /**
     * Gas and water sensors switch nothing, so they offer no types (null).
     */
    public static ControllableNodeTypeEnum[] valuesForMonitorType(ValretroMonitorTypeEnum monitorType) {
        return monitorType == ValretroMonitorTypeEnum.VALRETRO_FROGGEE ? null : values();
    }

    public int getLargeImageForCountryCode(String countryCode) {
        return imageResId;
    }

    public int getSmallImageIdForCountryCode(String countryCode) {
        return imageResId;
    }
}
