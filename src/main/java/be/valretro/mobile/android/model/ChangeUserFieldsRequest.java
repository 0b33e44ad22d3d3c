package be.valretro.mobile.android.model;

/**
 * Used for changing the user's first name and e-mail address.
 */
public class ChangeUserFieldsRequest
{
    private String firstName;
    private String emailAddress;

    public ChangeUserFieldsRequest(String firstName, String emailAddress)
    {
        this.firstName = firstName;
        this.emailAddress = emailAddress;
    }
}
