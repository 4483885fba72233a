/*
 * Drawing callback that paints a score ring in one color. It draws a faint full-circle track, then
 * an arc whose sweep is proportional to the clamped score.
 */
package app.report.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import report.ui.helpers.ReportUiHelpers;

public final class RingCanvas implements Function1 {

    public final long color;

    public final int score;

    public RingCanvas(long color, int score) {
        this.color = color;
        this.score = score;
    }

    @Override
    public final Object invoke(Object obj) {
        g1.d_2 scope = (g1.d_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        float strokeWidth = scope.x(10);
        long color = this.color;
        // The track color comes from passing 0.16 and the main color to e1.s_2.b.
        long trackColor = e1.s_2.b(0.16F, color);
        // full faint ring first, then the arc for the score clamped to 0..100
        g1.h_2 trackStroke = new g1.h_2(strokeWidth, 0.0F, 1, 0, 26);
        // Both strokes start at (half, half) and are sized to the area minus one full stroke
        // width. If the width came out as 10 on a 100 by 100 area, the offset would be 5 and the
        // size 90.
        float half = strokeWidth / 2.0F;
        scope.J(trackColor, 360.0F, ReportUiHelpers.packXY(half, half),
                p7.l_2.d(d1.f_2.d(scope.c()) - strokeWidth, d1.f_2.b(scope.c()) - strokeWidth), trackStroke);
        // The score is clamped before scaling: 75 gives 270 degrees, 150 gives 360 and -5 gives 0.
        float sweep = RangesKt.coerceIn(this.score, 0, 100) / 100.0F * 360.0F;
        g1.h_2 arcStroke = new g1.h_2(strokeWidth, 0.0F, 1, 0, 26);
        scope.J(color, sweep, ReportUiHelpers.packXY(half, half),
                p7.l_2.d(d1.f_2.d(scope.c()) - strokeWidth, d1.f_2.b(scope.c()) - strokeWidth), arcStroke);
        return Unit.INSTANCE;
    }
}
