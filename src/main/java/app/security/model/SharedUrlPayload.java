/*
 * Holds a shared link in four string forms (original, normalized, hostname and domain) and
 * compares by value over all four. The plain constructor requires only originalUrl to be non-null.
 * The bitmask constructor is called by SharedUrlPayloadSerializer after decoding and rejects input
 * unless all four fields were seen. The static Companion field hands out that serializer.
 */
package app.security.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import util.HashUtils;

public final class SharedUrlPayload {
    public static final SharedUrlPayloadCompanion Companion = new SharedUrlPayloadCompanion();
    public final String domain;
    public final String hostname;
    public final String normalizedUrl;
    public final String originalUrl;

    public SharedUrlPayload(String originalUrl, String normalizedUrl, String hostname, String domain) {
        Intrinsics.checkNotNullParameter(originalUrl, "originalUrl");
        this.originalUrl = originalUrl;
        this.normalizedUrl = normalizedUrl;
        this.hostname = hostname;
        this.domain = domain;
    }

    public final String getHostname() {
        return this.hostname;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedUrlPayload)) {
            return false;
        }
        SharedUrlPayload sharedUrlPayload = (SharedUrlPayload) other;
        // Each field is compared with null-safe equality, so two payloads that both have a null
        // domain are equal when the other three fields match.
        return Intrinsics.areEqual(this.originalUrl, sharedUrlPayload.originalUrl) && Intrinsics.areEqual(this.normalizedUrl, sharedUrlPayload.normalizedUrl) && Intrinsics.areEqual(this.hostname, sharedUrlPayload.hostname) && Intrinsics.areEqual(this.domain, sharedUrlPayload.domain);
    }

    public int hashCode() {
        // Starts from originalUrl's hash times 31 and folds in normalizedUrl and then hostname
        // through HashUtils.hashString with multiplier 31. The domain's hash is added last, with 0
        // used when domain is null. Keep this in step with equals when adding a field.
        int partialHash = HashUtils.hashString(HashUtils.hashString(this.originalUrl.hashCode() * 31, 31, this.normalizedUrl), 31, this.hostname);
        return (this.domain == null ? 0 : this.domain.hashCode()) + partialHash;
    }

    public String toString() {
        // The capacity is only a starting size, and StringBuilder grows if the text runs longer.
        // Null fields print as "null".
        return new StringBuilder(123 + String.valueOf(this.originalUrl).length() + String.valueOf(this.normalizedUrl).length() + String.valueOf(this.hostname).length() + String.valueOf(this.domain).length()).append("SharedUrlPayload(originalUrl=").append(this.originalUrl).append(", normalizedUrl=").append(this.normalizedUrl).append(", hostname=").append(this.hostname).append(", domain=").append(this.domain).append(')').toString();
    }

    // Used by the serializer; every bit of seen0 marks a decoded field.
    public SharedUrlPayload(int seen0, String originalUrl, String normalizedUrl, String hostname, String domain) {
        // Bits 0-3 stand for originalUrl, normalizedUrl, hostname and domain, in the serializer's
        // element order, and all four must be set. For example, seen0 = 11 (binary 1011) fails
        // here because bit 2 is clear.
        if (15 != (seen0 & 15)) {
            SerialDescriptor descriptor = SharedUrlPayloadSerializer.INSTANCE.getDescriptor();
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            ArrayList<String> missingFields = new ArrayList<>();
            // Inverting and masking leaves one bit per missing field. For seen0 = 11 this gives 4,
            // so the loop below records only index 2, "hostname".
            int missingBits = ~seen0 & 15;
            // Walks all 32 bit positions, but after the mask only indices 0-3 can match, so
            // getElementName is asked only for declared elements.
            for (int index = 0; index < 32; index++) {
                if ((missingBits & 1) != 0) {
                    missingFields.add(descriptor.getElementName(index));
                }
                missingBits >>>= 1;
            }
            String serialName = descriptor.getSerialName();
            Intrinsics.checkNotNullParameter(serialName, "serialName");
            // A single missing field gets the singular wording, and two or more get a listed
            // message. For example, seen0 = 9 leaves bits 1 and 2, which reports [normalizedUrl,
            // hostname].
            String message = missingFields.size() == 1
                    ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName
                    + "', but it was missing"
                    : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing";
            throw new MissingFieldException(missingFields, message, null);
        }
        this.originalUrl = originalUrl;
        this.normalizedUrl = normalizedUrl;
        this.hostname = hostname;
        this.domain = domain;
    }
}
