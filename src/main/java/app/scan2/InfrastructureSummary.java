/*
 * Immutable value summarising a scanned site's hosting picture: its hostname and domain, six host
 * counts, a securityTxtFound flag, the server string and an overall severity level. Equality,
 * hashing and the string form each cover all eleven fields in declaration order, so two summaries
 * match only when every count and flag agrees.
 */
package app.scan2;

import app.security.model.Severity;

import kotlin.jvm.internal.Intrinsics;

import helpers.HashUtils;

import hashing.HashCombiner;

public final class InfrastructureSummary {
    public final String hostname;
    public final String domain;
    /**
     * The six int counts are stored as given with no range check, so negative values are kept.
     */
    public final int uniqueScriptHosts;
    public final int thirdPartyScriptHosts;
    public final int trackerHosts;
    public final int formHosts;
    public final int iframeHosts;
    public final int runtimeHosts;
    public final boolean securityTxtFound;
    public final String server;
    public final Severity level;

    /**
     * Throws before assigning anything if hostname, domain or server is null; level is not checked
     * and can arrive as null.
     */
    public InfrastructureSummary(String hostname, String domain, int uniqueScriptHosts, int thirdPartyScriptHosts, int trackerHosts, int formHosts, int iframeHosts, int runtimeHosts, boolean securityTxtFound, String server, Severity level) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(server, "server");
        this.hostname = hostname;
        this.domain = domain;
        this.uniqueScriptHosts = uniqueScriptHosts;
        this.thirdPartyScriptHosts = thirdPartyScriptHosts;
        this.trackerHosts = trackerHosts;
        this.formHosts = formHosts;
        this.iframeHosts = iframeHosts;
        this.runtimeHosts = runtimeHosts;
        this.securityTxtFound = securityTxtFound;
        this.server = server;
        this.level = level;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof InfrastructureSummary)) {
            return false;
        }
        // Compares strings with null-tolerant areEqual, the counts and flag with !=, and level by
        // reference; the first differing field returns false.
        InfrastructureSummary infrastructure_summary = (InfrastructureSummary)object;
        if (!Intrinsics.areEqual(this.hostname, infrastructure_summary.hostname)) return false;
        if (!Intrinsics.areEqual(this.domain, infrastructure_summary.domain)) return false;
        if (this.uniqueScriptHosts != infrastructure_summary.uniqueScriptHosts) return false;
        if (this.thirdPartyScriptHosts != infrastructure_summary.thirdPartyScriptHosts) return false;
        if (this.trackerHosts != infrastructure_summary.trackerHosts) return false;
        if (this.formHosts != infrastructure_summary.formHosts) return false;
        if (this.iframeHosts != infrastructure_summary.iframeHosts) return false;
        if (this.runtimeHosts != infrastructure_summary.runtimeHosts) return false;
        if (this.securityTxtFound != infrastructure_summary.securityTxtFound) return false;
        if (!Intrinsics.areEqual(this.server, infrastructure_summary.server)) return false;
        if (this.level != infrastructure_summary.level) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from hostname times 31 and mixes in domain; hostname can be dereferenced because
        // the constructor rejects null for it.
        int hash = HashUtils.combineString(this.hostname.hashCode() * 31, 31, this.domain);
        // Folds the counts into the running hash one at a time in declaration order; a new field
        // needs a matching call here and a check in equals so that equal values keep equal hashes.
        hash = HashCombiner.combine(this.uniqueScriptHosts, hash, 31);
        hash = HashCombiner.combine(this.thirdPartyScriptHosts, hash, 31);
        hash = HashCombiner.combine(this.trackerHosts, hash, 31);
        hash = HashCombiner.combine(this.formHosts, hash, 31);
        hash = HashCombiner.combine(this.iframeHosts, hash, 31);
        // Adds runtimeHosts, then the flag, then server, before level's hash is added last; level
        // must be non-null here although the constructor allows null.
        hash = HashUtils.combineString(HashUtils.combineBoolean(HashCombiner.combine(this.runtimeHosts, hash, 31), 31, this.securityTxtFound), 31, this.server);
        return this.level.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Lists all eleven fields, for example InfrastructureSummary(hostname=..., domain=...,
        // uniqueScriptHosts=12, ..., level=...).
        StringBuilder string_builder = new StringBuilder("InfrastructureSummary(hostname=");
        string_builder.append(this.hostname);
        string_builder.append(", domain=");
        string_builder.append(this.domain);
        string_builder.append(", uniqueScriptHosts=");
        string_builder.append(this.uniqueScriptHosts);
        string_builder.append(", thirdPartyScriptHosts=");
        string_builder.append(this.thirdPartyScriptHosts);
        string_builder.append(", trackerHosts=");
        string_builder.append(this.trackerHosts);
        string_builder.append(", formHosts=");
        string_builder.append(this.formHosts);
        string_builder.append(", iframeHosts=");
        string_builder.append(this.iframeHosts);
        string_builder.append(", runtimeHosts=");
        string_builder.append(this.runtimeHosts);
        string_builder.append(", securityTxtFound=");
        string_builder.append(this.securityTxtFound);
        string_builder.append(", server=");
        string_builder.append(this.server);
        string_builder.append(", level=");
        string_builder.append(this.level);
        string_builder.append(")");
        return string_builder.toString();
    }
}
