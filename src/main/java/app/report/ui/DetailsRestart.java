/*
 * Holds the arguments for one DetailsList call and replays them when invoked with an l0.p_2 and an
 * Integer. Before the call, the low bit of changed is set and the result is passed through
 * l0.d_2.Q.
 */
package app.report.ui;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class DetailsRestart implements Function2 {

    public final List items;

    public final String title;

    public final int limit;

    public final int changed;

    public DetailsRestart(List items, String title, int limit, int changed) {
        this.items = items;
        this.title = title;
        this.limit = limit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).intValue();
        // OR with 1 forces the low bit on: changed 0 becomes 1, 4 becomes 5, and 5 stays 5.
        int Q = l0.d_2.Q(this.changed | 1);
        ReportUiHelpers.DetailsList(this.items, this.title, this.limit, composer, Q);
        return Unit.INSTANCE;
    }
}
