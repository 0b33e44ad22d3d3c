/*
 * Collects the answers of an installation questionnaire for one service location: solar, delta,
 * solar meter, load and export flags, the phase and a number of dials. Each answer is a nullable
 * wrapper, so "not answered" differs from false. The boolean getters fold null into false and
 * getNumberOfDials folds null into 1, while hasExport and isSolarMeterSet report whether an answer
 * exists. trim clears answers that do not apply, getVideo picks a video id from phase and solar
 * meter, and the object crosses components as a Parcelable through ParcelUtils helpers.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.util.ParcelUtils;

public class InstallQuestions implements Parcelable
{
    public static final Creator<InstallQuestions> CREATOR = new Creator<InstallQuestions>()
    {
        @Override
        public InstallQuestions createFromParcel(Parcel source)
        {
            return new InstallQuestions(source);
        }

        @Override
        public InstallQuestions[] newArray(int size)
        {
            return new InstallQuestions[size];
        }
    };

    private long serviceLocationId;

    private Boolean isSolar;
    private Boolean isDelta;
    private Boolean hasSolarMeter;
    private Boolean isLoad;
    private Boolean isExport;
    private InstallQuestionPhase phase;

    private Integer numberDials;

    public InstallQuestions()
    {
    }

    /**
     * Reads in the same order writeToParcel writes: the id, the five Booleans in field order, the
     * phase, then the optional dial count. Each ParcelUtils reader must match the writer used for
     * that field.
     */
    protected InstallQuestions(Parcel in)
    {
        serviceLocationId = in.readLong();
        isSolar = ParcelUtils.readBoolean(in);
        isDelta = ParcelUtils.readBoolean(in);
        hasSolarMeter = ParcelUtils.readBoolean(in);
        isLoad = ParcelUtils.readBoolean(in);
        isExport = ParcelUtils.readBoolean(in);
        phase = ParcelUtils.readEnum(InstallQuestionPhase.class, in);
        numberDials = ParcelUtils.readOptionalInt(in);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public boolean getHasSolarMeter()
    {
        return this.hasSolarMeter == null ? false : this.hasSolarMeter;
    }

    public boolean getIsDelta()
    {
        return this.isDelta == null ? false : this.isDelta;
    }

    public boolean getIsExport()
    {
        return this.isExport == null ? false : this.isExport;
    }

    public boolean getIsLoad()
    {
        return this.isLoad == null ? false : this.isLoad;
    }

    public boolean getIsSolar()
    {
        return this.isSolar == null ? false : this.isSolar;
    }

    /**
     * Example: a freshly built object returns 1 here, not 0, until setNumberOfDials is called.
     */
    public int getNumberOfDials()
    {
        return numberDials == null ? 1 : this.numberDials;
    }

    public InstallQuestionPhase getPhase()
    {
        return this.phase;
    }

    public long getServiceLocationId()
    {
        return this.serviceLocationId;
    }

    /**
     * Chooses by phase first, then by getHasSolarMeter, so an unset meter answer counts as no
     * meter. A null phase falls to the final return, which gives the same id as the DUAL_AMERICAN
     * without-meter branch.
     */
    public String getVideo()
    {
        if (phase == InstallQuestionPhase.THREE)
        {
            if (getHasSolarMeter())
            {
                return "2pskj_u5wlY";
            }
            else
            {
                return "KZh7yxaCsLw";
            }
        }
        else if (phase == InstallQuestionPhase.DUAL_AMERICAN)
        {
            if (getHasSolarMeter())
            {
                return "N2HWfDq_5-w";
            }
            else
            {
                return "e6NWotCz97M";
            }
        }
        else if (phase == InstallQuestionPhase.SINGLE)
        {
            if (getHasSolarMeter())
            {
                return "VBYZTeHf3Kg";
            }
            else
            {
                return "B7fCjvF7IH4";
            }
        }

        return "e6NWotCz97M";
    }

    /**
     * Unlike getIsExport, this is true whenever export was answered, even if the answer was false.
     */
    public boolean hasExport()
    {
        return this.isExport != null;
    }

    /**
     * A serviceLocationId of 0, the default, marks questions not yet tied to a location.
     */
    public boolean isNew()
    {
        return this.serviceLocationId == 0;
    }

    public boolean isSolarMeterSet()
    {
        return this.hasSolarMeter != null;
    }

    public void setHasSolarMeter(boolean hasSolarMeter)
    {
        this.hasSolarMeter = hasSolarMeter;
    }

    public void setIsDelta(Boolean delta)
    {
        isDelta = delta;
    }

    public void setIsExport(boolean isExport)
    {
        this.isExport = isExport;
    }

    public void setIsLoad(boolean isLoad)
    {
        this.isLoad = isLoad;
    }

    public void setIsSolar(boolean isSolar)
    {
        this.isSolar = isSolar;
    }

    public void setNumberOfDials(int clampAmount)
    {
        this.numberDials = clampAmount;
    }

    public void setPhase(InstallQuestionPhase phase)
    {
        this.phase = phase;
    }

    public void setServiceLocationId(long serviceLocationId)
    {
        this.serviceLocationId = serviceLocationId;
    }

    /**
     * Sets answers that do not apply back to null. Example: with isSolar true, isExport true and
     * phase SINGLE, the first check keeps hasSolarMeter, the second sets isDelta to null, and the
     * third sets hasSolarMeter to null because export is true. An unset isSolar counts as false,
     * so hasSolarMeter is cleared. Changing isSolar, phase or isExport afterwards does not bring
     * the cleared answers back.
     */
    public void trim()
    {
        if (!getIsSolar())
        {
            hasSolarMeter = null;
        }

        if (getPhase() != InstallQuestionPhase.THREE)
        {
            isDelta = null;
        }

        if (!getIsSolar() || getIsExport())
        {
            hasSolarMeter = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.serviceLocationId);
        ParcelUtils.writeBoolean(dest, this.isSolar);
        ParcelUtils.writeBoolean(dest, this.isDelta);
        ParcelUtils.writeBoolean(dest, this.hasSolarMeter);
        ParcelUtils.writeBoolean(dest, this.isLoad);
        ParcelUtils.writeBoolean(dest, this.isExport);
        ParcelUtils.writeEnum(InstallQuestionPhase.class, dest, this.phase);
        // Must stay last to match the Parcel constructor.
        ParcelUtils.writeOptionalInt(dest, this.numberDials);
    }
}
