/*
 * Wraps the ids of the appliances to merge in one request.
 */
package be.valretro.mobile.android.model;

/**
 * Used for merging appliances
 */
public class MergeAppliancesRequest
{
    private Long[] applianceIds;

    /**
     * Keeps the varargs array as passed; calling with no ids stores an empty array.
     */
    public MergeAppliancesRequest(Long... applianceIds)
    {
        this.applianceIds = applianceIds;
    }

    public Long[] getApplianceIds()
    {
        return applianceIds;
    }

    public void setApplianceIds(Long[] applianceIds)
    {
        this.applianceIds = applianceIds;
    }
}
