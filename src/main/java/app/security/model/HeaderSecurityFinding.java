/*
 * Immutable finding for one response header: the issue text, its Severity and a point value.
 * Equality and hashing cover all four fields in declaration order.
 */
package app.security.model;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class HeaderSecurityFinding {

    @NotNull
    public final String header;

    @NotNull
    public final String issue;

    @NotNull
    public final Severity severity;

    public final int points;

    public HeaderSecurityFinding(@NotNull String header, @NotNull String issue, @NotNull Severity severity, int points) {
        // Only issue is null-checked. header and severity are dereferenced later by equals and
        // hashCode, so they must be non-null as well.
        Intrinsics.checkNotNullParameter(issue, "issue");
        this.header = header;
        this.issue = issue;
        this.severity = severity;
        this.points = points;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeaderSecurityFinding)) return false;
        HeaderSecurityFinding o = (HeaderSecurityFinding)other;
        if (!header.equals(o.header)) return false;
        if (!Intrinsics.areEqual(issue, o.issue)) return false;
        if (severity != o.severity) return false;
        if (points != o.points) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = header.hashCode() * 31;
        res = HashUtils.combineHash(res, 31, issue);
        res = (severity.hashCode() + res) * 31;
        // points is added last, with no further multiply, so two findings that differ only in
        // points differ in hash by exactly that difference.
        return Integer.hashCode(points) + res;
    }

    @Override
    @NotNull
    public String toString() {
        return "HeaderSecurityFinding(header=" + header + ", issue=" + issue + ", severity=" + severity + ", points=" + points + ")";
    }
}
