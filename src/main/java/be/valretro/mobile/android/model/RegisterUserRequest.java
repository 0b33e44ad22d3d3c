package be.valretro.mobile.android.model;

/**
 * Used for registering a new user.
 */
public class RegisterUserRequest
{
    private String userName;
    private String password;
    private String firstName;
    private String emailAddress;

    public RegisterUserRequest(String userName, String password, String firstName, String emailAddress)
    {
        this.userName = userName;
        this.password = password;
        this.firstName = firstName;
        this.emailAddress = emailAddress;
    }
}
