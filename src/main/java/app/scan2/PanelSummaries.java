/*
 * Immutable bundle of nine short text summaries, one per result panel: transport, headers,
 * cookies, scripts, trackers, forms, embeds, infrastructure and trust. The constructor requires
 * eight of them to be non-null, while transport may be null; equality, hashing and the string form
 * all cover the nine fields in declaration order.
 */
package app.scan2;

import kotlin.jvm.internal.Intrinsics;

import helpers.HashUtils;

public final class PanelSummaries {
    public final String transport;
    public final String headers;
    public final String cookies;
    public final String scripts;
    public final String trackers;
    public final String forms;
    public final String embeds;
    public final String infrastructure;
    public final String trust;

    /**
     * Checks run in field order from headers to trust, and the first null throws before any field
     * is assigned; transport is skipped, so a null transport summary is allowed.
     */
    public PanelSummaries(String transport, String headers, String cookies, String scripts, String trackers, String forms, String embeds, String infrastructure, String trust) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(scripts, "scripts");
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        Intrinsics.checkNotNullParameter(forms, "forms");
        Intrinsics.checkNotNullParameter(embeds, "embeds");
        Intrinsics.checkNotNullParameter(infrastructure, "infrastructure");
        Intrinsics.checkNotNullParameter(trust, "trust");
        // Assignments happen only after all eight checks pass, so a failed check never leaves a
        // partly built object.
        this.transport = transport;
        this.headers = headers;
        this.cookies = cookies;
        this.scripts = scripts;
        this.trackers = trackers;
        this.forms = forms;
        this.embeds = embeds;
        this.infrastructure = infrastructure;
        this.trust = trust;
    }

    /**
     * Identity and type checks come first, so comparing with null or another type returns false
     * without touching any field.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PanelSummaries)) {
            return false;
        }
        // Uses areEqual for every field, so two instances whose transport is null on both sides
        // still compare equal.
        PanelSummaries panel_summaries = (PanelSummaries)object;
        if (!Intrinsics.areEqual(this.transport, panel_summaries.transport)) return false;
        if (!Intrinsics.areEqual(this.headers, panel_summaries.headers)) return false;
        if (!Intrinsics.areEqual(this.cookies, panel_summaries.cookies)) return false;
        if (!Intrinsics.areEqual(this.scripts, panel_summaries.scripts)) return false;
        if (!Intrinsics.areEqual(this.trackers, panel_summaries.trackers)) return false;
        if (!Intrinsics.areEqual(this.forms, panel_summaries.forms)) return false;
        if (!Intrinsics.areEqual(this.embeds, panel_summaries.embeds)) return false;
        if (!Intrinsics.areEqual(this.infrastructure, panel_summaries.infrastructure)) return false;
        if (!Intrinsics.areEqual(this.trust, panel_summaries.trust)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Nests combineString calls innermost first, starting with transport and then headers
        // through infrastructure. Transport is not checked in the constructor, so null hashes as 0.
        int hash = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString((this.transport == null ? 0 : this.transport.hashCode()) * 31, 31, this.headers), 31, this.cookies), 31, this.scripts), 31, this.trackers), 31, this.forms), 31, this.embeds), 31, this.infrastructure);
        // trust is added last rather than folded in, and its hashCode call relies on the
        // constructor having rejected null.
        return this.trust.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Nulls print as the word null, for example PanelSummaries(transport=null, headers=...,
        // ..., trust=...).
        StringBuilder string_builder = new StringBuilder("PanelSummaries(transport=");
        string_builder.append(this.transport);
        string_builder.append(", headers=");
        string_builder.append(this.headers);
        string_builder.append(", cookies=");
        string_builder.append(this.cookies);
        string_builder.append(", scripts=");
        string_builder.append(this.scripts);
        string_builder.append(", trackers=");
        string_builder.append(this.trackers);
        string_builder.append(", forms=");
        string_builder.append(this.forms);
        string_builder.append(", embeds=");
        string_builder.append(this.embeds);
        string_builder.append(", infrastructure=");
        string_builder.append(this.infrastructure);
        string_builder.append(", trust=");
        string_builder.append(this.trust);
        string_builder.append(")");
        return string_builder.toString();
    }
}
