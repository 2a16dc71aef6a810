/*
 * Declares a holder type with one private field for a ReportPlayerGameCS request.
 */
package com.a.report;

public final class ReportPlayerGameCSHolder
{

    private ReportPlayerGameCS request;

    public ReportPlayerGameCSHolder()
    {
    }

    private ReportPlayerGameCSHolder(ReportPlayerGameCS cs)
    {
    }
}
