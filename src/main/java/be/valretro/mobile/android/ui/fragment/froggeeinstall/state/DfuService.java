package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import android.app.Activity;

import be.valretro.mobile.android.ui.activity.MainActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Firmware upload service for Froggee and Leaf; its notification opens MainActivity.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return MainActivity.class;
    }
}
