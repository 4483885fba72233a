/*
 * Immutable value for one group of iframe findings: title, count, severity level, summary and
 * examples, with field-by-field equality, a combined hash and a debug string.
 */
package app.scan2;

import java.util.List;

import app.security.model.Severity;

import kotlin.jvm.internal.Intrinsics;

import helpers.HashUtils;

import hashing.HashCombiner;

public final class IframeGroupSummary {
    public final String title;
    public final int count;
    public final Severity level;
    public final String summary;
    public final List examples;

    /**
     * No argument is null-checked, and the count-first, level-last parameter order does not match
     * the field order.
     */
    public IframeGroupSummary(int count, String title, String summary, List examples, Severity level) {
        this.title = title;
        this.count = count;
        this.level = level;
        this.summary = summary;
        this.examples = examples;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof IframeGroupSummary)) {
            return false;
        }
        // After the identity and type checks, each field is compared in declaration order; level
        // is compared by reference with !=.
        IframeGroupSummary iframe_group_summary = (IframeGroupSummary)object;
        if (!Intrinsics.areEqual(this.title, iframe_group_summary.title)) return false;
        if (this.count != iframe_group_summary.count) return false;
        if (this.level != iframe_group_summary.level) return false;
        if (!Intrinsics.areEqual(this.summary, iframe_group_summary.summary)) return false;
        if (!Intrinsics.areEqual(this.examples, iframe_group_summary.examples)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes title, count, level and summary through nested helpers, then adds
        // examples.hashCode(); title, level and examples must be non-null or this throws.
        int hash = HashUtils.combineString((this.level.hashCode() + HashCombiner.combine(this.count, this.title.hashCode() * 31, 31)) * 31, 31, this.summary);
        return this.examples.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Output looks like IframeGroupSummary(title=..., count=4, level=..., summary=...,
        // examples=[...]), with the list printed by its own toString.
        StringBuilder string_builder = new StringBuilder("IframeGroupSummary(title=");
        string_builder.append(this.title);
        string_builder.append(", count=");
        string_builder.append(this.count);
        string_builder.append(", level=");
        string_builder.append(this.level);
        string_builder.append(", summary=");
        string_builder.append(this.summary);
        string_builder.append(", examples=");
        string_builder.append(this.examples);
        string_builder.append(")");
        return string_builder.toString();
    }
}
