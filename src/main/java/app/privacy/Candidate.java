/*
 * Immutable value holder pairing a required key with an optional badge and icon and an integer
 * score. Equality and hashing cover all four fields, and OrderComparator ranks candidates by
 * points, highest first.
 */
package app.privacy;

import b.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Candidate {

    public final String badge;

    public final String icon;

    public final String key;

    public final int points;

    /**
     * Only key is null-checked here, so badge and icon may be null when a candidate is built.
     */
    public Candidate(String str, String str2, String str3, int i10) {
        Intrinsics.checkNotNullParameter(str3, "key");
        this.badge = str;
        this.icon = str2;
        this.key = str3;
        this.points = i10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Candidate)) {
            return false;
        }
        Candidate candidate = (Candidate) obj;
        return Intrinsics.areEqual(this.badge, candidate.badge) && Intrinsics.areEqual(this.icon, candidate.icon) && Intrinsics.areEqual(this.key, candidate.key) && this.points == candidate.points;
    }

    @Override
    public final int hashCode() {
        // Calls badge.hashCode() directly, so hashing expects a non-null badge even though the
        // constructor accepts one.
        return Integer.hashCode(this.points) + HashUtils.combineString(HashUtils.combineString(this.badge.hashCode() * 31, 31, this.icon), 31, this.key);
    }

    @Override
    public final String toString() {
        return HashUtils.startBuilder("Candidate(badge=", this.badge, ", icon=", this.icon, ", key=").append(this.key).append(", points=").append(this.points)
                .append(")").toString();
    }
}
