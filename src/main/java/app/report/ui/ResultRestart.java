/*
 * Makes one call again for a stored ScanResult, passing the l0.p_2 taken from the first argument
 * and 1 through l0.d_2.Q. Kind 0 draws ResultBadge and every other kind draws ContextSummary.
 */
package app.report.ui;

import app.security.model.ScanResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class ResultRestart implements Function2 {

    public final int kind;

    public final ScanResult result;

    public ResultRestart(ScanResult result, int ignored, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 0 reaches ContextSummary, so only 0 produces the badge.
        switch (this.kind) {
            case 0:
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                int Q = l0.d_2.Q(1);
                ReportUiHelpers.ResultBadge(this.result, composer, Q);
                break;
            default:
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                int Q2 = l0.d_2.Q(1);
                ReportUiHelpers.ContextSummary(this.result, composer2, Q2);
                break;
        }
        return Unit.INSTANCE;
    }
}
