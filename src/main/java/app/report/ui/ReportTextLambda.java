/*
 * Draws a stored string through one of two helpers, chosen by mode: 0 renders it as caption text,
 * and any other value renders it as a reason line. Each call passes l0.d_2.Q(1) as flags and
 * ignores the second argument of invoke.
 */
package app.report.ui;

import report.ui.helpers.ReportUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.report.ui2.SecurityReportKt;

public final class ReportTextLambda implements Function2 {
    public final int mode;
    public final String text;

    public ReportTextLambda(int changed, int mode, String text) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        l0.p_2 composer = (l0.p_2) obj;
        switch (mode) {
            case 0:
                {
                    int flags = l0.d_2.Q(1);
                    ReportUiHelpers.CaptionText(text, composer, flags);
                    break;
                }
            default:
                {
                    int flags = l0.d_2.Q(1);
                    SecurityReportKt.showReason(text, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
