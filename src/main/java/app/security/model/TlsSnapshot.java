/*
 * Captures the TLS details of one connection check. These are whether it was inspected and valid,
 * the protocol and cipher suite, certificate issuer, subject and SAN names, a validity window in
 * epoch milliseconds, remaining days, a self-signed flag and warnings. equals, hashCode and
 * toString cover all twelve stored fields. hashCode and toString also include a fixed false
 * hostnameMismatch entry that has no field. The bitmask constructor sets the certificate details
 * to empty strings, an empty list, zero times and a null day count.
 */
package app.security.model;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import support.ComposeReconciler;
import util.HashUtils;

public final class TlsSnapshot {
    public final String cipherSuite;
    public final boolean inspected;
    public final String issuer;
    public final String protocol;
    public final List sanDnsNames;
    public final boolean selfSigned;
    public final String subject;
    public final boolean valid;
    public final List warnings;

    /**
     * Validity window bounds in epoch milliseconds. Both compare with == and are hashed through
     * ComposeReconciler.mixLong.
     */
    public final long notBeforeEpochMs;
    public final long notAfterEpochMs;
    /**
     * Boxed so it can be null. equals compares it by value, and hashCode counts null as 0.
     */
    public final Long daysRemaining;

    public TlsSnapshot(boolean inspected, boolean valid, String protocol, String cipherSuite, String issuer, String subject, List sanDnsNames, long notBeforeEpochMs, long notAfterEpochMs, Long daysRemaining, boolean selfSigned, List warnings) {
        // Only protocol, cipherSuite and warnings are rejected when null, so issuer, subject,
        // sanDnsNames and daysRemaining may be null.
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(cipherSuite, "cipherSuite");
        Intrinsics.checkNotNullParameter(warnings, "warnings");
        this.inspected = inspected;
        this.valid = valid;
        this.protocol = protocol;
        this.cipherSuite = cipherSuite;
        this.issuer = issuer;
        this.subject = subject;
        this.sanDnsNames = sanDnsNames;
        this.notBeforeEpochMs = notBeforeEpochMs;
        this.notAfterEpochMs = notAfterEpochMs;
        this.daysRemaining = daysRemaining;
        this.selfSigned = selfSigned;
        this.warnings = warnings;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TlsSnapshot)) {
            return false;
        }
        TlsSnapshot tlsSnapshot = (TlsSnapshot) obj;
        // Strings and lists compare null-safely through Intrinsics.areEqual, and the flags and
        // long times use ==. The Long daysRemaining compares by value, not identity.
        return this.inspected == tlsSnapshot.inspected && this.valid == tlsSnapshot.valid && Intrinsics.areEqual(this.protocol, tlsSnapshot.protocol) && Intrinsics.areEqual(this.cipherSuite, tlsSnapshot.cipherSuite) && Intrinsics.areEqual(this.issuer, tlsSnapshot.issuer) && Intrinsics.areEqual(this.subject, tlsSnapshot.subject) && Intrinsics.areEqual(this.sanDnsNames, tlsSnapshot.sanDnsNames) && this.notBeforeEpochMs == tlsSnapshot.notBeforeEpochMs && this.notAfterEpochMs == tlsSnapshot.notAfterEpochMs && Intrinsics.areEqual(this.daysRemaining, tlsSnapshot.daysRemaining) && this.selfSigned == tlsSnapshot.selfSigned && Intrinsics.areEqual(this.warnings, tlsSnapshot.warnings);
    }

    public int hashCode() {
        // Chains inspected, valid, protocol, cipherSuite, issuer and subject through HashUtils
        // with multiplier 31, in the same order equals checks them.
        int textHash = HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashBoolean(Boolean.hashCode(this.inspected) * 31, 31, this.valid), 31, this.protocol), 31, this.cipherSuite), 31, this.issuer), 31, this.subject);
        // Folds sanDnsNames into the running hash, then the two epoch times through
        // ComposeReconciler.mixLong.
        int timeHash = ComposeReconciler.mixLong(ComposeReconciler.mixLong(HashUtils.hashList(this.sanDnsNames, textHash, 31), 31, this.notBeforeEpochMs), 31, this.notAfterEpochMs);
        Long daysRemaining = this.daysRemaining;
        // The trailing false stands for hostnameMismatch, which is always false.
        int flagsHash = HashUtils.hashBoolean(HashUtils.hashBoolean((timeHash + (daysRemaining == null ? 0 : daysRemaining.hashCode())) * 31, 31, this.selfSigned), 31, false);
        // warnings is dereferenced here without a check, which relies on the main constructor
        // rejecting a null list.
        return this.warnings.hashCode() + flagsHash;
    }

    public String toString() {
        boolean inspected = this.inspected;
        boolean valid = this.valid;
        String protocol = this.protocol;
        String cipherSuite = this.cipherSuite;
        String issuer = this.issuer;
        String subject = this.subject;
        List sanDnsNames = this.sanDnsNames;
        long notBeforeEpochMs = this.notBeforeEpochMs;
        long notAfterEpochMs = this.notAfterEpochMs;
        Long daysRemaining = this.daysRemaining;
        boolean selfSigned = this.selfSigned;
        List warnings = this.warnings;
        // The initial capacity is only a size hint, and the builder grows if the text runs longer.
        StringBuilder builder = new StringBuilder(58 + String.valueOf(protocol).length() + String.valueOf(cipherSuite).length() + String.valueOf(issuer).length() + String.valueOf(subject).length() + String.valueOf(sanDnsNames).length() + String.valueOf(daysRemaining).length() + String.valueOf(false).length() + String.valueOf(warnings).length());
        builder.append("TlsSnapshot(inspected=");
        builder.append(inspected);
        builder.append(", valid=");
        builder.append(valid);
        builder.append(", protocol=");
        builder.append(protocol);
        builder.append(", cipherSuite=");
        builder.append(cipherSuite);
        builder.append(", issuer=");
        builder.append(issuer);
        builder.append(", subject=");
        builder.append(subject);
        builder.append(", sanDnsNames=");
        builder.append(sanDnsNames);
        builder.append(", notBeforeEpochMs=");
        builder.append(notBeforeEpochMs);
        builder.append(", notAfterEpochMs=");
        builder.append(notAfterEpochMs);
        builder.append(", daysRemaining=");
        builder.append(daysRemaining);
        builder.append(", selfSigned=");
        builder.append(selfSigned);
        // Printed as a constant, matching the false that hashCode folds in for this entry.
        builder.append(", hostnameMismatch=false");
        builder.append(", warnings=");
        builder.append(warnings);
        builder.append(')');
        return builder.toString();
    }

    // Bits of defaults select default values for the matching parameters.
    public TlsSnapshot(boolean inspected, boolean valid, String protocol, String cipherSuite, List warnings, int defaults) {
        // Bit 1 sets inspected to false, 2 sets valid to true, 4 sets protocol to "", 8 sets
        // cipherSuite to "" and 4096 gives an empty warnings list. A clear bit keeps the argument.
        // For example, defaults = 4101 (4096 + 4 + 1) gives inspected false, protocol "" and empty
        // warnings, with valid and cipherSuite taken from the arguments. Issuer, subject, SAN
        // names, times, daysRemaining and selfSigned become "", "", empty, 0, 0, null and false
        // whatever the bits.
        this((defaults & 1) != 0 ? false : inspected, (defaults & 2) != 0 ? true : valid, (defaults & 4) != 0 ? "" : protocol, (defaults & 8) != 0 ? "" : cipherSuite, "", "", EmptyList.INSTANCE, 0L, 0L, null, false, (defaults & 4096) != 0 ? EmptyList.INSTANCE : warnings);
    }
}
