/*
 * Holds one GetGamePrivateDataCS reference in its message field, which is null after construction.
 */
package com.a.report;

public final class GetGamePrivateDataCSHolder
{
    private GetGamePrivateDataCS message;

    public GetGamePrivateDataCSHolder()
    {
    }

    private GetGamePrivateDataCSHolder(GetGamePrivateDataCS value)
    {
    }
}
