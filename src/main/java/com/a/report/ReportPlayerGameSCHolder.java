package com.a.report;

public final class ReportPlayerGameSCHolder
{

    /**
     * Holds at most one ReportPlayerGameSC; starts null.
     */
    private ReportPlayerGameSC request;

    public ReportPlayerGameSCHolder()
    {
    }

    private ReportPlayerGameSCHolder(ReportPlayerGameSC sc)
    {
    }
}
