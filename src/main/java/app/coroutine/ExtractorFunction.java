/*
 * Three shared single-argument functions, picked by variant. Variant 0 unboxes a number and
 * returns Unit, variant 1 returns a candidate's depth, and variant 2 returns the extent of its
 * viewport bounds in the window.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.units.Bounds;

public final class ExtractorFunction extends Lambda implements Function1 {
    public final int variant;
    public static final ExtractorFunction ignoreInput;
    public static final ExtractorFunction extractLevel;
    public static final ExtractorFunction sizeDelta;

    static {
        // Each instance is built with arity 1; only the variant differs.
        ExtractorFunction ignoreInputLocal = new ExtractorFunction(1, 0);
        ignoreInput = ignoreInputLocal;
        ExtractorFunction extractLevelLocal = new ExtractorFunction(1, 1);
        extractLevel = extractLevelLocal;
        ExtractorFunction sizeDeltaLocal = new ExtractorFunction(1, 2);
        sizeDelta = sizeDeltaLocal;
    }

    public ExtractorFunction(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0: 
                ((Number) arg).longValue();
                return Unit.INSTANCE;
            case 1: 
                return ((ScrollCaptureCandidate) arg).depth;
            default: 
                Bounds bounds = ((ScrollCaptureCandidate) arg).viewportBoundsInWindow;
                // Extent is end minus start, so bounds from 100 to 400 give 300.
                return bounds.end - bounds.start;
        }
    }

}
