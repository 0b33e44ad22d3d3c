package be.valretro.mobile.android.model;

/**
 * Used for changing the password.
 */
public class ChangePasswordRequest
{
    private String password;

    public ChangePasswordRequest(String password)
    {
        this.password = password;
    }
}
