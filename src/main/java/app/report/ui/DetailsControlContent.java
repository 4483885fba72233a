/*
 * Renders one of two composable bodies, picked by the mode field: mode 0 fills a button row with a
 * label and an arrow icon, and any other mode fills a card column with a title and an explanatory
 * paragraph. Both bodies follow the same order: test the change mask for skipping, build a layout
 * policy, emit a layout node with its policy, locals, key hash and modifier, emit the text
 * children, and then close the node. The expanded flag is read in both modes but chooses different
 * content in each.
 */
package app.report.ui;

import d2.j0_2;

import report.ui.helpers.ReportUiHelpers;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;
import i0.g0;

import icons.ArrowIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l0.j2_2;
import l0.k1_2;

import s.i0_2;

import w.l0_2;
import w.m0_2;
import w.n0_2;

public final class DetailsControlContent implements Function3 {
    /**
     * Selects the body in invoke: 0 gives the button row, and every other value gives the card
     * column.
     */
    public final int mode;
    /**
     * In mode 0 it switches the label and arrow between hide and show. In other modes it picks
     * which of the two evidence explanations is shown.
     */
    public final boolean expanded;

    public DetailsControlContent(int mode, boolean expanded) {
        this.mode = mode;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean expanded = this.expanded;
        x0.l_2 baseModifier = x0.l_2.a;
        switch (mode) {
            case 0:
                {
                    n0_2 rowScope = (n0_2) obj;
                    l0.p_2 composer = (l0.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    // With changed = 16, 16 & 0x11 is 16, so if composer.z() is also true the body
                    // is passed over through composer.N(). With changed = 17 the test gives 17 and
                    // the row is emitted.
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.N();
                    } else {
                        x0.f_2 verticalAlignment = x0.b_2.n;
                        w.b_2 defaultArrangement = w.j_2.a;
                        m0_2 rowPolicy = l0_2.a(new w.g_2(8), verticalAlignment, composer, 54);
                        int keyHash = composer.P;
                        k1_2 locals = composer.m();
                        x0.o_2 materialized = x0.a_2.c(composer, baseModifier);
                        u1.j_2.c.getClass();
                        u1.n_2 nodeFactory = u1.i.b;
                        // Emits the row node and applies its policy, locals, key hash and modifier.
                        composer.V();
                        // Only the composer.O path calls composer.l with nodeFactory. The other
                        // path calls composer.e0() and makes no factory call, and the setters
                        // below run on both paths.
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        l0.d_2.N(u1.i.e, rowPolicy, composer);
                        l0.d_2.N(u1.i.d, locals, composer);
                        u1.h_2 setKeyHash = u1.i.f;
                        // The key hash is written only when composer.O is set or the value read
                        // back from composer.I() differs from it, so an unchanged hash is not set
                        // again.
                        if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                            i0_2.c(keyHash, composer, keyHash, setKeyHash);
                        }
                        l0.d_2.N(u1.i.c, materialized, composer);
                        // When expanded is true, the label reads Hide details and the up arrow
                        // follows it. When it is false, the label reads View details and the down
                        // arrow follows it.
                        d3_2.b(expanded ? "Hide details" : "View details", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                                composer, 0, 131070);
                        g0.a(expanded ? ReportUiHelpers.getKeyboardArrowUpIcon() : ArrowIcons.keyboardArrowDown(), null, 0L, composer, 48, 12);
                        // Pairs with the composer.V() call above. The label and icon must be
                        // emitted before this call so that they are placed inside the row.
                        composer.q(true);
                    }
                    return unit;
                }
            default:
                {
                    // Any mode other than 0 ends up here, so an unexpected mode value still
                    // renders the card column.
                    w.t_2 columnScope = (w.t_2) obj;
                    l0.p_2 composer = (l0.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.N();
                    } else {
                        x0.o_2 padded = androidx.compose.foundation.layout.b_2.d(baseModifier, 14);
                        w.b_2 defaultArrangement = w.j_2.a;
                        w.s_2 columnPolicy = w.q_2.a(new w.g_2(6), x0.b_2.o, composer, 6);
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
                        // Here expanded does not open or close anything. True selects the tracker
                        // explanation and false selects the script/resource one, for both the
                        // title and the body.
                        String title = expanded ? "How to read tracker evidence" : "How to read script/resource evidence";
                        j2_2 typographyLocal = f3_2.a;
                        j0_2 titleStyle = ((e3_2) composer.k(typographyLocal)).i_2;
                        d3_2.b(title, null, 0L, 0L, i2.k_2.i_2, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 65502);
                        String body = expanded
                                ? "Each card groups tracker-like resources by host. Category explains the purpose, company shows the likely provider, and warnings highlight privacy or jurisdiction exposure."
                                : "Each card groups loaded scripts/resources by host. This separates ordinary dependencies from analytics, ads, session replay, insecure HTTP, missing SRI, and high-risk jurisdictions.";
                        j0_2 bodyStyle = ((e3_2) composer.k(typographyLocal)).l;
                        // The body text takes its colour from the s_3 field of the value read from
                        // the i0.s_2.a local, while the title call passes 0L for colour.
                        d3_2.b(body, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                                65530);
                        composer.q(true);
                    }
                    return unit;
                }
        }
    }
}
