/*
 * Wraps one ReportBugDataSC reference in a private field.
 */
package com.a.report;

public final class ReportBugDataSCHolder {
    private ReportBugDataSC data;

    public ReportBugDataSCHolder() {
    }

    private ReportBugDataSCHolder(ReportBugDataSC data) {
    }
}
