package app.report.ui;

import i0.d3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button label bodies ({@code RowScope}, composer, changed) that {@code ScreenSingletons} wraps: the
 * options panel's Options and infrastructure-check buttons, then the credentials editor's Save,
 * Clear and Sync buttons.
 */
public final class ButtonLabel implements Function3 {
    public static final ButtonLabel OPTIONS = new ButtonLabel("Options");
    public static final ButtonLabel CHECK_INFRASTRUCTURE = new ButtonLabel("Check infrastructure");
    public static final ButtonLabel SAVE = new ButtonLabel("Save");
    public static final ButtonLabel CLEAR = new ButtonLabel("Clear");
    public static final ButtonLabel SYNC_TRACKERS = new ButtonLabel("Sync trackers");

    public final String label;

    public ButtonLabel(String label) {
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
