/*
 * Holds one GetSMSDataSC reference in message, null after construction.
 */
package com.a.report;

public final class GetSMSDataSCHolder
{
    private GetSMSDataSC message;

    public GetSMSDataSCHolder()
    {
    }

    private GetSMSDataSCHolder(GetSMSDataSC value)
    {
    }
}
