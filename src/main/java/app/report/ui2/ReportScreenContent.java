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
 * state, items, options, title, content and callbacks.
 */
public final class ReportScreenContent implements Function2 {
    public final ScanState state;

    public final List items;

    public final ActionCallback options;

    public final String title;

    public final Function2 content;

    public final Function0 onOpen;

    public final Function0 onClose;

    public final Function0 onSave;

    public final Function0 onReset;

    public final Function0 onDelete;

    public final Function1 onSelect;

    public ReportScreenContent(ScanState state, List items, ActionCallback options, String title, Function2 content, Function0 onOpen, Function0 onClose, Function0 onSave, Function0 onReset, Function0 onDelete, Function1 onSelect, int i) {
        this.state = state;
        this.items = items;
        this.options = options;
        this.title = title;
        this.content = content;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.onReset = onReset;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Number) i).intValue();
        // Arguments must follow ReportScreen's parameter order exactly. The five Function0
        // callbacks share one type, so swapping two of them still compiles but wires the wrong
        // action.
        SecurityReportKt.ReportScreen(this.state, this.items, this.options, this.title, this.content, this.onOpen, this.onClose, this.onSave, this.onReset, this.onDelete, this.onSelect, (p_2) obj, l0.d_2.Q(1));
        return Unit.INSTANCE;
    }
}
