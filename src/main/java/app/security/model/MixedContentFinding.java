/*
 * Immutable record of one mixed-content subresource, given by type, URL and host. severity is
 * private and set to HIGH in the only constructor. So although equals, hashCode and toString
 * include it, two findings can differ only by type, url or host.
 */
package app.security.model;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * A mixed-content subresource found on a page; its severity is always HIGH.
 */
public final class MixedContentFinding {

    @NotNull
    public final String type;

    @NotNull
    public final String url;

    @NotNull
    public final String host;

    private final Severity severity;

    public MixedContentFinding(@NotNull String type, @NotNull String url, @NotNull String host) {
        // Only url and host are null-checked. type is dereferenced directly by equals and
        // hashCode, so it must be non-null too.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(host, "host");
        this.type = type;
        this.url = url;
        this.host = host;
        this.severity = Severity.HIGH;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MixedContentFinding)) return false;
        MixedContentFinding o = (MixedContentFinding)other;
        if (!type.equals(o.type)) return false;
        if (!Intrinsics.areEqual(url, o.url)) return false;
        if (!Intrinsics.areEqual(host, o.host)) return false;
        if (severity != o.severity) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = type.hashCode() * 31;
        res = HashUtils.combineHash(res, 31, url);
        res = HashUtils.combineHash(res, 31, host);
        // severity adds the same value for every instance within one run.
        return severity.hashCode() + res;
    }

    @Override
    @NotNull
    public String toString() {
        return "MixedContentFinding(type=" + type + ", url=" + url + ", host=" + host + ", severity=" + severity + ")";
    }
}
