package util;

/** The plural suffix of the report texts. */
public final class CollectionUtils {

    public static String pluralSuffix(int count) {
        return count == 1 ? "" : "s";
    }
}
