/*
 * Immutable record of what was found for one contacted host, compared and hashed over all five
 * fields. Only host is null-checked when it is built. provider, country and jurisdictionCode may
 * be null, while topRisk is used directly by hashCode and toString.
 */
package app.security.model;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lookup result for one contacted host: its provider, country, jurisdiction code and
 * top risk.
 */
public final class ContactedHostLookup {

    @NotNull
    public final String host;

    @Nullable
    public final String provider;

    @Nullable
    public final String country;

    @Nullable
    public final String jurisdictionCode;

    @NotNull
    public final String topRisk;

    public ContactedHostLookup(@NotNull String host, @Nullable String provider, @Nullable String country, @Nullable String jurisdictionCode, @NotNull String topRisk) {
        // Rejects a null host by throwing before any field is assigned.
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        this.provider = provider;
        this.country = country;
        this.jurisdictionCode = jurisdictionCode;
        this.topRisk = topRisk;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContactedHostLookup)) return false;
        ContactedHostLookup o = (ContactedHostLookup)other;
        if (!Intrinsics.areEqual(host, o.host)) return false;
        // Intrinsics.areEqual treats two nulls as equal, so two lookups that both lack a provider,
        // country or jurisdiction still match.
        if (!Intrinsics.areEqual(provider, o.provider)) return false;
        if (!Intrinsics.areEqual(country, o.country)) return false;
        if (!Intrinsics.areEqual(jurisdictionCode, o.jurisdictionCode)) return false;
        return Intrinsics.areEqual(topRisk, o.topRisk);
    }

    @Override
    public int hashCode() {
        int res = host.hashCode() * 31;
        res = HashUtils.combineHash(res, 31, provider);
        res = HashUtils.combineHash(res, 31, country);
        res = HashUtils.combineHash(res, 31, jurisdictionCode);
        // topRisk is dereferenced directly here, so it must be non-null for hashing to work.
        return topRisk.hashCode() + res;
    }

    @Override
    @NotNull
    public String toString() {
        return HashUtils.appendAndFinish(HashUtils.startFields("ContactedHostLookup(host=", host, ", provider=", provider, ", country=").append(country).append(", jurisdictionCode=").append(jurisdictionCode).append(", topRisk="), topRisk, ")");
    }

}
