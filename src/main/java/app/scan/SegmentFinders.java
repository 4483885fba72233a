/*
 * Static helpers for Android text segmentation: one builds a GraphemeClusterSegmentFinder from
 * text and paint, one casts an object to SegmentFinder, and one does nothing.
 */
package app.scan;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinders {
    public static void noOp() {
    }

    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence text, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }
}
