package strings;

import java.util.Locale;

/** The shared lowercase call: toLowerCase(locale); the other arguments are not used. */
public class StringOutlines {

    public static String lowercase(Locale locale, String localeName, String value, Locale same, String call) {
        return value.toLowerCase(locale);
    }
}
