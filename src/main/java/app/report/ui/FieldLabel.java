/*
 * Supplies one of two fixed text labels, chosen by kind, through the shared instances EMAIL and
 * API_KEY.
 */
package app.report.ui;

import i0.d3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FieldLabel implements Function2 {

    public static final FieldLabel EMAIL = new FieldLabel(0);

    public static final FieldLabel API_KEY = new FieldLabel(1);

    public final int kind;

    public FieldLabel(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l0.p_2 composer = (l0.p_2) obj;
                // If the low two bits of the second argument equal 2 and composer.z() returns
                // true, it calls N on the composer and emits no label. Any other bit pattern, such
                // as 0 or 3, passes the label text to d3_2.b.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.z()) {
                    d3_2.b("Email", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            // Every kind other than 0, not just 1, shows the API key text.
            default:
                l0.p_2 composer2 = (l0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.z()) {
                    d3_2.b("API key", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 131070);
                } else {
                    composer2.N();
                }
                return Unit.INSTANCE;
        }
    }
}
