/*
 * Value object for one group of findings: a title, how many findings there are, a severity, a
 * summary and example entries. equals compares all five fields, and hashCode mixes the same five
 * so that equal groups hash alike. toString lists the fields in declaration order.
 */
package app.report.ui;

import app.security.model.Severity;

import hashing.HashCombiner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.HashUtils;

public final class GroupedFinding {

    public final String title;

    public final int count;

    public final Severity level;

    public final String summary;

    public final List examples;

    /**
     * Takes count before title, unlike the field order. Only title and summary are null-checked
     * here, and hashCode calls hashCode on level and examples directly.
     */
    public GroupedFinding(int count, String title, String summary, List examples, Severity level) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.title = title;
        this.count = count;
        this.level = level;
        this.summary = summary;
        this.examples = examples;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupedFinding)) {
            return false;
        }
        GroupedFinding groupedFinding = (GroupedFinding) obj;
        if (!Intrinsics.areEqual(this.title, groupedFinding.title)) {
            return false;
        }
        if (this.count != groupedFinding.count) {
            return false;
        }
        if (this.level != groupedFinding.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, groupedFinding.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.examples, groupedFinding.examples)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds in title, then count, level, summary and examples, scaling by 31 at each step. Any
        // field added to equals must also be folded in here, or equal objects could hash
        // differently.
        int hash = HashCombiner.mix(this.count, this.title.hashCode() * 31, 31);
        int m = HashUtils.mixString((this.level.hashCode() + hash) * 31, 31, this.summary);
        return this.examples.hashCode() + m;
    }

    public final String toString() {
        String str = this.title;
        int i = this.count;
        Severity severity = this.level;
        String str2 = this.summary;
        List list = this.examples;
        StringBuilder sb = new StringBuilder("GroupedFinding(title=");
        sb.append(str);
        sb.append(", count=");
        sb.append(i);
        sb.append(", level=");
        sb.append(severity);
        sb.append(", summary=");
        sb.append(str2);
        sb.append(", examples=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
