/*
 * Parcelable holder for the answers collected by the question flow, so they can be saved and
 * restored. Its public fields are written directly by question callbacks. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order. toConfiguration and
 * toRegistration copy the answers into API model objects, adding the current service location from
 * GlobalState. Both read contract and contractType, so those must be set before either is called.
 */
package be.valretro.mobile.android.system.questions;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.model.AanbiedersConfiguration;
import be.valretro.mobile.android.model.AanbiedersContractType;
import be.valretro.mobile.android.model.AanbiedersRegistration;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.util.LocaleUtil;

public class Aanbieders implements android.os.Parcelable {
    public String zipCode;
    /**
     * Stays 0.0 when no solar question was asked.
     */
    public double solarCapacity;
    public Supplier supplier;
    /**
     * Same type as supplier; the exports read their ids only from contract.
     */
    public Supplier contract;
    /**
     * When non-null, the flow asks whether to reuse this address instead of asking for an email.
     */
    public String accountEmail;
    public String firstName;
    public String lastName;
    public String addressStreet;
    public String addressNumber;
    public String addressBox;
    public String email;
    public String phone;
    public AanbiedersContractType contractType;

    public Aanbieders() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional: the order here must match the constructor's read order
        // exactly, or every later field is read from the wrong place.
        dest.writeString(zipCode);
        dest.writeDouble(solarCapacity);
        dest.writeParcelable(supplier, flags);
        dest.writeParcelable(contract, flags);
        dest.writeString(accountEmail);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(addressStreet);
        dest.writeString(addressNumber);
        dest.writeString(addressBox);
        dest.writeString(email);
        dest.writeString(phone);
        // writeValue accepts a null enum and stores it as a Serializable, which readValue
        // restores.
        dest.writeValue(contractType);
    }

    private Aanbieders(Parcel in) {
        zipCode = in.readString();
        solarCapacity = in.readDouble();
        // The Supplier class loader is passed so the nested Parcelable can be rebuilt.
        supplier = in.readParcelable(Supplier.class.getClassLoader());
        contract = in.readParcelable(Supplier.class.getClassLoader());
        accountEmail = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        addressStreet = in.readString();
        addressNumber = in.readString();
        addressBox = in.readString();
        email = in.readString();
        phone = in.readString();
        // Returns null when contractType was never set.
        contractType = (AanbiedersContractType) in.readValue(AanbiedersContractType.class.getClassLoader());
    }

    public static final Parcelable.Creator<Aanbieders> CREATOR = new Parcelable.Creator<Aanbieders>() {
        @Override
        public Aanbieders createFromParcel(Parcel in) {
            return new Aanbieders(in);
        }

        @Override
        public Aanbieders[] newArray(int size) {
            return new Aanbieders[size];
        }
    };

    public AanbiedersConfiguration toConfiguration() {
        ServiceLocation serviceLocation = GlobalState.getServiceLocation();
        ServiceLocationMetaInfo serviceLocationMetaInfo = GlobalState.getServiceLocationMetaInfo();
        AanbiedersConfiguration configuration = new AanbiedersConfiguration();

        configuration.setServiceLocationId(serviceLocation.getId());
        // The enum's code field supplies the energy type expected by the API.
        configuration.setEnergyType(this.contractType.code);
        configuration.setSupplierId(Integer.toString(contract.getSupplierId()));
        configuration.setProductId(contract.getProductId());
        configuration.setZipCode(zipCode);
        configuration.setStreet(addressStreet);
        configuration.setStreetNumber(addressNumber);
        configuration.setBoxNumber(addressBox);
        configuration.setHasSolar(serviceLocationMetaInfo.hasSolar());
        // The cast truncates toward zero, e.g. 4.9 becomes 4.
        configuration.setSolarCapacity((int) solarCapacity);
        // Derived from email being non-null, so an empty typed string still counts as having an
        // email.
        configuration.setHasEmail(email != null);
        configuration.setEmail(email);
        configuration.setPhone(phone);
        configuration.setFirstName(firstName);
        configuration.setLastName(lastName);
        return configuration;
    }

    public AanbiedersRegistration toRegistration(Context context) {
        AanbiedersRegistration registration = new AanbiedersRegistration();
        // The comparison id of the chosen contract serves as the registration reference.
        registration.setReference(contract.getComparisonId());
        registration.setProduct(this.contract.getProductId());
        registration.setSupplier(Integer.toString(contract.getSupplierId()));
        // The language comes from the app locale in URL form, which is why a Context is needed.
        registration.setLang(LocaleUtil.getUrlLocaleLanguage(context));
        registration.setType(this.contractType.code);
        registration.setSolarCapacity((int) this.solarCapacity);
        return registration;
    }
}
