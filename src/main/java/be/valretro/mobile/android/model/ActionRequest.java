package be.valretro.mobile.android.model;

/**
 * Used for switching controllable nodes.
 */
public class ActionRequest
{
    private int action;

    public ActionRequest(int action)
    {
        this.action = action;
    }
}
