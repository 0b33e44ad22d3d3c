/*
 * Plain data holder for a registration: language, type, product, supplier, solar capacity and a
 * numeric reference. Getters and setters just store and return values, with no validation or
 * defaults beyond Java's.
 */
package be.valretro.mobile.android.model;

public class AanbiedersRegistration {

    //FIELS
    private String lang;
    /**
     * Free text; nothing here restricts it to the AanbiedersContractType codes.
     */
    private String type;
    private String product;
    /**
     * Int that stays 0 unless set.
     */
    private int solarCapacity;
    private String supplier;
    /**
     * Int reference that defaults to 0 when never set.
     */
    private int reference;

    //GETTERS AND SETTERS
    public String getLang() {

        return lang;
    }

    public String getProduct() {

        return product;
    }

    public int getReference() {

        return reference;
    }

    public int getSolarCapacity() {

        return solarCapacity;
    }

    public String getSupplier() {

        return supplier;
    }

    public String getType() {

        return type;
    }

    public void setLang(String lang) {

        this.lang = lang;
    }

    public void setProduct(String product) {

        this.product = product;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public void setReference(int reference) {

        this.reference = reference;
    }

    public void setSolarCapacity(int solarCapacity) {

        this.solarCapacity = solarCapacity;
    }

    public void setSupplier(String supplier) {

        this.supplier = supplier;
    }

    public void setType(String type) {

        this.type = type;
    }
}
