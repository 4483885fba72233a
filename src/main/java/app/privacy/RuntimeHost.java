/*
 * Pairs a host string with an endpoint-like flag and compares and hashes on both.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeHost {
    public final String host;
    public final boolean endpointLike;

    public RuntimeHost(String host, boolean endpointLike) {
        this.host = host;
        this.endpointLike = endpointLike;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RuntimeHost)) {
            return false;
        } else {
            RuntimeHost runtimeHost = (RuntimeHost)other;
            if (!Intrinsics.areEqual(this.host, runtimeHost.host)) {
                return false;
            } else {
                return this.endpointLike != runtimeHost.endpointLike ? false : true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // host must be non-null here; Boolean.hashCode gives 1231 for true and 1237 for false, so
        // host "a" (hash 97) with true hashes to 97 * 31 + 1231 = 4238.
        return this.host.hashCode() * 31 + Boolean.hashCode(this.endpointLike);
    }

    @Override
    public final String toString() {
        return "RuntimeHost(host=" + this.host + ", endpointLike=" + this.endpointLike + ")";
    }
}
