/*
 * Immutable description of one mail-exchanger host: its provider, physical and corporate
 * jurisdictions, alliance names, risk conflicts and an integer score. Equality and hashing run
 * over all seven fields in declaration order. The four string fields are null-checked on
 * construction, and the two lists are stored as given.
 */
package app.security.model;

import java.util.List;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * One MX host with its provider, jurisdictions, alliances, risk conflicts and score.
 */
public final class MxHostNode {

    @NotNull
    public final String host;

    @NotNull
    public final String provider;

    @NotNull
    public final String physicalJurisdiction;

    @NotNull
    public final String corporateJurisdiction;

    @NotNull
    public final List<String> alliances;

    @NotNull
    public final List<String> riskConflicts;

    /**
     * Any int is accepted; no range is enforced here.
     */
    public final int score;

    public MxHostNode(@NotNull String host, @NotNull String provider, @NotNull String physicalJurisdiction, @NotNull String corporateJurisdiction, @NotNull List<String> alliances, @NotNull List<String> riskConflicts, int score) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(physicalJurisdiction, "physicalJurisdiction");
        Intrinsics.checkNotNullParameter(corporateJurisdiction, "corporateJurisdiction");
        this.host = host;
        this.provider = provider;
        this.physicalJurisdiction = physicalJurisdiction;
        this.corporateJurisdiction = corporateJurisdiction;
        // The list reference itself is kept. If the caller's list is mutable, later changes to it
        // show through this node and change its hash.
        this.alliances = alliances;
        this.riskConflicts = riskConflicts;
        this.score = score;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MxHostNode)) return false;
        MxHostNode o = (MxHostNode)other;
        if (!Intrinsics.areEqual(host, o.host)) return false;
        if (!Intrinsics.areEqual(provider, o.provider)) return false;
        if (!Intrinsics.areEqual(physicalJurisdiction, o.physicalJurisdiction)) return false;
        if (!Intrinsics.areEqual(corporateJurisdiction, o.corporateJurisdiction)) return false;
        // Lists are compared by List.equals, which depends on order. The same names in another
        // order make two nodes unequal.
        if (!Intrinsics.areEqual(alliances, o.alliances)) return false;
        if (!Intrinsics.areEqual(riskConflicts, o.riskConflicts)) return false;
        if (score != o.score) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = host.hashCode() * 31;
        res = HashUtils.combineHash(res, 31, provider);
        res = HashUtils.combineHash(res, 31, physicalJurisdiction);
        res = HashUtils.combineHash(res, 31, corporateJurisdiction);
        res = HashUtils.combineList(alliances, res, 31);
        res = HashUtils.combineList(riskConflicts, res, 31);
        // score is added last, with no multiply. Hosts that differ only in score, say 3 and 5,
        // have hashes that differ by 2.
        return Integer.hashCode(score) + res;
    }

    @Override
    @NotNull
    public String toString() {
        return "MxHostNode(host=" + host + ", provider=" + provider + ", physicalJurisdiction=" + physicalJurisdiction + ", corporateJurisdiction=" + corporateJurisdiction + ", alliances=" + alliances + ", riskConflicts=" + riskConflicts + ", score=" + score + ")";
    }
}
