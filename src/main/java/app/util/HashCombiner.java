/*
 * Folds an int or long field into a running hash; mix and mixInt only forward to combine, while
 * mixLong takes the accumulator first.
 */
package app.util;

/** The int step of data-class hashCode bodies: (acc + value) * m. */
public class HashCombiner {

    public static int combine(int value, int acc, int m) {
        return (acc + Integer.hashCode(value)) * m;
    }

    public static int mixInt(int value, int acc, int m) {
        return combine(value, acc, m);
    }

    public static int mix(int value, int acc, int m) {
        return combine(value, acc, m);
    }

    public static int mixLong(int acc, int m, long value) {
        // Long.hashCode xors the high and low 32 bits before the add.
        return (acc + Long.hashCode(value)) * m;
    }
}
