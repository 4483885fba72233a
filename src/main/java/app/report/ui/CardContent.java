/*
 * Two-argument callback that draws one of two panels from a stored target and two Function0
 * callbacks, passing onPrimary and onSecondary to either helper in that order. The first invoke
 * argument is cast to l0.p_2 and the second is unboxed as an Integer. Both branches pass 1 through
 * l0.d_2.Q and return Unit.
 */
package app.report.ui;

import app.scantide.lookup.ActionCallback;

import app.report.ui2.SecurityReportKt;

import app.security.model.WifiScanResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

/**
 * target's type depends on kind: 0 needs an ActionCallback for the scan options panel, any other kind
 * a WifiScanResult for a result card. A mismatch throws ClassCastException on invoke.
 */
public final class CardContent implements Function2 {

    public final int kind;

    public final Object target;

    /**
     * Passed as the second argument to whichever helper kind selects, with onSecondary always
     * following it.
     */
    public final Function0 onPrimary;

    public final Function0 onSecondary;

    public CardContent(Object target, Function0 onPrimary, Function0 onSecondary, int ignored, int kind) {
        this.kind = kind;
        this.target = target;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the scan options panel; every other value, negative ones included, falls
        // through to the result card.
        switch (this.kind) {
            case 0:
                ActionCallback credentials = (ActionCallback) this.target;
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                ReportUiHelpers.ScanOptionsPanel(credentials, this.onPrimary, this.onSecondary, composer, l0.d_2.Q(1));
                break;
            default:
                WifiScanResult wifiScanResult = (WifiScanResult) this.target;
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                SecurityReportKt.WifiResultCard(wifiScanResult, this.onPrimary, this.onSecondary, composer2, l0.d_2.Q(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
