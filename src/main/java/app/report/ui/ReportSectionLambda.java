package app.report.ui;

import report.ui.helpers.ReportUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.security.model.Severity;

/**
 * Draws one result card from six captured values. Unlike the sibling callbacks, the caller's
 * changed bits are kept.
 */
public final class ReportSectionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final Severity severity;
    public final String footer;
    public final String note;
    public final int changed;

    public ReportSectionLambda(String title, String subtitle, String detail, Severity severity, String footer, String note, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.severity = severity;
        this.footer = footer;
        this.note = note;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        // changed is ORed with 1 before conversion, so 6 becomes 7 and an odd value stays as it
        // is.
        int flags = l0.d_2.Q(changed | 1);
        ReportUiHelpers.ResultCard(title, subtitle, detail, severity, footer, this.note, composer, flags);
        return Unit.INSTANCE;
    }
}
