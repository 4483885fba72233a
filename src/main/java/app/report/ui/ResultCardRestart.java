/*
 * Captures all arguments of a ReportUiHelpers.ResultCard call and passes them to that call each
 * time it is invoked with a composer, then returns Unit.
 */
package app.report.ui;

import report.ui.helpers.ReportUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.security.model.Severity;

public final class ResultCardRestart implements Function2 {
    public final String title;
    public final String verdict;
    public final String summary;
    public final Severity severity;
    public final String prefix;
    public final String highlight;
    /**
     * The mask handed over at creation, which is reused on every invoke.
     */
    public final int changed;

    public ResultCardRestart(String title, String verdict, String summary, Severity severity, String prefix, String highlight, int changed) {
        this.title = title;
        this.verdict = verdict;
        this.summary = summary;
        this.severity = severity;
        this.prefix = prefix;
        this.highlight = highlight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        // Bit 0 of the saved mask is always set before l0.d_2.Q is called: changed = 6 becomes 7,
        // while changed = 7 stays 7.
        int flags = l0.d_2.Q(changed | 1);
        ReportUiHelpers.ResultCard(title, verdict, summary, severity, prefix, this.highlight, composer, flags);
        return Unit.INSTANCE;
    }
}
