/*
 * Carries the user name, password, locale and a refresh flag for a login call.
 */
package be.valretro.mobile.android.model;

/**
 * Used for login actions.
 */
public class LoginUserRequest
{

    private String userName;
    private String password;
    private String locale;
    /**
     * Stored as 1 or 0 rather than a boolean; with no getter or setter, it is set only through the
     * constructor.
     */
    private int refresh = 0;

    /**
     * The local parameter fills the locale field.
     */
    public LoginUserRequest(String userName, String password, String local, boolean refresh)
    {
        this.userName = userName;
        this.password = password;
        this.locale = local;
        this.refresh = refresh ? 1 : 0;
    }

    public String getLocale()
    {
        return locale;
    }

    public String getPassword()
    {
        return password;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

}
