package strings;

import java.util.Locale;

/** The R8-outlined lowercase call (toLowerCase(locale) plus its Intrinsics checks). */
public class StringOutlines {

    public static String lowercase(Locale locale, String localeName, String value, Locale same, String call) {
        return value.toLowerCase(locale);
    }
}
