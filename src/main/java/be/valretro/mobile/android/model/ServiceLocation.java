/*
 * Serializable description of a service location: id, name, electricity cost and currency, meter
 * and sensor counts, coordinates and time zone. Currency lookups fall back to the device's default
 * locale when the stored code is missing or invalid. Coordinates of exactly (0, 0) count as no
 * location. getCountryCode reverse-geocodes the coordinates through Android's Geocoder.
 */
package be.valretro.mobile.android.model;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import be.valretro.mobile.android.util.LocaleUtil;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class ServiceLocation implements Serializable {

    public static final long serialVersionUID = 1L;
    private long id;
    private String name;
    private double electricityCost;
    private String electricityCurrency;
    private int nilm;
    private int meterCount;
    private int sensorCount;
    private double latitude;
    private double longitude;
    private String timeZone;
    @SuppressWarnings("unused")
    private String appServer;

    /**
     * default is a Java keyword, so the JSON key "default" is mapped to this field by name.
     */
    @SerializedName("default")
    private boolean isDefault;

    /**
     * Asks the Geocoder for at most one address at the stored coordinates and returns its country
     * code. Returns null when no address comes back or when the lookup throws IOException, whose
     * stack trace is printed.
     */
    public String getCountryCode(Activity activity) {
        Geocoder geoCoder = new Geocoder(activity);
        try {
            List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getCountryCode();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a Currency from getCurrencyCode(). A code Currency does not recognise, such as
     * "EURO", throws IllegalArgumentException, and the default locale's currency is returned
     * instead.
     */
    public Currency getCurrency() {
        Currency result;
        try {
            result = Currency.getInstance(getCurrencyCode());
            if (result == null) {
                result = Currency.getInstance(Locale.getDefault());
            }
        } catch (IllegalArgumentException e) {
            return Currency.getInstance(Locale.getDefault());
        }
        return result;
    }

    /**
     * A null or empty stored currency yields the default locale's code, for example "EUR" on a
     * device set to a Belgian locale. Any other stored value is returned unchanged and is not
     * checked.
     */
    public String getCurrencyCode() {
        if (electricityCurrency == null || electricityCurrency.isEmpty()) {
            Currency instance = Currency.getInstance(Locale.getDefault());
            return instance.getCurrencyCode();
        }

        return electricityCurrency;
    }

    public String getCurrencySymbol() {
        return LocaleUtil.getCurrencySymbol(getCurrency());
    }

    public double getElectricityCost() {
        return electricityCost;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * (0, 0) counts as unset and gives null, matching hasLocation, so a point at exactly that spot
     * reads as no location. Latitude 0.0 with longitude 4.35 still yields a Location.
     */
    public Location getLocation() {
        if (latitude == 0.0 && longitude == 0.0) {
            return null;
        }
        Location location = new Location("valretro");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMeterCount() {
        return meterCount;
    }

    public String getName() {
        return name;
    }

    public int getNilm() {
        return nilm;
    }

    public int getSensorCount() {
        return sensorCount;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * True once sensorCount is positive. hasValretro applies the same test to meterCount.
     */
    public boolean hasFroggee() {
        return sensorCount > 0;
    }

    public boolean hasLocation() {
        return latitude != 0.0 || longitude != 0.0;
    }

    public boolean hasValretro() {
        return meterCount > 0;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setElectricityCost(double electricityCost) {
        this.electricityCost = electricityCost;
    }

    public void setElectricityCostCurrency(String currency) {
        this.electricityCurrency = currency;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMeterCount(int meterCount) {
        this.meterCount = meterCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNilm(int nilm) {
        this.nilm = nilm;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
