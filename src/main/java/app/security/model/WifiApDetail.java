/*
 * Immutable record of one access point from a Wi-Fi scan: its BSSID, signal level, frequency and
 * capability string. It is compared and hashed over all four fields.
 */
package app.security.model;

import app.util.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * One access point seen in a Wi-Fi scan.
 */
public final class WifiApDetail {

    @NotNull
    public final String bssid;

    public final int signalLevel;

    public final int frequency;

    @NotNull
    public final String capabilities;

    /**
     * The arguments come in a different order from the fields: the two ints first, then bssid and
     * capabilities. Swapping the two int arguments goes unnoticed by the compiler.
     */
    public WifiApDetail(int signalLevel, int frequency, @NotNull String bssid, @NotNull String capabilities) {
        // There are no null checks here. bssid and capabilities are dereferenced in hashCode, so
        // both must be non-null.
        this.bssid = bssid;
        this.signalLevel = signalLevel;
        this.frequency = frequency;
        this.capabilities = capabilities;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WifiApDetail)) return false;
        WifiApDetail o = (WifiApDetail)other;
        if (!Intrinsics.areEqual(bssid, o.bssid)) return false;
        if (signalLevel != o.signalLevel) return false;
        if (frequency != o.frequency) return false;
        if (!Intrinsics.areEqual(capabilities, o.capabilities)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = bssid.hashCode() * 31;
        res = HashCombiner.combine(signalLevel, res, 31);
        res = HashCombiner.combine(frequency, res, 31);
        return capabilities.hashCode() + res;
    }

    @Override
    @NotNull
    public String toString() {
        return "WifiApDetail(bssid=" + bssid + ", signalLevel=" + signalLevel + ", frequency=" + frequency + ", capabilities=" + capabilities + ")";
    }
}
