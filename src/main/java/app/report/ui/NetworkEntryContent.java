/*
 * Renders one entry of the items list, chosen by index, and mode decides what kind of entry it is.
 * Mode 0 treats items as strings and shows each one as a bullet line, while any other mode treats
 * items as WifiApDetail and shows a bordered column of four labelled rows. Both modes first fold
 * the composer's comparison results into the change mask and skip the entry when the mask and
 * composer.z() allow it. An entry is read from items only on the path that draws it.
 */
package app.report.ui;

import d2.j0_2;

import report.ui.helpers.ReportUiHelpers;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.k1_2;

import app.security.model.WifiApDetail;

import s.i0_2;

import app.report.ui2.SecurityReportKt;

public final class NetworkEntryContent extends Lambda implements Function4 {
    public final int mode;
    public final List items;

    public NetworkEntryContent(int mode, List items) {
        super(4);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (mode) {
            case 0:
                {
                    x.c_2 itemScope = (x.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    l0.p_2 composer = (l0.p_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    // When the 6 bits of changed are clear, the scope is compared through
                    // composer.f, and the result is recorded in dirty as 4 if that call returns
                    // true or 2 if it returns false.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The index is folded in the same way as 32 or 16, and the mask is then tested
                    // against 0x93. For changed = 128 with both checks false, dirty becomes 130
                    // and then 146, and 146 & 0x93 = 146, so the entry is skipped if composer.z()
                    // is true. Had composer.f returned true, the value would be 148, and 148 &
                    // 0x93 = 144, so the entry would be drawn.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.z()) {
                        composer.N();
                    } else {
                        // In this mode items must hold String values, or the cast fails. The
                        // bullet prefix is added before the text is styled.
                        String line = (String) this.items.get(index);
                        composer.S(-357946086);
                        String bullet = "\u2022 " + line;
                        j0_2 bodyStyle = ((e3_2) composer.k(f3_2.a)).l;
                        d3_2.b(bullet, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                                65530);
                        // Ends the group started by composer.S(-357946086).
                        composer.q(false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    x.c_2 itemScope = (x.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    l0.p_2 composer = (l0.p_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.z()) {
                        composer.N();
                    } else {
                        WifiApDetail ap = (WifiApDetail) this.items.get(index);
                        composer.S(150582763);
                        // The border gets width 1, the B colour field of the i0.s_2.a local and
                        // a0.e_2.a(8). The bordered modifier is then passed through b_2.d with 12
                        // before the column is built from it.
                        x0.o_2 modifier = androidx.compose.foundation.layout.b_2.d(ReportUiHelpers.withBorder(androidx.compose.foundation.layout.c_2.a,
                                1, ((i0.q_2) composer.k(i0.s_2.a)).B, a0.e_2.a(8)), 12);
                        w.s_2 columnPolicy = w.q_2.a(w.j_2.b, x0.b_2.o, composer, 0);
                        int keyHash = composer.P;
                        k1_2 locals = composer.m();
                        x0.o_2 materialized = x0.a_2.c(composer, modifier);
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
                        SecurityReportKt.renderKeyValueRow("BSSID", ap.bssid, composer, 6);
                        // Signal and frequency become text through string concatenation with their
                        // units, so a signal of -60 is shown as -60 dBm.
                        SecurityReportKt.renderKeyValueRow("Signal", ap.signalLevel + " dBm", composer, 6);
                        SecurityReportKt.renderKeyValueRow("Frequency", ap.frequency + " MHz", composer, 6);
                        SecurityReportKt.renderKeyValueRow("Caps", ap.capabilities, composer, 6);
                        // The two closes must come in this order: q(true) ends the column node
                        // from composer.V(), and then q(false) ends the group from
                        // composer.S(150582763).
                        composer.q(true);
                        composer.q(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
