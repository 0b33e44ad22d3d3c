package be.valretro.mobile.android.model;

/**
 * Used for requesting a password reset.
 */
public class ResetPasswordRequest
{
    private String emailAddress;

    public ResetPasswordRequest(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }
}
