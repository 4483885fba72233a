package b;

import java.util.Locale;

/** The shared helpers under the name app/coroutine calls: m is the lowercase call. */
public class b_2 extends app.util.HashUtils {
    public static String m(Locale locale, String localeName, String value, Locale same, String call) {
        return lowerCase(locale, localeName, value, same, call);
    }
}
