package app.report.ui;

import i0.d3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button label bodies ({@code RowScope}, composer, changed) that {@code PreviewBindings} wraps: the
 * options panel's Options and infrastructure-check buttons, then the credentials editor's Save,
 * Clear and Sync buttons. Their texts are not in the first commit; these say what each button does.
 */
public final class TlsInfo implements Function3 {
    public static final TlsInfo FIRST = new TlsInfo("Options");
    public static final TlsInfo SECOND = new TlsInfo("Check infrastructure");
    public static final TlsInfo THIRD = new TlsInfo("Save");
    public static final TlsInfo FOURTH = new TlsInfo("Clear");
    public static final TlsInfo FIFTH = new TlsInfo("Sync trackers");

    public final String label;

    public TlsInfo(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.p_2 composer = (l0.p_2) obj2;
        if ((((Number) obj3).intValue() & 17) != 16 || !composer.z()) {
            d3_2.b(this.label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
