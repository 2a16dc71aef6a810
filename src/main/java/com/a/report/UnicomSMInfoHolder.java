package com.a.report;

public final class UnicomSMInfoHolder
{

    /**
     * Holds at most one UnicomSMInfo; starts null.
     */
    private UnicomSMInfo request;

    public UnicomSMInfoHolder()
    {
    }

    private UnicomSMInfoHolder(UnicomSMInfo unicomsminfo)
    {
    }
}
