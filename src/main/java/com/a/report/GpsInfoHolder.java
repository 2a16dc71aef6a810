/*
 * Holds one GpsInfo reference in message, null after construction.
 */
package com.a.report;

public final class GpsInfoHolder
{
    private GpsInfo message;

    public GpsInfoHolder()
    {
    }

    private GpsInfoHolder(GpsInfo value)
    {
    }
}
