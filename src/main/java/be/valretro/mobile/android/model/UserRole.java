/*
 * Four user roles as plain constants, with no attached values.
 */
package be.valretro.mobile.android.model;

public enum UserRole {
    ADMIN,
    READ_ALL,
    SOLAR,
    READ_USAGE;
}
