/*
 * Builds the body of one host's card from a HostGroup plus label strings and counts given at
 * construction. invoke sets up three nested nodes: an outer column, a full-width row, and a
 * weighted text column holding the host name and a one-line summary derived from the group's
 * items. After the text column come a spacer and the severity badge, then a tag row, an optional
 * note, up to ten resource detail rows and an overflow line. Nothing is kept between invocations
 * beyond the constructor fields.
 */
package app.report.ui2;

import androidx.compose.foundation.layout.FillElement;

import d2.j0_2;

import kotlin.jvm.internal.Intrinsics;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import l0.k1_2;

import app.security.model.ObservedScript;
import app.security.model.Severity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import w.l0_2;
import w.m0_2;
import w.n0_2;

public final class HostCard implements Function3 {
    public final HostGroup $group;
    public final int $httpCount;
    public final String $hostLabel;
    public final String $note;
    public final String $pageUrl;
    public final int $noSriCount;
    public final String $extraInfo;
    public final int $trackerCount;

    /**
     * Argument order differs from field order: group, note, pageUrl, hostLabel, trackerCount,
     * httpCount, noSriCount, extraInfo.
     */
    public HostCard(HostGroup hostGroup, String str, String str2, String str3, int i, int i2, int i3, String str4) {
        this.$group = hostGroup;
        this.$note = str;
        this.$pageUrl = str2;
        this.$hostLabel = str3;
        this.$trackerCount = i;
        this.$httpCount = i2;
        this.$noSriCount = i3;
        this.$extraInfo = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w.t_2 Card = (w.t_2) obj;
        l0.p_2 composer = (l0.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // Skip path: flags 16 give 16 & 17 == 16, so when composer.z() is true only composer.N()
        // runs and nothing is emitted. Flags 17 or 0 always take the drawing branch.
        if ((intValue & 17) == 16 && composer.z()) {
            composer.N();
        } else {
            float padding = 14;
            // Outer column: padding 14 on x0.l_2.a, spacing 11, start alignment.
            x0.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(x0.l_2.a, padding);
            w.b_2 arrangement = w.j_2.a;
            w.g_2 spacing = new w.g_2(11);
            x0.e_2 startAlignment = x0.b_2.o;
            w.s_2 columnPolicy = w.q_2.a(spacing, startAlignment, composer, 6);
            // Each of the three nested blocks follows the same order: read composer.P, take
            // composer.m(), build the modifier, call V(), then l(constructorFn) when composer.O is
            // true or e0() otherwise, then set the policy, locals and modifier properties.
            // s.i0_2.c runs only when O is true or I() differs from the value read from P.
            int i = composer.P;
            k1_2 contextM = composer.m();
            x0.o_2 modifierC = x0.a_2.c(composer, paddedModifier);
            u1.j_2.c.getClass();
            u1.n_2 constructorFn = u1.i.b;
            composer.V();
            if (composer.O) {
                composer.l(constructorFn);
            } else {
                composer.e0();
            }
            u1.h_2 nodeProperty = u1.i.e;
            l0.d_2.N(nodeProperty, columnPolicy, composer);
            u1.h_2 localsProperty = u1.i.d;
            l0.d_2.N(localsProperty, contextM, composer);
            u1.h_2 nodeProperty2 = u1.i.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), i)) {
                s.i0_2.c(i, composer, i, nodeProperty2);
            }
            u1.h_2 modifierProperty = u1.i.c;
            l0.d_2.N(modifierProperty, modifierC, composer);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            // Second block: fills the width and uses w.j_2.d with x0.b_2.m, flag value 54.
            m0_2 rowPolicy = l0_2.a(w.j_2.d, x0.b_2.m, composer, 54);
            int i_22 = composer.P;
            k1_2 contextM_2 = composer.m();
            x0.o_2 modifierC_2 = x0.a_2.c(composer, fillWidth);
            composer.V();
            if (composer.O) {
                composer.l(constructorFn);
            } else {
                composer.e0();
            }
            l0.d_2.N(nodeProperty, rowPolicy, composer);
            l0.d_2.N(localsProperty, contextM_2, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), i_22)) {
                s.i0_2.c(i_22, composer, i_22, nodeProperty2);
            }
            l0.d_2.N(modifierProperty, modifierC_2, composer);
            x0.o_2 weightModifier = n0_2.a(1.0F);
            w.s_2 textColumnPolicy = w.q_2.a(w.j_2.b, startAlignment, composer, 0);
            int i_23 = composer.P;
            k1_2 contextM_3 = composer.m();
            x0.o_2 modifierC_3 = x0.a_2.c(composer, weightModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructorFn);
            } else {
                composer.e0();
            }
            l0.d_2.N(nodeProperty, textColumnPolicy, composer);
            l0.d_2.N(localsProperty, contextM_3, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), i_23)) {
                s.i0_2.c(i_23, composer, i_23, nodeProperty2);
            }
            l0.d_2.N(modifierProperty, modifierC_3, composer);
            HostGroup group = this.$group;
            String host = group.host;
            Severity level = group.level;
            List list = group.items;
            j0_2 titleStyle = ((e3_2) composer.k(f3_2.a)).i_2;
            // The host name is drawn with title style i_2 and weight i2.k_2.i_2. group.level and
            // group.items are read once here and reused below.
            d3_2.b(host, null, 0L, 0L, i2.k_2.i_2, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 65502);
            // Count the resources that look like trackers
            int trackerLike;
            // Example: with items A, B and C where only B is tracker-like, trackerLike is 1. An
            // empty list skips the loop and the count stays 0.
            if (list.isEmpty()) {
                trackerLike = 0;
            } else {
                Iterator iterator = list.iterator();
                trackerLike = 0;
                while (iterator.hasNext()) {
                    // The count never silently wraps. If it passes Integer.MAX_VALUE, CollectionsKt.throwCountOverflow()
                    // is called and the branch ends in throw null, so rendering aborts.
                    if (SecurityReportKt.isTrackerLike((ObservedScript) iterator.next()) && ++trackerLike < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // labels holds one categoryLabel per item, in item order. Because list is a
            // Collection, collectionSizeOrDefault takes its size, not the default 10.
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator itemIterator = list.iterator();
            while (itemIterator.hasNext()) {
                labels.add(SecurityReportKt.categoryLabel(((ObservedScript) itemIterator.next()).category));
            }
            // Only non-blank labels are kept, in their original order.
            ArrayList nonBlankLabels = new ArrayList<>();
            int size = labels.size();
            int index = 0;
            while (index < size) {
                Object label = labels.get(index);
                index++;
                if (!StringsKt.isBlank((String) label)) {
                    nonBlankLabels.add(label);
                }
            }
            // At most three distinct category labels
            Collection categories = CollectionsKt.take(CollectionsKt.distinct(nonBlankLabels), 3);
            List summary = CollectionsKt.createListBuilder();
            // The plural is used for every count except one: 1 gives "1 resource", 0 gives "0
            // resources".
            summary.add(list.size() + " resource" + (list.size() == 1 ? "" : "s"));
            // This count is derived from the items, while the details row below uses the
            // $trackerCount passed in; the two values are separate and can differ.
            if (trackerLike > 0) {
                summary.add(trackerLike + " tracker-like");
            }
            String hostLabel = this.$hostLabel;
            if (!StringsKt.isBlank(hostLabel)) {
                summary.add(SecurityReportKt.toDisplayLabel(hostLabel));
            }
            String pageUrl = this.$pageUrl;
            if (!StringsKt.isBlank(pageUrl)) {
                summary.add(SecurityReportKt.toDisplayLabel(pageUrl));
            }
            if (!categories.isEmpty()) {
                // Categories are joined with "/" and a limit of -1, so the "..." marker is never
                // added; for example, Ads and CDN give "Ads/CDN".
                summary.add(CollectionsKt.joinToString(categories, "/", "", "", -1, "...", null));
            }
            // Example: 3 items, 1 tracker-like, a non-blank hostLabel, a blank pageUrl and
            // categories Ads and CDN give "3 resources · 1 tracker-like ·
            // toDisplayLabel(hostLabel) · Ads/CDN", with parts joined by space, middle dot, space.
            String summaryText = CollectionsKt.joinToString(CollectionsKt.build(summary), " \u00b7 ", "", "", -1, "...", null);
            j0_2 summaryStyle = ((e3_2) composer.k(f3_2.a)).l;
            d3_2.b(summaryText, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 65530);
            // Between this q(true) and the next come the spacer from c_2.h(10) and the severity
            // badge for the group's level.
            composer.q(true);
            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(10));
            SecurityReportKt.severityBadge(level, composer, 0);
            composer.q(true);
            // details repeats the two labels, then adds each count only when it is above zero, so
            // zero or negative counts produce no tag. For example, httpCount 2 with noSriCount 0
            // adds only "2 HTTP".
            List details = CollectionsKt.createListBuilder();
            if (!StringsKt.isBlank(hostLabel)) {
                details.add(SecurityReportKt.toDisplayLabel(hostLabel));
            }
            if (!StringsKt.isBlank(pageUrl)) {
                details.add(SecurityReportKt.toDisplayLabel(pageUrl));
            }
            int trackerCount = this.$trackerCount;
            if (trackerCount > 0) {
                details.add(trackerCount + " tracker-like");
            }
            int httpCount = this.$httpCount;
            if (httpCount > 0) {
                details.add(httpCount + " HTTP");
            }
            int noSriCount = this.$noSriCount;
            if (noSriCount > 0) {
                details.add(noSriCount + " without SRI");
            }
            String extraInfo = this.$extraInfo;
            if (!StringsKt.isBlank(extraInfo)) {
                details.add(SecurityReportKt.toDisplayLabel(extraInfo));
            }
            // tagRow receives the tags in the order they were added here, along with the group's
            // level.
            SecurityReportKt.tagRow(CollectionsKt.build(details), level, composer, 0);
            // Each optional block (note, resource rows, overflow line) sits between an S call with
            // its own constant and a q(false) call. Both calls run even when the block draws
            // nothing.
            composer.S(-758898477);
            String note = this.$note;
            if (!StringsKt.isBlank(note)) {
                SecurityReportKt.noteText(note, composer, 0);
            }
            composer.q(false);
            composer.S(-758894554);
            // Only the first ten resources are listed
            Iterator shownIterator = CollectionsKt.take(list, 10).iterator();
            while (shownIterator.hasNext()) {
                SecurityReportKt.renderResourceDetail((ObservedScript) shownIterator.next(), composer, 0);
            }
            composer.q(false);
            composer.S(-758891477);
            // Example: 13 items show the first ten and add "+3 more resources from this host";
            // exactly 10 items add no line.
            if (list.size() > 10) {
                String moreText = "+" + (list.size() - 10) + " more resources from this host";
                j0_2 moreStyle = ((e3_2) composer.k(f3_2.a)).o;
                d3_2.b(moreText, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, moreStyle, composer, 0, 65530);
            }
            composer.q(false);
            // There are three q(true) calls in all, one for each of the three V() blocks.
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
