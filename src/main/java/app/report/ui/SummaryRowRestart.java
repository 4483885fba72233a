/*
 * Draws one summary row by handing title, summary, level and flags unchanged to
 * ReportUiHelpers.SummaryRow, along with an int derived from changedBits.
 */
package app.report.ui;

import app.security.model.Severity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class SummaryRowRestart implements Function2 {

    public final String title;

    public final String summary;

    public final Severity level;

    public final int changedBits;

    public final int flags;

    /**
     * flags is stored apart from changedBits and reaches SummaryRow as its last argument without
     * change.
     */
    public SummaryRowRestart(String title, String summary, Severity level, int changedBits, int flags) {
        this.title = title;
        this.summary = summary;
        this.level = level;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).intValue();
        // changedBits | 1 always sets the low bit, so 2 becomes 3 and 3 stays 3.
        int Q = l0.d_2.Q(this.changedBits | 1);
        ReportUiHelpers.SummaryRow(this.title, this.summary, this.level, composer, Q, this.flags);
        return Unit.INSTANCE;
    }
}
