package be.valretro.mobile.android.model;

/**
 * Used for setting the home control mode.
 */
public class VacationRequest
{
    private int mode;

    public VacationRequest(int mode)
    {
        this.mode = mode;
    }
}
