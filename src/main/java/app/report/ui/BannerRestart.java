package app.report.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

/**
 * Draws an info banner from value, color and label, passed unchanged, with the fixed value 1
 * through l0.d_2.Q.
 */
public final class BannerRestart implements Function2 {

    public final String value;

    public final long color;

    public final String label;

    public BannerRestart(String value, long color, String label, int ignored) {
        this.value = value;
        this.color = color;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).intValue();
        int Q = l0.d_2.Q(1);
        ReportUiHelpers.InfoBanner(this.value, this.color, this.label, composer, Q);
        return Unit.INSTANCE;
    }
}
