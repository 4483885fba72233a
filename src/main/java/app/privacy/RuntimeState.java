/*
 * Holds a list of RuntimeHost entries plus five int counters as one value. Two instances are equal
 * only when the list and every counter match. The hash draws on the same six fields, so equal
 * instances hash alike.
 */
package app.privacy;

import java.util.List;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeState {
    public final List<RuntimeHost> networkHosts;
    public final int cspViolationCount;
    public final int trackingEndpointCount;
    public final int websocketCount;
    public final int beaconCount;
    public final int sensitiveFocusCount;

    public RuntimeState(List<RuntimeHost> networkHosts, int cspViolationCount, int trackingEndpointCount, int websocketCount, int beaconCount, int sensitiveFocusCount) {
        // Only the list is null-checked; the counters are stored as given with no range check, so
        // negative counts are kept.
        Intrinsics.checkNotNullParameter(networkHosts, "networkHosts");
        this.networkHosts = networkHosts;
        this.cspViolationCount = cspViolationCount;
        this.trackingEndpointCount = trackingEndpointCount;
        this.websocketCount = websocketCount;
        this.beaconCount = beaconCount;
        this.sensitiveFocusCount = sensitiveFocusCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RuntimeState)) {
            return false;
        } else {
            RuntimeState runtimeState = (RuntimeState)other;
            // List equality uses RuntimeHost.equals on each entry in order, so both the order of
            // hosts and both fields of each host matter.
            if (!Intrinsics.areEqual(this.networkHosts, runtimeState.networkHosts)) {
                return false;
            } else if (this.cspViolationCount != runtimeState.cspViolationCount) {
                return false;
            } else if (this.trackingEndpointCount != runtimeState.trackingEndpointCount) {
                return false;
            } else if (this.websocketCount != runtimeState.websocketCount) {
                return false;
            } else if (this.beaconCount != runtimeState.beaconCount) {
                return false;
            } else {
                return this.sensitiveFocusCount != runtimeState.sensitiveFocusCount ? false : true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds from the inside out: the list hash times 31 seeds HashCombiner.combine for
        // cspViolationCount, then trackingEndpointCount, websocketCount and beaconCount, each with
        // multiplier 31; Integer.hashCode returns sensitiveFocusCount unchanged, and it is added
        // last.
        return HashCombiner.combine(this.beaconCount, HashCombiner.combine(this.websocketCount, HashCombiner.combine(this.trackingEndpointCount, HashCombiner.combine(this.cspViolationCount, this.networkHosts.hashCode() * 31, 31), 31), 31), 31) + Integer.hashCode(this.sensitiveFocusCount);
    }

    @Override
    public final String toString() {
        return "RuntimeState(networkHosts=" + this.networkHosts + ", cspViolationCount=" + this.cspViolationCount + ", trackingEndpointCount=" + this.trackingEndpointCount + ", websocketCount=" + this.websocketCount + ", beaconCount=" + this.beaconCount + ", sensitiveFocusCount=" + this.sensitiveFocusCount + ")";
    }
}
