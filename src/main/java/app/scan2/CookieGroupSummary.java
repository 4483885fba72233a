/*
 * Immutable value holding one group of cookie findings: a title, how many there are, a severity
 * level, a summary and example entries, with value equality and a readable string form.
 */
package app.scan2;

import java.util.List;

import app.security.model.Severity;

import kotlin.jvm.internal.Intrinsics;

import helpers.HashUtils;

import hashing.HashCombiner;

public final class CookieGroupSummary {
    public final String title;
    public final int count;
    public final Severity level;
    public final String summary;
    public final List examples;

    /**
     * Arguments come in a different order from the fields (count first, level last), and none is
     * checked for null here.
     */
    public CookieGroupSummary(int count, String title, String summary, List examples, Severity level) {
        this.title = title;
        this.count = count;
        this.level = level;
        this.summary = summary;
        this.examples = examples;
    }

    @Override
    public final boolean equals(Object object) {
        // Title, summary and examples compare with null-tolerant Intrinsics.areEqual; count and
        // level compare with !=, so level must be the same instance.
        if (this == object) return true;
        if (!(object instanceof CookieGroupSummary)) return false;
        CookieGroupSummary cookie_group_summary = (CookieGroupSummary)object;
        if (!Intrinsics.areEqual(this.title, cookie_group_summary.title)) return false;
        if (this.count != cookie_group_summary.count) return false;
        if (this.level != cookie_group_summary.level) return false;
        if (!Intrinsics.areEqual(this.summary, cookie_group_summary.summary)) return false;
        if (!Intrinsics.areEqual(this.examples, cookie_group_summary.examples)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences title, level and examples directly, so all three must be non-null before
        // hashing; summary goes through the helper instead.
        int hash = HashUtils.combineString((level.hashCode() + HashCombiner.combine(count, title.hashCode() * 31, 31)) * 31, 31, summary);
        return examples.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder string_builder = new StringBuilder("CookieGroupSummary(title=");
        string_builder.append(title);
        string_builder.append(", count=");
        string_builder.append(count);
        string_builder.append(", level=");
        string_builder.append(level);
        string_builder.append(", summary=");
        string_builder.append(summary);
        string_builder.append(", examples=");
        string_builder.append(examples);
        string_builder.append(")");
        return string_builder.toString();
    }
}
