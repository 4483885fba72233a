/*
 * Value object for one metric tile, holding a key, a title, an integer score, a summary and a
 * details list. equals compares all five fields and hashCode mixes the same five. toString prints
 * each one, with metricTitle labelled simply as title.
 */
package app.report.ui;

import hashing.HashCombiner;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.HashUtils;

public final class MetricTileData {

    public final String key;

    public final String metricTitle;

    public final int score;

    public final String metricSummary;

    public final List details;

    /**
     * Only summary and details are null-checked; key and metricTitle are stored unchecked,
     * although hashCode calls key.hashCode() directly.
     */
    public MetricTileData(String str, String str2, int i, String str3, List abstractList) {
        Intrinsics.checkNotNullParameter(str3, "summary");
        Intrinsics.checkNotNullParameter(abstractList, "details");
        this.key = str;
        this.metricTitle = str2;
        this.score = i;
        this.metricSummary = str3;
        this.details = abstractList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetricTileData)) {
            return false;
        }
        MetricTileData metricTileData = (MetricTileData) obj;
        if (!Intrinsics.areEqual(this.key, metricTileData.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metricTitle, metricTileData.metricTitle)) {
            return false;
        }
        if (this.score != metricTileData.score) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metricSummary, metricTileData.metricSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, metricTileData.details)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Builds the hash from the inside out: the key hash times 31, then the title, score and
        // summary each folded with 31, and finally the details hash added on.
        return this.details.hashCode() + HashUtils.mixString(HashCombiner.mix(this.score,
                HashUtils.mixString(this.key.hashCode() * 31, 31, this.metricTitle), 31), 31,
                this.metricSummary);
    }

    public final String toString() {
        // builderOf writes the text up to the score label. appendIntAndStrings then adds the
        // score, the summary label, the summary and the details label, and the list and closing
        // parenthesis are appended after it.
        StringBuilder p = HashUtils.builderOf("MetricTileData(key=", this.key, ", title=", this.metricTitle,
                ", score=");
        HashUtils.appendIntAndStrings(p, this.score, ", summary=", this.metricSummary, ", details=");
        p.append(this.details);
        p.append(")");
        return p.toString();
    }
}
