/*
 * Collects, for each of three phases, the first grid-connected channel marked as consumption and
 * the first marked as production. Callers feed configurations through either validate overload.
 * Each fills only slots still at -1 and never overwrites a set one, so the result depends on the
 * order configurations arrive. compare then reports whether two such collections filled the same
 * slot with different channels. The six slots also travel as a Parcel, in a fixed order shared by
 * the Parcel constructor and writeToParcel.
 */
package be.valretro.mobile.android.model.socket.channelconfiguration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChannelConfigurationValidation implements Parcelable {

    /**
     * Each slot holds a channel index or -1 while empty. compare ignores a slot that is -1 on
     * either side.
     */
    private int channelIdPhase1GridConsumption = -1;
    private int channelIdPhase2GridConsumption = -1;
    private int channelIdPhase3GridConsumption = -1;
    private int channelIdPhase1GridProduction = -1;
    private int channelIdPhase2GridProduction = -1;
    private int channelIdPhase3GridProduction = -1;

    public ChannelConfigurationValidation() {
        super();
    }

    /**
     * Read order must match writeToParcel: the three consumption slots first, then the three
     * production slots.
     */
    protected ChannelConfigurationValidation(Parcel in) {
        this.channelIdPhase1GridConsumption = in.readInt();
        this.channelIdPhase2GridConsumption = in.readInt();
        this.channelIdPhase3GridConsumption = in.readInt();
        this.channelIdPhase1GridProduction = in.readInt();
        this.channelIdPhase2GridProduction = in.readInt();
        this.channelIdPhase3GridProduction = in.readInt();
    }

    public static final Creator<ChannelConfigurationValidation> CREATOR = new Creator<ChannelConfigurationValidation>() {

        @Override
        public ChannelConfigurationValidation createFromParcel(Parcel in) {
            return new ChannelConfigurationValidation(in);
        }

        @Override
        public ChannelConfigurationValidation[] newArray(int size) {
            return new ChannelConfigurationValidation[size];
        }
    };

    /**
     * Returns the channel index when the role matches and -1 otherwise. Assigning the result to an
     * empty slot therefore leaves that slot empty for a non-matching role.
     */
    private int getChannelIdByConsumption(ChannelConfiguration channelConfiguration, ChannelConfigurationConsumptionEnum consumption) {
        if (channelConfiguration.getConsumption() == consumption) {
            return channelConfiguration.getChannel();
        }

        return -1;
    }

    /**
     * Returns true when both validations have a channel set for the same phase and grid direction,
     * but the channels differ.
     */
    public boolean compare(ChannelConfigurationValidation channelConfigurationValidation) {
        // Example: this side holds phase-1 consumption channel 0 and the other holds 2, giving
        // true. If the other side's slot were -1, that pair would be skipped, and with no other
        // conflicting slot the result is false.
        return (channelIdPhase1GridConsumption != -1 && channelConfigurationValidation.channelIdPhase1GridConsumption != -1 && channelIdPhase1GridConsumption != channelConfigurationValidation.channelIdPhase1GridConsumption) ||
                (channelIdPhase2GridConsumption != -1 && channelConfigurationValidation.channelIdPhase2GridConsumption != -1 && channelIdPhase2GridConsumption != channelConfigurationValidation.channelIdPhase2GridConsumption) ||
                (channelIdPhase3GridConsumption != -1 && channelConfigurationValidation.channelIdPhase3GridConsumption != -1 && channelIdPhase3GridConsumption != channelConfigurationValidation.channelIdPhase3GridConsumption) ||
                (channelIdPhase1GridProduction != -1 && channelConfigurationValidation.channelIdPhase1GridProduction != -1 && channelIdPhase1GridProduction != channelConfigurationValidation.channelIdPhase1GridProduction) ||
                (channelIdPhase2GridProduction != -1 && channelConfigurationValidation.channelIdPhase2GridProduction != -1 && channelIdPhase2GridProduction != channelConfigurationValidation.channelIdPhase2GridProduction) ||
                (channelIdPhase3GridProduction != -1 && channelConfigurationValidation.channelIdPhase3GridProduction != -1 && channelIdPhase3GridProduction != channelConfigurationValidation.channelIdPhase3GridProduction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only GRID channels count; OFFGRID and SUBMETER channels leave every slot unchanged. A
     * channel has a single role, so one call fills at most one of its phase's two slots, and an
     * UNUSED role fills neither.
     */
    public void validate(ChannelConfiguration channelConfiguration) {
        if (channelConfiguration.getConnection() == ChannelConfigurationConnectionEnum.GRID) {
            switch (channelConfiguration.getPhase()) {
                case PHASE1:
                    // The -1 check keeps the first match. If channels 0 and 3 are both phase-1
                    // grid consumption, the slot stays 0.
                    if (channelIdPhase1GridConsumption == -1) {
                        this.channelIdPhase1GridConsumption = getChannelIdByConsumption(channelConfiguration, ChannelConfigurationConsumptionEnum.CONSUMPTION);
                    }
                    if (channelIdPhase1GridProduction == -1) {
                        this.channelIdPhase1GridProduction = getChannelIdByConsumption(channelConfiguration, ChannelConfigurationConsumptionEnum.PRODUCTION);
                    }
                    break;
                case PHASE2:
                    if (channelIdPhase2GridConsumption == -1) {
                        this.channelIdPhase2GridConsumption = getChannelIdByConsumption(channelConfiguration, ChannelConfigurationConsumptionEnum.CONSUMPTION);
                    }
                    if (channelIdPhase2GridProduction == -1) {
                        this.channelIdPhase2GridProduction = getChannelIdByConsumption(channelConfiguration, ChannelConfigurationConsumptionEnum.PRODUCTION);
                    }
                    break;
                case PHASE3:
                    if (channelIdPhase3GridConsumption == -1) {
                        this.channelIdPhase3GridConsumption = getChannelIdByConsumption(channelConfiguration, ChannelConfigurationConsumptionEnum.CONSUMPTION);
                    }
                    if (channelIdPhase3GridProduction == -1) {
                        this.channelIdPhase3GridProduction = getChannelIdByConsumption(channelConfiguration, ChannelConfigurationConsumptionEnum.PRODUCTION);
                    }
                    break;
            }
        }
    }

    /**
     * A null list changes nothing. Entries are processed in list order, and results add to those
     * of earlier calls because no slot is ever reset.
     */
    public void validate(List<ChannelConfiguration> channelConfigurations) {
        if (channelConfigurations != null) {
            for (ChannelConfiguration channelConfiguration : channelConfigurations) {
                validate(channelConfiguration);
            }
        }
    }

    /**
     * Writes the slots in the same order the Parcel constructor reads them: consumption for phases
     * 1 to 3, then production for phases 1 to 3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelIdPhase1GridConsumption);
        dest.writeInt(this.channelIdPhase2GridConsumption);
        dest.writeInt(this.channelIdPhase3GridConsumption);
        dest.writeInt(this.channelIdPhase1GridProduction);
        dest.writeInt(this.channelIdPhase2GridProduction);
        dest.writeInt(this.channelIdPhase3GridProduction);
    }
}
