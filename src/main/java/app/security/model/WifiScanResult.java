/*
 * Immutable verdict for one scanned SSID: access point count, security type, strongest signal,
 * average frequency, a Severity level, verdict and suggestion text, a UserCategory, warning
 * strings and the per-access-point WifiApDetail list. equals and hashCode compare all twelve
 * fields, including the private isCaptivePortal flag.
 */
package app.security.model;

import java.util.ArrayList;
import java.util.List;
import app.util.HashCombiner;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * The outcome of scanning one SSID's access points.
 */
public final class WifiScanResult {

    @NotNull
    public final String ssid;

    /**
     * apCount, maxSignalLevel and averageFrequency are taken as given. Nothing here derives them
     * from technicalDetails or checks them against it, so a count can differ from the list size.
     */
    public final int apCount;

    @NotNull
    public final String securityType;

    public final int maxSignalLevel;

    public final int averageFrequency;

    @NotNull
    public final Severity level;

    @NotNull
    public final String verdict;

    @NotNull
    public final String suggestion;

    @NotNull
    public final UserCategory userCategory;

    @NotNull
    public final List<String> warnings;

    @NotNull
    public final List<WifiApDetail> technicalDetails;

    // Always false.
    private final boolean isCaptivePortal;

    public WifiScanResult(@NotNull String ssid, int apCount, @NotNull String securityType, int maxSignalLevel, int averageFrequency, @NotNull Severity level, @NotNull String verdict, @NotNull String suggestion, @NotNull UserCategory userCategory, @NotNull List<String> warnings, @NotNull List<WifiApDetail> technicalDetails) {
        // A null suggestion is rejected before any field is set. ssid, securityType, verdict,
        // warnings and technicalDetails are dereferenced by equals and hashCode, so they need
        // non-null values as well.
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        this.ssid = ssid;
        this.apCount = apCount;
        this.securityType = securityType;
        this.maxSignalLevel = maxSignalLevel;
        this.averageFrequency = averageFrequency;
        this.level = level;
        this.verdict = verdict;
        this.suggestion = suggestion;
        this.userCategory = userCategory;
        this.warnings = warnings;
        this.technicalDetails = technicalDetails;
        this.isCaptivePortal = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WifiScanResult)) return false;
        WifiScanResult o = (WifiScanResult)other;
        if (!ssid.equals(o.ssid)) return false;
        if (apCount != o.apCount) return false;
        if (!securityType.equals(o.securityType)) return false;
        if (maxSignalLevel != o.maxSignalLevel) return false;
        if (averageFrequency != o.averageFrequency) return false;
        if (level != o.level) return false;
        if (!verdict.equals(o.verdict)) return false;
        if (!Intrinsics.areEqual(suggestion, o.suggestion)) return false;
        if (userCategory != o.userCategory) return false;
        if (!warnings.equals(o.warnings)) return false;
        // List equality compares element by element in order, using WifiApDetail.equals.
        if (!technicalDetails.equals(o.technicalDetails)) return false;
        if (isCaptivePortal != o.isCaptivePortal) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = ssid.hashCode() * 31;
        res = HashCombiner.combine(apCount, res, 31);
        res = HashUtils.combineHash(res, 31, securityType);
        res = HashCombiner.combine(maxSignalLevel, res, 31);
        res = HashCombiner.combine(averageFrequency, res, 31);
        // Enum hashCode is the identity hash, so this value, and the one for userCategory, can differ
        // between runs. Do not persist it.
        res = (level.hashCode() + res) * 31;
        res = HashUtils.combineHash(res, 31, verdict);
        res = HashUtils.combineHash(res, 31, suggestion);
        res = (userCategory.hashCode() + res) * 31;
        res = HashUtils.combineList(warnings, res, 31);
        res = (technicalDetails.hashCode() + res) * 31;
        // isCaptivePortal adds the same Boolean.hashCode(false), 1237, to every result, so it
        // never separates two hashes.
        return Boolean.hashCode(isCaptivePortal) + res;
    }

    @Override
    @NotNull
    public String toString() {
        // Nested lists print through their elements' own toString, so each WifiApDetail appears in
        // full.
        return "WifiScanResult(ssid=" + ssid + ", apCount=" + apCount + ", securityType=" + securityType + ", maxSignalLevel=" + maxSignalLevel + ", averageFrequency=" + averageFrequency + ", level=" + level + ", verdict=" + verdict + ", suggestion=" + suggestion + ", userCategory=" + userCategory + ", warnings=" + warnings + ", technicalDetails=" + technicalDetails + ", isCaptivePortal=" + isCaptivePortal + ")";
    }
}
