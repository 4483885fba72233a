/*
 * Defers one list render: by kind, the stored items go to renderNotes, showContactedHosts or
 * showProviderDetails, and invoke returns Unit.INSTANCE.
 */
package app.report.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks the composable to render by kind. 0 renders notes with Q(7), 1 and 2 show contacted
 * hosts, and 3 or any other value shows provider details.
 */
public final class ResourceListContent implements Function2 {
    public final int kind;
    public final List items;

    /**
     * kind comes from the third constructor argument.
     */
    public ResourceListContent(List list, int i, int i2) {
        this.kind = i2;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both casts run before the switch, so a wrong composer type or a non-Integer second
        // argument fails for every kind.
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Kind 0 is the only branch that passes Q(7); every other branch passes Q(1).
                SecurityReportKt.renderNotes(this.items, composer, l0.d_2.Q(7));
                return Unit.INSTANCE;
            case 1:
                SecurityReportKt.showContactedHosts(this.items, composer, l0.d_2.Q(1));
                return Unit.INSTANCE;
            case 2:
                SecurityReportKt.showContactedHosts(this.items, composer, l0.d_2.Q(1));
                return Unit.INSTANCE;
            case 3:
                SecurityReportKt.showProviderDetails(this.items, composer, l0.d_2.Q(1));
                return Unit.INSTANCE;
            default:
                SecurityReportKt.showProviderDetails(this.items, composer, l0.d_2.Q(1));
                return Unit.INSTANCE;
        }
    }
}
