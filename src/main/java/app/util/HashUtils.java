/*
 * Supplies the pieces that data-class hashCode and toString bodies are built from: null-aware hash
 * folding for objects and booleans, and StringBuilder steps that start, extend and finish a field
 * listing. Most methods are aliases that forward to combineHash, combineBoolean or startFields, so
 * a change to one of those reaches all of its aliases. A toString is built by one start call, any
 * number of append calls, then one finishing call that returns the String.
 */
package app.util;

import java.util.Locale;

/**
 * Shared pieces of data-class hashCode/toString bodies. One implementation serves every package
 * whose callers name these helpers (their classes extend this one).
 */
public class HashUtils {

    /**
     * A null value adds 0, so a null field still moves the hash through the multiplication; for
     * example acc 1, m 31 and null give 31.
     */
    public static int combineHash(int acc, int m, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * m;
    }

    public static int combineString(int acc, int m, Object value) {
        return combineHash(acc, m, value);
    }

    public static int mixString(int acc, int m, Object value) {
        return combineHash(acc, m, value);
    }

    public static int hashString(int acc, int m, Object value) {
        return combineHash(acc, m, value);
    }

    public static int combineBoolean(int acc, int m, boolean value) {
        return (acc + Boolean.hashCode(value)) * m;
    }

    public static int mixBoolean(int acc, int m, boolean value) {
        return combineBoolean(acc, m, value);
    }

    public static int hashBoolean(int acc, int m, boolean value) {
        return combineBoolean(acc, m, value);
    }

    /**
     * These four take the value first and the accumulator after it, unlike combineHash.
     */
    public static int combineList(Object value, int acc, int m) {
        return combineHash(acc, m, value);
    }

    public static int combineObject(Object value, int acc, int m) {
        return combineHash(acc, m, value);
    }

    public static int mixList(Object value, int acc, int m) {
        return combineHash(acc, m, value);
    }

    public static int hashList(Object value, int acc, int m) {
        return combineHash(acc, m, value);
    }

    public static StringBuilder startFields(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return startFields(a, b, c, d, e);
    }

    public static StringBuilder builder(String a, Object b, String c, Object d, String e) {
        return startFields(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return startFields(a, b, c, d, e);
    }

    /**
     * Returns nothing, so the caller keeps its own reference to sb for the finishing call.
     */
    public static void appendIntAndStrings(StringBuilder sb, int value, String a, Object b, String c) {
        sb.append(value).append(a).append(b).append(c);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /**
     * The char overload appends the character itself, not its numeric code.
     */
    public static String appendAndFinish(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String concat(String s, int i) {
        return s + i;
    }

    /**
     * Only value and locale are read; the other parameters do not affect the result, and a null
     * value throws NullPointerException.
     */
    public static String lowerCase(Locale locale, String localeName, String value, Locale same, String call) {
        return value.toLowerCase(locale);
    }
}
