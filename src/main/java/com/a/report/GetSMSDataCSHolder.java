/*
 * Holds one GetSMSDataCS reference in message, null after construction.
 */
package com.a.report;

public final class GetSMSDataCSHolder
{
    private GetSMSDataCS message;

    public GetSMSDataCSHolder()
    {
    }

    private GetSMSDataCSHolder(GetSMSDataCS value)
    {
    }
}
