package be.valretro.mobile.android.model;

/**
 * Util key-value POJO
 */
public class KeyValue
{
    /**
     * Both fields are public, unchecked and may be null.
     */
    public String key;
    public String value;
}
