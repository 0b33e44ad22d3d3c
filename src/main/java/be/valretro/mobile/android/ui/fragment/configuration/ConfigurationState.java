/*
 * Carries the questionnaire, the device serial and the install-mode flag between configuration
 * steps and the summary as a Parcelable fragment argument.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.model.InstallQuestions;

public class ConfigurationState
        implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor when Android restores the arguments.
     */
    public static final Parcelable.Creator<ConfigurationState> CREATOR =
        new Parcelable.Creator<ConfigurationState>() {
            @Override
            public ConfigurationState createFromParcel(Parcel in) {
                return new ConfigurationState(in);
            }

            @Override
            public ConfigurationState[] newArray(int size) {
                return new ConfigurationState[size];
            }
        };

    public InstallQuestions questions;
    public String serial;
    public boolean forInstall = false;

    /**
     * The fields are read in the same order writeToParcel writes them; changing one order without
     * the other corrupts the restored state.
     */
    protected ConfigurationState(Parcel in) {
        this.questions = in.readParcelable(InstallQuestions.class.getClassLoader());
        this.serial = in.readString();
        // The boolean travels as a single byte; any non-zero value reads back as true.
        this.forInstall = in.readByte() != 0;
    }

    public ConfigurationState(InstallQuestions questions, String serial, boolean forInstall) {
        this.questions = questions;
        this.serial = serial;
        this.forInstall = forInstall;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are stored.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // InstallQuestions must itself be Parcelable. Its class loader is used when reading it
        // back.
        dest.writeParcelable(this.questions, flags);
        dest.writeString(this.serial);
        dest.writeByte((byte) (this.forInstall ? 1 : 0));
    }
}
