/*
 * Holds one GetGamePrivateDataSC reference in message, which stays null after construction.
 */
package com.a.report;

public final class GetGamePrivateDataSCHolder
{
    private GetGamePrivateDataSC message;

    public GetGamePrivateDataSCHolder()
    {
    }

    private GetGamePrivateDataSCHolder(GetGamePrivateDataSC value)
    {
    }
}
