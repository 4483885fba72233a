/*
 * Turns a finished scan into risk scores from 0 to 100. buildReport reads the scan's collected
 * data in four passes: privacy, protection, jurisdiction and trust. Each pass builds named
 * subtotals and clamps each one with clampScore into a breakdown map. It also keeps a category
 * score, which is the clamped sum of the raw subtotals. A weighted overall score is then raised by
 * floors that read the clamped breakdown values. The method then picks a severity band, a primary
 * risk driver from the largest subtotal in each category, and a verdict, and returns them in a new
 * ScanResult.
 */
package app.privacy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.security.model.CookieSnapshot;
import app.security.model.HeaderSecurityFinding;
import app.security.model.HeaderSnapshot;
import app.security.model.MixedContentFinding;
import app.security.model.MxHostNode;
import app.security.model.MxLookup;
import app.security.model.ObservedCookie;
import app.security.model.ObservedForm;
import app.security.model.ObservedIframe;
import app.security.model.ObservedScript;
import app.security.model.PrimaryRiskDriver;
import app.security.model.RedirectHop;
import app.security.model.ScanResult;
import app.security.model.ScoreBreakdown;
import app.security.model.ScriptType;
import app.security.model.Severity;
import app.security.model.SiteResult;
import app.security.model.TlsSnapshot;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class RiskScorer {
    public static final RiskScorer instance = new RiskScorer();
    /**
     * Points charged for each missing response header. The weights add up to 72
     * (20+16+6+6+4+4+8+4+4), so a page with none of these headers gets a "headers" subtotal of 72,
     * which passes the floor of 45 checked further down. Lookups use these exact lowercase names.
     */
    public static final Map<String, Integer> securityHeaderWeights = MapsKt.mapOf(new Pair[]{new Pair("content-security-policy", 20), new Pair("strict-transport-security", 16), new Pair("x-content-type-options", 6), new Pair("x-frame-options", 6), new Pair("referrer-policy", 4), new Pair("permissions-policy", 4), new Pair("cross-origin-opener-policy", 8), new Pair("cross-origin-embedder-policy", 4), new Pair("cross-origin-resource-policy", 4)});

    /**
     * headers, cookies, tls, mxLookup, siteInfo and payload are dereferenced without null checks,
     * as are each cookie's sameSite and each form's method. The method assigns nothing to the
     * argument; it returns a new ScanResult with the input's fields plus the computed scores,
     * severity, driver, breakdown and verdict.
     */
    public static ScanResult buildReport(ScanResult scanResult) {
        // Tracking events feed two places: the runtime subtotal, where they are capped at 5, and
        // the trust telemetry band, where they are not capped.
        int trackingEventCount = scanResult.trackingEndpointCount;
        int beaconCount = scanResult.beaconCount;
        CookieSnapshot cookies = scanResult.cookies;
        List<ObservedForm> forms = scanResult.forms;
        List<ObservedScript> scripts = scanResult.scripts;
        // The same header snapshot is read by all three of the privacy, protection and
        // jurisdiction passes, for HTTPS status, present headers and the Server value.
        HeaderSnapshot headers = scanResult.headers;

        //<editor-fold defaultstate="collapsed" desc="Privacy">
        int scriptRisk = 0;
        // Each script in a listed high-risk jurisdiction adds 3 on its own, so four such scripts
        // give 12. The trust pass only checks whether at least one exists.
        int jurisdictionRisk = 0;
        for (ObservedScript observedScript : scripts) {
            String host = observedScript.host;
            String jurisdiction = observedScript.jurisdiction;
            // The cost is chosen by the position of the script type in its enum, so reordering
            // ScriptType changes these costs. Positions 4 and 5 keep the default of 2, and
            // position 6 costs nothing.
            int typeCost = 2;
            switch (observedScript.type.ordinal()) {
                case 0:
                    typeCost = 4;
                    break;
                case 1:
                    typeCost = 10;
                    break;
                case 2:
                    typeCost = 12;
                    break;
                case 3:
                    typeCost = 6;
                    break;
                case 4:
                case 5:
                    break;
                case 6:
                    typeCost = 0;
                    break;
                default:
                    // A type whose position has no case here throws, so adding a ScriptType
                    // constant needs a matching case.
                    throw new NoWhenBranchMatchedException();
            }
            scriptRisk = typeCost + scriptRisk;
            // These are exact, case-sensitive matches against the same three strings used by the
            // trust reputation check and the hosting switch. A spelling that differs at all adds
            // nothing.
            if (Intrinsics.areEqual(jurisdiction, "Russia (SORM)") || Intrinsics.areEqual(jurisdiction, "China (PIPL)") || Intrinsics.areEqual(jurisdiction, "Iran (high-risk)")) {
                jurisdictionRisk += 3;
            }
            if (observedScript.srcIsHttp && headers.isHttps) {
               scriptRisk += 4;
            }
            // A script counts as third-party when its host is not blank, is not the page hostname,
            // and is neither the domain nor a subdomain of it, and its src begins with "http" in
            // any case, which also covers https. For domain example.org, cdn.example.org adds
            // nothing, while other.net loaded from an https URL adds 2.
            if (!StringsKt.isBlank(host) && !host.equals(scanResult.payload.hostname) && !(host.equals(scanResult.payload.domain) || host.endsWith("." + scanResult.payload.domain)) && StringsKt.startsWith(observedScript.src, "http", true)) {
                scriptRisk += 2;
            }
        }

        int cookieRisk = 0;
        for (ObservedCookie observedCookie : cookies.list) {
            boolean secure = observedCookie.secure;
            String sameSite = observedCookie.sameSite;
            // A cookie with unknown flags (WebView store) always costs 1. A cookie with known flags,
            // no Secure, no HttpOnly and SameSite "none" costs 3 + 3 + 4 = 10.
            if (!observedCookie.flagsKnown) {
                cookieRisk++;
            } else {
                if (!secure) {
                    cookieRisk += 3;
                }
                if (!observedCookie.httpOnly) {
                    cookieRisk += 3;
                }
                // A blank or "unspecified" SameSite adds 2. For example, a cookie with Secure set,
                // HttpOnly missing and a blank SameSite costs 3 + 2 = 5.
                if (sameSite.equalsIgnoreCase("unspecified") || StringsKt.isBlank(sameSite)) {
                    cookieRisk += 2;
                }
                if (sameSite.equalsIgnoreCase("none") && !secure) {
                    cookieRisk += 4;
                }
            }
        }

        int formRisk = 0;
        // A form is sensitive when it has a password, username or email field. The three branches
        // below are exclusive, and the first match wins: an HTTP action costs 18, an off-domain
        // action 10, and any other sensitive form 4.
        for (ObservedForm observedForm : forms) {
            boolean insecureAction = observedForm.actionIsHttp;
            boolean hasEmailField = observedForm.hasEmailField;
            boolean hasUsernameField = observedForm.hasUsernameField;
            boolean hasPasswordField = observedForm.hasPasswordField;
            if (insecureAction && (hasPasswordField || hasUsernameField || hasEmailField)) {
                formRisk += 18;
            } else if (observedForm.offDomain && (hasPasswordField || hasUsernameField || hasEmailField)) {
                formRisk += 10;
            } else if (hasPasswordField || hasUsernameField || hasEmailField) {
                formRisk += 4;
            }
            // The GET charge is added on top of whichever branch matched. An HTTP-action password
            // form sent by GET with unsafe autocomplete costs 18 + 8 + 3 = 29.
            if (observedForm.method.equalsIgnoreCase("GET") && (hasPasswordField || hasUsernameField || hasEmailField)) {
                formRisk += 8;
            }
            if (observedForm.hasUnsafeAutocomplete && hasPasswordField) {
                formRisk += 3;
            }
        }

        int iframeRisk = 0;
        // Each iframe is charged for every flag it carries. An unsandboxed, hidden, HTTP-sourced
        // frame on an HTTPS page costs 4 + 4 + 6 = 14.
        for (ObservedIframe observedIframe : scanResult.iframes) {
            if (!observedIframe.sandboxed) {
                iframeRisk += 4;
            }
            if (observedIframe.hidden) {
                iframeRisk += 4;
            }
            if (observedIframe.srcIsHttp && headers.isHttps) {
                iframeRisk += 6;
            }
        }

        // Tracking events are capped at 5 and beacons at 10, each worth 2 points, and WebSockets
        // are capped at 5 at 1 point each. For example, 7 events, 3 beacons and 2 sockets give 10
        // + 6 + 2 = 18.
        int runtimeRisk = (trackingEventCount > 5 ? 5 : trackingEventCount) * 2 + (beaconCount > 10 ? 10 : beaconCount) * 2;
        int webSocketCount = scanResult.websocketCount;
        runtimeRisk += webSocketCount > 5 ? 5 : webSocketCount;
        // Focus on a sensitive field adds 8 only when beacons were also seen. Either signal alone
        // adds nothing.
        if (scanResult.sensitiveFocusCount > 0 && beaconCount > 0) {
            runtimeRisk += 8;
        }

        // The category score clamps the raw sum, while each map value is clamped on its own, so
        // the map values can add up to more than privacyScore. The order of the map's keys also
        // decides ties when the driver is picked.
        int privacyScore = clampScore(scriptRisk + cookieRisk + formRisk + iframeRisk + jurisdictionRisk + runtimeRisk);
        Map<String, Integer> privacyFindings = MapsKt.mapOf(new Pair[]{
                new Pair("trackers", clampScore(scriptRisk)),
                new Pair("cookies", clampScore(cookieRisk)),
                new Pair("forms", clampScore(formRisk)),
                new Pair("iframes", clampScore(iframeRisk)),
                new Pair("runtimeSignals", clampScore(runtimeRisk)),
                new Pair("networkJurisdictions", clampScore(jurisdictionRisk))});
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Protection">
        int missingHeaderRisk = 0;
        for (Map.Entry<String, Integer> entry : securityHeaderWeights.entrySet()) {
            String header = entry.getKey();
            int weight = entry.getValue();
            // This is an exact Set lookup, so header names in headers.present must be in the same
            // lowercase form as the weight keys to count as present.
            if (!headers.present.contains(header)) {
                missingHeaderRisk += weight;
            }
        }

        boolean https = headers.isHttps;
        boolean cspMetaPresent = headers.cspMetaPresent;
        boolean referrerMetaPresent = headers.referrerMetaPresent;
        Set<String> presentHeaders = headers.present;

        Iterable<HeaderSecurityFinding> qualityFindings = headers.qualityFindings;
        List<RedirectHop> redirectChain = headers.redirectChain;
        int quality = 0;
        for (HeaderSecurityFinding finding : qualityFindings) {
            // Each quality finding adds its points but never less than 1, so a finding with 0 or
            // negative points still counts as 1.
            quality += finding.points < 1 ? 1 : finding.points;
        }
        // A policy set only in a meta tag is charged only when the header of the same name is
        // absent.
        if (cspMetaPresent && !presentHeaders.contains("content-security-policy")) {
            quality += 3;
        }
        if (referrerMetaPresent && !presentHeaders.contains("referrer-policy")) {
            quality++;
        }

        int transportRisk;
        if (https) {
            transportRisk = 0;
        } else {
            // Password forms are checked first, so they set 45 even when username or email forms
            // also exist. Otherwise it is 35 with such a form and 25 for plain HTTP with none.
            boolean hasInsecureSensitiveForm = false;
            for (ObservedForm form : forms) {
                if (form.hasPasswordField) {
                    hasInsecureSensitiveForm = true;
                    break;
                }
            }

            if (hasInsecureSensitiveForm) {
                transportRisk = 45;
            } else {
                boolean hasInsecureForm = false;
                for (ObservedForm form : forms) {
                    if (form.hasUsernameField || form.hasEmailField) {
                        hasInsecureForm = true;
                        break;
                    }
                }
                transportRisk = hasInsecureForm ? 35 : 25;
            }
        }
        // Only the first insecure hop counts, so the chain adds 10 at most, however many hops are
        // insecure.
        for (RedirectHop redirectHop : redirectChain) {
            if (redirectHop.insecure) {
                transportRisk += 10;
                break;
            }
        }

        int cookieFlagRisk = 0;
        // This mirrors the privacy cookie loop with smaller weights. Cookies with unknown flags and an
        // unspecified SameSite cost nothing here.
        for (ObservedCookie observedCookie2 : cookies.list) {
            boolean secure = observedCookie2.secure;
            if (observedCookie2.flagsKnown) {
                if (!secure) {
                    cookieFlagRisk += 2;
                }
                if (!observedCookie2.httpOnly) {
                    cookieFlagRisk += 2;
                }
                if (observedCookie2.sameSite.equalsIgnoreCase("none") && !secure) {
                    cookieFlagRisk += 3;
                }
            }
        }

        int mixedContentRisk = 0;
        // Each mixed-content finding adds 8. Two findings give 16, which passes the floor of 12 on
        // the overall score.
        for (MixedContentFinding mixedContentFinding : scanResult.mixedContentFindings) {
            mixedContentRisk += 8;
        }

        TlsSnapshot tls = scanResult.tls;
        int tlsRisk = 0;
        // Certificate checks apply only to an HTTPS page whose TLS was inspected. An invalid
        // certificate costs 25 and a self-signed one another 25.
        if (https && tls.inspected) {
            tlsRisk = !tls.valid ? 25 : 0;

            if (tls.selfSigned) {
                tlsRisk += 25;
            }

            Number daysRemaining = tls.daysRemaining;
            // Expiry bands are: negative days 30, 0 to 7 days 16, and 8 to 30 days 8. A null value
            // adds nothing. A valid certificate with 5 days left on TLSv1.1 scores 16 + 18 = 34,
            // which is enough for the TLS floor.
            if (daysRemaining != null) {
                long days = daysRemaining.longValue();
                if (days < 0) {
                    tlsRisk += 30;
                } else if (days <= 7) {
                    tlsRisk += 16;
                } else if (days <= 30) {
                    tlsRisk += 8;
                }
            }
            // A legacy protocol (javaName "TLSv1" or "TLSv1.1") adds 18.
            if (StringsKt.equals(tls.protocol, "TLSv1", true) || StringsKt.equals(tls.protocol, "TLSv1.1", true)) {
                tlsRisk += 18;
            }
        }

        int cspViolationCount = scanResult.cspViolationCount;
        // The CSP violation count is capped at 5, so this adds at most 15 to the quality subtotal.
        if (cspViolationCount > 0) {
            quality = (cspViolationCount > 5 ? 5 : cspViolationCount) * 3 + quality;
        }

        // The CSP violation charge was added to quality before this sum and before the breakdown
        // map, so both the "headerQuality" entry and its floor include it.
        int protectionScore = clampScore(missingHeaderRisk + quality + transportRisk + cookieFlagRisk + mixedContentRisk + tlsRisk);
        Map<String, Integer> securityFindings = MapsKt.mapOf(new Pair[]{
                new Pair("headers", clampScore(missingHeaderRisk)),
                new Pair("headerQuality", clampScore(quality)),
                new Pair("transport", clampScore(transportRisk)),
                new Pair("tlsCertificate", clampScore(tlsRisk)),
                new Pair("mixedContent", clampScore(mixedContentRisk)),
                new Pair("cookieFlags", clampScore(cookieFlagRisk))});
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Jurisdiction">
        MxLookup mxLookup = scanResult.mxLookup;
        // A missing security.txt costs a flat 8.
        int securityTxtRisk = !scanResult.securityTxtFound ? 8 : 0;

        // Script hosts are collected, blank ones are dropped, and the rest are deduplicated. Each
        // distinct host is worth 2, so hosts [a, a, b, ""] give 4, and 51 distinct hosts give 102,
        // which is clamped to 100.
        List<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scripts, 10));
        for (ObservedScript observedScript4 : scripts) {
            arrayList.add(observedScript4.host);
        }

        List<String> arrayList2 = new ArrayList<>();
        for (String host : arrayList) {
            if (!StringsKt.isBlank(host)) {
                arrayList2.add(host);
            }
        }

        int thirdPartyRisk = clampScore(CollectionsKt.distinct(arrayList2).size() * 2);

        int serverOpacityRisk;
        if (StringsKt.isBlank(headers.server)) {
            serverOpacityRisk = 2;
        } else {
            serverOpacityRisk = 0;
        }
        // Only the first site result is used. With no results, or no top risk, the hosting
        // subtotal stays 0.
        SiteResult siteResult = (SiteResult) CollectionsKt.firstOrNull(scanResult.siteInfo.results);

        String topRisk = null;
        if (siteResult != null) {
            topRisk = siteResult.sovereignty.topRisk;
        }

        int hostingRisk;
        if (topRisk != null) {
            // This is an exact string switch, so a top-risk label not listed here costs 0.
            switch (topRisk) {
                case "Russia (SORM)":
                    hostingRisk = 22;
                    break;
                case "China (PIPL)":
                    hostingRisk = 22;
                    break;
                case "Fourteen Eyes":
                    hostingRisk = 8;
                    break;
                case "Nine Eyes":
                    hostingRisk = 8;
                    break;
                case "Five Eyes":
                    hostingRisk = 10;
                    break;
                case "Iran (high-risk)":
                    hostingRisk = 22;
                    break;
                default:
                    hostingRisk = 0;
                    break;
            }
        } else {
            hostingRisk = 0;
        }

        int mailCalculatedScore = 0;
        // Mail is scored only when the lookup is not locked and MX records exist. The five status
        // checks use substring matching, so any text containing either word counts as satisfied.
        // With all five unsatisfied the base is 5 + 6 + 4 + 3 + 2 = 20.
        if (!mxLookup.isLocked && !mxLookup.noMxRecords) {
            // A status counts as satisfied when it reports "pass" or "present"
            int mailRisk = (!StringsKt.contains(mxLookup.spf, "pass", true) && !StringsKt.contains(mxLookup.spf, "present", true) ? 5 : 0) + (StringsKt.contains(mxLookup.dmarc, "pass", true) || StringsKt.contains(mxLookup.dmarc, "present", true) ? 0 : 6) + (!StringsKt.contains(mxLookup.dkim, "pass", true) && !StringsKt.contains(mxLookup.dkim, "present", true) ? 4 : 0) + (!StringsKt.contains(mxLookup.mtaSts, "pass", true) && !StringsKt.contains(mxLookup.mtaSts, "present", true) ? 3 : 0) + (!StringsKt.contains(mxLookup.tlsRpt, "pass", true) && !StringsKt.contains(mxLookup.tlsRpt, "present", true) ? 2 : 0);
            // Each shadow risk adds 4.
            mailRisk = mxLookup.shadowRisks.size() * 4 + mailRisk;
            Iterable<MxHostNode> mxHosts = mxLookup.infrastructure;
            int mxHostRisk = 0;
            // Each MX host adds half its score, using integer division and capped at 5 per host. A
            // score of 7 adds 3, and a score of 15 adds 5.
            for (MxHostNode node : mxHosts) {
                if (node.score > 10) {
                    mxHostRisk +=  10 / 2;
                } else {
                    mxHostRisk += node.score / 2;
                }
            }

            mailRisk += mxHostRisk;
            // The mail subtotal is clamped before it joins the jurisdiction sum, so a large mail
            // figure adds at most 100.
            mailCalculatedScore = clampScore(mailRisk);
        }
        int jurisdictionScore = clampScore(securityTxtRisk + thirdPartyRisk + serverOpacityRisk + hostingRisk + mailCalculatedScore);
        Map<String, Integer> jurisdictionFindings = MapsKt.mapOf(new Pair[]{
                new Pair("securityTxt", clampScore(securityTxtRisk)),
                new Pair("thirdPartySurface", clampScore(thirdPartyRisk)),
                new Pair("serverOpacity", clampScore(serverOpacityRisk)),
                new Pair("hosting", clampScore(hostingRisk)),
                new Pair("mail", clampScore(mailCalculatedScore))});
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Trust">
        int trackerCount = 0;
        // Counts tracker, session-replay and fingerprinting scripts. If the count wraps negative,
        // it throws through Kotlin's count-overflow helper instead of going on.
        for (ObservedScript observedScript2 : scripts) {
            ScriptType type = observedScript2.type;
            if ((type == ScriptType.TRACKER || type == ScriptType.SESSION_REPLAY || type == ScriptType.FINGERPRINTING) && ++trackerCount < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }

        int reputationRisk = 0;
        // Reputation is set once to 18 when any script is in a listed jurisdiction, not summed per
        // script. This value exactly meets the floor of 60 on the overall score.
        for (ObservedScript next : scripts) {
            if (Intrinsics.areEqual(next.jurisdiction, "Russia (SORM)") || Intrinsics.areEqual(next.jurisdiction, "China (PIPL)") || Intrinsics.areEqual(next.jurisdiction, "Iran (high-risk)")) {
                reputationRisk = 18;
                break;
            }
        }

        // Tracker density bands are: 0 to 3 trackers give 0, 4 to 7 give 4, and 8 or more give 8.
        int densityRisk = trackerCount >= 8 ? 8 : trackerCount >= 4 ? 4 : 0;
        int redirectRisk;
        if (redirectChain.size() >= 5) {
            redirectRisk = 5;
        } else {
            redirectRisk = 0;
        }
        // Telemetry is 8 when either beacons or tracking events reach 10. Otherwise it is 4 for 4
        // to 9 beacons, and 0 below that.
        int telemetryRisk = 8;
        if (beaconCount < 10 && trackingEventCount < 10) {
            telemetryRisk = beaconCount >= 4 ? 4 : 0;
        }
        int trustScore = clampScore(reputationRisk + densityRisk + redirectRisk + telemetryRisk);
        Map<String, Integer> trustFindings = MapsKt.mapOf(new Pair[]{
                new Pair("reputation", clampScore(reputationRisk)),
                new Pair("trackerDensity", clampScore(densityRisk)),
                new Pair("redirectChain", clampScore(redirectRisk)),
                new Pair("runtimeTelemetry", clampScore(telemetryRisk))});
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Overall">
        double weightedScore = trustScore * 0.1 + (jurisdictionScore * 0.2 + (protectionScore * 0.35 + privacyScore * 0.35));
        if (Double.isNaN(weightedScore)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves up, so 42.5 becomes 43. The range guards saturate at the int
        // limits before clamping to 0–100.
        int totalScore = clampScore(weightedScore > 2.147483647E09 ? Integer.MAX_VALUE
                : weightedScore < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(weightedScore));

        // Severe individual findings set a minimum for the overall score
        if (!https && !forms.isEmpty()) {
            // The floors below run after the weighted average and only ever raise the total. On a
            // plain-HTTP page, any form with a password, username or email field puts the total
            // at 72 or more.
            for (ObservedForm observedForm2 : forms) {
                if (observedForm2.hasPasswordField || observedForm2.hasUsernameField || observedForm2.hasEmailField) {
                    totalScore = Math.max(totalScore, 72);
                    break;
                }
            }
        }

        // Floors compare the clamped breakdown values. Missing only CSP and HSTS gives 36, which
        // sets no floor, while missing every header gives 72 and lifts the total to at least 64.
        Integer num = securityFindings.get("headers");
        if ((num != null ? num : 0) >= 45) {
                totalScore = Math.max(totalScore, 64);
        }

        Integer num2 = securityFindings.get("headerQuality");
        // A header-quality subtotal of 25 or more lifts the total to at least 55, which is exactly
        // the lower edge of the second-highest severity band.
        if ((num2 != null ? num2 : 0) >= 25) {
                totalScore = Math.max(totalScore, 55);
        }

        Integer num3 = securityFindings.get("mixedContent");
        if ((num3 != null ? num3 : 0) >= 12) {
                totalScore = Math.max(totalScore, 58);
        }

        Integer num4 = securityFindings.get("tlsCertificate");
        // Any one of an invalid certificate (25), a self-signed certificate (25) or expiry (30)
        // reaches this floor of 72 by itself.
        if ((num4 != null ? num4 : 0) >= 25) {
            totalScore = Math.max(totalScore, 72);
        }

        Integer num5 = trustFindings.get("reputation");
        if ((num5 != null ? num5 : 0) >= 18) {
            totalScore = Math.max(totalScore, 60);
        }

        // The floors top out at 72, so this clamp only repeats the earlier bound.
        int overallScore = clampScore(totalScore);

        // Severity bands: 80 and up, 55 to 79, 25 to 54, and below 25.
        Severity severity = overallScore >= 80 ? Severity.CRITICAL : overallScore >= 55 ? Severity.HIGH : overallScore >= 25 ? Severity.MEDIUM : Severity.LOW;

        // This keeps the largest entry. The comparison is strict, so on a tie the earlier key in
        // insertion order wins: if trackers and cookies both score 20, trackers is kept.
        Iterator<Map.Entry<String, Integer>> iterator = privacyFindings.entrySet().iterator();
        Map.Entry<String, Integer> maxByOrNull;
        if (!iterator.hasNext()) {
            maxByOrNull = null;
        } else {
            maxByOrNull = iterator.next();
            if (iterator.hasNext()) {
                int i10 = maxByOrNull.getValue();
                do {
                    Map.Entry<String, Integer> next = iterator.next();
                    int value = next.getValue();
                    if (i10 < value) {
                        i10 = value;
                        maxByOrNull = next;
                    }
                } while (iterator.hasNext());
            }
        }
        Map.Entry<String, Integer> entry = maxByOrNull;
        // Each category's candidate carries its badge, icon, finding key and clamped points. The
        // same selection is repeated for the other three maps below.
        Candidate privacyCandidate = entry != null ? new Candidate("PRIVACY", "\ud83d\udc41\ufe0f", entry.getKey(), entry.getValue()) : null;

        Iterator<Map.Entry<String, Integer>> iterator2 = securityFindings.entrySet().iterator();
        Map.Entry<String, Integer> maxByOrNull2;
        if (!iterator2.hasNext()) {
            maxByOrNull2 = null;
        } else {
            maxByOrNull2 = iterator2.next();
            if (iterator2.hasNext()) {
                int i11 = maxByOrNull2.getValue();
                do {
                    Map.Entry<String, Integer> next2 = iterator2.next();
                    int value = next2.getValue();
                    if (i11 < value) {
                        i11 = value;
                        maxByOrNull2 = next2;
                    }
                } while (iterator2.hasNext());
            }
        }
        Map.Entry<String, Integer> entry2 = maxByOrNull2;
        Candidate protectionCandidate = entry2 != null ? new Candidate("PROTECTION", "\ud83d\udee1\ufe0f", entry2.getKey(), entry2.getValue()) : null;

        Iterator<Map.Entry<String, Integer>> iterator3 = jurisdictionFindings.entrySet().iterator();
        Map.Entry<String, Integer> maxByOrNull3;
        if (!iterator3.hasNext()) {
            maxByOrNull3 = null;
        } else {
            maxByOrNull3 = iterator3.next();
            if (iterator3.hasNext()) {
                int i12 = maxByOrNull3.getValue();
                do {
                    Map.Entry<String, Integer> next3 = iterator3.next();
                    int value = next3.getValue();
                    if (i12 < value) {
                        i12 = value;
                        maxByOrNull3 = next3;
                    }
                } while (iterator3.hasNext());
            }
        }
        Map.Entry<String, Integer> entry3 = maxByOrNull3;
        Candidate jurisdictionCandidate = entry3 != null ? new Candidate("JURISDICTION", "\ud83c\udf0d", entry3.getKey(), entry3.getValue()) : null;

        Iterator<Map.Entry<String, Integer>> iterator4 = trustFindings.entrySet().iterator();
        Map.Entry<String, Integer> maxByOrNull4;
        if (!iterator4.hasNext()) {
            maxByOrNull4 = null;
        } else {
            maxByOrNull4 = iterator4.next();
            if (iterator4.hasNext()) {
                int i13 = maxByOrNull4.getValue();
                do {
                    Map.Entry<String, Integer> next4 = iterator4.next();
                    int value = next4.getValue();
                    if (i13 < value) {
                        i13 = value;
                        maxByOrNull4 = next4;
                    }
                } while (iterator4.hasNext());
            }
        }
        Map.Entry<String, Integer> entry4 = maxByOrNull4;
        Candidate trustCandidate = entry4 != null ? new Candidate("TRUST", "\ud83d\udeab", entry4.getKey(), entry4.getValue()) : null;

        PrimaryRiskDriver primaryRiskDriver2;

        // Null candidates are dropped, and the rest are sorted with OrderComparator(1). The first
        // one after sorting becomes the driver, so the comparator alone decides which category
        // wins.
        Candidate topCandidate = (Candidate) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(ArraysKt.filterNotNull(new Candidate[]{privacyCandidate, protectionCandidate, jurisdictionCandidate, trustCandidate}), new OrderComparator(1)));

        // A driver is reported only when the chosen candidate has positive points. Otherwise a
        // fixed zero-point PROTECTION driver is used.
        if (topCandidate != null && topCandidate.points > 0) {
            String category = topCandidate.key;
            String then;
            // The title is chosen by finding key. The keys cookies, networkJurisdictions,
            // serverOpacity, trackerDensity and runtimeTelemetry have no case and fall to the
            // default title.
            switch (category) {
                case "mixedContent":
                    then = "Insecure mixed content detected";
                    break;
                case "runtimeSignals":
                    then = "Active runtime telemetry detected";
                    break;
                case "cookieFlags":
                    then = "Cookie protections are weak";
                    break;
                case "thirdPartySurface":
                    then = "Third-party exposure drives the score";
                    break;
                case "reputation":
                    then = "Threat-intel reputation drives the score";
                    break;
                case "redirectChain":
                    then = "Excessive or insecure redirect chain";
                    break;
                case "mail":
                    then = "Mail infrastructure drives the score";
                    break;
                case "forms":
                    then = "Sensitive form handling drives the score";
                    break;
                case "headerQuality":
                    then = "Weak security header values detected";
                    break;
                case "headers":
                    then = "Missing browser protections drive the score";
                    break;
                case "transport":
                    then = "Transport security drives the score";
                    break;
                case "hosting":
                    then = "Hosting jurisdiction drives the score";
                    break;
                case "tlsCertificate":
                    then = "TLS/SSL configuration issues detected";
                    break;
                case "trackers":
                    then = "Tracking activity drives the score";
                    break;
                case "securityTxt":
                    then = "Security.txt visibility is missing";
                    break;
                case "iframes":
                    then = "Embedded content drives the score";
                    break;
                default:
                    then = "Risk concentration detected";
                    break;
            }

            String category2;
            // The description uses the same keys as the title switch above, so any new key needs a
            // case in both switches to get specific text.
            switch (category) {
                case "mixedContent":
                    category2 = "The page loads active scripts or styles over unencrypted HTTP while the main page is HTTPS.";
                    break;
                case "runtimeSignals":
                    category2 = "Behavioral tracking, beacons, or WebSockets are actively reporting usage data.";
                    break;
                case "cookieFlags":
                    category2 = "Session-related cookies appear to lack Secure, HttpOnly, or SameSite protections.";
                    break;
                case "thirdPartySurface":
                    category2 = "A wide third-party host surface increases infrastructure and privacy exposure.";
                    break;
                case "reputation":
                    category2 = "One or more observed hosts are tied to a high-risk jurisdiction or reputation concern.";
                    break;
                case "redirectChain":
                    category2 = "The page redirects through multiple unnecessary hops, some of which may be insecure.";
                    break;
                case "mail":
                    category2 = "Mail-routing and MX provider exposure contribute the largest share of infrastructure risk.";
                    break;
                case "forms":
                    category2 = "Sensitive fields and form routing create the largest privacy risk on this page.";
                    break;
                case "headerQuality":
                    category2 = "One or more security headers use insecure or overly permissive values.";
                    break;
                case "headers":
                    category2 = "Several browser-facing security headers are missing or weak.";
                    break;
                case "transport":
                    category2 = "The page appears to rely on insecure transport or exposes sensitive forms without enough transport protection.";
                    break;
                case "hosting":
                    category2 = "Hosting location, provider jurisdiction, or alliance exposure contributes the largest infrastructure penalty.";
                    break;
                case "tlsCertificate":
                    category2 = "The encryption certificate is either expired, self-signed, or uses an obsolete protocol version.";
                    break;
                case "trackers":
                    category2 = "Multiple tracking, advertising, or fingerprinting signals contribute the largest privacy penalty.";
                    break;
                case "securityTxt":
                    category2 = "The domain does not appear to publish a visible security.txt contact path.";
                    break;
                case "iframes":
                    category2 = "Hidden or unsandboxed iframes expand the page trust boundary.";
                    break;
                default:
                    category2 = "This category contributes the most to the current overall score.";
                    break;
            }

            String badge = topCandidate.badge;
            String icon = topCandidate.icon;
            int points = topCandidate.points;
            // Arguments go in the order points, badge, icon, title, description. The title is
            // reused in the verdict below.
            primaryRiskDriver2 = new PrimaryRiskDriver(points, badge, icon, then, category2);
        } else {
            primaryRiskDriver2 = new PrimaryRiskDriver(0, "PROTECTION", "\ud83d\udee1\ufe0f", "Low immediate pressure", "No single category is currently dominating the score.");
        }

        ScoreBreakdown scoreBreakdown = new ScoreBreakdown(privacyFindings, securityFindings, jurisdictionFindings, trustFindings);
        // The verdict is chosen by severity position. Position 0 gives the fixed low-risk
        // sentence, and positions 1 to 3 prefix the driver title. For example, position 2 with
        // "Cookie protections are weak" gives "Elevated risk. Cookie protections are weak.". A
        // position above 3 throws.
        int ordinal = severity.ordinal();
        String verdict;
        if (ordinal != 0) {
            String prefix;
            if (ordinal == 1) {
                prefix = "Mixed signals. ";
            } else if (ordinal == 2) {
                prefix = "Elevated risk. ";
            } else if (ordinal == 3) {
                prefix = "High immediate risk. ";
            } else {
                throw new NoWhenBranchMatchedException();
            }
            verdict = prefix + primaryRiskDriver2.title + ".";
        } else {
            verdict = "Low visible risk. No single category dominates the current score.";
        }
        //</editor-fold>

        return new ScanResult(scanResult.payload, scanResult.credentials, scanResult.headers, scanResult.cookies, scanResult.scripts, scanResult.forms, scanResult.iframes, scanResult.mixedContentFindings, scanResult.securityTxtFound, scanResult.certificateLikelyValid, scanResult.tls, scanResult.siteInfo, scanResult.mxLookup, scanResult.contactedHostLookups, scanResult.trackers, scanResult.runtimeNetworkHosts, scanResult.trackingEndpointCount, scanResult.websocketCount, scanResult.beaconCount, scanResult.cspViolationCount, scanResult.sensitiveFocusCount, privacyScore, protectionScore, jurisdictionScore, trustScore, overallScore, severity, primaryRiskDriver2, scoreBreakdown, verdict, scanResult.scanTimestamp, scanResult.errors);
    }

    /**
     * Bounds every subtotal and score to 0–100: -5 becomes 0 and 130 becomes 100.
     */
    public static int clampScore(int value) {
        return RangesKt.coerceIn(value, 0, 100);
    }
}
