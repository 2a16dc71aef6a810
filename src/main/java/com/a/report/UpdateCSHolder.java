/*
 * Declares a holder type with a private field for one UpdateCS request.
 */
package com.a.report;

public final class UpdateCSHolder
{

    private UpdateCS request;

    public UpdateCSHolder()
    {
    }

    private UpdateCSHolder(UpdateCS cs)
    {
    }
}
