/*
 * Plain data holder for one service location's contact details, address, solar setup and chosen
 * supplier and product. Its fields are set and read through getters and setters that only store
 * and return values; nothing checks that fields agree with each other or are filled in.
 */
package be.valretro.mobile.android.model;

public class AanbiedersConfiguration {

    //FIELDS
    private long serviceLocationId;
    /**
     * Kept apart from email; no code here ties the flag to whether email is set.
     */
    private boolean hasEmail;
    private String boxNumber;
    private String email;
    private String firstName;
    private String lastName;
    private String phone;
    /**
     * Independent of solarCapacity; a true flag may still come with capacity 0.
     */
    private boolean hasSolar;
    /**
     * Plain int defaulting to 0, with no unit or range enforced here.
     */
    private int solarCapacity;
    private String street;
    /**
     * Kept as text, so forms like 12A fit.
     */
    private String streetNumber;
    /**
     * Held as a String, so leading zeros and any formatting survive.
     */
    private String zipCode;
    private String supplierId;
    private String productId;
    /**
     * A free String; nothing here limits it to a fixed set of values.
     */
    private String energyType;

    //GETTERS AND SETTERS
    public String getBoxNumber() {

        return boxNumber;
    }

    public String getEmail() {

        return email;
    }

    public String getEnergyType() {

        return energyType;
    }

    public String getFirstName() {

        return firstName;
    }

    public String getLastName() {

        return lastName;
    }

    public String getPhone() {

        return phone;
    }

    public String getProductId() {

        return productId;
    }

    public long getServiceLocationId() {

        return serviceLocationId;
    }

    public int getSolarCapacity() {

        return solarCapacity;
    }

    public String getStreet() {

        return street;
    }

    public String getStreetNumber() {

        return streetNumber;
    }

    public String getSupplierId() {

        return supplierId;
    }

    public String getZipCode() {

        return zipCode;
    }

    /**
     * Reports the stored flag only; it does not look at email.
     */
    public boolean isHasEmail() {

        return hasEmail;
    }

    public boolean isHasSolar() {

        return hasSolar;
    }

    public void setBoxNumber(String boxNumber) {

        this.boxNumber = boxNumber;
    }

    public void setEmail(String email) {

        this.email = email;
    }

    public void setEnergyType(String energyType) {

        this.energyType = energyType;
    }

    public void setFirstName(String firstName) {

        this.firstName = firstName;
    }

    /**
     * Stores the flag without touching email.
     */
    public void setHasEmail(boolean hasEmail) {

        this.hasEmail = hasEmail;
    }

    public void setHasSolar(boolean hasSolar) {

        this.hasSolar = hasSolar;
    }

    public void setLastName(String lastName) {

        this.lastName = lastName;
    }

    public void setPhone(String phone) {

        this.phone = phone;
    }

    public void setProductId(String productId) {

        this.productId = productId;
    }

    public void setServiceLocationId(long serviceLocationId) {

        this.serviceLocationId = serviceLocationId;
    }

    /**
     * Accepts any int, including negatives, without a check.
     */
    public void setSolarCapacity(int solarCapacity) {

        this.solarCapacity = solarCapacity;
    }

    public void setStreet(String street) {

        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {

        this.streetNumber = streetNumber;
    }

    public void setSupplierId(String supplierId) {

        this.supplierId = supplierId;
    }

    /**
     * Stored as given, with no trimming or format check.
     */
    public void setZipCode(String zipCode) {

        this.zipCode = zipCode;
    }
}
