package be.valretro.mobile.android.ui.fragment.install;

/**
 * What the user picked in the picture dialogs.
 */
public enum PictureAction {
    ADD_NEW,
    ADD_FROM_LIBRARY,
    DELETE,
    CANCEL
}
