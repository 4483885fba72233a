/*
 * Makes one of two text calls again. Kind 0, set by the two-argument constructor, draws
 * SectionLabel and uses number as the value whose low bit is set. Kind 1 draws StepHeader, passing
 * number as its second argument and 1 through l0.d_2.Q.
 */
package app.report.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class TextBlockRestart implements Function2 {

    public final int kind;

    public final String text;

    public final int number;

    /**
     * In this mode number is a flag value, ORed with 1 in invoke.
     */
    public TextBlockRestart(String str, int i) {
        this.kind = 0;
        this.text = str;
        this.number = i;
    }

    /**
     * Stores the first int as number and fixes kind at 1.
     */
    public TextBlockRestart(int i, int i2, String str) {
        this.kind = 1;
        this.text = str;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                int Q = l0.d_2.Q(this.number | 1);
                ReportUiHelpers.SectionLabel(this.text, composer, Q);
                return Unit.INSTANCE;
            default:
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                int Q2 = l0.d_2.Q(1);
                ReportUiHelpers.StepHeader(this.text, this.number, composer2, Q2);
                return Unit.INSTANCE;
        }
    }
}
