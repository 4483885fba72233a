/*
 * Acts as a two-argument function whose invoke takes a p_2 and a number and replays
 * SecurityReportKt.ReportScreen from the stored fields. The fields go to ReportScreen in the
 * constructor's order, so reordering either parameter list must be done in both places.
 */
package app.report.ui2;

import java.util.List;

import app.scantide.lookup.ActionCallback;
import app.scan2.ScanState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.p_2;

/**
 * Captures every argument of ReportScreen so the whole screen can be rendered again with the same
 * state, items, credentials, status and callbacks.
 */
public final class ReportScreenContent implements Function2 {
    public final ScanState state;

    public final List items;

    public final ActionCallback credentials;

    public final String status;

    public final Function2 onSaveCredentials;

    public final Function0 onRefresh;

    public final Function0 onOther;

    public final Function0 onLookup;

    public final Function0 onClearCredentials;

    public final Function0 onSyncTrackers;

    public final Function1 onConnect;

    /**
     * Each field is final and set once here, so changing any callback needs a new instance.
     */
    public ReportScreenContent(ScanState state, List items, ActionCallback credentials, String status, Function2 onSaveCredentials, Function0 onRefresh, Function0 onOther, Function0 onLookup, Function0 onClearCredentials, Function0 onSyncTrackers, Function1 onConnect, int i) {
        this.state = state;
        this.items = items;
        this.credentials = credentials;
        this.status = status;
        this.onSaveCredentials = onSaveCredentials;
        this.onRefresh = onRefresh;
        this.onOther = onOther;
        this.onLookup = onLookup;
        this.onClearCredentials = onClearCredentials;
        this.onSyncTrackers = onSyncTrackers;
        this.onConnect = onConnect;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Number) i).intValue();
        // The incoming number is unboxed but not forwarded; ReportScreen always gets l0.d_2.Q(1)
        // as its last argument.
        SecurityReportKt.ReportScreen(this.state, this.items, this.credentials, this.status, this.onSaveCredentials, this.onRefresh, this.onOther, this.onLookup, this.onClearCredentials, this.onSyncTrackers, this.onConnect, (p_2) obj, l0.d_2.Q(1));
        return Unit.INSTANCE;
    }
}
