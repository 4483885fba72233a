/*
 * Bundles several two-argument callbacks into one class, and kind chooses which one runs. Each
 * forwards the two stored objects, first and second, to a report helper. Kinds 0 to 5 cast the
 * first invoke argument to l0.p_2, unbox the second as an Integer, and call their helper with a
 * fixed value passed through l0.d_2.Q. Any other kind, which the two-object constructor sets to 6,
 * instead expects two strings. It forwards them to the stored Function2 and then sets the stored
 * state to false.
 */
package app.report.ui;

import app.report.ui2.SecurityReportKt;

import app.security.model.Severity;

import app.security.model.WifiScanResult;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import report.ui.helpers.ReportUiHelpers;

public final class ActionContent implements Function2 {

    /**
     * Chooses the branch in invoke and so fixes the runtime types that first and second must have;
     * a mismatch throws ClassCastException only when invoke runs.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Stores the callback as first and the state holder as second, and sets kind to 6 so that
     * invoke takes the default branch.
     */
    public ActionContent(Function2 function2, l0.z0_2 mutableState) {
        this.kind = 6;
        this.first = function2;
        this.second = mutableState;
    }

    public ActionContent(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.kind) {
            case 0:
                List list = (List) obj4;
                Function1 function1 = (Function1) obj3;
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                // Kind 0 passes 49 to l0.d_2.Q, kind 3 passes 7, and kinds 1, 2, 4 and 5 pass 1.
                ReportUiHelpers.TileGrid(list, function1, composer, l0.d_2.Q(49));
                return unit;
            case 1:
                MetricTileData metricTileData = (MetricTileData) obj4;
                Function0 callback = (Function0) obj3;
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                ReportUiHelpers.ScanTile(metricTileData, callback, composer2, l0.d_2.Q(1));
                return unit;
            case 2:
                WifiScanResult wifiScanResult = (WifiScanResult) obj4;
                Function0 callback2 = (Function0) obj3;
                l0.p_2 composer3 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                SecurityReportKt.WifiResultRow(wifiScanResult, callback2, composer3, l0.d_2.Q(1));
                return unit;
            case 3:
                String str = (String) obj4;
                String str2 = (String) obj3;
                l0.p_2 composer4 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                SecurityReportKt.KeyValueRow(str, str2, composer4, l0.d_2.Q(7));
                return unit;
            case 4:
                String str3 = (String) obj4;
                Severity severity = (Severity) obj3;
                l0.p_2 composer5 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                // SeverityLabel takes the converted value first and the severity last, an argument
                // order unlike the other helpers.
                SecurityReportKt.SeverityLabel(l0.d_2.Q(1), str3, composer5, severity);
                return unit;
            case 5:
                String str4 = (String) obj4;
                x0.o_2 modifier = (x0.o_2) obj3;
                l0.p_2 composer6 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                SecurityReportKt.SectionHeader(str4, modifier, composer6, l0.d_2.Q(1));
                return unit;
            default:
                String str5 = (String) obj;
                String str6 = (String) obj2;
                // Both strings are null-checked before the callback runs, so a null email or key
                // throws before the callback is called and before the state is set to false.
                Intrinsics.checkNotNullParameter(str5, "email");
                Intrinsics.checkNotNullParameter(str6, "key");
                ((Function2) obj4).invoke(str5, str6);
                List headers = SecurityReportKt.securityHeaders;
                ((l0.z0_2) obj3).setValue(Boolean.FALSE);
                return unit;
        }
    }
}
