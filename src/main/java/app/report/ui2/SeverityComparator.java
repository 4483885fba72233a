/*
 * Holds one variant code that fixes which finding type is compared and how its severity is found:
 * through a SecurityReportKt helper for hosts, cookies, MX nodes and scripts, or through a level
 * field for the other types. Each comparison maps both objects to severityRank and compares the
 * ranks.
 */
package app.report.ui2;

import java.util.Comparator;

import app.report.ui.GroupedFinding;
import app.security.model.ContactedHostLookup;
import app.security.model.MxHostNode;
import app.security.model.ObservedCookie;
import app.security.model.ObservedScript;

import kotlin.comparisons.ComparisonsKt;

/* Orders each kind of finding by descending severity rank. */
public final class SeverityComparator implements Comparator {
    public final int variant;

    public SeverityComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, with obj2's rank first, which puts the higher rank first. If
        // rank(a) is 3 and rank(b) is 1, compare(a, b) is compareValues(1, 3), a negative number,
        // so a sorts ahead of b. Equal ranks give 0. Values other than 0 to 5 fall to
        // ContactSurfaceEvidence, and an object of the wrong type fails its cast.
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(SecurityReportKt.severityRank(SecurityReportKt.infraRiskLevel((ContactedHostLookup) obj2)), SecurityReportKt.severityRank(SecurityReportKt.infraRiskLevel((ContactedHostLookup) obj)));
            case 1:
                return ComparisonsKt.compareValues(SecurityReportKt.severityRank(SecurityReportKt.pageRiskLevel((ObservedCookie) obj2)), SecurityReportKt.severityRank(SecurityReportKt.pageRiskLevel((ObservedCookie) obj)));
            case 2:
                return ComparisonsKt.compareValues(SecurityReportKt.severityRank(SecurityReportKt.policyRiskLevel((MxHostNode) obj2)), SecurityReportKt.severityRank(SecurityReportKt.policyRiskLevel((MxHostNode) obj)));
            case 3:
                return ComparisonsKt.compareValues(SecurityReportKt.severityRank(((GroupedFinding) obj2).level), SecurityReportKt.severityRank(((GroupedFinding) obj).level));
            case 4:
                return ComparisonsKt.compareValues(SecurityReportKt.severityRank(((HostGroup) obj2).level), SecurityReportKt.severityRank(((HostGroup) obj).level));
            case 5:
                return ComparisonsKt.compareValues(SecurityReportKt.severityRank(SecurityReportKt.hostSeverity((ObservedScript) obj2)), SecurityReportKt.severityRank(SecurityReportKt.hostSeverity((ObservedScript) obj)));
            default:
                return ComparisonsKt.compareValues(SecurityReportKt.severityRank(((ContactSurfaceEvidence) obj2).level), SecurityReportKt.severityRank(((ContactSurfaceEvidence) obj).level));
        }
    }
}
