/*
 * Immutable holder of a scan's results for display: panel summaries, grouped script, tracker,
 * cookie, form and iframe findings, the infrastructure summary and a top evidence list. Equality
 * and hashing cover all eight fields, so a rebuilt presentation with the same content compares
 * equal.
 */
package app.scan2;

import java.util.List;

import helpers.HashUtils;

public final class ScanPresentation {
    public final PanelSummaries panelSummaries;
    public final List scriptGroups;
    public final List trackerGroups;
    /**
     * Declared as Object although the constructor accepts only a List, so readers must cast it to
     * use it as a list.
     */
    public final Object cookieGroups;
    public final List formGroups;
    public final List iframeGroups;
    public final InfrastructureSummary infrastructure;
    public final List topEvidence;

    /**
     * Nothing is null-checked here, but equals and hashCode call methods on every field, so all
     * eight must be non-null.
     */
    public ScanPresentation(PanelSummaries panelSummaries, List scriptGroups, List trackerGroups, List cookieGroups, List formGroups, List iframeGroups, InfrastructureSummary infrastructure, List topEvidence) {
        this.panelSummaries = panelSummaries;
        this.scriptGroups = scriptGroups;
        this.trackerGroups = trackerGroups;
        this.cookieGroups = cookieGroups;
        this.formGroups = formGroups;
        this.iframeGroups = iframeGroups;
        this.infrastructure = infrastructure;
        this.topEvidence = topEvidence;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ScanPresentation)) return false;
        ScanPresentation scan_presentation = (ScanPresentation)object;
        // Calls equals on this side's field directly, so field order decides which mismatch is
        // found first, and a null field here throws.
        if (!this.panelSummaries.equals(scan_presentation.panelSummaries)) return false;
        if (!this.scriptGroups.equals(scan_presentation.scriptGroups)) return false;
        if (!this.trackerGroups.equals(scan_presentation.trackerGroups)) return false;
        if (!this.cookieGroups.equals(scan_presentation.cookieGroups)) return false;
        if (!this.formGroups.equals(scan_presentation.formGroups)) return false;
        if (!this.iframeGroups.equals(scan_presentation.iframeGroups)) return false;
        if (!this.infrastructure.equals(scan_presentation.infrastructure)) return false;
        if (!this.topEvidence.equals(scan_presentation.topEvidence)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds panelSummaries, scriptGroups and trackerGroups, then adds cookieGroups' hash and
        // folds formGroups and iframeGroups, keeping declaration order.
        int hash = HashUtils.combineList(this.trackerGroups, HashUtils.combineList(this.scriptGroups, this.panelSummaries.hashCode() * 31, 31), 31);
        hash = HashUtils.combineList(this.iframeGroups, HashUtils.combineList(this.formGroups, (this.cookieGroups.hashCode() + hash) * 31, 31), 31);
        // infrastructure is added and scaled by 31, then topEvidence's hash is added last without
        // scaling.
        hash = (this.infrastructure.hashCode() + hash) * 31;
        return this.topEvidence.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScanPresentation(panelSummaries=");
        sb.append(this.panelSummaries);
        sb.append(", scriptGroups=");
        sb.append(this.scriptGroups);
        sb.append(", trackerGroups=");
        sb.append(this.trackerGroups);
        sb.append(", cookieGroups=");
        sb.append(this.cookieGroups);
        sb.append(", formGroups=");
        sb.append(this.formGroups);
        sb.append(", iframeGroups=");
        sb.append(this.iframeGroups);
        sb.append(", infrastructure=");
        sb.append(this.infrastructure);
        sb.append(", topEvidence=");
        sb.append(this.topEvidence);
        sb.append(")");
        return sb.toString();
    }
}
