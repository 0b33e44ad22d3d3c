/*
 * Holds what data logging depends on: the main activity and a leaf searcher. It also keeps a
 * service location and its meta info, which callers supply through setServiceLocation after
 * construction.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.ui.activity.MainActivity;

import java.util.Timer;

public class LeafDataLogger {
    private final ILeafSearcher searcher;
    private final MainActivity context;
    private final Timer timer = new Timer();

    private ServiceLocation serviceLocation;
    private ServiceLocationMetaInfo serviceLocationMetaInfo;

    public LeafDataLogger(MainActivity context, ILeafSearcher searcher) {
        this.context = context;
        this.searcher = searcher;
    }

    /**
     * Replaces both values together; neither is checked for null.
     */
    public void setServiceLocation(ServiceLocation serviceLocation, ServiceLocationMetaInfo serviceLocationMetaInfo) {
        this.serviceLocation = serviceLocation;
        this.serviceLocationMetaInfo = serviceLocationMetaInfo;
    }
}
