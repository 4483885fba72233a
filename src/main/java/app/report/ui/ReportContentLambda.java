/*
 * Adapts a stored item and colour into a two-argument composable call. Mode 0 draws a risk driver
 * card, and any other mode draws a header banner from text.
 */
package app.report.ui;

import report.ui.helpers.ReportUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.security.model.PrimaryRiskDriver;

import app.report.ui2.SecurityReportKt;

public final class ReportContentLambda implements Function2 {
    public final int mode;
    /**
     * Its type depends on mode: a PrimaryRiskDriver for mode 0, and a String otherwise. A mismatch
     * makes the cast in invoke throw ClassCastException.
     */
    public final Object item;
    public final long color;

    public ReportContentLambda(Object item, long color, int changed, int mode) {
        this.mode = mode;
        this.item = item;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                {
                    PrimaryRiskDriver driver = (PrimaryRiskDriver) this.item;
                    l0.p_2 composer = (l0.p_2) obj;
                    // Both branches pass l0.d_2.Q(1) as the flags, whatever the composer state,
                    // and neither branch reads the second argument of invoke.
                    int flags = l0.d_2.Q(1);
                    ReportUiHelpers.RiskDriverCard(driver, color, composer, flags);
                    break;
                }
            default:
                {
                    String text = (String) this.item;
                    l0.p_2 composer = (l0.p_2) obj;
                    int flags = l0.d_2.Q(1);
                    SecurityReportKt.showHeaderBanner(text, color, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
