/*
 * Draws the body of a metric tile card as a padded column holding the metric title, the score in
 * the tint colour, an e2_2 element given a click action and tint colours, and the summary text.
 * The click action is a TaskRunner stored in the composer and rebuilt only when the entry changes.
 * All children are emitted between the composer.V() call and the final composer.q(true), which
 * closes the column.
 */
package app.report.ui;

import d2.j0_2;

import i0.d3_2;
import i0.e2_2;
import i0.e3_2;
import i0.f3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l0.j2_2;
import l0.k1_2;

import s.i0_2;

import app.schema.TaskRunner;

public final class TileContent implements Function3 {
    public final MetricTileData entry;
    public final long tint;

    public TileContent(MetricTileData entry, long tint) {
        this.entry = entry;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w.t_2 columnScope = (w.t_2) obj;
        l0.p_2 composer = (l0.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // This follows the same skip rule as the other content lambdas: with changed = 16 and
        // composer.z() true, the card body is skipped.
        if ((changed & 0x11) == 16 && composer.z()) {
            composer.N();
        } else {
            float padding = 12;
            x0.o_2 padded = androidx.compose.foundation.layout.b_2.d(x0.l_2.a, padding);
            w.b_2 defaultArrangement = w.j_2.a;
            w.s_2 columnPolicy = w.q_2.a(new w.g_2(8), x0.b_2.o, composer, 6);
            int keyHash = composer.P;
            k1_2 locals = composer.m();
            x0.o_2 materialized = x0.a_2.c(composer, padded);
            u1.j_2.c.getClass();
            u1.n_2 nodeFactory = u1.i.b;
            // Emits the column node and applies its policy, locals, key hash and modifier.
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            l0.d_2.N(u1.i.e, columnPolicy, composer);
            l0.d_2.N(u1.i.d, locals, composer);
            u1.h_2 setKeyHash = u1.i.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                i0_2.c(keyHash, composer, keyHash, setKeyHash);
            }
            l0.d_2.N(u1.i.c, materialized, composer);
            MetricTileData entry = this.entry;
            String title = entry.metricTitle;
            j2_2 typographyLocal = f3_2.a;
            j0_2 titleStyle = ((e3_2) composer.k(typographyLocal)).i_2;
            i2.k_2 fontWeight = i2.k_2.i_2;
            d3_2.b(title, null, 0L, 0L, fontWeight, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 65502);
            // The score is shown as its decimal text, so a score of 87 is shown as 87.
            String scoreText = String.valueOf(entry.score);
            j0_2 scoreStyle = ((e3_2) composer.k(typographyLocal)).f;
            long tint = this.tint;
            d3_2.b(scoreText, null, tint, 0L, fontWeight, 0L, 0L, 0, false, 0, 0, scoreStyle, composer, 196608, 65498);
            composer.S(-450763586);
            // A new TaskRunner is created only when composer.h reports a changed entry or the
            // stored value is the l0.l_2.a marker. Otherwise the stored instance is reused, so the
            // click action stays the same across recompositions.
            boolean entryChanged = composer.h(entry);
            Object remembered = composer.I();
            if (entryChanged || remembered == l0.l_2.a) {
                remembered = new TaskRunner(2, entry);
                composer.b0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.q(false);
            // The tint is passed twice, once as-is and once through e1.s_2.b with 0.15F, so both
            // colours follow the same entry tint.
            e2_2.a(onClick, androidx.compose.foundation.layout.c_2.a, tint, e1.s_2.b(0.15F, tint), 0, 0.0F, null, composer, 48, 112);
            String summary = entry.metricSummary;
            j0_2 summaryStyle = ((e3_2) composer.k(typographyLocal)).l;
            d3_2.b(summary, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 65530);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
