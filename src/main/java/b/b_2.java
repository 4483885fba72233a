package b;

import java.util.Locale;

/** The outlined helpers under their minified name: m is the lowercase outline. */
public class b_2 extends app.util.HashUtils {
    public static String m(Locale locale, String localeName, String value, Locale same, String call) {
        return lowerCase(locale, localeName, value, same, call);
    }
}
