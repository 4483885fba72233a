/*
 * Turns one finished ScanResult into ready-to-show summaries: script and tracker host groups,
 * cookie, form and iframe groups, an infrastructure summary with an overall risk level, a short
 * list of headline signals and one text line per panel. All of the work runs once in the
 * constructor. It reads the result's fields, sorts each kind of observation into titled groups
 * with a severity, then derives counts and sentences from those groups. Later steps lean on
 * earlier ones: signal picking reads the first tracker group and the first non-low cookie group,
 * and the cookie panel text finds groups by their exact title. The private groupByHost helper
 * builds host groups for both the full script list and the tracker-type subset.
 */
package app.scan2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.scantide.lookup.TrackerSortLambda;
import helpers.HashUtils;
import keys.NetworkSortKey;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.security.model.CookieSnapshot;
import app.security.model.HeaderSnapshot;
import app.security.model.ObservedCookie;
import app.security.model.ObservedForm;
import app.security.model.ObservedIframe;
import app.security.model.ObservedScript;
import app.security.model.ScanResult;
import app.security.model.ScriptType;
import app.security.model.SharedUrlPayload;
import app.security.model.Severity;
import util.CollectionUtils;
import util.SeverityOrder;

/**
 * Both fields are set only at the end of the constructor and never change, so a report's
 * presentation always matches the result it was built from.
 */
public final class LoadedScanReport implements ScanState {
    /**
     * The scan data as received, kept next to its derived view so equality and string form cover
     * both.
     */
    public final ScanResult result;
    /**
     * Built entirely from result in the constructor; nothing outside this class feeds into it.
     */
    public final ScanPresentation presentation;

    /**
     * Builds the presentation in one pass: groups first, then host counts and the infrastructure
     * risk, then headline signals, then panel texts. The texts reuse group titles and counts, so
     * those literal titles must stay in step wherever they are matched.
     */
    public LoadedScanReport(ScanResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        boolean certificateValid = result.certificateLikelyValid;
        SharedUrlPayload sharedUrlPayload = result.payload;
        CookieSnapshot cookies = result.cookies;
        List iframes = result.iframes;
        List forms = result.forms;
        int trackingEndpointCount = result.trackingEndpointCount;
        HeaderSnapshot headers = result.headers;
        List scripts = result.scripts;
        // Every script lands in exactly one host group here, blank hosts included, so the sum of
        // group counts equals scripts.size().
        List scriptGroups = groupByHost(scripts);
        ArrayList trackerScripts = new ArrayList<>();
        // A script counts as tracker-like when its type is TRACKER, ADVERTISING, SESSION_REPLAY or
        // FINGERPRINTING. The same four-type test is repeated further down for tracker hosts, so
        // both lists must change together.
        for (Object script : scripts) {
            ScriptType type = ((ObservedScript) script).type;
            if (type == ScriptType.TRACKER || type == ScriptType.ADVERTISING || type == ScriptType.SESSION_REPLAY || type == ScriptType.FINGERPRINTING) {
                trackerScripts.add(script);
            }
        }
        // Later code reads count and host of the first group, so the groups come highest level first.
        List trackerGroups = groupByHost(trackerScripts);
        // Each cookie lands in exactly one of three buckets. Unknown means flagsKnown is false.
        // Weak and protected split the known cookies by opposite conditions, so no cookie is
        // counted twice.
        List cookieList = cookies.list;
        Severity low = Severity.LOW;
        Severity medium = Severity.MEDIUM;
        List cookieGroups;
        // With no cookies the groups list is empty, and the cookie signal and cookie panel text
        // fall back to their empty cases.
        if (!cookieList.isEmpty()) {
            ArrayList weakCookies = new ArrayList<>();
            for (Object item : cookieList) {
                ObservedCookie cookie = (ObservedCookie) item;
                String sameSite = cookie.sameSite;
                // Any single missing protection makes a cookie weak. A cookie that is Secure and
                // HttpOnly but has SameSite "None" or "unspecified" (case-insensitive) is still
                // weak.
                if (cookie.flagsKnown && (!cookie.secure || !cookie.httpOnly || sameSite.equalsIgnoreCase("none") || sameSite.equalsIgnoreCase("unspecified"))) {
                    weakCookies.add(item);
                }
            }
            ArrayList unknownCookies = new ArrayList<>();
            for (Object item : cookieList) {
                // Cookies whose attributes could not be read go here whatever their other field
                // values are.
                if (!((ObservedCookie) item).flagsKnown) {
                    unknownCookies.add(item);
                }
            }
            ArrayList protectedCookies = new ArrayList<>();
            for (Object item : cookieList) {
                ObservedCookie cookie = (ObservedCookie) item;
                String sameSite = cookie.sameSite;
                // The exact negation of the weak test, applied only to cookies with known flags.
                if (cookie.flagsKnown && cookie.secure && cookie.httpOnly && !sameSite.equalsIgnoreCase("none") && !sameSite.equalsIgnoreCase("unspecified")) {
                    protectedCookies.add(item);
                }
            }
            // Groups are added in a fixed order: weak, unknown, protected, each only when
            // non-empty. The later search for the first non-low group relies on weak coming before
            // unknown.
            List builder = CollectionsKt.createListBuilder();
            if (!weakCookies.isEmpty()) {
                ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weakCookies, 10));
                for (Object item : weakCookies) {
                    names.add(((ObservedCookie) item).name);
                }
                // The count covers every weak cookie, while the names list is de-duplicated and
                // capped at six. For example, eight weak cookies sharing seven distinct names give
                // count 8 and show six names.
                builder.add(new CookieGroupSummary(weakCookies.size(), "Cookies missing protective flags", "One or more cookies are missing Secure, HttpOnly, or a restrictive SameSite value.", CollectionsKt.take(CollectionsKt.distinct(names), 6), medium));
            }
            if (!unknownCookies.isEmpty()) {
                ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unknownCookies, 10));
                for (Object item : unknownCookies) {
                    names.add(((ObservedCookie) item).name);
                }
                // Unknown-flag cookies get MEDIUM like weak ones, so the headline cookie signal
                // can come from this group when there are no weak cookies.
                builder.add(new CookieGroupSummary(unknownCookies.size(), "Cookies visible without full flag metadata", "The WebView cookie store exposed cookie names, but not all security attributes.", CollectionsKt.take(CollectionsKt.distinct(names), 6), medium));
            }
            if (!protectedCookies.isEmpty()) {
                ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(protectedCookies, 10));
                for (Object item : protectedCookies) {
                    names.add(((ObservedCookie) item).name);
                }
                // Only the protected group is LOW. That LOW level is what keeps it out of the
                // headline cookie signal.
                builder.add(new CookieGroupSummary(protectedCookies.size(), "Cookies with protective flags", "These cookies exposed the expected security attributes during the scan.", CollectionsKt.take(CollectionsKt.distinct(names), 6), low));
            }
            cookieGroups = CollectionsKt.build(builder);
        } else {
            // An empty list stands in for no groups, so the loops below simply find nothing.
            cookieGroups = EmptyList.INSTANCE;
        }
        String hostname = sharedUrlPayload.hostname;
        Severity high = Severity.HIGH;
        List formGroups;
        if (!forms.isEmpty()) {
            // A LinkedHashMap keeps titles in first-seen order before the sort below reorders the
            // groups.
            LinkedHashMap formsByTitle = new LinkedHashMap<>();
            for (Object item : forms) {
                ObservedForm form = (ObservedForm) item;
                String title;
                // Title checks run in priority order: an HTTP action wins over off-domain, which
                // wins over sensitive fields. An off-domain password form served over HTTP is
                // therefore grouped only as "Forms submitting over HTTP".
                if (form.actionIsHttp) {
                    title = "Forms submitting over HTTP";
                } else {
                    if (form.offDomain) {
                        title = "Off-domain forms";
                    } else {
                        // A same-domain form is sensitive if it has any password, email or
                        // username field, and general otherwise.
                        title = form.hasPasswordField || form.hasEmailField || form.hasUsernameField ? "Sensitive same-domain forms" : "General forms";
                    }
                }
                Object group = formsByTitle.get(title);
                if (group == null) {
                    group = new ArrayList<>();
                    formsByTitle.put(title, group);
                }
                ((List) group).add(item);
            }
            ArrayList formGroupList = new ArrayList<>(formsByTitle.size());
            for (Map.Entry entry : (Set<Map.Entry>) formsByTitle.entrySet()) {
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                Severity severity;
                // Both HTTP and off-domain forms map to HIGH, sensitive same-domain forms to
                // MEDIUM, and anything else, which here can only be general forms, to LOW.
                switch (key) {
                    case "Off-domain forms":
                    case "Forms submitting over HTTP":
                        severity = high;
                        break;
                    case "Sensitive same-domain forms":
                        severity = medium;
                        break;
                    default:
                        severity = low;
                }
                String description = "Forms were visible but did not expose obvious sensitive fields.";
                switch (key) {
                    case "Off-domain forms":
                        description = "Input may be submitted to a host outside the page domain.";
                        break;
                    case "Sensitive same-domain forms":
                        description = "Login, email, or account-style fields were visible.";
                        break;
                    case "Forms submitting over HTTP":
                        description = "Form data may be sent without transport encryption.";
                        break;
                }
                // Each detail reads "host · method · fields". A POST form with password and email
                // fields and a blank host reads as the page hostname, then "POST", then "password,
                // email".
                ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                for (Object formItem : value) {
                    ObservedForm form = (ObservedForm) formItem;
                    String host = form.host;
                    // A blank form host falls back to the page hostname, so relative-action forms
                    // still get a readable label.
                    if (StringsKt.isBlank(host)) {
                        host = hostname;
                    }
                    List fieldBuilder = CollectionsKt.createListBuilder();
                    if (form.hasPasswordField) {
                        fieldBuilder.add("password");
                    }
                    if (form.hasEmailField) {
                        fieldBuilder.add("email");
                    }
                    if (form.hasUsernameField) {
                        fieldBuilder.add("username");
                    }
                    // A limit of -1 means no truncation, so every flagged field is joined. A form
                    // with none of the three fields yields an empty string, replaced next by
                    // "general".
                    String fieldText = CollectionsKt.joinToString(CollectionsKt.build(fieldBuilder), ", ", "", "", -1, "...", null);
                    if (StringsKt.isBlank(fieldText)) {
                        fieldText = "general";
                    }
                    String method = form.method;
                    // A blank method is shown as GET, matching the HTML default for forms with no
                    // method attribute.
                    if (StringsKt.isBlank(method)) {
                        method = "GET";
                    }
                    details.add(host + " · " + method + " · " + fieldText);
                }
                // Identical details collapse before the six-item cap, while the count still covers
                // every form in the group.
                formGroupList.add(new FormGroupSummary(value.size(), key, description, CollectionsKt.take(CollectionsKt.distinct(details), 6), severity));
            }
            // The groups are reordered with a comparator built from TrackerSortLambda and
            // NetworkSortKey. The later scan for the first high-level form group takes whichever
            // qualifying group comes first in this order.
            formGroups = CollectionsKt.sortedWith(formGroupList, new TrackerSortLambda(14, new NetworkSortKey(3)));
        } else {
            formGroups = EmptyList.INSTANCE;
        }
        List iframeGroups;
        if (!iframes.isEmpty()) {
            // As with forms, titles are grouped in first-seen order before sorting.
            LinkedHashMap iframesByTitle = new LinkedHashMap<>();
            for (Object item : iframes) {
                ObservedIframe iframe = (ObservedIframe) item;
                String title = "Unsandboxed embedded frames";
                // HTTP wins over hidden, which wins over sandboxed. A hidden, sandboxed frame is
                // therefore grouped as hidden, and a frame with none of these flags stays under
                // the unsandboxed default.
                if (iframe.srcIsHttp) {
                    title = "HTTP embedded frames";
                } else if (iframe.hidden) {
                    title = "Hidden embedded frames";
                } else if (iframe.sandboxed) {
                    title = "Sandboxed embedded frames";
                }
                Object group = iframesByTitle.get(title);
                if (group == null) {
                    group = new ArrayList<>();
                    iframesByTitle.put(title, group);
                }
                ((List) group).add(item);
            }
            ArrayList iframeGroupList = new ArrayList<>(iframesByTitle.size());
            for (Map.Entry entry : (Set<Map.Entry>) iframesByTitle.entrySet()) {
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                Severity severity;
                // Unsandboxed frames are MEDIUM, hidden and HTTP frames HIGH, and sandboxed
                // frames, the default case, LOW.
                switch (key) {
                    case "Unsandboxed embedded frames":
                        severity = medium;
                        break;
                    case "Hidden embedded frames":
                    case "HTTP embedded frames":
                        severity = high;
                        break;
                    default:
                        severity = low;
                }
                String description;
                switch (key) {
                    case "Unsandboxed embedded frames":
                        description = "Frames are embedded without sandbox restrictions.";
                        break;
                    case "Hidden embedded frames":
                        description = "Some frames are not visible but still extend the trust boundary.";
                        break;
                    case "HTTP embedded frames":
                        description = "Embedded content is loaded over cleartext HTTP.";
                        break;
                    default:
                        description = "Frames include sandbox controls.";
                }
                ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                for (Object iframeItem : value) {
                    ObservedIframe iframe = (ObservedIframe) iframeItem;
                    // Prefer the host, then the raw src, for the frame label
                    String label = iframe.host;
                    if (StringsKt.isBlank(label)) {
                        label = iframe.src;
                        if (StringsKt.isBlank(label)) {
                            label = "Unknown frame";
                        }
                    }
                    labels.add(label);
                }
                // Labels are de-duplicated before the six-item cap, so many frames from one host
                // show a single label while the count stays complete.
                iframeGroupList.add(
                        new IframeGroupSummary(value.size(), key, description, CollectionsKt.take(CollectionsKt.distinct(labels), 6), severity)
                );
            }
            // Sorted by a comparator from TrackerSortLambda and NetworkSortKey with different
            // arguments from the form sort. The first HIGH or CRITICAL group in this order becomes
            // the iframe signal.
            iframeGroups = CollectionsKt.sortedWith(iframeGroupList, new TrackerSortLambda(15, new NetworkSortKey(4)));
        } else {
            iframeGroups = EmptyList.INSTANCE;
        }
        // Host counts use only distinct, non-blank hosts. This differs from groupByHost, which
        // keeps blank hosts as their own group.
        ArrayList scriptHostList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scripts, 10));
        for (Object script : scripts) {
            scriptHostList.add(((ObservedScript) script).host);
        }
        ArrayList nonBlankScriptHosts = new ArrayList<>();
        for (Object host : scriptHostList) {
            if (!StringsKt.isBlank((String) host)) {
                nonBlankScriptHosts.add(host);
            }
        }
        // Each distinct script host other than the page hostname counts as third party. The
        // comparison is an exact string match, so a subdomain of the page host still counts as
        // third party.
        List scriptHosts = CollectionsKt.distinct(nonBlankScriptHosts);
        ArrayList thirdPartyHosts = new ArrayList<>();
        for (Object host : scriptHosts) {
            if (!Intrinsics.areEqual(host, hostname)) {
                thirdPartyHosts.add(host);
            }
        }
        // The same tracker-like test as above, collected again so only the non-blank distinct
        // hosts are counted.
        ArrayList trackerScriptList = new ArrayList<>();
        for (Object script : scripts) {
            ScriptType type = ((ObservedScript) script).type;
            if (type != ScriptType.TRACKER && type != ScriptType.ADVERTISING && type != ScriptType.SESSION_REPLAY && type != ScriptType.FINGERPRINTING) {
                continue;
            }
            trackerScriptList.add(script);
        }
        ArrayList trackerHostList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackerScriptList, 10));
        for (Object script : trackerScriptList) {
            trackerHostList.add(((ObservedScript) script).host);
        }
        ArrayList nonBlankKeys = new ArrayList<>();
        for (Object host : trackerHostList) {
            if (!StringsKt.isBlank((String) host)) {
                nonBlankKeys.add(host);
            }
        }
        // Distinct non-blank tracker hosts drive the five-host threshold for HIGH infrastructure
        // risk.
        List trackerHosts = CollectionsKt.distinct(nonBlankKeys);
        ArrayList formHostList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(forms, 10));
        for (Object form : forms) {
            formHostList.add(((ObservedForm) form).host);
        }
        ArrayList nonBlankKeys2 = new ArrayList<>();
        for (Object host : formHostList) {
            if (!StringsKt.isBlank((String) host)) {
                nonBlankKeys2.add(host);
            }
        }
        // Only non-blank form hosts are kept, so forms with a blank host never trigger the
        // off-domain check below.
        List formHosts = CollectionsKt.distinct(nonBlankKeys2);
        ArrayList iframeHostList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iframes, 10));
        for (Object iframe : iframes) {
            iframeHostList.add(((ObservedIframe) iframe).host);
        }
        ArrayList nonBlankKeys3 = new ArrayList<>();
        for (Object host : iframeHostList) {
            if (!StringsKt.isBlank((String) host)) {
                nonBlankKeys3.add(host);
            }
        }
        List iframeHosts = CollectionsKt.distinct(nonBlankKeys3);
        ArrayList nonBlankKeys4 = new ArrayList<>();
        // Runtime network hosts come straight from the result and are filtered and de-duplicated
        // the same way.
        for (Object host : (Iterable) result.runtimeNetworkHosts) {
            if (!StringsKt.isBlank((String) host)) {
                nonBlankKeys4.add(host);
            }
        }
        List runtimeHosts = CollectionsKt.distinct(nonBlankKeys4);
        Severity infrastructureRisk;
        // Risk is chosen in order: at least five tracker hosts is HIGH, then any off-domain form
        // host is HIGH, then the size thresholds. With three tracker hosts, same-domain forms and
        // 12 third-party script hosts, the result is MEDIUM.
        if (trackerHosts.size() >= 5) {
            infrastructureRisk = high;
        } else {
            // Any form posting to a host other than the page host is high risk
            boolean offDomainFormHost = false;
            for (Object host : formHosts) {
                if (!Intrinsics.areEqual(host, hostname)) {
                    offDomainFormHost = true;
                    break;
                }
            }
            if (offDomainFormHost) {
                infrastructureRisk = high;
            } else {
                // LOW needs every count under its limit: third-party hosts under 10, iframe hosts
                // under 3 and runtime hosts under 10. Reaching any one limit gives MEDIUM.
                infrastructureRisk = thirdPartyHosts.size() < 10 && iframeHosts.size() < 3 && runtimeHosts.size() < 10 ? low : medium;
            }
        }
        boolean securityTxtFound = result.securityTxtFound;
        List qualityFindings = headers.qualityFindings;
        boolean isHttps = headers.isHttps;
        // The summary keeps the raw distinct-host counts; the infrastructure panel text below
        // reads two of them back.
        InfrastructureSummary infrastructureSummary = new InfrastructureSummary(sharedUrlPayload.hostname, sharedUrlPayload.domain, scriptHosts.size(), thirdPartyHosts.size(), trackerHosts.size(), formHosts.size(), iframeHosts.size(), runtimeHosts.size(), securityTxtFound, headers.server, infrastructureRisk);
        List signalBuilder = CollectionsKt.createListBuilder();
        if (!isHttps) {
            signalBuilder.add("Plain HTTP");
        }
        // A certificate warning is raised only on HTTPS, because plain HTTP already has its own
        // signal.
        if (!certificateValid && isHttps) {
            signalBuilder.add("Certificate warning");
        }
        // Signals are added in a fixed priority order. After de-duplication only the first eight
        // are kept, so items near the end of this list are the first to be dropped.
        if (!qualityFindings.isEmpty()) {
            signalBuilder.add(qualityFindings.size() + " header quality finding" + (qualityFindings.size() == 1 ? "" : "s"));
        }
        // Only the top tracker group is named, which relies on groupByHost putting the highest
        // level and then the largest count first.
        HostGroupSummary contactedHost = (HostGroupSummary) CollectionsKt.firstOrNull(trackerGroups);
        if (contactedHost != null) {
            int count = contactedHost.count;
            if (count > 0) {
                signalBuilder.add(count + " tracker/script signal" + (count == 1 ? "" : "s") + " on " + contactedHost.host);
            }
        }
        // The first non-LOW cookie group is the weak group if there is one, otherwise the unknown
        // group. With no weak cookies and three unknown ones the signal reads "3 weak/unknown
        // cookies".
        CookieGroupSummary weakCookieGroup = null;
        for (Object group : cookieGroups) {
            if (((CookieGroupSummary) group).level != low) {
                weakCookieGroup = (CookieGroupSummary) group;
                break;
            }
        }
        if (weakCookieGroup != null) {
            int count = weakCookieGroup.count;
            signalBuilder.add(count + " weak/unknown cookie" + (count == 1 ? "" : "s"));
        }
        Severity critical = Severity.CRITICAL;
        FormGroupSummary riskyFormGroup = null;
        // Only the first HIGH or CRITICAL form group in sorted order adds a signal, and it uses
        // its title as the text.
        for (Object group : formGroups) {
            Severity level = ((FormGroupSummary) group).level;
            if (level == high || level == critical) {
                riskyFormGroup = (FormGroupSummary) group;
                break;
            }
        }
        if (riskyFormGroup != null) {
            signalBuilder.add(riskyFormGroup.title);
        }
        IframeGroupSummary riskyIframeGroup = null;
        for (Object group : iframeGroups) {
            Severity level = ((IframeGroupSummary) group).level;
            if (level == high || level == critical) {
                riskyIframeGroup = (IframeGroupSummary) group;
                break;
            }
        }
        if (riskyIframeGroup != null) {
            signalBuilder.add(riskyIframeGroup.title);
        }
        // The tracking-endpoint, beacon and WebSocket counters each add a signal only when
        // positive.
        if (trackingEndpointCount > 0) {
            signalBuilder.add(trackingEndpointCount + " tracking-like endpoint" + (trackingEndpointCount == 1 ? "" : "s"));
        }
        int beaconCount = result.beaconCount;
        if (beaconCount > 0) {
            signalBuilder.add(beaconCount + " beacon call" + (beaconCount == 1 ? "" : "s"));
        }
        int websocketCount = result.websocketCount;
        if (websocketCount > 0) {
            signalBuilder.add(websocketCount + " WebSocket connection" + (websocketCount == 1 ? "" : "s"));
        }
        // A missing security.txt is the last candidate, so it is dropped first when earlier
        // signals already fill all eight slots.
        if (!securityTxtFound) {
            signalBuilder.add("security.txt missing");
        }
        // Duplicates are removed before the cap of eight, so repeated texts do not use up slots.
        List take = CollectionsKt.take(CollectionsKt.distinct(CollectionsKt.build(signalBuilder)), 8);
        // Plain HTTP takes priority; certificate validity is described only for HTTPS pages.
        String transportText = !isHttps ? "Plain HTTP detected · traffic may be readable or modifiable in transit" : certificateValid ? "HTTPS active · certificate looked valid during this scan" : "HTTPS active · certificate validity could not be fully confirmed";
        // The five core headers are checked by exact lower-case name against the present set, so
        // the check only matches if that set is stored in lower case.
        List listOf = CollectionsKt.listOf(new String[]{"content-security-policy", "strict-transport-security", "x-frame-options", "x-content-type-options", "referrer-policy"});
        int missingHeaders;
        if (listOf.isEmpty()) {
            missingHeaders = 0;
        } else {
            missingHeaders = 0;
            for (Object header : listOf) {
                // The counter is checked for overflow as it grows and throws if it goes negative.
                // With five names it can reach at most 5.
                if (!headers.present.contains((String) header) && ++missingHeaders < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        int findingCount = qualityFindings.size();
        String headersText;
        // Four outcomes: nothing to report, both missing headers and findings, only missing
        // headers, or only findings.
        if (missingHeaders == 0 && findingCount == 0) {
            headersText = "Core browser security headers look present";
        } else {
            if (missingHeaders > 0 && findingCount > 0) {
                headersText = missingHeaders + " core header" + CollectionUtils.pluralSuffix(missingHeaders) + " missing · " + findingCount + " quality finding" + CollectionUtils.pluralSuffix(findingCount);
            } else {
                if (missingHeaders > 0) {
                    headersText = missingHeaders + " core header" + CollectionUtils.pluralSuffix(missingHeaders) + " missing";
                } else {
                    headersText = findingCount + " header quality finding" + CollectionUtils.pluralSuffix(findingCount);
                }
            }
        }
        String cookiesText;
        // The cookie panel reads groups by their exact titles, so renaming a group title above
        // without changing these strings would silently show zero.
        if (!cookies.list.isEmpty()) {
            CookieGroupSummary missingFlagsGroup = null;
            for (Object group : cookieGroups) {
                if (((CookieGroupSummary) group).title.equals("Cookies missing protective flags")) {
                    missingFlagsGroup = (CookieGroupSummary) group;
                    break;
                }
            }
            // A missing group means zero cookies of that kind rather than an error.
            int weakCount = missingFlagsGroup != null ? missingFlagsGroup.count : 0;
            CookieGroupSummary unknownFlagsGroup = null;
            for (Object group : cookieGroups) {
                if (((CookieGroupSummary) group).title.equals("Cookies visible without full flag metadata")) {
                    unknownFlagsGroup = (CookieGroupSummary) group;
                    break;
                }
            }
            int unknownCount = unknownFlagsGroup != null ? unknownFlagsGroup.count : 0;
            // Protected cookies are not listed separately. They are the total minus the weak and
            // unknown counts.
            cookiesText = cookies.list.size() + " cookie" + CollectionUtils.pluralSuffix(cookies.list.size()) + " observed · " + weakCount + " weak · " + unknownCount + " with unknown flags";
        } else {
            cookiesText = "No cookies observed during this scan";
        }
        String scriptsText;
        // Only the script list is checked for emptiness here. A non-empty list always yields at
        // least one host group.
        if (scripts.isEmpty()) {
            scriptsText = "No external script/resource hosts observed";
        } else {
            scriptsText = HashUtils.concat(new StringBuilder().append(scriptGroups.size()).append(" host group").append(CollectionUtils.pluralSuffix(scriptGroups.size())).append(" · ").append(scripts.size()), " script/resource signal", CollectionUtils.pluralSuffix(scripts.size()));
        }
        // Summed over tracker groups, which include blank-host scripts, this equals the number of
        // tracker-like scripts. It can therefore be larger than the distinct tracker host count.
        int trackerSignalCount = 0;
        for (Object group : trackerGroups) {
            trackerSignalCount += ((HostGroupSummary) group).count;
        }
        String trackersText;
        if (trackerSignalCount == 0 && trackingEndpointCount == 0) {
            trackersText = "No tracker-classified scripts or tracking-like endpoints observed";
        } else if (trackingEndpointCount > 0) {
            // When tracking endpoints exist, the host spread is left out in favour of the endpoint
            // count, even if no tracker scripts were seen.
            trackersText = HashUtils.concat(new StringBuilder().append(trackerSignalCount).append(" tracker-classified signal").append(CollectionUtils.pluralSuffix(trackerSignalCount)).append(" · ").append(trackingEndpointCount), " tracking-like endpoint", CollectionUtils.pluralSuffix(trackingEndpointCount));
        } else {
            trackersText = HashUtils.concat(new StringBuilder().append(trackerSignalCount).append(" tracker-classified signal").append(CollectionUtils.pluralSuffix(trackerSignalCount)).append(" across ").append(trackerGroups.size()), " host", CollectionUtils.pluralSuffix(trackerGroups.size()));
        }
        String formsText;
        if (forms.isEmpty()) {
            formsText = "No forms observed during this scan";
        } else {
            // Groups ranked at least as high as HIGH by SeverityOrder count as high risk. Their
            // form counts are summed, not their number of groups.
            ArrayList highRiskGroups = new ArrayList<>();
            for (Object group : formGroups) {
                if (SeverityOrder.rank(((FormGroupSummary) group).level) >= SeverityOrder.rank(high)) {
                    highRiskGroups.add(group);
                }
            }
            int highRiskCount = 0;
            for (Object group : highRiskGroups) {
                highRiskCount += ((FormGroupSummary) group).count;
            }
            formsText = HashUtils.concat(new StringBuilder().append(forms.size()).append(" form").append(CollectionUtils.pluralSuffix(forms.size())).append(" observed · ").append(highRiskCount), " high-risk form signal", CollectionUtils.pluralSuffix(highRiskCount));
        }
        String embedsText;
        if (iframes.isEmpty()) {
            embedsText = "No embedded frames observed during this scan";
        } else {
            // Unsandboxed and hidden frames are counted from the raw frames, not from the groups.
            // An unsandboxed HTTP frame is grouped under HTTP but still counts here as
            // unsandboxed.
            int unsandboxedCount = 0;
            for (Object iframe : iframes) {
                // The same overflow guard as the header counter, throwing only if the count passes
                // the int range.
                if (!((ObservedIframe) iframe).sandboxed && ++unsandboxedCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            int hiddenCount = 0;
            for (Object iframe : iframes) {
                if (((ObservedIframe) iframe).hidden && ++hiddenCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            // The two counts can overlap, since one hidden unsandboxed frame adds to both.
            embedsText = iframes.size() + " iframe" + CollectionUtils.pluralSuffix(iframes.size()) + " observed · " + unsandboxedCount + " unsandboxed · " + hiddenCount + " hidden";
        }
        String securityTxtText = securityTxtFound ? "security.txt found" : "security.txt missing";
        int thirdPartyScriptHosts = infrastructureSummary.thirdPartyScriptHosts;
        int trackerHostCount = infrastructureSummary.trackerHosts;
        // Reads its two counts back from the infrastructure summary, so the panel and the summary
        // always agree.
        String infrastructureText = thirdPartyScriptHosts + " third-party script host" + CollectionUtils.pluralSuffix(thirdPartyScriptHosts) + " · " + trackerHostCount + " tracker host" + CollectionUtils.pluralSuffix(trackerHostCount) + " · " + securityTxtText;
        String trustText;
        if (take.isEmpty()) {
            trustText = "No major supporting risk signals clustered together";
        } else {
            // The stated count is capped at five, but only the first two signals are joined into
            // the text. Seven signals read as five leading signals followed by the first two,
            // separated by " · ".
            int shownCount = take.size() > 5 ? 5 : take.size();
            trustText = shownCount + " leading signal" + CollectionUtils.pluralSuffix(take.size() > 5 ? 5 : take.size()) + ": " + CollectionsKt.joinToString(CollectionsKt.take(take, 2), " · ", "", "", -1, "...", null);
        }
        // The nine texts are passed in a fixed order matching the panels: transport, headers,
        // cookies, scripts, trackers, forms, embeds, infrastructure, trust.
        PanelSummaries panelSummaries = new PanelSummaries(transportText, headersText, cookiesText, scriptsText, trackersText, formsText, embedsText, infrastructureText, trustText);
        ScanPresentation scanPresentation = new ScanPresentation(panelSummaries, scriptGroups, trackerGroups, cookieGroups, formGroups, iframeGroups, infrastructureSummary, take);
        // Assigned last, after every derived value is computed, so a failure while building leaves
        // no half-set report.
        this.result = result;
        this.presentation = scanPresentation;
    }

    /**
     * Two reports are equal only when both their results and their presentations are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedScanReport)) {
            return false;
        }
        LoadedScanReport report = (LoadedScanReport) other;
        if (!Intrinsics.areEqual(this.result, report.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presentation, report.presentation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as 31 × result hash + presentation hash, matching the two
        // fields that equals compares.
        int hash = this.result.hashCode() * 31;
        return this.presentation.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints both fields under the label "Loaded".
        return "Loaded(result=" + this.result + ", presentation=" + this.presentation + ")";
    }

    /**
     * Groups script/resource signals by host, highest level first and then by signal count. A
     * group's level is its worst signal's: plain-HTTP, session-replay and fingerprinting sources are
     * high, tracker and advertising ones medium, the rest low.
     */
    private static List groupByHost(List scripts) {
        // A LinkedHashMap keeps hosts in first-seen order. The stable list sort below therefore
        // leaves hosts that tie on level and count in the order they first appeared.
        LinkedHashMap byHost = new LinkedHashMap();
        for (Object item : scripts) {
            String host = ((ObservedScript) item).host;
            Object group = byHost.get(host);
            if (group == null) {
                group = new ArrayList<>();
                byHost.put(host, group);
            }
            ((List) group).add(item);
        }
        // One summary per host; a blank or repeated host string is treated as its own key like any
        // other.
        ArrayList groups = new ArrayList<>(byHost.size());
        for (Map.Entry entry : (Set<Map.Entry>) byHost.entrySet()) {
            List value = (List) entry.getValue();
            Severity level = Severity.LOW;
            String provider = null;
            String jurisdiction = null;
            ArrayList types = new ArrayList<>();
            ArrayList sources = new ArrayList<>();
            for (Object item : value) {
                ObservedScript script = (ObservedScript) item;
                ScriptType type = script.type;
                // An HTTP source makes a script HIGH whatever its type, so even an ordinary script
                // loaded over plain HTTP raises its host group to HIGH.
                Severity scriptLevel = script.srcIsHttp || type == ScriptType.SESSION_REPLAY || type == ScriptType.FINGERPRINTING ? Severity.HIGH
                        : type == ScriptType.TRACKER || type == ScriptType.ADVERTISING ? Severity.MEDIUM : Severity.LOW;
                if (scriptLevel.compareTo(level) > 0) {
                    level = scriptLevel;
                }
                // Provider and jurisdiction take the first non-blank value in script order, and
                // later values for the same host are ignored.
                if (provider == null && script.provider != null && !StringsKt.isBlank(script.provider)) {
                    provider = script.provider;
                }
                if (jurisdiction == null && script.jurisdiction != null && !StringsKt.isBlank(script.jurisdiction)) {
                    jurisdiction = script.jurisdiction;
                }
                // Enum names become readable labels, for example SESSION_REPLAY becomes "session
                // replay".
                types.add(type.name().toLowerCase(java.util.Locale.ROOT).replace('_', ' '));
                sources.add(script.src);
            }
            // The summary is the signal count followed by the distinct type labels. Every type is
            // listed, because the limit of -1 means no truncation.
            String summary = value.size() + " signal" + CollectionUtils.pluralSuffix(value.size()) + " · " + CollectionsKt.joinToString(CollectionsKt.distinct(types), ", ", "", "", -1, "...", null);
            groups.add(new HostGroupSummary((String) entry.getKey(), value.size(), level, summary, provider, jurisdiction, CollectionsKt.take(CollectionsKt.distinct(sources), 6)));
        }
        // Level descending, then count descending. Two MEDIUM hosts with 4 and 2 signals come out
        // 4 then 2, both after any HIGH host.
        groups.sort((a, b) -> {
            HostGroupSummary first = (HostGroupSummary) a;
            HostGroupSummary second = (HostGroupSummary) b;
            int byLevel = second.level.compareTo(first.level);
            return byLevel != 0 ? byLevel : Integer.compare(second.count, first.count);
        });
        return groups;
    }
}
