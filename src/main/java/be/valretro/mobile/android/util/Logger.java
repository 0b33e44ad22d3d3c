/*
 * The Object and Class overloads turn their source into a class name and forward to the String
 * overloads, which have empty bodies, so each call does nothing beyond that name lookup.
 */
package be.valretro.mobile.android.util;

/**
 * Public interface to logging; all output is currently disabled
 */
@SuppressWarnings("unused")
public class Logger {

    /**
     * source must not be null, since getClass is called on it before the empty overload runs.
     */
    public static void d(Object source, String msg) {
        d(source.getClass().getName(), msg);
    }

    public static void d(String source, String msg) {
    }

    public static void e(Object source, String msg) {
        e(source.getClass().getName(), msg);
    }

    public static void e(Object source, String msg, Throwable e) {
        e(source.getClass().getName(), msg, e);
    }

    public static void e(String source, String msg) {
    }

    public static void e(String source, String msg, Throwable e) {
    }

    /**
     * Takes the class itself, so the name is that class's and not java.lang.Class.
     */
    public static void i(Class<?> clazz, String msg) {
        i(clazz.getName(), msg);
    }

    public static void i(Object source, String msg) {
        i(source.getClass().getName(), msg);
    }

    public static void i(String source, String msg) {
    }

    public static void softAssert(Object source, String msg) {
        softAssert(source.getClass().getName(), msg);
    }

    private static void softAssert(final String source, final String msg) {
    }

}
