/*
 * Defers one ScanResult panel. invoke casts the composer, unboxes the second argument, and passes
 * the stored result with Q($$dirty | 1) to contactsPanel, renderSecurityResult or
 * renderMailInfrastructure, depending on kind.
 */
package app.report.ui2;

import app.security.model.ScanResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one ScanResult by kind. 0 shows contacts, 1 shows the security result, and 2 or
 * any higher or negative value shows mail infrastructure.
 */
public final class ResultPanelContent implements Function2 {
    public final int kind;
    public final ScanResult $result;
    public final int $$dirty;

    /**
     * Parameters are (result, flags, kind), and flags is stored as $$dirty.
     */
    public ResultPanelContent(ScanResult item, int flags, int kind) {
        this.kind = kind;
        this.$result = item;
        this.$$dirty = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        l0.p_2 composer = (l0.p_2) p0;
        ((Integer) p1).intValue();
        // The unboxing of p1 just above happens first, so a null second argument throws
        // NullPointerException and a non-Integer throws ClassCastException before any panel runs.
        switch (kind) {
            case 0:
                // OR-ing 1 sets the low bit: flags 4 gives Q(5), and flags 5 stays Q(5).
                SecurityReportKt.contactsPanel(this.$result, composer, l0.d_2.Q(this.$$dirty | 1));
                break;
            case 1:
                SecurityReportKt.renderSecurityResult(this.$result, composer, l0.d_2.Q(this.$$dirty | 1));
                break;
            case 2:
                SecurityReportKt.renderMailInfrastructure(this.$result, composer, l0.d_2.Q(this.$$dirty | 1));
                break;
            case 3:
                SecurityReportKt.renderMailInfrastructure(this.$result, composer, l0.d_2.Q(this.$$dirty | 1));
                break;
            case 4:
                SecurityReportKt.renderMailInfrastructure(this.$result, composer, l0.d_2.Q(this.$$dirty | 1));
                break;
            default:
                SecurityReportKt.renderMailInfrastructure(this.$result, composer, l0.d_2.Q(this.$$dirty | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
