/*
 * Parcelable record of what the energy install flow collects: serial, chosen hotspot network,
 * activation code and the service location being installed. It is passed from fragment to fragment
 * and filled in step by step. The public constructor sets the location and type fields and records
 * the phone's current Wi-Fi network id. The private constructor rebuilds an instance from a parcel
 * written by writeToParcel.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.model.ValretroHotspotNetwork;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;

/**
 * The install state
 */
public class EnergyInstallState implements Parcelable {
    public static final Creator<EnergyInstallState> CREATOR = new Creator<EnergyInstallState>() {
        @Override
        public EnergyInstallState createFromParcel(Parcel source) {
            return new EnergyInstallState(source);
        }

        @Override
        public EnergyInstallState[] newArray(int size) {
            return new EnergyInstallState[size];
        }
    };

    public String activationCode;
    public int homeNetworkId;
    public EnergyInstallType installType;
    public long serviceLocationId;
    public String serviceLocationName;
    public String serial;
    public ValretroHotspotNetwork network;
    public ValretroMonitorTypeEnum monitorType;

    public EnergyInstallState(Context context, long serviceLocationId, String serviceLocationName, EnergyInstallType
        installType, ValretroMonitorTypeEnum type) {
        this.serviceLocationId = serviceLocationId;
        this.serviceLocationName = serviceLocationName;
        this.serial = "";
        this.installType = installType;
        this.monitorType = type;

        // The Wi-Fi service is taken from the application context. homeNetworkId is the id of the
        // network the phone is joined to when the flow starts, and is -1 when there is none.
        Context ctx = context.getApplicationContext();
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();

        this.homeNetworkId = info.getNetworkId();
    }

    private EnergyInstallState(Parcel in) {
        this.serial = in.readString();
        // Enums travel as ordinals. Reordering or inserting constants in EnergyInstallType or
        // ValretroMonitorTypeEnum restores the wrong value, or throws, for parcels already written.
        this.installType = EnergyInstallType.values()[in.readInt()];
        this.serviceLocationId = in.readLong();
        this.serviceLocationName = in.readString();
        // Fields are read in exactly the order writeToParcel writes them, so a new field must go
        // at the same position in both methods.
        this.network = (ValretroHotspotNetwork) in.readParcelable(getClass().getClassLoader());
        this.homeNetworkId = in.readInt();
        this.monitorType = ValretroMonitorTypeEnum.values()[in.readInt()];
        this.activationCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serial);
        // installType and monitorType must be non-null here, since ordinal() is called on them.
        // network and activationCode may be null.
        dest.writeInt(installType.ordinal());
        dest.writeLong(serviceLocationId);
        dest.writeString(serviceLocationName);
        dest.writeParcelable(network, 0);
        dest.writeInt(homeNetworkId);
        dest.writeInt(monitorType.ordinal());
        dest.writeString(activationCode);
    }
}
