/*
 * Declares a holder type with a private field for one UpdateDataCS request.
 */
package com.a.report;

public final class UpdateDataCSHolder
{

    private UpdateDataCS request;

    public UpdateDataCSHolder()
    {
    }

    private UpdateDataCSHolder(UpdateDataCS cs)
    {
    }
}
