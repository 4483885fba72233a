/*
 * Holds a provider name with a jurisdiction code and jurisdiction name, and compares by value over
 * all three.
 */
package app.security.model;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class SiteProvider {

    public final String jurisdiction;
    public final String jurisdictionCode;
    public final String provider;

    public SiteProvider(String provider, String jurisdictionCode, String jurisdiction) {
        this.provider = provider;
        this.jurisdictionCode = jurisdictionCode;
        this.jurisdiction = jurisdiction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteProvider)) {
            return false;
        }
        SiteProvider provider = (SiteProvider) obj;
        // All three strings are compared with null-safe equality.
        return Intrinsics.areEqual(this.provider, provider.provider) && Intrinsics.areEqual(this.jurisdictionCode, provider.jurisdictionCode) && Intrinsics.areEqual(this.jurisdiction, provider.jurisdiction);
    }

    public int hashCode() {
        // Starts from provider's hash times 31, folds in jurisdictionCode through
        // HashUtils.hashString, then adds jurisdiction's hash.
        return this.jurisdiction.hashCode() + HashUtils.hashString(this.provider.hashCode() * 31, 31, this.jurisdictionCode);
    }

    public String toString() {
        // Label strings and field values are passed to HashUtils.builder and HashUtils.finish in
        // the order they appear in the text.
        return HashUtils.finish(HashUtils.builder("SiteProvider(provider=", this.provider, ", jurisdictionCode=", this.jurisdictionCode, ", jurisdiction="), this.jurisdiction, ")");
    }
}
