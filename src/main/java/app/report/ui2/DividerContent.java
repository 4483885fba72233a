/*
 * Defers a call to SecurityReportKt.Divider with the stored padding flag, passing Q($$dirty | 1);
 * for example, $$dirty 6 gives Q(7).
 */
package app.report.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerContent implements Function2 {
    public final boolean $padded;
    public final int $$dirty;

    /**
     * Parameters arrive as (dirty, padded), the reverse of the field order.
     */
    public DividerContent(int i, boolean z) {
        this.$padded = z;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).getClass();
        SecurityReportKt.Divider(this.$padded, composer, l0.d_2.Q(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
