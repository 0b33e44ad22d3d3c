/*
 * Plain record with public fields for a shared user's identity, email and role.
 */
package be.valretro.mobile.android.model;

public class SharedUser {
    public String userid;
    public String firstName;
    public String userName;
    public String emailAddress;
    public SharedUserRole role;
}
