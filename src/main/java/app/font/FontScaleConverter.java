/*
 * Maps font sizes between two scales using two parallel float tables. convertSpToDp passes the
 * value to t_2.c with fromSpValues as the source table and toDpValues as the target, and
 * convertDpToSp passes the same tables in the opposite order. The constructor requires both tables
 * to have the same nonzero length. equals, hashCode and toString all work on array contents, so
 * two converters built from separate arrays holding equal values are equal.
 */
package app.font;

import j4.t_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FontScaleConverter implements FontConverter {

    /**
     * Index i of this table pairs with index i of toDpValues.
     */
    public final float[] fromSpValues;

    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // The length comparison runs first, so the zero test only has to check one array: lengths
        // 3 and 4 throw, 0 and 0 throw, and 3 and 3 pass.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw (new IllegalArgumentException("Array lengths must match and be nonzero"));
        } else {
            this.fromSpValues = fromSpValues;
            this.toDpValues = toDpValues;
        }
    }

    @Override
    public final float convertSpToDp(float f) {
        return t_2.c(f, fromSpValues, toDpValues);
    }

    @Override
    public final float convertDpToSp(float f) {
        // Makes the same call as convertSpToDp but with the tables swapped, so the dp table
        // becomes the lookup source.
        return t_2.c(f, toDpValues, fromSpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
        if (!Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) || !Arrays
                .equals(this.toDpValues, fontScaleConverter.toDpValues)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Computes 31 * hash(fromSpValues) + hash(toDpValues) from array contents, which matches
        // the content comparison in equals.
        int hashCode = Arrays.hashCode(this.fromSpValues) * 31;
        return Arrays.hashCode(this.toDpValues) + hashCode;
    }

    public final String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        Intrinsics.checkNotNullExpressionValue(arrays, "toString(this)");
        String arrays2 = Arrays.toString(this.toDpValues);
        Intrinsics.checkNotNullExpressionValue(arrays2, "toString(this)");
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + '}';
    }
}
