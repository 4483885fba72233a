/*
 * Pairs a lock flag with a list of results and compares by value over both. The one-argument
 * constructor gives a locked, empty default, while the two-argument one takes both values as
 * given.
 */
package app.security.model;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SiteInfo {

    public final boolean isLocked;
    public final List results;

    public SiteInfo(int defaults) {
        // Builds the default state: an empty results list and isLocked set to true.
        this.results = EmptyList.INSTANCE;
        this.isLocked = true;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteInfo)) {
            return false;
        }
        SiteInfo info = (SiteInfo) obj;
        return this.isLocked == info.isLocked && Intrinsics.areEqual(this.results, info.results);
    }

    public int hashCode() {
        // Covers the same two fields that equals compares, so equal objects hash alike.
        return this.results.hashCode() + (Boolean.hashCode(this.isLocked) * 31);
    }

    public String toString() {
        return "SiteInfo(isLocked=" + this.isLocked + ", results=" + this.results + ")";
    }

    public SiteInfo(boolean isLocked, List results) {
        this.isLocked = isLocked;
        this.results = results;
    }
}
