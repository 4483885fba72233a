/*
 * Defers showSectionDivider, which takes Q(1) before the composer, unlike the other render calls
 * here.
 */
package app.report.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionDividerContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).getClass();
        SecurityReportKt.showSectionDivider(l0.d_2.Q(1), composer);
        return Unit.INSTANCE;
    }
}
