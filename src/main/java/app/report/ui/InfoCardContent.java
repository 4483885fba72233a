/*
 * Draws the body of one of four report cards: a scan summary, a contacted host, an MX host or a
 * Wi-Fi network, using androidx.compose layout types and helpers from ReportUiHelpers and
 * SecurityReportKt. The variant fixed at construction picks the card, primary and secondary carry
 * its data, and color tints parts of it. invoke receives a scope, a composer and a flag word; it
 * may return early on the flag check. Otherwise it builds nested layout blocks through a fixed
 * sequence of composer calls, fills them with text and helper widgets, and balances each block
 * with a later call before returning Unit.
 */
package app.report.ui;

import androidx.compose.foundation.layout.FillElement;

import app.report.ui2.ScanLambdaHolder;
import app.report.ui2.SecurityReportKt;
import app.security.model.ContactedHostLookup;
import app.security.model.MxHostNode;
import app.security.model.PrimaryRiskDriver;
import app.security.model.ScanResult;
import app.security.model.Severity;
import app.security.model.WifiScanResult;

import d2.j0_2;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;
import i0.g0;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l0.k1_2;

import report.ui.helpers.ReportUiHelpers;

import s.i0_2;

import w.l0_2;
import w.m0_2;
import w.n0_2;

/**
 * Card bodies of the report screens; {@code variant} picks which card is drawn.
 */
public final class InfoCardContent implements Function3 {
    /**
     * Selects the card in invoke. Only 0, 1 and 2 have their own cases, and any other value draws the
     * Wi-Fi card.
     */
    public final int variant;
    /**
     * Neither constructor checks this against variant; a mismatch shows up only when invoke casts
     * it.
     */
    public final Object primary;
    /**
     * Also holds the Function0 that the Wi-Fi card passes on; the Severity constructor only
     * narrows the static type.
     */
    public final Object secondary;
    /**
     * Each card uses this differently. Case 0 uses it for the border tint, gauge, banner and risk
     * card. Cases 1 and 2 use it only for SeverityTag. The Wi-Fi card uses it for the verdict, the
     * button colors, the flag icon and the flag count.
     */
    public final long color;

    /**
     * General form. The caller must choose a variant whose casts in invoke match obj and obj2.
     */
    public InfoCardContent(Object obj, long j, Object obj2, int i) {
        this.variant = i;
        this.primary = obj;
        this.color = j;
        this.secondary = obj2;
    }

    /**
     * Variants 1 and 2 are the ones that read secondary as Severity. Pairing this form with
     * another variant fails at the cast in invoke.
     */
    public InfoCardContent(Object obj, Severity severity, long j, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = severity;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // companion is the base modifier. Cases 1, 2 and default build their outer modifier from
        // it, and several inner blocks pass it unchanged to x0.a_2.c.
        x0.l_2 companion = x0.l_2.a;
        long j = this.color;
        Object obj4 = this.secondary;
        Object obj5 = this.primary;
        // Variant 0 reads primary as e1.b0_2 and secondary as ScanResult. Variant 1 reads
        // ContactedHostLookup and Severity, and variant 2 reads MxHostNode and Severity. Every
        // other value falls to default and reads WifiScanResult and Function0. A pair that does not
        // match its variant throws ClassCastException at these casts.
        switch (this.variant) {
            case 0:
                w.t_2 cardScope = (w.t_2) obj;
                l0.p_2 composer = (l0.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Only bits 0 and 4 of the flag word are tested. A value of 16 or 18 gives 16, and
                // composer.z() then decides whether N() is called and Unit returned with nothing
                // built. A value of 0 or 17 gives 0 or 17, so the card is always built.
                if ((intValue & 17) == 16 && composer.z()) {
                    composer.N();
                    return unit;
                }
                // primary, cast to e1.b0_2, is applied over companion by
                // androidx.compose.foundation.a_2.a. withBorder then adds width 1, the
                // e1.s_2.b(0.2f, color) value and shape a0.e_2.a(18), and b_2.d wraps the result
                // with 16. The Wi-Fi button reuses that same e1.s_2.b(0.2f, color) form for its
                // container.
                x0.o_2 padded = androidx.compose.foundation.layout.b_2.d(ReportUiHelpers.withBorder(androidx.compose.foundation.a_2.a(companion, (e1.b0_2) obj5), 1, e1.s_2.b(0.2f, j), a0.e_2.a(18)), 16);
                w.b_2 arrangement = w.j_2.a;
                w.g_2 spacing = new w.g_2(12);
                ScanResult scanResult2 = (ScanResult) obj4;
                x0.e_2 alignmentVertical = x0.b_2.o;
                w.s_2 column = w.q_2.a(spacing, alignmentVertical, composer, 6);
                // Every layout block in this class follows the same sequence. It saves composer.P,
                // takes m() as the key hash and passes its modifier through x0.a_2.c. It then
                // calls V(), followed by l(constructorFn) when O is true and e0() otherwise.
                // Finally it hands the measure policy, key hash and materialized modifier to
                // l0.d_2.N under u1.i.e, u1.i.d and u1.i.c. Each such block is matched by exactly
                // one later composer.q(true).
                int repeatedIndent = composer.P;
                k1_2 currentCompositeKeyHash = composer.m();
                x0.o_2 materialize = x0.a_2.c(composer, padded);
                u1.j_2.c.getClass();
                u1.n_2 constructorFn = u1.i.b;
                composer.V();
                if (composer.O) {
                    composer.l(constructorFn);
                } else {
                    composer.e0();
                }
                l0.d_2.N(u1.i.e, column, composer);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash, composer);
                u1.h_2 nodeProperty = u1.i.f;
                // i0_2.c runs with the saved P value when O is true or when composer.I() differs
                // from it. Intrinsics.areEqual returns false for a null from I(), so a null also
                // triggers the call.
                if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(repeatedIndent))) {
                    i0_2.c(repeatedIndent, composer, repeatedIndent, nodeProperty);
                }
                l0.d_2.N(u1.i.c, materialize, composer);
                // This row, and the rows in cases 1 and 2, take the FillElement from c_2.a as
                // their modifier, while the Wi-Fi card's rows pass companion.
                FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                // This row has spacing 14 and alignment x0.b_2.n. Its two children are the score
                // gauge and the text column built next.
                m0_2 boxMeasure = l0_2.a(new w.g_2(14), x0.b_2.n, composer, 54);
                int repeatedIndent2 = composer.P;
                k1_2 currentCompositeKeyHash2 = composer.m();
                x0.o_2 materialize2 = x0.a_2.c(composer, fillElement);
                composer.V();
                if (composer.O) {
                    composer.l(constructorFn);
                } else {
                    composer.e0();
                }
                l0.d_2.N(u1.i.e, boxMeasure, composer);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash2, composer);
                if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(repeatedIndent2))) {
                    i0_2.c(repeatedIndent2, composer, repeatedIndent2, nodeProperty);
                }
                l0.d_2.N(u1.i.c, materialize2, composer);
                int i = scanResult2.overallScore;
                PrimaryRiskDriver primaryRiskDriver = scanResult2.primaryRiskDriver;
                long j2 = this.color;
                // overallScore goes to ScoreGauge as stored, with no range check here, together
                // with the same color used for the border tint.
                ReportUiHelpers.ScoreGauge(i, j2, composer, 0);
                w.s_2 column2 = w.q_2.a(new w.g_2(6), alignmentVertical, composer, 6);
                int repeatedIndent3 = composer.P;
                k1_2 currentCompositeKeyHash3 = composer.m();
                x0.o_2 materialize3 = x0.a_2.c(composer, companion);
                composer.V();
                if (composer.O) {
                    composer.l(constructorFn);
                } else {
                    composer.e0();
                }
                l0.d_2.N(u1.i.e, column2, composer);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash3, composer);
                if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(repeatedIndent3))) {
                    i0_2.c(repeatedIndent3, composer, repeatedIndent3, nodeProperty);
                }
                l0.d_2.N(u1.i.c, materialize3, composer);
                // The banner takes the driver's badge and icon plus the card color. The column
                // below it holds three texts: the scan verdict, then the driver's title and
                // summary.
                ReportUiHelpers.InfoBanner(primaryRiskDriver.badge, j2, primaryRiskDriver.icon, composer, 0);
                String str = scanResult2.verdict;
                j0_2 typography = ((e3_2) composer.k(f3_2.a)).h;
                // The three texts read typography fields h, k and l from the e3_2 that
                // composer.k(f3_2.a) returns. Only the verdict and title pass a font weight, and
                // only the summary passes a color, field s_3 of the i0.q_2 that
                // composer.k(i0.s_2.a) returns.
                d3_2.b(str, null, 0L, 0L, i2.k_2.i_2, 0L, 0L, 0, false, 0, 0, typography, composer, 196608, 65502);
                String str2 = primaryRiskDriver.title;
                j0_2 typography2 = ((e3_2) composer.k(f3_2.a)).k;
                d3_2.b(str2, null, 0L, 0L, i2.k_2.h, 0L, 0L, 0, false, 0, 0, typography2, composer, 196608, 65502);
                String str3 = primaryRiskDriver.summary;
                j0_2 typography3 = ((e3_2) composer.k(f3_2.a)).l;
                d3_2.b(str3, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, typography3, composer, 0, 65530);
                // These two calls balance, in order, the inner column and the row, so
                // ContextSummary and RiskDriverCard below land in the outer column. The third
                // q(true) balances that outer column.
                composer.q(true);
                composer.q(true);
                ReportUiHelpers.ContextSummary(scanResult2, composer, 0);
                ReportUiHelpers.RiskDriverCard(primaryRiskDriver, j2, composer, 0);
                composer.q(true);
                return unit;
            case 1:
                w.t_2 cardScope2 = (w.t_2) obj;
                l0.p_2 composer3 = (l0.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$Card");
                if ((intValue2 & 17) == 16 && composer3.z()) {
                    composer3.N();
                    return unit;
                }
                // Cases 1 and 2 build the same three blocks with the same arguments. The first is
                // an outer column with spacing 10 over b_2.d(companion, 14), with no border. The
                // second is a row using w.j_2.d over the fill modifier. The third is a column with
                // spacing 2 over n0_2.a(1.0f) that holds the two labels.
                x0.o_2 padded2 = androidx.compose.foundation.layout.b_2.d(companion, 14);
                w.b_2 arrangement2 = w.j_2.a;
                w.g_2 spacing2 = new w.g_2(10);
                ContactedHostLookup contactedHostLookup = (ContactedHostLookup) obj5;
                Severity severity2 = (Severity) obj4;
                x0.e_2 alignmentVertical2 = x0.b_2.o;
                w.s_2 column3 = w.q_2.a(spacing2, alignmentVertical2, composer3, 6);
                int repeatedIndent4 = composer3.P;
                k1_2 currentCompositeKeyHash4 = composer3.m();
                x0.o_2 materialize4 = x0.a_2.c(composer3, padded2);
                u1.j_2.c.getClass();
                u1.n_2 constructorFn2 = u1.i.b;
                composer3.V();
                if (composer3.O) {
                    composer3.l(constructorFn2);
                } else {
                    composer3.e0();
                }
                l0.d_2.N(u1.i.e, column3, composer3);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash4, composer3);
                u1.h_2 nodeProperty2 = u1.i.f;
                if (composer3.O || !Intrinsics.areEqual(composer3.I(), Integer.valueOf(repeatedIndent4))) {
                    i0_2.c(repeatedIndent4, composer3, repeatedIndent4, nodeProperty2);
                }
                l0.d_2.N(u1.i.c, materialize4, composer3);
                FillElement fillElement2 = androidx.compose.foundation.layout.c_2.a;
                m0_2 boxMeasure2 = l0_2.a(w.j_2.d, x0.b_2.n, composer3, 54);
                int repeatedIndent5 = composer3.P;
                k1_2 currentCompositeKeyHash5 = composer3.m();
                x0.o_2 materialize5 = x0.a_2.c(composer3, fillElement2);
                composer3.V();
                if (composer3.O) {
                    composer3.l(constructorFn2);
                } else {
                    composer3.e0();
                }
                l0.d_2.N(u1.i.e, boxMeasure2, composer3);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash5, composer3);
                if (composer3.O || !Intrinsics.areEqual(composer3.I(), Integer.valueOf(repeatedIndent5))) {
                    i0_2.c(repeatedIndent5, composer3, repeatedIndent5, nodeProperty2);
                }
                l0.d_2.N(u1.i.c, materialize5, composer3);
                x0.o_2 weighted = n0_2.a(1.0f);
                w.s_2 column4 = w.q_2.a(new w.g_2(2), alignmentVertical2, composer3, 6);
                int repeatedIndent6 = composer3.P;
                k1_2 currentCompositeKeyHash6 = composer3.m();
                x0.o_2 materialize6 = x0.a_2.c(composer3, weighted);
                composer3.V();
                if (composer3.O) {
                    composer3.l(constructorFn2);
                } else {
                    composer3.e0();
                }
                l0.d_2.N(u1.i.e, column4, composer3);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash6, composer3);
                if (composer3.O || !Intrinsics.areEqual(composer3.I(), Integer.valueOf(repeatedIndent6))) {
                    i0_2.c(repeatedIndent6, composer3, repeatedIndent6, nodeProperty2);
                }
                l0.d_2.N(u1.i.c, materialize6, composer3);
                String str4 = contactedHostLookup.host;
                String str5 = contactedHostLookup.provider;
                // When isBlank returns true for the host, the fixed label "Unknown host" is
                // shown instead. The provider line below follows the same rule with its own label.
                String hostLabel = StringsKt.isBlank(str4) ? "Unknown host" : str4;
                j0_2 typography4 = ((e3_2) composer3.k(f3_2.a)).i_2;
                d3_2.b(hostLabel, null, 0L, 0L, i2.k_2.i_2, 0L, 0L, 0, false, 0, 0, typography4, composer3, 196608, 65502);
                String providerLabel = StringsKt.isBlank(str5) ? "Provider not identified" : str5;
                j0_2 typography5 = ((e3_2) composer3.k(f3_2.a)).l;
                d3_2.b(providerLabel, null, ((i0.q_2) composer3.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, typography5, composer3, 0, 65530);
                // This call balances the label column, so SeverityTag sits in the row beside it.
                // The next q(true) balances the row, leaving DetailRows in the outer column, which
                // the final q(true) balances.
                composer3.q(true);
                // severityLabel turns the Severity from secondary into the tag text. In this card,
                // the color field is used only here.
                SecurityReportKt.SeverityTag(SecurityReportKt.severityLabel(severity2), j, composer3, 0);
                composer3.q(true);
                // The Provider row gets str5 as stored, not providerLabel. A blank provider
                // therefore reaches DetailRows blank while the label above shows the fallback.
                // Country and jurisdictionCode are passed on unchecked.
                Pair providerRow = new Pair("Provider", str5);
                Pair countryRow = new Pair("Country", contactedHostLookup.country);
                Pair jurisdictionRow = new Pair("Jurisdiction", contactedHostLookup.jurisdictionCode);
                String str6 = contactedHostLookup.topRisk;
                // Because equalsIgnoreCase is used, "None", "none" and "NONE" all become null, and
                // the next line turns that null into "". Any other text passes through unchanged.
                if (str6.equalsIgnoreCase("None")) {
                    str6 = null;
                }
                String topRisk = str6 == null ? "" : str6;
                SecurityReportKt.DetailRows(CollectionsKt.listOf(new Pair[]{providerRow, countryRow, jurisdictionRow, new Pair("Top risk", topRisk)}), composer3, 0);
                composer3.q(true);
                return unit;
            case 2:
                w.t_2 cardScope3 = (w.t_2) obj;
                l0.p_2 composer4 = (l0.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope3, "$this$Card");
                if ((intValue3 & 17) == 16 && composer4.z()) {
                    composer4.N();
                    return unit;
                }
                // Same block layout as case 1. Only the data type and host fallback differ, and
                // the detail list has six rows instead of four.
                x0.o_2 padded3 = androidx.compose.foundation.layout.b_2.d(companion, 14);
                w.b_2 arrangement3 = w.j_2.a;
                w.g_2 spacing3 = new w.g_2(10);
                MxHostNode mxHostNode2 = (MxHostNode) obj5;
                Severity severity3 = (Severity) obj4;
                x0.e_2 alignmentVertical3 = x0.b_2.o;
                w.s_2 column5 = w.q_2.a(spacing3, alignmentVertical3, composer4, 6);
                int repeatedIndent7 = composer4.P;
                k1_2 currentCompositeKeyHash7 = composer4.m();
                x0.o_2 materialize7 = x0.a_2.c(composer4, padded3);
                u1.j_2.c.getClass();
                u1.n_2 constructorFn3 = u1.i.b;
                composer4.V();
                if (composer4.O) {
                    composer4.l(constructorFn3);
                } else {
                    composer4.e0();
                }
                l0.d_2.N(u1.i.e, column5, composer4);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash7, composer4);
                u1.h_2 nodeProperty3 = u1.i.f;
                if (composer4.O || !Intrinsics.areEqual(composer4.I(), Integer.valueOf(repeatedIndent7))) {
                    i0_2.c(repeatedIndent7, composer4, repeatedIndent7, nodeProperty3);
                }
                l0.d_2.N(u1.i.c, materialize7, composer4);
                FillElement fillElement3 = androidx.compose.foundation.layout.c_2.a;
                m0_2 boxMeasure3 = l0_2.a(w.j_2.d, x0.b_2.n, composer4, 54);
                int repeatedIndent8 = composer4.P;
                k1_2 currentCompositeKeyHash8 = composer4.m();
                x0.o_2 materialize8 = x0.a_2.c(composer4, fillElement3);
                composer4.V();
                if (composer4.O) {
                    composer4.l(constructorFn3);
                } else {
                    composer4.e0();
                }
                l0.d_2.N(u1.i.e, boxMeasure3, composer4);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash8, composer4);
                if (composer4.O || !Intrinsics.areEqual(composer4.I(), Integer.valueOf(repeatedIndent8))) {
                    i0_2.c(repeatedIndent8, composer4, repeatedIndent8, nodeProperty3);
                }
                l0.d_2.N(u1.i.c, materialize8, composer4);
                x0.o_2 weighted2 = n0_2.a(1.0f);
                w.s_2 column6 = w.q_2.a(new w.g_2(2), alignmentVertical3, composer4, 6);
                int repeatedIndent9 = composer4.P;
                k1_2 currentCompositeKeyHash9 = composer4.m();
                x0.o_2 materialize9 = x0.a_2.c(composer4, weighted2);
                composer4.V();
                if (composer4.O) {
                    composer4.l(constructorFn3);
                } else {
                    composer4.e0();
                }
                l0.d_2.N(u1.i.e, column6, composer4);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash9, composer4);
                if (composer4.O || !Intrinsics.areEqual(composer4.I(), Integer.valueOf(repeatedIndent9))) {
                    i0_2.c(repeatedIndent9, composer4, repeatedIndent9, nodeProperty3);
                }
                l0.d_2.N(u1.i.c, materialize9, composer4);
                String str7 = mxHostNode2.host;
                String str8 = mxHostNode2.provider;
                // Uses the same isBlank rule as case 1, with "Unknown MX host" as the host
                // fallback and the same provider fallback text.
                String mxHostLabel = StringsKt.isBlank(str7) ? "Unknown MX host" : str7;
                j0_2 typography6 = ((e3_2) composer4.k(f3_2.a)).i_2;
                d3_2.b(mxHostLabel, null, 0L, 0L, i2.k_2.i_2, 0L, 0L, 0, false, 0, 0, typography6, composer4, 196608, 65502);
                String mxProviderLabel = StringsKt.isBlank(str8) ? "Provider not identified" : str8;
                j0_2 typography7 = ((e3_2) composer4.k(f3_2.a)).l;
                d3_2.b(mxProviderLabel, null, ((i0.q_2) composer4.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, typography7, composer4, 0, 65530);
                composer4.q(true);
                SecurityReportKt.SeverityTag(SecurityReportKt.severityLabel(severity3), j, composer4, 0);
                composer4.q(true);
                int score = mxHostNode2.score;
                // A score of zero or less is left blank
                String scoreText = score > 0 ? Integer.valueOf(score).toString() : "";
                // joinToString with limit -1 sets no cap, so the whole list is joined. Alliances
                // A, B and C give "A, B, C", and an empty list gives "". As in case 1, the
                // Provider row gets the stored str8, while Physical and Corporate come straight
                // from the node.
                SecurityReportKt.DetailRows(CollectionsKt.listOf(new Pair[]{new Pair("Provider", str8), new Pair("Physical", mxHostNode2.physicalJurisdiction), new Pair("Corporate", mxHostNode2.corporateJurisdiction), new Pair("Alliances", CollectionsKt.joinToString(mxHostNode2.alliances, ", ", "", "", -1, "...", null)), new Pair("Risk conflicts", CollectionsKt.joinToString(mxHostNode2.riskConflicts, ", ", "", "", -1, "...", null)), new Pair("Score", scoreText)}), composer4, 0);
                composer4.q(true);
                return unit;
            default:
                w.t_2 cardScope4 = (w.t_2) obj;
                l0.p_2 composer5 = (l0.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope4, "$this$Card");
                if ((intValue4 & 17) == 16 && composer5.z()) {
                    composer5.N();
                    return unit;
                }
                // The Wi-Fi card nests four blocks. The outer column uses b_2.d 16 and spacing 12,
                // the row uses spacing 12, the column over n0_2.a(1.0f) uses w.j_2.b, and an inner
                // row uses spacing 8. f supplies both 12 spacings, and f4 supplies the inner row
                // spacing and the button shape.
                x0.o_2 padded4 = androidx.compose.foundation.layout.b_2.d(companion, 16);
                w.b_2 arrangement4 = w.j_2.a;
                float f = 12;
                w.g_2 spacing4 = new w.g_2(f);
                WifiScanResult wifiScanResult = (WifiScanResult) obj5;
                Function0 callback = (Function0) obj4;
                x0.e_2 alignmentVertical4 = x0.b_2.o;
                w.s_2 column7 = w.q_2.a(spacing4, alignmentVertical4, composer5, 6);
                int repeatedIndent10 = composer5.P;
                k1_2 currentCompositeKeyHash10 = composer5.m();
                x0.o_2 materialize10 = x0.a_2.c(composer5, padded4);
                u1.j_2.c.getClass();
                u1.n_2 constructorFn4 = u1.i.b;
                composer5.V();
                if (composer5.O) {
                    composer5.l(constructorFn4);
                } else {
                    composer5.e0();
                }
                l0.d_2.N(u1.i.e, column7, composer5);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash10, composer5);
                u1.h_2 nodeProperty4 = u1.i.f;
                if (composer5.O || !Intrinsics.areEqual(composer5.I(), Integer.valueOf(repeatedIndent10))) {
                    i0_2.c(repeatedIndent10, composer5, repeatedIndent10, nodeProperty4);
                }
                l0.d_2.N(u1.i.c, materialize10, composer5);
                x0.f_2 horizontalAlignment = x0.b_2.n;
                m0_2 boxMeasure4 = l0_2.a(new w.g_2(f), horizontalAlignment, composer5, 54);
                int repeatedIndent11 = composer5.P;
                k1_2 currentCompositeKeyHash11 = composer5.m();
                x0.o_2 materialize11 = x0.a_2.c(composer5, companion);
                composer5.V();
                if (composer5.O) {
                    composer5.l(constructorFn4);
                } else {
                    composer5.e0();
                }
                l0.d_2.N(u1.i.e, boxMeasure4, composer5);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash11, composer5);
                if (composer5.O || !Intrinsics.areEqual(composer5.I(), Integer.valueOf(repeatedIndent11))) {
                    i0_2.c(repeatedIndent11, composer5, repeatedIndent11, nodeProperty4);
                }
                l0.d_2.N(u1.i.c, materialize11, composer5);
                x0.o_2 weighted3 = n0_2.a(1.0f);
                // Unlike the other columns, this one uses the arrangement w.j_2.b and passes flag
                // 0 instead of 6.
                w.s_2 column8 = w.q_2.a(w.j_2.b, alignmentVertical4, composer5, 0);
                int repeatedIndent12 = composer5.P;
                k1_2 currentCompositeKeyHash12 = composer5.m();
                x0.o_2 materialize12 = x0.a_2.c(composer5, weighted3);
                composer5.V();
                if (composer5.O) {
                    composer5.l(constructorFn4);
                } else {
                    composer5.e0();
                }
                l0.d_2.N(u1.i.e, column8, composer5);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash12, composer5);
                if (composer5.O || !Intrinsics.areEqual(composer5.I(), Integer.valueOf(repeatedIndent12))) {
                    i0_2.c(repeatedIndent12, composer5, repeatedIndent12, nodeProperty4);
                }
                l0.d_2.N(u1.i.c, materialize12, composer5);
                float f4 = 8;
                m0_2 boxMeasure5 = l0_2.a(new w.g_2(f4), horizontalAlignment, composer5, 54);
                int repeatedIndent13 = composer5.P;
                k1_2 currentCompositeKeyHash13 = composer5.m();
                x0.o_2 materialize13 = x0.a_2.c(composer5, companion);
                composer5.V();
                if (composer5.O) {
                    composer5.l(constructorFn4);
                } else {
                    composer5.e0();
                }
                l0.d_2.N(u1.i.e, boxMeasure5, composer5);
                l0.d_2.N(u1.i.d, currentCompositeKeyHash13, composer5);
                if (composer5.O || !Intrinsics.areEqual(composer5.I(), Integer.valueOf(repeatedIndent13))) {
                    i0_2.c(repeatedIndent13, composer5, repeatedIndent13, nodeProperty4);
                }
                l0.d_2.N(u1.i.c, materialize13, composer5);
                // ssid goes to d3_2.b as stored, with no blank fallback, unlike the host labels in
                // cases 1 and 2.
                String str9 = wifiScanResult.ssid;
                List list = wifiScanResult.warnings;
                j0_2 typography8 = ((e3_2) composer5.k(f3_2.a)).h;
                i2.k_2 fontWeight = i2.k_2.i_2;
                d3_2.b(str9, null, 0L, 0L, fontWeight, 0L, 0L, 0, false, 0, 0, typography8, composer5, 196608, 65502);
                // StatusBadge receives userCategory and sits in the inner row after the SSID.
                SecurityReportKt.StatusBadge(wifiScanResult.userCategory, composer5, 0);
                // This call balances the inner SSID row. The one after the securityType line
                // balances the weighted column, and the one after the verdict balances the row.
                // The button and flags row therefore sit in the outer column.
                composer5.q(true);
                // With apCount 3 the line ends in "• 3 APs". securityType is printed as it
                // is.
                d3_2.b(wifiScanResult.securityType + " • " + wifiScanResult.apCount + " APs", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((e3_2) composer5.k(f3_2.a)).l, composer5, 0, 65534);
                composer5.q(true);
                String str11 = wifiScanResult.verdict;
                j0_2 typography10 = ((e3_2) composer5.k(f3_2.a)).m;
                long j6 = this.color;
                // The verdict uses typography field m, fontWeight and the card color, and sits in
                // the row to the right of the weighted column.
                d3_2.b(str11, null, j6, 0L, fontWeight, 0L, 0L, 0, false, 0, 0, typography10, composer5, 196608, 65498);
                composer5.q(true);
                // Each S(...) call here is matched by an unconditional q(false). This S pairs with
                // the q(false) after the LOW/MEDIUM block, and the next S pairs with the q(false)
                // after the warnings block. Both pairs run whether or not their condition holds,
                // and each conditional block lies between its S and q(false).
                composer5.S(-1671738990);
                Severity severity4 = wifiScanResult.level;
                // Only LOW and MEDIUM produce the button. Any other level, including a null level
                // since == is used, goes straight to q(false).
                if (severity4 == Severity.LOW || severity4 == Severity.MEDIUM) {
                    FillElement fillElement4 = androidx.compose.foundation.layout.c_2.a;
                    w.h0_2 cardElevation = i0.e_2.a;
                    long tinted = e1.s_2.b(0.2f, j6);
                    long disabledColor = e1.s_2.g;
                    i0.d_2 defaultColors = i0.e_2.a((i0.q_2) composer5.k(i0.s_2.a));
                    // 16L is the unspecified color; it falls back to the default colors
                    long containerColor = tinted == 16L ? defaultColors.a : tinted;
                    long contentColor = j6 != 16L ? j6 : defaultColors.b;
                    // Both disabled slots take the same e1.s_2.g value, so defaultColors.c and
                    // defaultColors.d are used only if that constant equals 16L.
                    long disabledContainerColor = disabledColor != 16L ? disabledColor : defaultColors.c;
                    long disabledContentColor = disabledColor != 16L ? disabledColor : defaultColors.d;
                    i0.d_2 buttonColors = new i0.d_2(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                    // callback, the Function0 from secondary, is handed to i0.l0_2.a with
                    // fillElement4, shape a0.e_2.a(8), buttonColors and
                    // ScanLambdaHolder.connectButtonLambda. invoke itself never calls it.
                    i0.l0_2.a(callback, fillElement4, false, a0.e_2.a(f4), buttonColors, null, null, ScanLambdaHolder.connectButtonLambda, composer5, 805306416, 484);
                }
                composer5.q(false);
                composer5.S(-1671722683);
                // The flags row is drawn only when warnings is non-empty. With 3 flags it
                // reads "3 security flags" next to "• View Details".
                if (!list.isEmpty()) {
                    m0_2 boxMeasure6 = l0_2.a(new w.g_2(4), horizontalAlignment, composer5, 54);
                    int repeatedIndent14 = composer5.P;
                    k1_2 currentCompositeKeyHash14 = composer5.m();
                    x0.o_2 materialize14 = x0.a_2.c(composer5, companion);
                    composer5.V();
                    if (composer5.O) {
                        composer5.l(constructorFn4);
                    } else {
                        composer5.e0();
                    }
                    l0.d_2.N(u1.i.e, boxMeasure6, composer5);
                    l0.d_2.N(u1.i.d, currentCompositeKeyHash14, composer5);
                    if (composer5.O || !Intrinsics.areEqual(composer5.I(), Integer.valueOf(repeatedIndent14))) {
                        i0_2.c(repeatedIndent14, composer5, repeatedIndent14, nodeProperty4);
                    }
                    l0.d_2.N(u1.i.c, materialize14, composer5);
                    // g0.a receives m1.c_2.G(), the modifier c_2.e(14) and the card color, the
                    // same color the count text beside it uses.
                    g0.a(m1.c_2.G(), androidx.compose.foundation.layout.c_2.e(14), j6, composer5, 432, 0);
                    d3_2.b(list.size() + " security flags", null, j6, 0L, fontWeight, 0L, 0L, 0, false, 0, 0, ((e3_2) composer5.k(f3_2.a)).o, composer5, 196608, 65498);
                    j0_2 typography12 = ((e3_2) composer5.k(f3_2.a)).o;
                    // Unlike the count, this text takes field a of the i0.q_2 that
                    // composer.k(i0.s_2.a) returns, not the card color.
                    d3_2.b("• View Details", null, ((i0.q_2) composer5.k(i0.s_2.a)).a, 0L, null, 0L, 0L, 0, false, 0, 0, typography12, composer5, 6, 65530);
                    composer5.q(true);
                }
                // Matches the second S call and runs even when warnings is empty.
                composer5.q(false);
                // Balances the outer column of the Wi-Fi card.
                composer5.q(true);
                return unit;
        }
    }
}
