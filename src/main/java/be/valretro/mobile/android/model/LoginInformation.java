package be.valretro.mobile.android.model;

/**
 * The logged in user, kept in the preferences so the session can be refreshed at the next start.
 */
public class LoginInformation
{
    private String username;
    private String firstName;
    private String emailAddress;
    private String token;
    private String refreshToken;

    public LoginInformation(String username, String firstName, String emailAddress, String token, String refreshToken)
    {
        this.username = username;
        this.firstName = firstName;
        this.emailAddress = emailAddress;
        this.token = token;
        this.refreshToken = refreshToken;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public String getUsername()
    {
        return username;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }
}
