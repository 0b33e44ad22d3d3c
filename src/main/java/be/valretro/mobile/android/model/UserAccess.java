package be.valretro.mobile.android.model;

/**
 * Used for sharing a service location with another user.
 */
public class UserAccess
{
    private int serviceLocationId;
    private String email;
    private String role;

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public void setServiceLocationId(int serviceLocationId)
    {
        this.serviceLocationId = serviceLocationId;
    }
}
