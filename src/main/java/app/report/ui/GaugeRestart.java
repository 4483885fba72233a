/*
 * Makes one ScoreGauge call again with the stored score and color, always passing 1 through
 * l0.d_2.Q whatever the second invoke argument holds.
 */
package app.report.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class GaugeRestart implements Function2 {

    public final int score;

    /**
     * Packed color value forwarded to ScoreGauge unchanged.
     */
    public final long color;

    public GaugeRestart(int i, int i2, long j) {
        this.score = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).intValue();
        int Q = l0.d_2.Q(1);
        ReportUiHelpers.ScoreGauge(this.score, this.color, composer, Q);
        return Unit.INSTANCE;
    }
}
