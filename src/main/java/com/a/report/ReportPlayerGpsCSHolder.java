/*
 * Declares a holder type with a private field for one ReportPlayerGpsCS.
 */
package com.a.report;

public final class ReportPlayerGpsCSHolder
{

    private ReportPlayerGpsCS request;

    public ReportPlayerGpsCSHolder()
    {
    }

    private ReportPlayerGpsCSHolder(ReportPlayerGpsCS cs)
    {
    }
}
