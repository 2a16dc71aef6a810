/*
 * Wraps one ReportBugDataCS reference in a private field.
 */
package com.a.report;

public final class ReportBugDataCSHolder {
    private ReportBugDataCS data;

    public ReportBugDataCSHolder() {
    }

    private ReportBugDataCSHolder(ReportBugDataCS data) {
    }
}
