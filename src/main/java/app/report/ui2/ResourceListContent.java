package app.report.ui2;

import java.util.List;

import t5.Unit;

/**
 * Picks the composable to render by $r8$classId. 0 renders notes with Q(7), 1 and 2 show contacted
 * hosts, and 3 or any other value shows provider details.
 */
public final class ResourceListContent implements f6.Function2 {
    public final int $r8$classId;
    public final List items;

    /**
     * The middle int argument is not stored, so only the last one selects the branch.
     */
    public ResourceListContent(List list, int i, int i2) {
        this.$r8$classId = i2;
        this.items = list;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        int kind = this.$r8$classId;
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                SecurityReportKt.renderNotes(this.items, composer, l0.d_2.Q(7));
                return Unit.a;
            case 1:
                SecurityReportKt.showContactedHosts(this.items, composer, l0.d_2.Q(1));
                return Unit.a;
            case 2:
                SecurityReportKt.showContactedHosts(this.items, composer, l0.d_2.Q(1));
                return Unit.a;
            case 3:
                SecurityReportKt.showProviderDetails(this.items, composer, l0.d_2.Q(1));
                return Unit.a;
            default:
                SecurityReportKt.showProviderDetails(this.items, composer, l0.d_2.Q(1));
                return Unit.a;
        }
    }
}
