package app.report.ui2;

import t5.Unit;

/**
 * Holds no state, so every instance renders identically.
 */
public final class PlainContent implements f6.Function2 {
    @Override
    public final Object d(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).getClass();
        // Here Q(1) comes before the composer, unlike the other calls in this package.
        SecurityReportKt.showSectionDivider(l0.d_2.Q(1), composer);
        return Unit.a;
    }
}
