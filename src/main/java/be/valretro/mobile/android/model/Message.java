/*
 * A message tied to a service location, with an id, key, text, read flag and timestamp, that sorts
 * newest first.
 */
package be.valretro.mobile.android.model;

import java.util.Date;

/**
 * POJO for a message
 */
public class Message implements Comparable<Message>
{
    private long id;
    private String key;
    private String message;
    private boolean read;

    private long serviceLocationId;
    private Date timestamp;

    /**
     * Compares the other timestamp with this one, reversing natural order: a message at 2000 ms
     * sorts before one at 1000 ms. Both timestamps must be non-null.
     */
    @Override
    public int compareTo(Message another)
    {
        return Long.compare(another.getTimestamp().getTime(), this.getTimestamp().getTime());
    }

    public long getId()
    {
        return this.id;
    }

    public String getKey()
    {
        return this.key;
    }

    public String getMessage()
    {
        return this.message;
    }

    public long getServiceLocationId()
    {
        return this.serviceLocationId;
    }

    public Date getTimestamp()
    {
        return this.timestamp;
    }

    public boolean isRead()
    {
        return this.read;
    }
}
