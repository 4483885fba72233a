/*
 * Keeps the title, summary, severity, details and two int flags for one FindingCard call, and
 * makes that call again on invoke using the l0.p_2 taken from the first argument.
 */
package app.report.ui;

import app.security.model.Severity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class FindingCardRestart implements Function2 {

    public final String title;

    public final String summary;

    public final Severity level;

    public final String details;

    public final int changedBits;

    public final int flags;

    public FindingCardRestart(String title, String summary, Severity level, String details, int changedBits, int flags) {
        this.title = title;
        this.summary = summary;
        this.level = level;
        this.details = details;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).intValue();
        // changedBits gets its low bit set before it goes through l0.d_2.Q, while flags goes to
        // FindingCard as given; changedBits 2 becomes 3.
        int Q = l0.d_2.Q(this.changedBits | 1);
        ReportUiHelpers.FindingCard(this.title, this.summary, this.level, this.details, composer, Q, this.flags);
        return Unit.INSTANCE;
    }
}
