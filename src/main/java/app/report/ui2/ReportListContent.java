/*
 * Fills a lazy column for the scan screen. A network section comes first, collapsed or expanded by
 * `networksOpen`, followed by exactly one block chosen by the current `ScanState`. For a loaded
 * report it turns the `ScanResult` and its `PanelSummaries` into ten `MetricTileData` tiles, each
 * pairing a score and summary with detail lines built from headers, TLS, cookies, scripts, forms,
 * iframes and counters. Row bodies come from other lambda classes, each wrapped in
 * `ComposableLambdaImpl` with a fixed integer key. The state fields are read during `invoke`, so
 * the rows reflect their values at that moment.
 */
package app.report.ui2;

import app.report.ui.ForEachLambda;
import app.report.ui.MetricTileData;
import app.scan2.IdleState;
import app.scan2.LoadedScanReport;
import app.scan2.LoadingState;
import app.scan2.PanelSummaries;
import app.scan2.ScanError;
import app.scan2.ScanPresentation;
import app.scan2.ScanState;
import app.scantide.lookup.ActionCallback;
import app.security.model.HeaderSecurityFinding;
import app.security.model.HeaderSnapshot;
import app.security.model.MixedContentFinding;
import app.security.model.ObservedCookie;
import app.security.model.ObservedForm;
import app.security.model.ObservedIframe;
import app.security.model.ObservedScript;
import app.security.model.ScanResult;
import app.security.model.SharedUrlPayload;
import app.security.model.TlsSnapshot;

import b0.d1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import l0.z0_2;

import t0.ComposableLambdaImpl;

import kotlin.Unit;

public final class ReportListContent implements Function1 {
    /**
     * The same list object is given to both `ForEachLambda` and `NetworkItemContent`, so both see
     * the same entries and size.
     */
    public final List items;
    /**
     * Selects the single block that follows the network section. It must be one of the four
     * subtypes handled in `invoke`.
     */
    public final ScanState scanState;
    /**
     * Used only in the loaded-report block. A null value leaves out the status row.
     */
    public final String status;
    /**
     * Its value is cast to `Boolean` on read. It gates the retry row, the network rows and the
     * divider, and is also handed to the toggle lambdas with variants 0 and 1.
     */
    public final z0_2 networksOpen;
    public final Function0 onRetry;
    public final Function1 onConnect;
    /**
     * Passed only to `NetworkItemContent`.
     */
    public final z0_2 openNetwork;
    public final ActionCallback credentials;
    public final Function0 onOptions;
    public final Function0 onLookup;
    /**
     * Passed only to `ReportHeaderContent`.
     */
    public final z0_2 showDetails;
    /**
     * Its value is cast to `Boolean`; it decides whether the tile grid row is added.
     */
    public final z0_2 showAdvanced;
    /**
     * Passed only to `ReportContent` together with the built tiles.
     */
    public final z0_2 openTile;

    /**
     * Parameter order differs from field order. Several parameters share the types `Function0` and
     * `z0_2`, so swapping two of them still compiles but wires the wrong callback or state.
     */
    public ReportListContent(Function0 onRetry, Function0 onOptions, Function0 onLookup, Function1 onConnect, String status, List items, z0_2 networksOpen, z0_2 openNetwork, z0_2 showDetails, z0_2 showAdvanced, z0_2 openTile, ActionCallback credentials, ScanState scanState) {
        this.items = items;
        this.scanState = scanState;
        this.status = status;
        this.networksOpen = networksOpen;
        this.onRetry = onRetry;
        this.onConnect = onConnect;
        this.openNetwork = openNetwork;
        this.credentials = credentials;
        this.onOptions = onOptions;
        this.onLookup = onLookup;
        this.showDetails = showDetails;
        this.showAdvanced = showAdvanced;
        this.openTile = openTile;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null receiver fails this check before any row is added.
        x.g_2 lazyListScope = (x.g_2) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        z0_2 mutableState = this.networksOpen;
        StateToggleLambda toggleLambda = new StateToggleLambda(mutableState, 0);
        // The first toggle row is always emitted, even when `networksOpen` is false, so the list can
        // still be opened.
        x.g_2.a(lazyListScope, new ComposableLambdaImpl(-1145132376, true, toggleLambda));
        // Rows appear in the order of the `x.g_2.a` calls. When the section is open, that order is
        // the retry row, then either the network rows plus a second toggle or the empty-list row,
        // and finally the divider.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            Function0 callback = this.onRetry;
            ReportItemContent retryLambda = new ReportItemContent(1, callback);
            ComposableLambdaImpl retryLambdaWrapper = new ComposableLambdaImpl(-1986481277, true, retryLambda);
            x.g_2.a(lazyListScope, retryLambdaWrapper);
            List list = this.items;
            // An empty list gets the shared `noNetworksLambda` row instead of zero rows, and no
            // second toggle.
            if (!list.isEmpty()) {
                int size = list.size();
                ForEachLambda forEachBody = new ForEachLambda(1, list);
                Function1 onConnect = this.onConnect;
                z0_2 openNetwork = this.openNetwork;
                NetworkItemContent itemContent = new NetworkItemContent(list, onConnect, openNetwork);
                ComposableLambdaImpl itemContentWrapper = new ComposableLambdaImpl(-632812321, true, itemContent);
                d1_2 interval = new d1_2(null, forEachBody, itemContentWrapper);
                // Registers `size` rows at once, with no keys and `forEachBody` as their content type.
                // Each row's content is built by `NetworkItemContent` from the same list.
                lazyListScope.a.a(size, interval);
                StateToggleLambda secondToggleLambda = new StateToggleLambda(mutableState, 1);
                x.g_2.a(lazyListScope, new ComposableLambdaImpl(-735205730, true, secondToggleLambda));
            } else {
                x.g_2.a(lazyListScope, ScanLambdaHolder.noNetworksLambda);
            }
            x.g_2.a(lazyListScope, ScanLambdaHolder.dividerLambda);
        }
        // Exactly one branch is emitted per state. A state outside these four types ends in
        // throwing `NoWhenBranchMatchedException`, so a new `ScanState` subtype needs its own branch here.
        ScanState state = this.scanState;
        // Idle adds the shared share-instructions row. An error state is passed whole to
        // `ScanStateLambda` variant 0.
        if (state instanceof IdleState) {
            x.g_2.a(lazyListScope, ScanLambdaHolder.shareInstructionsLambda);
        } else if (state instanceof ScanError) {
            ScanStateLambda errorStateLambda = new ScanStateLambda(state, 0);
            ComposableLambdaImpl errorLambda = new ComposableLambdaImpl(-290239351, true, errorStateLambda);
            x.g_2.a(lazyListScope, errorLambda);
        } else if (!(state instanceof LoadingState)) {
            if (!(state instanceof LoadedScanReport)) {
                throw new NoWhenBranchMatchedException();
            }
            // The result supplies scores and detail lines, and the presentation supplies each
            // tile's summary text.
            ScanResult scan = ((LoadedScanReport) state).result;
            ScanPresentation presentation = ((LoadedScanReport) state).presentation;
            List knownHeaders = SecurityReportKt.securityHeaders;
            // Keeps each entry of `securityHeaders`, in that list's order, that
            // `scan.headers.present` does not contain. If the known list has three names and one
            // is present, two land here.
            ArrayList missingListMut = new ArrayList();
            Iterator it = knownHeaders.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                boolean contained;
                Object item;
                if (!hasNext) {
                    break;
                }
                item = it.next();
                contained = false;
                if (!scan.headers.present.contains((String) item)) {
                    contained = true;
                }
                if (contained) {
                    missingListMut.add(item);
                }
            }
            List scannedScripts = scan.scripts;
            TlsSnapshot tls = scan.tls;
            List scannedIframes = scan.iframes;
            List scannedForms = scan.forms;
            HeaderSnapshot headers = scan.headers;
            SharedUrlPayload payload = scan.payload;
            // One host is stored per script, so a host used by three scripts appears three times
            // before filtering.
            ArrayList thirdPartyMut =  new ArrayList(CollectionsKt.collectionSizeOrDefault(scannedScripts, 10));
            Iterator it3 = scannedScripts.iterator();
            while (it3.hasNext()) {
                ObservedScript script = (ObservedScript) it3.next();
                thirdPartyMut.add(script.host);
            }
            // Duplicates are kept here. For example, hosts [cdn, blank, cdn, page hostname] leave
            // [cdn, cdn], which `distinct` below reduces to a count of 1.
            ArrayList distinctThirdPartyMut = new ArrayList();
            for (Object hostElement : thirdPartyMut) {
                String host2 = (String) hostElement;
                // A host is dropped if it is blank or if it equals the page's own
                // hostname. Only the remaining script hosts count as third-party.
                boolean isThirdPartyHost = !(StringsKt.isBlank(host2) || host2.equals(payload.hostname));
                if (isThirdPartyHost) {
                    distinctThirdPartyMut.add(hostElement);
                }
            }
            // This count is taken from the result of `distinct`, not from the filtered list. It feeds
            // only the "Third-party hosts" line of the Infrastructure tile.
            int thirdPartyCount = CollectionsKt.distinct(distinctThirdPartyMut).size();
            // Transport uses `securityScore`. Its first line is always the HTTPS or plain-HTTP
            // note, followed by the optional certificate, protocol, expiry and mixed-content lines
            // in that order.
            int score = scan.securityScore;
            PanelSummaries panel = presentation.panelSummaries;
            String transportSummary = panel.transport;
            List builder = CollectionsKt.createListBuilder();
            boolean httpsFlag = headers.isHttps;
            String reportedServer = headers.server;
            builder.add(httpsFlag ? "HTTPS observed." : "Plain HTTP detected.");
            if (!scan.certificateLikelyValid) {
                builder.add("Certificate validity uncertain.");
            }
            String protocol = tls.protocol;
            // A blank protocol is treated as absent, and its line is skipped.
            if (StringsKt.isBlank(protocol)) {
                protocol = null;
            }
            if (protocol != null) {
                builder.add("TLS protocol: ".concat(protocol));
            }
            // A null value leaves out the expiry line. Any number, zero or negative included, is
            // printed through `longValue`, so a `Double` of 12.9 prints as 12.
            Number daysRemaining = tls.daysRemaining;
            if (daysRemaining != null) {
                long days = daysRemaining.longValue();
                builder.add("Certificate expires in " + days + " days.");
            }
            // Each mixed-content finding adds one line formatted as `type · host`.
            for (Object mixedElement : scan.mixedContentFindings) {
                MixedContentFinding finding = (MixedContentFinding) mixedElement;
                builder.add("Mixed content: " + finding.type + " · " + finding.host);
            }
            List lines = CollectionsKt.build(builder);
            MetricTileData transportTile = new MetricTileData("transport", "Transport", score, transportSummary, lines);
            // Headers also uses `securityScore`. It lists one `Missing:` line per absent header,
            // or the single `Core headers present.` line when none are absent, followed by one
            // line per quality finding.
            int score2 = scan.securityScore;
            String headersSummary = panel.headers;
            List builder2 = CollectionsKt.createListBuilder();
            if (missingListMut.isEmpty()) {
                builder2.add("Core headers present.");
            } else {
                int size3 = missingListMut.size();
                int idx = 0;
                while (idx < size3) {
                    String required = (String) missingListMut.get(idx);
                    idx++;
                    String header = required;
                    builder2.add("Missing: " + header);
                }
            }
            // `qualityFindings` is cast to `List`, so it must be a list at runtime.
            for (Object findingElement : (List) headers.qualityFindings) {
                HeaderSecurityFinding finding2 = (HeaderSecurityFinding) findingElement;
                builder2.add(finding2.header + ": " + finding2.issue);
            }
            List lines2 = CollectionsKt.build(builder2);
            MetricTileData headersTile = new MetricTileData("headers", "Headers", score2, headersSummary, lines2);
            // Each cookie becomes one line `name · domain · attrs`, with Secure, HttpOnly and
            // SameSite always listed in that order. For example, a secure, non-HttpOnly cookie
            // `sid` with a blank domain and SameSite `Lax` gives `sid · domain unknown · Secure ·
            // No HttpOnly · SameSite Lax`.
            int score3 = scan.privacyScore;
            String cookiesSummary = panel.cookies;
            Iterable cookies = scan.cookies.list;
            int mappedSize = CollectionsKt.collectionSizeOrDefault(cookies, 10);
            ArrayList cookiesMapped = new ArrayList(mappedSize);
            Iterator it1 = cookies.iterator();
            while (it1.hasNext()) {
                ObservedCookie cookie = (ObservedCookie) it1.next();
                List attrs = CollectionsKt.createListBuilder();
                boolean secureFlag = cookie.secure;
                String secureFlagValue = secureFlag ? "Secure" : "No Secure";
                attrs.add(secureFlagValue);
                boolean httpOnlyFlag = cookie.httpOnly;
                String httpOnlyFlagValue = httpOnlyFlag ? "HttpOnly" : "No HttpOnly";
                attrs.add(httpOnlyFlagValue);
                attrs.add("SameSite ".concat(cookie.sameSite));
                List<String> attrList = CollectionsKt.build(attrs);
                // A negative limit means no truncation, so the `...` marker is never used here.
                String attrString = CollectionsKt.joinToString(attrList, " · ", "", "", -1, "...", null);
                String cookieName = cookie.name;
                String domain = cookie.domain;
                boolean isNullOrBlank = StringsKt.isBlank(domain);
                if (isNullOrBlank) {
                    domain = "domain unknown";
                }
                cookiesMapped.add(cookieName + " · " + domain + " · " + attrString);
            }
            MetricTileData cookiesTile = new MetricTileData("cookies", "Cookies", score3, cookiesSummary, cookiesMapped);
            // Trackers keeps only scripts accepted by `isTrackerLike`. Each line shows the
            // lower-cased type name and the host, with a blank host shown as `inline`.
            int score4 = scan.privacyScore;
            String trackers = panel.trackers;
            ArrayList trackersMut = new ArrayList();
            Iterator it2 = scannedScripts.iterator();
            while (it2.hasNext()) {
                Object scriptElement = it2.next();
                ObservedScript script2 = (ObservedScript) scriptElement;
                if (SecurityReportKt.isTrackerLike(script2)) {
                    trackersMut.add(scriptElement);
                }
            }
            int trackerMapSize = CollectionsKt.collectionSizeOrDefault(trackersMut, 10);
            ArrayList mappedTrackers = new ArrayList(trackerMapSize);
            Iterator it4 = trackersMut.iterator();
            while (it4.hasNext()) {
                ObservedScript tracker = (ObservedScript) it4.next();
                // `Locale.ROOT` keeps the lower-casing independent of the device locale, so an
                // enum name containing `I` lower-cases the same way under every locale.
                String type = tracker.type.name().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(type, "toLowerCase(...)");
                String trackerHost = tracker.host;
                boolean isNullOrBlank2 = StringsKt.isBlank(trackerHost);
                if (isNullOrBlank2) {
                    trackerHost = "inline";
                }
                mappedTrackers.add(type + " · " + trackerHost);
            }
            MetricTileData trackersTile = new MetricTileData("trackers", "Trackers", score4, trackers, mappedTrackers);
            // Scripts lists every script, not only the tracker-like ones, using the same `type ·
            // host` format and `inline` fallback as Trackers.
            int score5 = scan.privacyScore;
            String scripts = panel.scripts;
            int scriptSize = CollectionsKt.collectionSizeOrDefault(scannedScripts, 10);
            ArrayList scriptMapped = new ArrayList(scriptSize);
            Iterator it5 = scannedScripts.iterator();
            while (it5.hasNext()) {
                ObservedScript script3 = (ObservedScript) it5.next();
                String typeName = script3.type.name().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(typeName, "toLowerCase(...)");
                String scriptHost = script3.host;
                boolean isNullOrBlank3 = StringsKt.isBlank(scriptHost);
                if (isNullOrBlank3) {
                    scriptHost = "inline";
                }
                scriptMapped.add(typeName + " · " + scriptHost);
            }
            MetricTileData scriptsTile = new MetricTileData("scripts", "Scripts", score5, scripts, scriptMapped);
            // Contact Surface scores the highest of the privacy, infrastructure and trust scores.
            // For example, 40, 75 and 60 give 75.
            int score6 = Math.max(scan.privacyScore, Math.max(scan.infrastructureScore, scan.trustScore));
            // Host sections are built here for the summary counts and built again below for the
            // detail lines.
            List hosts = SecurityReportKt.buildHostSections(scan);
            int thirdPartyVal = 0;
            if (!hosts.isEmpty()) {
                Iterator it6 = hosts.iterator();
                while (it6.hasNext()) {
                    HostSection section = (HostSection) it6.next();
                    String sectionHost = section.host;
                    // `thirdPartyVal` counts sections whose host `isFirstPartyHost` rejects. It is
                    // separate from `thirdPartyCount`, which counts distinct script hosts.
                    boolean isFirstParty = SecurityReportKt.isFirstPartyHost(sectionHost, scan);
                    boolean isThirdParty = !isFirstParty;
                    if (isThirdParty) {
                        thirdPartyVal = thirdPartyVal + 1;
                        // A counter that wraps past `Integer.MAX_VALUE` becomes negative and
                        // aborts through `throwCountOverflow()`. `throw null` is reached only if that call
                        // returns.
                        if (thirdPartyVal < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            int trackerCount = 0;
            if (!hosts.isEmpty()) {
                Iterator it7 = hosts.iterator();
                while (it7.hasNext()) {
                    HostSection section2 = (HostSection) it7.next();
                    String summary = section2.summary;
                    // Tracker-like sections are counted by matching "tracker-like" in the section
                    // summary with `contains`, ignoring case.
                    boolean isTracker = StringsKt.contains(summary, "tracker-like", true);
                    if (isTracker) {
                        trackerCount = trackerCount + 1;
                        if (trackerCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            // Resources are scripts plus forms plus iframes. For example, 5 scripts, 1 form and 2
            // iframes give 8.
            int scriptSizeFinal = scannedScripts.size();
            int scriptAndFormSize = scannedForms.size() + scriptSizeFinal;
            int totalResources = scannedIframes.size() + scriptAndFormSize;
            String summaryText = "No contacted host evidence captured.";
            // With no sections, the fallback text stays. Otherwise any tracker-like section wins,
            // then any external host, then the first-party wording. For example, 3 external hosts,
            // 0 tracker-like and 8 resources give `3 external hosts · 8 resources/targets`.
            if (!hosts.isEmpty()) {
                String contactSummary;
                if (trackerCount > 0) {
                    contactSummary = thirdPartyVal + " external hosts · " + trackerCount + " tracker-like · " + totalResources + " resources/targets";
                } else if (thirdPartyVal > 0) {
                    contactSummary = thirdPartyVal + " external hosts · " + totalResources + " resources/targets";
                } else {
                    contactSummary = "Mostly first-party contact surface · " + totalResources + " resources/targets";
                }
                summaryText = contactSummary;
            }
            // `tracks2` repeats the tracker-like count on this second result. The detail line
            // matches the summary only when both calls return the same sections.
            List contacted2 = SecurityReportKt.buildHostSections(scan);
            int tracks2 = 0;
            if (!contacted2.isEmpty()) {
                Iterator it8 = contacted2.iterator();
                while (it8.hasNext()) {
                    HostSection section1 = (HostSection) it8.next();
                    String summary2 = section1.summary;
                    boolean isMosttracks = StringsKt.contains(summary2, "tracker-like", true);
                    if (isMosttracks) {
                        tracks2 = tracks2 + 1;
                        if (tracks2 < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            // These five count lines are always added, even when every count is zero.
            List builder22 = CollectionsKt.createListBuilder();
            builder22.add(contacted2.size() + " contacted hosts");
            builder22.add(tracks2 + " tracker-like hosts");
            builder22.add(scannedScripts.size() + " scripts/resources");
            builder22.add(scannedForms.size() + " form targets");
            builder22.add(scannedIframes.size() + " iframe targets");
            List lines6 = CollectionsKt.build(builder22);
            MetricTileData contactTile = new MetricTileData("contacts", "Contact Surface", score6, summaryText, lines6);
            // Forms uses `securityScore`. A blank form host falls back to the page's hostname, and
            // `describeFormFields` supplies the final part of each line.
            int score7 = scan.securityScore;
            String forms = panel.forms;
            int formSize = CollectionsKt.collectionSizeOrDefault(scannedForms, 10);
            ArrayList mappedForms = new ArrayList(formSize);
            Iterator it10 = scannedForms.iterator();
            while (it10.hasNext()) {
                ObservedForm form = (ObservedForm) it10.next();
                String originLabel = form.offDomain ? "Off-domain" : "Same-domain";
                String hostName = form.host;
                boolean isNullOrBlank4 = StringsKt.isBlank(hostName);
                if (isNullOrBlank4) {
                    hostName = payload.hostname;
                }
                String description = SecurityReportKt.describeFormFields(form);
                mappedForms.add(originLabel + " · " + hostName + " · " + description);
            }
            MetricTileData formsTile = new MetricTileData("forms", "Forms", score7, forms, mappedForms);
            // Each iframe line is `host · Sandboxed` or `host · Unsandboxed`. ` · Hidden` is
            // appended only for hidden frames, and a blank host shows as `Unknown`.
            int score8 = scan.privacyScore;
            String embeds = panel.embeds;
            int iframeSize = CollectionsKt.collectionSizeOrDefault(scannedIframes, 10);
            ArrayList mappedIframes = new ArrayList(iframeSize);
            Iterator it11 = scannedIframes.iterator();
            while (it11.hasNext()) {
                ObservedIframe iframe = (ObservedIframe) it11.next();
                String hostLabel = iframe.host;
                boolean isNullOrBlank5 = StringsKt.isBlank(hostLabel);
                if (isNullOrBlank5) {
                    hostLabel = "Unknown";
                }
                String sandboxLabel = iframe.sandboxed ? "Sandboxed" : "Unsandboxed";
                String hiddenLabel = iframe.hidden ? " · Hidden" : "";
                mappedIframes.add(hostLabel + " · " + sandboxLabel + hiddenLabel);
            }
            MetricTileData embedsTile = new MetricTileData("embeds", "Embeds", score8, embeds, mappedIframes);
            // The hostname, domain, security.txt and third-party lines are always present. Only
            // the reported-server line is optional.
            int score9 = scan.infrastructureScore;
            String infrastructure = panel.infrastructure;
            List builder5 = CollectionsKt.createListBuilder();
            builder5.add("Hostname: " + payload.hostname);
            builder5.add("Domain: " + payload.domain);
            String securityTxtLabel = scan.securityTxtFound ? "Found" : "Missing";
            builder5.add("Security.txt: ".concat(securityTxtLabel));
            builder5.add("Third-party hosts: " + thirdPartyCount);
            boolean serverBlank = StringsKt.isBlank(reportedServer);
            // The reported-server line is added only when the server value is not blank.
            if (!serverBlank) {
                builder5.add("Reported server: ".concat(reportedServer));
            }
            MetricTileData infraTile = new MetricTileData("infrastructure", "Infrastructure", score9, infrastructure, CollectionsKt.build(builder5));
            // Trust lists five scan counters as they are, in a fixed order, and drops none that
            // are zero.
            int score10 = scan.trustScore;
            String trust = panel.trust;
            List builder6 = CollectionsKt.createListBuilder();
            builder6.add("Tracking endpoints: " + scan.trackingEndpointCount);
            builder6.add("Beacon calls: " + scan.beaconCount);
            builder6.add("WebSockets: " + scan.websocketCount);
            builder6.add("Sensitive input focus: " + scan.sensitiveFocusCount);
            builder6.add("CSP violations: " + scan.cspViolationCount);
            MetricTileData trustTile = new MetricTileData("trust", "Trust", score10, trust, CollectionsKt.build(builder6));
            // This list order is the order handed to `ReportContent`. The first string of each
            // tile is distinct among the ten.
            List tiles = CollectionsKt.listOf(new MetricTileData[]{transportTile, headersTile, cookiesTile, trackersTile, scriptsTile, contactTile, formsTile, embedsTile, infraTile, trustTile});
            ActionCallback credentials = this.credentials;
            // The header row gets the scan together with the credentials, options, lookup and
            // `showDetails` inputs, and it is added before the status row and the toggle.
            ReportHeaderContent reportSectionLambda = new ReportHeaderContent(scan, credentials, this.onOptions, this.onLookup, this.showDetails);
            ComposableLambdaImpl reportSectionLambdaWrapper = new ComposableLambdaImpl(520280263, true, reportSectionLambda);
            // The report section is emitted for every loaded scan. The status line appears only when
            // `status` is non-null.
            x.g_2.a(lazyListScope, reportSectionLambdaWrapper);
            String status = this.status;
            if (status != null) {
                ReportItemContent reportItemLambda = new ReportItemContent(2, status);
                ComposableLambdaImpl reportItemLambdaWrapper = new ComposableLambdaImpl(-1986346073, true, reportItemLambda);
                x.g_2.a(lazyListScope, reportItemLambdaWrapper);
            }
            // The advanced toggle row is added for every loaded scan, whatever `showAdvanced`
            // holds.
            StateToggleLambda advancedToggleLambda = new StateToggleLambda(this.showAdvanced, 2);
            ComposableLambdaImpl advancedToggleWrapper = new ComposableLambdaImpl(1697501502, true, advancedToggleLambda);
            x.g_2.a(lazyListScope, advancedToggleWrapper);
            // All ten tiles are built above even when this is false, so their cost is paid on
            // every call.
            if (((Boolean) showAdvanced.getValue()).booleanValue()) {
                z0_2 openTile = this.openTile;
                ReportContent reportContentLambda = new ReportContent(tiles, 1, openTile);
                ComposableLambdaImpl reportContentLambdaWrapper = new ComposableLambdaImpl(1633863266, true, reportContentLambda);
                x.g_2.a(lazyListScope, reportContentLambdaWrapper);
            }
            // The notes row is added last, and only when the scan has errors. It passes the whole
            // scan to `ReportItemContent` variant 0.
            if (!scan.errors.isEmpty()) {
                ReportItemContent notesLambda = new ReportItemContent(0, scan);
                ComposableLambdaImpl notesLambdaWrapper = new ComposableLambdaImpl(-1891056615, true, notesLambda);
                x.g_2.a(lazyListScope, notesLambdaWrapper);
            }
        } else {
            // Only `LoadingState` reaches here, because the negated check above sends every other
            // state into the loaded-report branch, where anything that is not `LoadedScanReport`
            // throws.
            ScanStateLambda loadingStateLambda = new ScanStateLambda(state, 1);
            ComposableLambdaImpl loadingLambdaWrapper = new ComposableLambdaImpl(-2032463192, true, loadingStateLambda);
            x.g_2.a(lazyListScope, loadingLambdaWrapper);
        }
        return Unit.INSTANCE;
    }
}
