/*
 * Body of a ping-me call: a count and a state text, both marked @Expose for Gson.
 */
package be.valretro.mobile.android.model;

import com.google.gson.annotations.Expose;

/**
 * Pingme request model
 */
public class PingMeRequest
{
    @Expose
    private int count;
    @Expose
    private String pingMeState;

    public PingMeRequest(int incrementCount, boolean state)
    {
        this.count = incrementCount;
        setPingMeState(state);
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setPingMeState(boolean value)
    {
        // Turns the flag into the text "ON" or "OFF".
        this.pingMeState = value ? "ON" : "OFF";
    }
}
