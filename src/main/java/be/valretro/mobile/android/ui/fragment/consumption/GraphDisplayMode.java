package be.valretro.mobile.android.ui.fragment.consumption;

/**
 * <p>
 * Some enums used in the graph data
 */
public enum GraphDisplayMode {
    /**
     * Ordinals are stored in saved state, so reordering or inserting constants changes which mode
     * is restored.
     */
    WATER, GAS, TEMP_HUMIDITY, CONSUMPION
}
