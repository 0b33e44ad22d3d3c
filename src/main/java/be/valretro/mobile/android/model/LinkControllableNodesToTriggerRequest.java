package be.valretro.mobile.android.model;

/**
 * Used for linking a controllable node to a trigger.
 */
public class LinkControllableNodesToTriggerRequest
{
    private long controllableNodeId;

    public LinkControllableNodesToTriggerRequest(long controllableNodeId)
    {
        this.controllableNodeId = controllableNodeId;
    }
}
