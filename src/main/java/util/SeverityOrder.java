package util;

import app.security.model.Severity;

/** The app's severity rank: LOW 1, MEDIUM 2, HIGH 3, CRITICAL 4. */
public final class SeverityOrder {

    public static int rank(Severity severity) {
        return severity.ordinal() + 1;
    }
}
