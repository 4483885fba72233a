/*
 * Holds four strings about a host, compared field by field, hashed on all four and printed as
 * name=value pairs.
 */
package app.privacy;

import helpers.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HostMeta {
    public final String jurisdictionCode;
    public final String topRisk;
    public final String provider;

    public final String country;

    public HostMeta(String jurisdictionCode, String topRisk, String provider, String country) {
        this.jurisdictionCode = jurisdictionCode;
        this.topRisk = topRisk;
        this.provider = provider;
        this.country = country;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HostMeta)) {
            return false;
        } else {
            HostMeta hostMeta = (HostMeta)other;
            // Compares the fields in declaration order with null-safe equality, and the first
            // field that differs returns false.
            if (!Intrinsics.areEqual(this.jurisdictionCode, hostMeta.jurisdictionCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topRisk, hostMeta.topRisk)) {
                return false;
            } else if (!Intrinsics.areEqual(this.provider, hostMeta.provider)) {
                return false;
            } else {
                return !Intrinsics.areEqual(this.country, hostMeta.country) ? false : true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // jurisdictionCode and country are dereferenced directly, so both must be non-null for
        // hashing; topRisk and provider are folded in between through HashUtils.combineString with
        // multiplier 31.
        return HashUtils.combineString(HashUtils.combineString(this.jurisdictionCode.hashCode() * 31, 31, this.topRisk), 31, this.provider) + this.country.hashCode();
    }

    @Override
    public final String toString() {
        // startBuilder takes the first five pieces, up to the provider label, and the remaining
        // value and labels are appended in order to finish the same layout.
        StringBuilder builder = HashUtils.startBuilder("HostMeta(jurisdictionCode=", this.jurisdictionCode, ", topRisk=", this.topRisk, ", provider=");
        builder.append(this.provider);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(")");
        return builder.toString();
    }
}
