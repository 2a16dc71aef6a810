/*
 * Wraps one ReportInstallSC reference in a private field.
 */
package com.a.report;

public final class ReportInstallSCHolder {
    private ReportInstallSC data;

    public ReportInstallSCHolder() {
    }

    private ReportInstallSCHolder(ReportInstallSC data) {
    }
}
