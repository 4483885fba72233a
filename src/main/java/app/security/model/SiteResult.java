/*
 * Combines a SiteProvider, a country code and name, and a SiteSovereignty record into one result,
 * compared by value over all four fields. Equality and hashing descend into the nested provider
 * and sovereignty objects through their own equals and hashCode.
 */
package app.security.model;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class SiteResult {

    public final String country;
    public final String countryCode;
    public final SiteProvider provider;
    public final SiteSovereignty sovereignty;

    public SiteResult(SiteProvider provider, String countryCode, String country, SiteSovereignty sovereignty) {
        this.provider = provider;
        this.countryCode = countryCode;
        this.country = country;
        this.sovereignty = sovereignty;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteResult)) {
            return false;
        }
        SiteResult result = (SiteResult) obj;
        // Nested objects compare with their own equals, so two results match only if their
        // providers and sovereignty records match field by field.
        return Intrinsics.areEqual(this.provider, result.provider) && Intrinsics.areEqual(this.countryCode, result.countryCode) && Intrinsics.areEqual(this.country, result.country) && Intrinsics.areEqual(this.sovereignty, result.sovereignty);
    }

    public int hashCode() {
        // Takes the provider hash times 31 and folds in countryCode and then country via
        // HashUtils.hashString. The sovereignty hash is added last.
        return this.sovereignty.hashCode() + HashUtils.hashString(HashUtils.hashString(this.provider.hashCode() * 31, 31, this.countryCode), 31, this.country);
    }

    public String toString() {
        return "SiteResult(provider=" + this.provider + ", countryCode=" + this.countryCode + ", country=" + this.country + ", sovereignty=" + this.sovereignty + ")";
    }
}
