/*
 * Immutable snapshot of a page's header check: the header names present, their raw values, HTTPS
 * use, the server string, two meta-tag flags, graded findings and the redirect path. The main
 * constructor null-checks the five reference fields. A second constructor fills chosen arguments
 * with defaults picked by a bit mask and sets both meta flags to false. equals and hashCode cover
 * all eight fields.
 */
package app.security.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.util.HashUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Snapshot of a page's response headers and related page policies.
 */
public final class HeaderSnapshot {

    @NotNull
    public final Set<String> present;

    @NotNull
    public final Map<String, String> raw;

    public final boolean isHttps;

    @NotNull
    public final String server;

    public final boolean cspMetaPresent;

    public final boolean referrerMetaPresent;

    @NotNull
    public final List<HeaderSecurityFinding> qualityFindings;

    @NotNull
    public final List<RedirectHop> redirectChain;

    public HeaderSnapshot(@NotNull Set<String> present, @NotNull Map<String, String> raw, boolean isHttps, @NotNull String server, boolean cspMetaPresent, boolean referrerMetaPresent, @NotNull List<HeaderSecurityFinding> qualityFindings, @NotNull List<RedirectHop> redirectChain) {
        // A null that reaches these checks throws. The mask constructor avoids this for any
        // argument whose bit is set, because it swaps in the empty default first.
        Intrinsics.checkNotNullParameter(present, "present");
        Intrinsics.checkNotNullParameter(raw, "raw");
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(qualityFindings, "qualityFindings");
        Intrinsics.checkNotNullParameter(redirectChain, "redirectChain");
        this.present = present;
        this.raw = raw;
        this.isHttps = isHttps;
        this.server = server;
        this.cspMetaPresent = cspMetaPresent;
        this.referrerMetaPresent = referrerMetaPresent;
        this.qualityFindings = qualityFindings;
        this.redirectChain = redirectChain;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeaderSnapshot)) return false;
        HeaderSnapshot o = (HeaderSnapshot)other;
        if (!Intrinsics.areEqual(present, o.present)) return false;
        if (!Intrinsics.areEqual(raw, o.raw)) return false;
        if (isHttps != o.isHttps) return false;
        if (!Intrinsics.areEqual(server, o.server)) return false;
        if (cspMetaPresent != o.cspMetaPresent) return false;
        if (referrerMetaPresent != o.referrerMetaPresent) return false;
        if (!Intrinsics.areEqual(qualityFindings, o.qualityFindings)) return false;
        if (!Intrinsics.areEqual(redirectChain, o.redirectChain)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = present.hashCode() * 31;
        res = (raw.hashCode() + res) * 31;
        res = HashUtils.combineBoolean(res, 31, isHttps);
        res = HashUtils.combineHash(res, 31, server);
        res = HashUtils.combineBoolean(res, 31, cspMetaPresent);
        res = HashUtils.combineBoolean(res, 31, referrerMetaPresent);
        res = HashUtils.combineList(qualityFindings, res, 31);
        // redirectChain is added last, with no further multiply by 31.
        return redirectChain.hashCode() + res;
    }

    @Override
    @NotNull
    public String toString() {
        return "HeaderSnapshot(present=" + present + ", raw=" + raw + ", isHttps=" + isHttps + ", server=" + server + ", cspMetaPresent=" + cspMetaPresent + ", referrerMetaPresent=" + referrerMetaPresent + ", qualityFindings=" + qualityFindings + ", redirectChain=" + redirectChain + ")";
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public HeaderSnapshot(Set present, LinkedHashMap raw, boolean isHttps, String server, List qualityFindings, ArrayList redirectChain, int mask) {
        // Bits 1, 2, 4, 8, 64 and 128 select present, raw, isHttps, server, qualityFindings and
        // redirectChain. Bits 16 and 32 are not read, because the two meta flags are passed as
        // false. isHttps defaults to true, not false. Example: mask 193 (1 + 64 + 128) gives an
        // empty present set and empty findings and chain, while raw, isHttps and server come from
        // the arguments.
        this(
                ((mask & 1) != 0) ? EmptySet.INSTANCE : present,
                ((mask & 2) != 0) ? MapsKt.emptyMap() : raw,
                ((mask & 4) != 0) ? true : isHttps,
                ((mask & 8) != 0) ? "" : server,
                false,
                false,
                ((mask & 64) != 0) ? EmptyList.INSTANCE : qualityFindings,
                ((mask & 128) != 0) ? EmptyList.INSTANCE : redirectChain
        );
    }
}
