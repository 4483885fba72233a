/*
 * Bundles a header snapshot, a list of observed cookies and a TLS snapshot into one value that is
 * compared, hashed and printed on all three fields.
 */
package app.privacy;

import java.util.List;

import app.security.model.HeaderSnapshot;
import app.security.model.ObservedCookie;
import app.security.model.TlsSnapshot;
import helpers.HashUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderInspection {
    public final HeaderSnapshot headers;
    public final List<ObservedCookie> cookies;
    public final TlsSnapshot tls;

    public HeaderInspection(HeaderSnapshot headers, List<ObservedCookie> cookies, TlsSnapshot tls) {
        // Only tls is null-checked here; hashCode calls headers.hashCode(), so hashing throws if
        // headers is null.
        Intrinsics.checkNotNullParameter(tls, "tls");
        this.headers = headers;
        this.cookies = cookies;
        this.tls = tls;
    }

    // Bit 4 of the mask selects an empty TLS snapshot instead of the given one.
    public HeaderInspection(HeaderSnapshot headers, TlsSnapshot tls, int i) {
        // The cookie list is always empty in this form, whatever the mask holds.
        this(headers, EmptyList.INSTANCE, (i & 4) != 0 ? new TlsSnapshot(false, false, null, null, null, 8191) : tls);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderInspection)) {
            return false;
        }
        HeaderInspection headerInspection = (HeaderInspection) other;
        // Intrinsics.areEqual is null-safe, and the check stops at the first of headers, cookies
        // and tls that differs.
        return Intrinsics.areEqual(this.headers, headerInspection.headers) && Intrinsics.areEqual(this.cookies, headerInspection.cookies) && Intrinsics.areEqual(this.tls, headerInspection.tls);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike:
        // headers times 31 and the cookie list go through HashUtils.combineList, and the tls hash
        // is added last.
        return tls.hashCode() + HashUtils.combineList(cookies, this.headers.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "HeaderInspection(headers=" + headers + ", cookies=" + cookies + ", tls=" + tls + ")";
    }
}
