/*
 * Immutable pair of a cookie count and the observed cookies. Nothing ties total to list.size(),
 * and both take part in equality and hashing.
 */
package app.security.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CookieSnapshot {

    public final int total;

    @NotNull
    public final List<ObservedCookie> list;

    public CookieSnapshot(int total, @NotNull List<ObservedCookie> list) {
        this.total = total;
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CookieSnapshot)) return false;
        CookieSnapshot o = (CookieSnapshot)other;
        if (total != o.total) return false;
        if (!Intrinsics.areEqual(list, o.list)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times total plus the list's hash. For total 2 and an empty list that
        // gives 62 + 1 = 63.
        return Integer.hashCode(total) * 31 + list.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CookieSnapshot(total=" + total + ", list=" + list + ")";
    }
}
