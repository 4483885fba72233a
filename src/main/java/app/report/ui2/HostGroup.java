/*
 * Immutable value for one host's resources (host, item list, severity level and a trackerOnly
 * flag), with equality and hashing over all four fields.
 */
package app.report.ui2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.security.model.Severity;

public final class HostGroup {
    public final String host;
    public final List items;
    public final Severity level;
    public final boolean trackerOnly;

    public HostGroup(String host, List items, Severity level, boolean trackerOnly) {
        // Only host is null-checked. A null items list makes equals and hashCode throw
        // NullPointerException, and a null level makes hashCode throw.
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        this.items = items;
        this.level = level;
        this.trackerOnly = trackerOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostGroup)) {
            return false;
        }
        HostGroup hostGroup = (HostGroup) obj;
        // level is compared with ==, so two groups match only when they hold the same Severity
        // instance.
        return Intrinsics.areEqual(this.host, hostGroup.host) && this.items.equals(hostGroup.items) && this.level == hostGroup.level && this.trackerOnly == hostGroup.trackerOnly;
    }

    @Override
    public final int hashCode() {
        // The hash is ((level hash + combineList(items, host hash * 31, 31)) * 31) plus the
        // Boolean hash of trackerOnly.
        return Boolean.hashCode(this.trackerOnly) + ((this.level.hashCode() + b.HashUtils.combineList(this.items, this.host.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ScriptHostGroup(host=" + this.host + ", items=" + this.items + ", level=" + this.level + ", trackerOnly=" + this.trackerOnly + ")";
    }
}
