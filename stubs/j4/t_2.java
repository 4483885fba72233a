// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverterTable.Companion.lookupAndInterpolate (as j4.t_2.c): compiles FontScaleConverter; called members only.
package j4;

import java.util.Arrays;

public final class t_2 {
    /**
     * Looks sourceValue up in sourceValues (ascending) and returns the paired targetValues entry,
     * interpolating linearly between neighbours, from (0, 0) below the first entry and with the
     * last entry's ratio above the last; the sign of sourceValue is kept.
     */
    public static float c(float sourceValue, float[] sourceValues, float[] targetValues) {
        float positive = Math.abs(sourceValue);
        float sign = Math.signum(sourceValue);
        int index = Arrays.binarySearch(sourceValues, positive);
        if (index >= 0) {
            return sign * targetValues[index];
        }
        int lower = -(index + 1) - 1;
        float startX;
        float endX;
        float startY;
        float endY;
        if (lower >= sourceValues.length - 1) {
            startX = sourceValues[sourceValues.length - 1];
            startY = targetValues[sourceValues.length - 1];
            if (startX == 0f) {
                return 0f;
            }
            return sourceValue * (startY / startX);
        } else if (lower == -1) {
            startX = 0f;
            startY = 0f;
            endX = sourceValues[0];
            endY = targetValues[0];
        } else {
            startX = sourceValues[lower];
            endX = sourceValues[lower + 1];
            startY = targetValues[lower];
            endY = targetValues[lower + 1];
        }
        float fraction = endX == startX ? 0f : Math.max(0f, Math.min(1f, (positive - startX) / (endX - startX)));
        return sign * (startY + (endY - startY) * fraction);
    }
}
