/*
 * Makes one ToggleRow call again with the stored expanded state and toggle callback.
 */
package app.report.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class ToggleRestart implements Function2 {

    public final boolean expanded;

    public final Function0 onToggle;

    public ToggleRestart(boolean z, Function0 callback, int i) {
        this.expanded = z;
        this.onToggle = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).intValue();
        // 49 | 1 is still 49, because 49 already has its low bit set, so the value given to
        // l0.d_2.Q never changes.
        int Q = l0.d_2.Q(49 | 1);
        ReportUiHelpers.ToggleRow(this.expanded, this.onToggle, composer, Q);
        return Unit.INSTANCE;
    }
}
