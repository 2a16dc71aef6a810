/*
 * Holds one MobileSMInfo reference in message, null after construction.
 */
package com.a.report;

public final class MobileSMInfoHolder
{
    private MobileSMInfo message;

    public MobileSMInfoHolder()
    {
    }

    private MobileSMInfoHolder(MobileSMInfo value)
    {
    }
}
