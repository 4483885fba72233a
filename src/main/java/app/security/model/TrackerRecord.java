/*
 * Immutable record of one tracker domain with its owning company, an optional category and risk,
 * and warning text. equals, hashCode and toString all use the five fields in declaration order.
 */
package app.security.model;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One tracker host: its domain, owning company, category, risk tier and warning text.
 */
public final class TrackerRecord {

    @NotNull
    public final String domain;

    @NotNull
    public final String company;

    @Nullable
    public final String category;

    @Nullable
    public final String risk;

    @NotNull
    public final String warning;

    public TrackerRecord(@NotNull String domain, @NotNull String company, @Nullable String category, @Nullable String risk, @NotNull String warning) {
        // Only domain and company are null-checked. category and risk may be null, and warning is
        // dereferenced directly in hashCode, so it needs a non-null value.
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(company, "company");
        this.domain = domain;
        this.company = company;
        this.category = category;
        this.risk = risk;
        this.warning = warning;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackerRecord)) return false;
        TrackerRecord o = (TrackerRecord)other;
        if (!Intrinsics.areEqual(domain, o.domain)) return false;
        if (!Intrinsics.areEqual(company, o.company)) return false;
        // areEqual treats two null categories, or two null risks, as equal, so a record that has
        // neither still matches its copy.
        if (!Intrinsics.areEqual(category, o.category)) return false;
        if (!Intrinsics.areEqual(risk, o.risk)) return false;
        return Intrinsics.areEqual(warning, o.warning);
    }

    @Override
    public int hashCode() {
        int res = domain.hashCode() * 31;
        res = HashUtils.combineHash(res, 31, company);
        res = HashUtils.combineHash(res, 31, category);
        res = HashUtils.combineHash(res, 31, risk);
        return warning.hashCode() + res;
    }

    @Override
    @NotNull
    public String toString() {
        // HashUtils.startFields begins the text with the first fields. category and risk are then
        // appended directly, and appendAndFinish adds warning and the closing parenthesis.
        return HashUtils.appendAndFinish(HashUtils.startFields("TrackerRecord(domain=", domain, ", company=", company, ", category=").append(category).append(", risk=").append(risk).append(", warning="), warning, ")");
    }

}
