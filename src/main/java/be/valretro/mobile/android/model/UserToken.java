/*
 * Read-only holder for an email address, first name, access token and refresh token. No
 * constructor or setter assigns them, so they stay null unless filled from outside the class's
 * methods.
 */
package be.valretro.mobile.android.model;

public class UserToken {

    private String emailAddress;
    private String firstName;

    private String refreshToken;
    private String token;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

}
