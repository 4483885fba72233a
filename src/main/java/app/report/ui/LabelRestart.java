/*
 * Stores a payload and a label and, depending on kind, makes one of two calls again: LevelBadge
 * with the payload as a Severity, or DetailsList with it as a List. Both branches set the low bit
 * of changedBits before passing it through l0.d_2.Q.
 */
package app.report.ui;

import app.security.model.Severity;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class LabelRestart implements Function2 {

    public final int kind;

    public final Object payload;

    public final String label;

    public final int changedBits;


    /**
     * Takes changedBits first and kind second. The payload must match kind, or invoke throws
     * ClassCastException.
     */
    public LabelRestart(int changedBits, int i, Object obj, String str) {
        this.kind = i;
        this.payload = obj;
        this.label = str;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Severity severity = (Severity) this.payload;
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                ReportUiHelpers.LevelBadge(l0.d_2.Q(this.changedBits | 1), this.label, composer,
                        severity);
                break;
            default:
                List list = (List) this.payload;
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                int Q = l0.d_2.Q(this.changedBits | 1);
                // Passes a fixed 40 in the position that DetailsRestart fills from its limit
                // field.
                ReportUiHelpers.DetailsList(list, this.label, 40, composer2, Q);
                break;
        }
        return Unit.INSTANCE;
    }
}
