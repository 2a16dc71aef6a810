/*
 * Declares a holder type with one private field for a ReportPlayerGameSC reply.
 */
package com.a.report;

public final class ReportPlayerGameSCHolder
{

    private ReportPlayerGameSC value;

    public ReportPlayerGameSCHolder()
    {
    }

    private ReportPlayerGameSCHolder(ReportPlayerGameSC sc)
    {
    }
}
