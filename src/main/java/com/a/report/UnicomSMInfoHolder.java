/*
 * Declares a holder type with a private field for one UnicomSMInfo.
 */
package com.a.report;

public final class UnicomSMInfoHolder
{

    private UnicomSMInfo value;

    public UnicomSMInfoHolder()
    {
    }

    private UnicomSMInfoHolder(UnicomSMInfo unicomsminfo)
    {
    }
}
