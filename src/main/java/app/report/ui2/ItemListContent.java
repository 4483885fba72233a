/*
 * Defers one list render for a scan. invoke casts the composer, checks that the second argument is
 * an Integer, and passes the stored list and ScanPresentation with Q($$dirty | 1) to renderIframes
 * or showCookieReport, depending on kind.
 */
package app.report.ui2;

import java.util.List;

import app.scan2.ScanPresentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0, 1 and 2 render iframes. Any other value renders the cookie report from the same
 * list.
 */
public final class ItemListContent implements Function2 {
    public final int kind;
    public final int $$dirty;
    public final List $items;
    public final ScanPresentation $style;

    /**
     * The constructor takes (list, presentation, dirty, kind). Swapping the two ints turns a dirty
     * value into a kind, and any kind above 2 renders the cookie report.
     */
    public ItemListContent(List list, ScanPresentation scanPresentation, int i, int i2) {
        this.kind = i2;
        this.$items = list;
        this.$style = scanPresentation;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the low bit: $$dirty 6 gives Q(7), while 1 or 7 pass through
                // unchanged.
                SecurityReportKt.renderIframes(this.$items, this.$style, composer, l0.d_2.Q(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 1:
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.renderIframes(this.$items, this.$style, composer2, l0.d_2.Q(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 2:
                l0.p_2 composer3 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.renderIframes(this.$items, this.$style, composer3, l0.d_2.Q(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                l0.p_2 composer4 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                // The element type of $items is not checked here; showCookieReport receives
                // whatever list was stored.
                SecurityReportKt.showCookieReport(this.$items, this.$style, composer4, l0.d_2.Q(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
