/*
 * Wraps one ReportInstallCS reference in a private field.
 */
package com.a.report;

public final class ReportInstallCSHolder {
    private ReportInstallCS data;

    public ReportInstallCSHolder() {
    }

    private ReportInstallCSHolder(ReportInstallCS data) {
    }
}
