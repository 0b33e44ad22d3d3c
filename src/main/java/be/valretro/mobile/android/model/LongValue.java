package be.valretro.mobile.android.model;

/**
 * A single number answered by the server, such as the id of a created item.
 */
public class LongValue
{
    public Long value;

    public Long getValue()
    {
        return value;
    }
}
