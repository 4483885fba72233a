/*
 * Defers one renderFindingCard call: invoke casts the composer, checks that the second argument is
 * an Integer, and forwards title, subtitle, level and items with a fixed Q(7).
 */
package app.report.ui2;

import java.util.List;

import app.security.model.ObservedScript;
import app.security.model.Severity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FindingCardContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final Severity $level;
    public final List<ObservedScript> $items;

    /**
     * Arguments arrive as title, subtitle, items, severity, while renderFindingCard takes level
     * before items.
     */
    public FindingCardContent(int i, String str, String str2, List<ObservedScript> list, Severity severity) {
        this.$title = str;
        this.$subtitle = str2;
        this.$level = severity;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).getClass();
        SecurityReportKt.renderFindingCard(this.$title, this.$subtitle, this.$level, this.$items, composer, l0.d_2.Q(7));
        return Unit.INSTANCE;
    }
}
