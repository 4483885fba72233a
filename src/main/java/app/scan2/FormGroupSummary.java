/*
 * Immutable value describing one group of form findings, with a title, count, severity level,
 * summary text and a list of examples, compared by content.
 */
package app.scan2;

import java.util.List;

import app.security.model.Severity;

import kotlin.jvm.internal.Intrinsics;

import helpers.HashUtils;

import hashing.HashCombiner;

public final class FormGroupSummary {
    public final String title;
    public final int count;
    public final Severity level;
    public final String summary;
    public final List examples;

    /**
     * Parameter order is count, title, summary, examples, level, which differs from the field
     * order; title and summary are both String, so passing them swapped still compiles.
     */
    public FormGroupSummary(int count, String title, String summary, List examples, Severity level) {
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
        } else if (!(object instanceof FormGroupSummary)) {
            return false;
        }
        // Fields compare in declaration order and the first mismatch returns false; level uses
        // identity, the others use value equality that accepts null on both sides.
        FormGroupSummary other = (FormGroupSummary) object;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (this.count != other.count) return false;
        if (this.level != other.level) return false;
        if (!Intrinsics.areEqual(this.summary, other.summary)) return false;
        if (!Intrinsics.areEqual(this.examples, other.examples)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Title, level and examples are called directly, so a null in any of them makes hashing
        // throw NullPointerException.
        int hash = HashUtils.combineString((this.level.hashCode() + HashCombiner.combine(count, this.title.hashCode() * 31, 31)) * 31, 31, summary);
        return this.examples.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder string_builder = new StringBuilder("FormGroupSummary(title=");
        string_builder.append(this.title);
        string_builder.append(", count=");
        string_builder.append(count);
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
