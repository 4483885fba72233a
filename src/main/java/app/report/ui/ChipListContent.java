package app.report.ui;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

/**
 * Kind 0 and every other kind make the same SignalsList call with the same arguments.
 */
public final class ChipListContent implements Function2 {

    public final int kind;

    public final List items;

    public final String title;

    public final int columns;

    public final int spacing;

    public final int changedBits;

    public final int extraFlags;

    /**
     * kind is the last constructor parameter but is stored as the first field.
     */
    public ChipListContent(List items, String title, int columns, int spacing, int changedBits, int extraFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.title = title;
        this.columns = columns;
        this.spacing = spacing;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                // changedBits | 1 keeps the low bit set (6 becomes 7); items, title, columns,
                // spacing and extraFlags pass through unchanged.
                int Q = l0.d_2.Q(this.changedBits | 1);
                ReportUiHelpers.SignalsList(this.items, this.title, this.columns, this.spacing, composer, Q, this.extraFlags);
                break;
            default:
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                int Q2 = l0.d_2.Q(this.changedBits | 1);
                ReportUiHelpers.SignalsList(this.items, this.title, this.columns, this.spacing, composer2, Q2, this.extraFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
