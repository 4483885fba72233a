/*
 * Draws one of four small composable bodies from a single `invoke`, picking the branch from
 * `variant` and the input from `data`. Every branch casts the three arguments itself and checks
 * that the receiver is non-null. It then runs the same flag test to decide between drawing its
 * content and calling `N()` on the composer. The result is always `Unit`.
 */
package app.report.ui2;

import app.security.model.ScanResult;
import app.security.model.WifiScanResult;

import d2.j0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;
import i0.l0_2;

import l0.j2_2;
import l0.k1_2;

import kotlin.Unit;

/**
 * One `Function3` class serves four item bodies, selected by `variant`. Variant 0 takes a
 * `ScanResult` and shows its errors as notes. Variant 1 takes an `onRetry` `Function0` and shows
 * a refresh button. Variant 2 takes a status `String` and shows it as text. Any other variant takes a
 * `WifiScanResult` and shows a suggestion card. `data` must match the variant, or the cast throws
 * `ClassCastException`.
 */
public final class ReportItemContent implements Function3 {
    /**
     * Read on every call to choose the branch. Only 0, 1 and 2 are matched explicitly; every other
     * value, negative ones included, takes the card branch.
     */
    public final int variant;
    /**
     * Stored untyped and cast only inside the chosen branch, so a mismatched value fails when the
     * body is drawn, not when the object is built.
     */
    public final Object data;

    public ReportItemContent(int variant, Object obj) {
        this.variant = variant;
        this.data = obj;
    }

    /**
     * The third argument must be a `Number`. Its int value is the flags word that each branch
     * tests against mask 17.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object payload = this.data;
        switch (variant) {
            case 0:
                x.c_2 itemScope = (x.c_2) obj;
                l0.p_2 composer = (l0.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Content is drawn unless `flags & 17` is exactly 16 and `z()` returns true. For
                // example, flags 16 give 16 and leave the choice to `z()`, while flags 17 or 0
                // give 17 or 0 and always draw.
                if ((intValue & 17) != 16 || !composer.z()) {
                    ScanResult scan = (ScanResult) payload;
                    SecurityReportKt.renderNotes(scan.errors, composer, 6);
                } else {
                    composer.N();
                }
                return unit;
            case 1:
                x.c_2 itemScope2 = (x.c_2) obj;
                l0.p_2 composer2 = (l0.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.z()) {
                    Function0 onRetry = (Function0) payload;
                    // `onRetry` is passed on unchanged as the first argument. The button's inner
                    // content comes from the shared `ScanLambdaHolder.refreshButtonLambda` and is
                    // not built here.
                    l0_2.a(onRetry, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, ScanLambdaHolder.refreshButtonLambda, composer2, 805306416, 508);
                } else {
                    composer2.N();
                }
                return unit;
            case 2:
                x.c_2 itemScope3 = (x.c_2) obj;
                l0.p_2 composer3 = (l0.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
                if ((intValue3 & 17) != 16 || !composer3.z()) {
                    String status = (String) payload;
                    // Style and color are read from the composer's current values for `f3_2.a` and
                    // `i0.s_2.a`, taking fields `l` and `s_3`. They therefore follow whatever
                    // those locals supply at this point.
                    j0_2 bodySmall = ((e3_2) composer3.k(f3_2.a)).l;
                    long textColor = ((i0.q_2) composer3.k(i0.s_2.a)).s_3;
                    d3_2.b(status, null, textColor, 0L, null, 0L, 0L, 0, false, 0, 0, bodySmall, composer3, 0, 65530);
                } else {
                    composer3.N();
                }
                return unit;
            default:
                w.t_2 columnScope = (w.t_2) obj;
                l0.p_2 composer4 = (l0.p_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                // Same mask test as the item branches, but here the receiver is cast to `w.t_2`
                // and checked under the name `$this$Card`.
                if ((changedFlags & 17) != 16 || !composer4.z()) {
                    x0.o_2 modifier = androidx.compose.foundation.layout.b_2.d(x0.l_2.a, 16);
                    w.b_2 arrangement = w.j_2.a;
                    w.g_2 spacing = new w.g_2(8);
                    WifiScanResult item = (WifiScanResult) payload;
                    w.s_2 measurePolicy = w.q_2.a(spacing, x0.b_2.o, composer4, 6);
                    int compoundKeyHash = composer4.P;
                    k1_2 localMap = composer4.m();
                    x0.o_2 materializedModifier = x0.a_2.c(composer4, modifier);
                    u1.j_2.c.getClass();
                    u1.n_2 constructor = u1.i.b;
                    composer4.V();
                    if (composer4.O) {
                        composer4.l(constructor);
                    } else {
                        composer4.e0();
                    }
                    l0.d_2.N(u1.i.e, measurePolicy, composer4);
                    l0.d_2.N(u1.i.d, localMap, composer4);
                    u1.h_2 setKeyHash = u1.i.f;
                    // The key hash goes to `s.i0_2.c` only when `O` is set or the value from `I()`
                    // differs from it. An unchanged hash therefore skips that call.
                    if (composer4.O || !Intrinsics.areEqual(composer4.I(), compoundKeyHash)) {
                        s.i0_2.c(compoundKeyHash, composer4, compoundKeyHash, setKeyHash);
                    }
                    l0.d_2.N(u1.i.c, materializedModifier, composer4);
                    j2_2 typographyLocal = f3_2.a;
                    j0_2 textStyle = ((e3_2) composer4.k(typographyLocal)).h;
                    d3_2.b("Scantide Suggestion", null, 0L, 0L, i2.k_2.i_2, 0L, 0L, 0, false, 0, 0, textStyle, composer4, 196614, 65502);
                    j0_2 textStyle2 = ((e3_2) composer4.k(typographyLocal)).k;
                    // `suggestion` is passed as the second text without any null or blank check.
                    String suggestion = item.suggestion;
                    d3_2.b(suggestion, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle2, composer4, 0, 65534);
                    composer4.q(true);
                } else {
                    composer4.N();
                }
                return unit;
        }
    }
}
