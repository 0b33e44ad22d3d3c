package be.valretro.mobile.android.ui.dialog;

/**
 * Result of a dialog.
 */
public enum DialogResult {
    /**
     * Button outcome reported by simple dialogs such as RecommendedUpdateDialog.
     */
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
