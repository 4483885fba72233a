/*
 * Replays renderScripts on recomposition: renderScripts stores an instance as its restart block,
 * and invoke casts the first argument to the composer, unboxes the second only for its type check,
 * and calls renderScripts again with the saved scripts, tracker-only flag and presentation.
 */
package app.report.ui2;

import java.util.List;

import app.scan2.ScanPresentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both kind branches make the same renderScripts call.
 */
public final class ScriptsContent implements Function2 {
    public final int kind;
    public final int $$dirty;
    public final boolean $trackerOnly;
    public final List $resources;
    public final ScanPresentation $style;

    /**
     * Arguments arrive as list, flag, presentation, changed flags, kind; renderScripts passes its
     * changed as i and 0 as i2, so kind is 0.
     */
    public ScriptsContent(List list, boolean z, ScanPresentation scanPresentation, int i, int i2) {
        this.kind = i2;
        this.$resources = list;
        this.$trackerOnly = z;
        this.$style = scanPresentation;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                // $$dirty | 1 always sets the lowest bit. A $$dirty of 6 passes 7 to l0.d_2.Q.
                SecurityReportKt.renderScripts(this.$resources, this.$trackerOnly, this.$style, composer, l0.d_2.Q(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.renderScripts(this.$resources, this.$trackerOnly, this.$style, composer2, l0.d_2.Q(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
