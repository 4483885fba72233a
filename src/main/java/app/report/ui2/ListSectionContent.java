/*
 * Stores a host list and a Severity so SecurityReportKt.ListSection can be called again from
 * invoke.
 */
package app.report.ui2;

import java.util.List;

import app.security.model.Severity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.p_2;

public final class ListSectionContent implements Function2 {
    public final List hosts;

    public final Severity $risk;
    public final int variant;

    public ListSectionContent(List list, Severity risk, int i, int i1) {
        this.variant = i1;
        this.hosts = list;
        this.$risk = risk;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Whatever variant is stored, invoke passes hosts and $risk with the given p_2 and
        // l0.d_2.Q(1).
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                SecurityReportKt.ListSection(this.hosts, this.$risk, (p_2) obj, l0.d_2.Q(1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                SecurityReportKt.ListSection(this.hosts, this.$risk, (p_2) obj, l0.d_2.Q(1));
                return Unit.INSTANCE;
        }
    }
}
