/*
 * Declares a holder type with a private field for one ReportPlayerGpsSC.
 */
package com.a.report;

public final class ReportPlayerGpsSCHolder
{

    private ReportPlayerGpsSC value;

    public ReportPlayerGpsSCHolder()
    {
    }

    private ReportPlayerGpsSCHolder(ReportPlayerGpsSC sc)
    {
    }
}
