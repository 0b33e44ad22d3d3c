package be.valretro.mobile.android.util;

import java.nio.charset.Charset;

/**
 * Holder for commonly used charsets
 */
public class Charsets {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Private constructor, so this constant holder is never instantiated.
     */
    private Charsets() {
    }

}
