/*
 * Holds a home control response: a list of controllable nodes, a list of triggers and an int mode,
 * each exposed through plain getters and setters with no checking. Lists are stored and returned
 * as the same references, and mode stays 0 until set.
 */
package be.valretro.mobile.android.model;

import java.util.List;

/**
 * POJO for a home control response.
 */
public class HomeControl
{
    private List<ControllableNode> controllableNodes;

    private int mode;
    private List<Trigger> triggers;

    public List<ControllableNode> getControllableNodes()
    {
        return controllableNodes;
    }

    public int getMode()
    {
        return mode;
    }

    public List<Trigger> getTriggers()
    {
        return triggers;
    }

    public void setControllableNodes(List<ControllableNode> controllableNodes)
    {
        this.controllableNodes = controllableNodes;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void setTriggers(List<Trigger> triggers)
    {
        this.triggers = triggers;
    }
}
