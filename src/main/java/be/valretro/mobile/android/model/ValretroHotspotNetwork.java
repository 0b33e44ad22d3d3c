/*
 * One scanned network entry with access point id, SSID and a strength code, all kept as strings.
 * It is built from a JSON object or a parcel, and getStrengthIcon maps the strength code to a
 * coloured wifi icon.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import be.valretro.mobile.android.R;

import com.google.gson.JsonObject;

public class ValretroHotspotNetwork implements Parcelable {

    public String accesspointId;
    public String ssid;
    public String strength;

    public ValretroHotspotNetwork() {
    }

    /**
     * Each of the three keys must be present: a missing key makes get return null, and the
     * following getAsString throws NullPointerException.
     */
    public ValretroHotspotNetwork(final JsonObject obj) {
        accesspointId = obj.get("accesspointId").getAsString();
        ssid = obj.get("ssid").getAsString();
        strength = obj.get("strength").getAsString();
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    protected ValretroHotspotNetwork(Parcel in) {
        accesspointId = in.readString();
        ssid = in.readString();
        strength = in.readString();
    }

    public static final Creator<ValretroHotspotNetwork> CREATOR = new Creator<ValretroHotspotNetwork>() {
        @Override
        public ValretroHotspotNetwork createFromParcel(Parcel in) {
            return new ValretroHotspotNetwork(in);
        }

        @Override
        public ValretroHotspotNetwork[] newArray(int size) {
            return new ValretroHotspotNetwork[size];
        }
    };

    /**
     * signal1 maps to green, signal2 to yellow, signal3 to red, and any other text to grey. A null
     * strength throws NullPointerException.
     */
    @DrawableRes
    public int getStrengthIcon() {
        if (strength.equals("signal1")) {
            return R.drawable.icn_wifi_green;
        } else if (strength.equals("signal2")) {
            return R.drawable.icn_wifi_yellow;
        } else if (strength.equals("signal3")) {
            return R.drawable.icn_wifi_red;
        } else {
            return R.drawable.icn_wifi_grey;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accesspointId);
        dest.writeString(ssid);
        dest.writeString(strength);
    }
}
