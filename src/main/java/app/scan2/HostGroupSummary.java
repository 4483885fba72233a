/*
 * Immutable value describing findings grouped under one host, with a count, severity level,
 * summary, optional provider and jurisdiction strings, and example entries. It follows the same
 * equality, hashing and string pattern as the other group summaries but keys on host instead of a
 * title.
 */
package app.scan2;

import java.util.List;

import app.security.model.Severity;

import kotlin.jvm.internal.Intrinsics;

import helpers.HashUtils;

import hashing.HashCombiner;

public final class HostGroupSummary {
    public final String host;
    public final int count;
    public final Severity level;
    public final String summary;
    public final String provider;
    public final String jurisdiction;
    public final List examples;

    /**
     * Only host and summary are checked; Intrinsics.checkNotNullParameter throws on null before
     * any field is set, while level, provider, jurisdiction and examples may arrive as null.
     */
    public HostGroupSummary(String host, int count, Severity level, String summary, String provider, String jurisdiction, List examples) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.host = host;
        this.count = count;
        this.level = level;
        this.summary = summary;
        this.provider = provider;
        this.jurisdiction = jurisdiction;
        this.examples = examples;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof HostGroupSummary)) return false;
        // Seven fields are compared; provider and jurisdiction accept null on both sides through
        // areEqual.
        HostGroupSummary zonal_group_summary = (HostGroupSummary) object;
        if (!Intrinsics.areEqual(this.host, zonal_group_summary.host)) return false;
        if (this.count != zonal_group_summary.count) return false;
        if (this.level != zonal_group_summary.level) return false;
        if (!Intrinsics.areEqual(this.summary, zonal_group_summary.summary)) return false;
        if (!Intrinsics.areEqual(this.provider, zonal_group_summary.provider)) return false;
        if (!Intrinsics.areEqual(this.jurisdiction, zonal_group_summary.jurisdiction)) return false;
        if (!Intrinsics.areEqual(this.examples, zonal_group_summary.examples)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds host, count, level, summary, provider and jurisdiction in that order, then adds
        // the examples hash; level and examples are dereferenced, so they must be non-null when
        // hashing.
        int hash = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString((level.hashCode() + HashCombiner.combine(count, host.hashCode() * 31, 31)) * 31, 31, summary), 31, provider), 31, jurisdiction);
        return examples.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces output like HostGroupSummary(host=..., count=2, level=..., summary=...,
        // provider=null, ...), since StringBuilder prints a null field as null.
        StringBuilder string_builder = new StringBuilder("HostGroupSummary(host=");
        string_builder.append(host);
        string_builder.append(", count=");
        string_builder.append(count);
        string_builder.append(", level=");
        string_builder.append(level);
        string_builder.append(", summary=");
        string_builder.append(summary);
        string_builder.append(", provider=");
        string_builder.append(provider);
        string_builder.append(", jurisdiction=");
        string_builder.append(jurisdiction);
        string_builder.append(", examples=");
        string_builder.append(examples);
        string_builder.append(")");
        return string_builder.toString();
    }
}
