package be.valretro.mobile.android.model;

/**
 * Registration of a solar installation and of the wallet its rewards are paid into.
 */
public class SolarCoins
{
    private long serviceLocationId;
    private String firstName;
    private String lastName;
    private String email;
    private String street;
    private String streetNumber;
    private String zipCode;
    private String city;
    private String country;
    private double capacity;
    private long installationDate;
    private String walletId;

    public double getCapacity()
    {
        return capacity;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public long getInstallationDate()
    {
        return installationDate;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getStreet()
    {
        return street;
    }

    public String getStreetNumber()
    {
        return streetNumber;
    }

    public String getWalletId()
    {
        return walletId;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public void setCapacity(double capacity)
    {
        this.capacity = capacity;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setInstallationDate(long installationDate)
    {
        this.installationDate = installationDate;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setServiceLocationId(long serviceLocationId)
    {
        this.serviceLocationId = serviceLocationId;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber)
    {
        this.streetNumber = streetNumber;
    }

    public void setWalletId(String walletId)
    {
        this.walletId = walletId;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }
}
