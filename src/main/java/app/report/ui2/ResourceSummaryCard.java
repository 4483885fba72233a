/*
 * Draws a severity card from plain strings rather than a HostGroup. It shows title and subtitle
 * texts, then a banner whose label comes from the Severity and which is given $color, then each
 * non-blank resource string on its own line. It uses the same three-block node setup as HostCard,
 * but with spacing 8 instead of 11 and row alignment x0.b_2.n instead of x0.b_2.m. No state
 * outlives a call.
 */
package app.report.ui2;

import androidx.compose.foundation.layout.FillElement;

import d2.j0_2;

import kotlin.jvm.internal.Intrinsics;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;

import java.util.ArrayList;
import java.util.List;

import l0.j2_2;
import l0.k1_2;

import app.security.model.Severity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import w.l0_2;
import w.m0_2;
import w.n0_2;

/**
 * Card body with a title column beside a severity badge, a header banner, then one line per
 * resource. Constructor arguments arrive as resources, level, color, title, subtitle.
 */
public final class ResourceSummaryCard implements Function3 {
    /**
     * Passed unchanged to showHeaderBanner; no other part of the card reads it.
     */
    public final long $color;
    public final Severity $level;
    public final List<String> $resources;
    public final String $subtitle;
    public final String $title;

    public ResourceSummaryCard(List<String> list, Severity severity, long j, String str, String str2) {
        this.$resources = list;
        this.$level = severity;
        this.$color = j;
        this.$title = str;
        this.$subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w.t_2 Card = (w.t_2) obj;
        l0.p_2 composer = (l0.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // Same skip rule as HostCard: flags 16 with composer.z() true run only composer.N(), while
        // flags 17 always draw.
        if ((intValue & 17) == 16 && composer.z()) {
            composer.N();
        } else {
            float padding = 14;
            x0.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(x0.l_2.a, padding);
            w.b_2 arrangement = w.j_2.a;
            // Children of the outer column use spacing 8, tighter than HostCard's 11.
            w.g_2 spacing = new w.g_2(8);
            x0.e_2 startAlignment = x0.b_2.o;
            w.s_2 columnPolicy = w.q_2.a(spacing, startAlignment, composer, 6);
            // The three blocks repeat one order: read composer.P, take composer.m(), build the
            // modifier, call V(), then l(constructorFn) if composer.O is true or e0() otherwise,
            // then set policy, locals and modifier. s.i0_2.c runs only when O is true or I()
            // differs from the value read from P.
            int i = composer.P;
            k1_2 contextM = composer.m();
            x0.o_2 modifierC = x0.a_2.c(composer, paddedModifier);
            u1.j_2.c.getClass();
            u1.n_2 constructorFn = u1.i.b;
            composer.V();
            if (composer.O) {
                composer.l(constructorFn);
            } else {
                composer.e0();
            }
            u1.h_2 nodeProperty = u1.i.e;
            l0.d_2.N(nodeProperty, columnPolicy, composer);
            u1.h_2 localsProperty = u1.i.d;
            l0.d_2.N(localsProperty, contextM, composer);
            u1.h_2 nodeProperty2 = u1.i.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), i)) {
                s.i0_2.c(i, composer, i, nodeProperty2);
            }
            u1.h_2 modifierProperty = u1.i.c;
            l0.d_2.N(modifierProperty, modifierC, composer);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            m0_2 rowPolicy = l0_2.a(w.j_2.d, x0.b_2.n, composer, 54);
            int i_22 = composer.P;
            k1_2 contextM_2 = composer.m();
            x0.o_2 modifierC_2 = x0.a_2.c(composer, fillWidth);
            composer.V();
            if (composer.O) {
                composer.l(constructorFn);
            } else {
                composer.e0();
            }
            l0.d_2.N(nodeProperty, rowPolicy, composer);
            l0.d_2.N(localsProperty, contextM_2, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), i_22)) {
                s.i0_2.c(i_22, composer, i_22, nodeProperty2);
            }
            l0.d_2.N(modifierProperty, modifierC_2, composer);
            x0.o_2 weightModifier = n0_2.a(1.0F);
            w.s_2 textColumnPolicy = w.q_2.a(w.j_2.b, startAlignment, composer, 0);
            int i_23 = composer.P;
            k1_2 contextM_3 = composer.m();
            x0.o_2 modifierC_3 = x0.a_2.c(composer, weightModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructorFn);
            } else {
                composer.e0();
            }
            l0.d_2.N(nodeProperty, textColumnPolicy, composer);
            l0.d_2.N(localsProperty, contextM_3, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), i_23)) {
                s.i0_2.c(i_23, composer, i_23, nodeProperty2);
            }
            l0.d_2.N(modifierProperty, modifierC_3, composer);
            // typographyKey is read once and reused for every style lookup, including those inside
            // the resource loop.
            j2_2 typographyKey = f3_2.a;
            j0_2 titleStyle = ((e3_2) composer.k(typographyKey)).i_2;
            i2.k_2 titleWeight = i2.k_2.i_2;
            // The title uses style i_2, weight i2.k_2.i_2 and flag value 196608. The subtitle and
            // resource lines share style l and color s_3.
            d3_2.b(this.$title, null, 0L, 0L, titleWeight, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 65502);
            j0_2 subtitleStyle = ((e3_2) composer.k(typographyKey)).l;
            long subtitleColor = ((i0.q_2) composer.k(i0.s_2.a)).s_3;
            d3_2.b(this.$subtitle, null, subtitleColor, 0L, null, 0L, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 65530);
            composer.q(true);
            // The banner gets the label derived from $level, drawn in $color.
            SecurityReportKt.showHeaderBanner(SecurityReportKt.levelLabel(this.$level), this.$color, composer, 0);
            composer.q(true);
            // The resource lines sit between S(-1993982255) and q(false), and both calls run even
            // when no line is drawn.
            composer.S(-1993982255);
            List<String> list = this.$resources;
            // Blank entries are skipped. Unlike HostCard, there is no
            // cap on the number of lines.
            ArrayList arrayList = new ArrayList();
            // Example: resources "a", " ", "", "b" keep only "a" and "b"; an empty list draws no
            // lines.
            for (String str : list) {
                if (!StringsKt.isBlank(str)) {
                    arrayList.add(str);
                }
            }
            int size = arrayList.size();
            for (int i_5 = 0; i_5 < size; i_5++) {
                String str2 = (String) arrayList.get(i_5);
                // Style and color are looked up again for every line rather than once before the
                // loop.
                j0_2 lineStyle = ((e3_2) composer.k(typographyKey)).l;
                d3_2.b(str2, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, lineStyle, composer, 0, 65530);
            }
            composer.q(false);
            // There are three q(true) calls in all, one for each V() block.
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
