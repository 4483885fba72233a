/*
 * Holds one flag row's label, value, pass state and description, so invoke can call
 * SecurityReportKt.FlagRow again with them. It passes the given p_2 and l0.d_2.Q(7) in place of
 * the incoming number.
 */
package app.report.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.p_2;

public final class FlagRowContent implements Function2 {
    public final String label;
    public final String value;
    public final boolean enabled;
    public final String description;

    public FlagRowContent(String str, String str2, boolean z, String str3, int i) {
        this.label = str;
        this.value = str2;
        this.enabled = z;
        this.description = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        SecurityReportKt.FlagRow(this.label, this.value, this.enabled, this.description, (p_2) obj, l0.d_2.Q(7));
        return Unit.INSTANCE;
    }
}
