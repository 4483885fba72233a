package report.ui.helpers;

// Stands in for the Java view of ReportUiHelpers.kt until that file compiles (with @file:JvmName("ReportUiHelpers")); remove it then.
public class ReportUiHelpers {

    public static long packFloatPair(float value, long typeBits) {
        return typeBits | (Float.floatToIntBits(value) & 0xffffffffL);
    }

    public static long packXY(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
