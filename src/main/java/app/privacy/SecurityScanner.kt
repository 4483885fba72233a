/*
 * Runs a privacy and security scan of a shared URL: a HEAD-first probe for headers, TLS and
 * cookies, a security.txt check, an in-page inspection, and optional backend lookups for the site,
 * the contacted hosts and the mail domain. scan calls these steps one after another, reports
 * progress 1 to 7 through onProgress before each, then merges tracker matches and host metadata
 * into a ScanResult that goes to RiskScorer.buildReport. The tracker list combines the built-in
 * registry with records the backend cache holds for the configured account email, which
 * runTrackerSync fetches. The private helpers for probing, header checks, cookie parsing and TLS
 * inspection are reached from outside through companion wrappers that take the scanner. The
 * companion's JavaScript string hooks fetch, XHR, beacons, sockets, event sources and workers and
 * watches DOM changes, capping each event list at 120 newest entries. After 1.2 s it posts a JSON
 * summary to a bridge object.
 */
package app.privacy

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.SyncBackend
import app.coroutine.SuspendLambdaTask
import app.credentials.SecureCredentialStore
import app.scan.ScanSyncCoroutine
import app.security.model.AnalysisProgress
import app.security.model.ContactedHostLookup
import app.security.model.CookieSnapshot
import app.security.model.HeaderSecurityFinding
import app.security.model.HeaderSnapshot
import app.security.model.MixedContentFinding
import app.security.model.MxLookup
import app.security.model.ObservedCookie
import app.security.model.ObservedIframe
import app.security.model.ObservedScript
import app.security.model.ScanResult
import app.security.model.Severity
import app.security.model.SharedUrlPayload
import app.security.model.SiteInfo
import app.security.model.TlsSnapshot
import app.security.model.TrackerRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds the clients, credential store and header, TLS and cookie checks used for a scan, and runs
 * it. json is kept here for InspectTask but not read in this class.
 */
class SecurityScanner(
    @JvmField val app: Application,
    @JvmField val onProgress: (AnalysisProgress) -> Any?
) {
    /**
     * Used by probeUrl for every HEAD and ranged GET, so a probe returns the first response the
     * server sends, a 3xx included, and the caller sees the redirect rather than its target.
     */
    @JvmField
    val client: OkHttpClient

    /**
     * Unlike client it follows both HTTP and HTTPS redirects, within a 4 s call timeout that
     * covers every hop.
     */
    @JvmField
    val shortClient: OkHttpClient

    /**
     * client and shortClient are both built from baseClient.newBuilder(). Each then sets its own
     * call timeout: 8 s for client, 4 s for shortClient, instead of the base 10 s.
     */
    init {
        // callTimeout bounds the whole call, from connecting through reading the body and across
        // redirect hops, not a single read.
        val baseBuilder = OkHttpClient.Builder()
        baseBuilder.callTimeout(10L, TimeUnit.SECONDS)
        baseBuilder.followRedirects(true)
        baseBuilder.followSslRedirects(true)
        val baseClient = baseBuilder.build()

        // newBuilder gives a client that shares baseClient's connection pool and dispatcher, so
        // both derived clients reuse the same connections.
        val clientBuilder = baseClient.newBuilder()
        clientBuilder.callTimeout(8L, TimeUnit.SECONDS)
        // client turns off both flags set on baseBuilder. shortClient does not, so it keeps
        // following redirects.
        clientBuilder.followRedirects(false)
        clientBuilder.followSslRedirects(false)
        client = clientBuilder.build()

        // Starts from baseClient again, not from clientBuilder, so the redirect settings turned
        // off for client do not carry over.
        val shortBuilder = baseClient.newBuilder()
        shortBuilder.callTimeout(4L, TimeUnit.SECONDS)
        shortClient = shortBuilder.build()
    }

    /**
     * Source of the account config that both runTrackerSync and scan load first, and of the
     * preferences where the last tracker sync time is stored.
     */
    @JvmField
    val credentialStore = SecureCredentialStore(app)

    /**
     * Holds the cache that scan reads by account email to find trackers from an earlier sync;
     * runTrackerSync passes it to the sync coroutine.
     */
    @JvmField
    val backend = SyncBackend()

    /**
     * With ignoreUnknownKeys, JSON fields that have no matching property are skipped instead of
     * failing the decode.
     */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * Fetches the tracker list for the stored account and returns how many records came back, or 0
     * without calling the sync when the config does not allow it.
     */
    suspend fun runTrackerSync(): Int {
        val context = credentialStore.loadConfig()
        if (!context.allowed()) return 0

        // The sync runs on the IO dispatcher; the cast only gives the coroutine object the lambda
        // type withContext needs, and its result is counted as an untyped list.
        val trackers = withContext(Dispatchers.IO, ScanSyncCoroutine(context, backend, null) as suspend CoroutineScope.() -> List<*>)
        // The timestamp moves only on a non-empty result, so a sync that returns nothing leaves
        // the previous tracker_last_sync in place; apply writes it asynchronously.
        if (trackers.isNotEmpty()) {
            credentialStore.prefs.edit()
                .putLong("tracker_last_sync", System.currentTimeMillis())
                .apply()
        }

        return trackers.size
    }

    /**
     * Runs the seven scan steps, reporting each through onProgress, and returns the scored result.
     * The flags allow the backend lookups of the site, the contacted hosts and the mail domain.
     */
    suspend fun scan(siteLookup: Boolean, hostLookup: Boolean, mailLookup: Boolean, payload: SharedUrlPayload): ScanResult {
        // Loaded once per scan; the same config goes to both backend lookups, the host lookup, the
        // ScanResult and the cache key for synced trackers.
        val context = credentialStore.loadConfig()
        // Each progress report is sent before its step starts, so the report numbered 7 arrives
        // before the matching and scoring work, not after it.
        onProgress(AnalysisProgress("Checking headers and TLS", 1))
        // Each call runs one step to completion before the next starts; the casts assume indexes
        // 0, 1 and 2 yield a HeaderInspection, a Boolean and a WebInspection, and any other type
        // throws ClassCastException.
        val probe = PageScanTask(this, payload, 0)() as HeaderInspection
        onProgress(AnalysisProgress("Looking for security.txt", 2))
        val securityTxtFound = PageScanTask(this, payload, 1)() as Boolean
        onProgress(AnalysisProgress("Inspecting the page", 3))
        val page = PageScanTask(this, payload, 2)() as WebInspection
        // An unchecked cast: elements are only type-checked when each one is read as an
        // ObservedScript below.
        @Suppress("UNCHECKED_CAST")
        val pageScripts = page.scripts as List<ObservedScript>
        // Hosts seen in the page's runtime network events, blanks removed and each kept once in
        // first-seen order.
        val runtimeHosts = page.runtime.networkHosts.map { it.host }.filter(String::isNotBlank).distinct()
        // Script hosts come first, then runtime hosts not already present; scripts on a.com and
        // b.com plus runtime calls to b.com and c.com give a.com, b.com, c.com.
        val hosts = (pageScripts.map { it.host } + runtimeHosts).filter(String::isNotBlank).distinct()

        onProgress(AnalysisProgress("Looking up the site's host", 4))
        // The siteLookup flag goes into the task, which is invoked either way, so it must yield a
        // SiteInfo even when the lookup is turned off.
        val siteInfo = BackendLookupTask(siteLookup, context, payload, this, 1)() as SiteInfo
        onProgress(AnalysisProgress("Looking up contacted hosts", 5))
        // With hostLookup off the map is empty, so no script takes host metadata and the
        // contacted-host list is empty. The page's own hostname is removed first; since hosts is
        // distinct, minus drops its only copy, leaving the other hosts to look up.
        val hostMeta = if (hostLookup) coroutineScope(SuspendLambdaTask(context, ArrayList(hosts - payload.hostname), this, null, 5) as suspend CoroutineScope.() -> Map<String, HostMeta>) else emptyMap()
        onProgress(AnalysisProgress("Checking the mail domain", 6))
        // Same task as the site lookup with the other index; mailLookup is passed in and the
        // result must be an MxLookup.
        val mxLookup = BackendLookupTask(mailLookup, context, payload, this, 0)() as MxLookup

        onProgress(AnalysisProgress("Matching trackers and scoring", 7))
        // The list the last tracker sync cached for this account (unused after 6 h) comes first.
        val synced = backend.cache[context.email.trim().lowercase(Locale.ROOT)]
            ?.takeIf { System.currentTimeMillis() - it.timestamp <= 21600000L }?.value as? List<*>
        // filterIsInstance drops cached elements that are not TrackerRecords, and a missing, stale
        // or non-list entry leaves only the registry list. Synced records come first, so when both
        // hold the same domain matchTracker keeps the synced one, since maxByOrNull returns the
        // first of equal length.
        val trackers = synced.orEmpty().filterIsInstance<TrackerRecord>() + TrackerRegistry.knownTrackers
        // Each page script is matched against the trackers and the host metadata by its own host.
        val scripts = pageScripts.map { script ->
            val tracker = matchTracker(script.host, trackers)
            val meta = hostMeta[script.host]
            // A script with neither a tracker match nor metadata is passed through as the same
            // object; otherwise a new ObservedScript is built in which the tracker's company,
            // category and risk override the script's own, and each field whose source is absent
            // keeps the script's value.
            if (tracker == null && meta == null) script else ObservedScript(
                script.src, script.host, script.provider, script.type,
                tracker?.company ?: script.company, tracker?.category ?: script.category, tracker?.risk ?: script.risk,
                meta?.topRisk ?: script.jurisdiction, meta?.topRisk ?: script.topRisk,
                script.srcIsHttp, script.hasIntegrity, script.crossOrigin
            )
        }
        // Unchecked like the script cast above; frames are used as the page reported them, with no
        // tracker matching.
        @Suppress("UNCHECKED_CAST")
        val iframes = page.iframes as List<ObservedIframe>
        // The header probe supplies the raw headers, HTTPS flag, server, quality findings and
        // redirect chain; the CSP and referrer meta flags come from the page inspection instead.
        val headers = probe.headers
        // Mixed content: scripts and frames fetched over http:// by a page that was served over HTTPS.
        val mixedContent = if (!headers.isHttps) emptyList() else
            scripts.filter { it.srcIsHttp }.map { MixedContentFinding("script", it.src, it.host) } +
                iframes.filter { it.srcIsHttp }.map { MixedContentFinding("iframe", it.src, it.host) }
        // Set-Cookie cookies from the probe come first, then those the page reported; the two
        // lists are joined as they are, and the snapshot count is the size of the joined list.
        val cookies = probe.cookies + page.cookies.list
        val runtime = page.runtime
        // The contacted hosts are sorted, and the tracker list maps every script and runtime host
        // through matchTracker, so a tracker matching several hosts appears once after distinct.
        // The counts after the runtime counters are passed as 0 with Severity.LOW, and
        // buildReport's return value, not this object, is what scan returns.
        return RiskScorer.buildReport(
            ScanResult(
                payload, context,
                HeaderSnapshot(headers.present, headers.raw, headers.isHttps, headers.server, page.cspMetaPresent, page.referrerMetaPresent, headers.qualityFindings, headers.redirectChain),
                CookieSnapshot(cookies.size, cookies), scripts, page.forms as List<*>, iframes, mixedContent,
                securityTxtFound, probe.tls.valid, probe.tls, siteInfo, mxLookup,
                hostMeta.map { (host, meta) -> ContactedHostLookup(host, meta.provider, meta.country, meta.jurisdictionCode, meta.topRisk) }
                    .sortedWith(OrderComparator(0)),
                hosts.mapNotNull { matchTracker(it, trackers) }.distinct(), runtimeHosts,
                runtime.trackingEndpointCount, runtime.websocketCount, runtime.beaconCount, runtime.cspViolationCount, runtime.sensitiveFocusCount,
                0, 0, 0, 0, 0, Severity.LOW, null, null, "", System.currentTimeMillis(), page.errors
            )
        )
    }

    /**
     * The tracker of [trackers] whose domain is the host or a parent of it. When a parent domain
     * and a subdomain of it both match, the longer, more specific domain wins; for the same
     * domain, the first listed.
     */
    private fun matchTracker(host: String, trackers: List<TrackerRecord>): TrackerRecord? {
        // Lowercasing both sides makes the match case-insensitive, and the leading dot in the
        // suffix test limits parent matches to label boundaries. Example: for host
        // CDN.Ads.Example.com, records ads.example.com and example.com both match and
        // ads.example.com, 15 characters against 11, is returned; a host notexample.com matches
        // neither.
        val name = host.lowercase(Locale.ROOT)
        return trackers
            .filter { it.domain.lowercase(Locale.ROOT).let { domain -> name == domain || name.endsWith(".$domain") } }
            .maxByOrNull { it.domain.length }
    }

    /**
     * Returns findings for weak values of headers the response does send; a missing header yields
     * no finding here. Keys are read in lower case, so the map must hold lower-case header names,
     * and values are lowercased before comparing, except Permissions-Policy, which is only
     * trimmed.
     */
    private fun checkSecurityHeaders(
        headers: LinkedHashMap<String, String>,
        https: Boolean
    ): ArrayList<HeaderSecurityFinding> {
        val out = ArrayList<HeaderSecurityFinding>()
        // The CSP checks are substring tests on the whole lowercased policy, so a directive name
        // found anywhere, even inside another directive's value, counts as present.
        val csp = headers["content-security-policy"].orEmpty().lowercase(Locale.ROOT)
        if (csp.isNotBlank()) {
            if (csp.contains("'unsafe-inline'")) {
                out += HeaderSecurityFinding("content-security-policy", "CSP allows unsafe-inline scripts/styles.", Severity.HIGH, 8)
            }
            if (csp.contains("'unsafe-eval'")) {
                out += HeaderSecurityFinding("content-security-policy", "CSP allows unsafe-eval.", Severity.HIGH, 8)
            }
            if (WILDCARD_SOURCE_PATTERN.containsMatchIn(csp)) {
                out += HeaderSecurityFinding("content-security-policy", "CSP contains a broad wildcard source.", Severity.MEDIUM, 5)
            }
            if (DATA_SCHEME_PATTERN.containsMatchIn(csp)) {
                out += HeaderSecurityFinding("content-security-policy", "CSP allows data: for script/default sources.", Severity.HIGH, 6)
            }
            // base-uri, frame-ancestors and object-src are each reported missing only when a CSP
            // exists at all.
            if (!csp.contains("base-uri")) {
                out += HeaderSecurityFinding("content-security-policy", "CSP lacks base-uri restriction.", Severity.LOW, 2)
            }
            if (!csp.contains("frame-ancestors")) {
                out += HeaderSecurityFinding("content-security-policy", "CSP lacks frame-ancestors clickjacking control.", Severity.MEDIUM, 5)
            }
            if (!csp.contains("object-src")) {
                out += HeaderSecurityFinding("content-security-policy", "CSP lacks object-src restriction.", Severity.MEDIUM, 3)
            }
        }

        val hsts = headers["strict-transport-security"].orEmpty().lowercase(Locale.ROOT)
        // HSTS is judged only on HTTPS responses that carry it, since browsers ignore the header
        // over plain HTTP.
        if (https && hsts.isNotBlank()) {
            // A missing max-age, or a number too long for a Long, gives 0 and so always falls
            // under the limit.
            val maxAge = MAX_AGE_PATTERN.find(hsts)?.groupValues?.getOrNull(1)?.toLongOrNull() ?: 0L
            // 15552000 seconds is 180 days: max-age=31536000 passes, max-age=86400 is flagged.
            if (maxAge < 15552000L) {
                out += HeaderSecurityFinding("strict-transport-security", "HSTS max-age is shorter than six months.", Severity.MEDIUM, 6)
            }
            // includesubdomains and preload are found as substrings after lowercasing, so any
            // casing of the directives is accepted.
            if (!hsts.contains("includesubdomains")) {
                out += HeaderSecurityFinding("strict-transport-security", "HSTS does not include subdomains.", Severity.MEDIUM, 4)
            }
            if (!hsts.contains("preload")) {
                out += HeaderSecurityFinding("strict-transport-security", "HSTS preload is not declared.", Severity.LOW, 1)
            }
        }

        val referrer = headers["referrer-policy"].orEmpty().lowercase(Locale.ROOT)
        // The whole value is compared, so a comma-separated list such as no-referrer, origin
        // matches none of the three and is not flagged.
        if (referrer.isNotBlank() && referrer in setOf("unsafe-url", "origin", "origin-when-cross-origin")) {
            out += HeaderSecurityFinding("referrer-policy", "Referrer-Policy may leak more origin/path context than necessary.", Severity.MEDIUM, 4)
        }

        val permissions = headers["permissions-policy"].orEmpty().trim()
        // Flagged when the value is exactly *, is interest-cohort=* in any case, or has no '=' at
        // all: camera is flagged, camera=() is not.
        if (permissions.isNotBlank() && (permissions == "*" || permissions.equals("interest-cohort=*", ignoreCase = true) || '=' !in permissions)) {
            out += HeaderSecurityFinding("permissions-policy", "Permissions-Policy is present but too broad or malformed.", Severity.MEDIUM, 4)
        }

        val contentTypeOptions = headers["x-content-type-options"].orEmpty().lowercase(Locale.ROOT)
        // Any value other than exactly nosniff after lowercasing is flagged; an absent header is
        // not.
        if (contentTypeOptions.isNotBlank() && contentTypeOptions != "nosniff") {
            out += HeaderSecurityFinding("x-content-type-options", "X-Content-Type-Options is present but not set to nosniff.", Severity.MEDIUM, 4)
        }

        val frameOptions = headers["x-frame-options"].orEmpty().lowercase(Locale.ROOT)
        // Only deny and sameorigin pass, so allow-from values are flagged.
        if (frameOptions.isNotBlank() && frameOptions !in setOf("deny", "sameorigin")) {
            out += HeaderSecurityFinding("x-frame-options", "X-Frame-Options has an invalid or weak value.", Severity.MEDIUM, 4)
        }

        // Keep the first finding for each header and issue.
        return out.distinctBy { "${it.header}|${it.issue}" }.toCollection(ArrayList())
    }

    /**
     * Returns the first response for url without following redirects; the caller owns it and must
     * close it, and network or timeout errors from execute propagate.
     */
    private fun probeUrl(url: String): Response {
        val head = Request.Builder().apply {
            url(url)
            method("HEAD", null)
        }.build()

        val initial = client.newCall(head).execute()
        // 403, 405 and 501 are read as a server refusing HEAD; any other status, 3xx and 404
        // included, is returned from the HEAD itself.
        if (initial.code !in listOf(403, 405, 501)) {
            return initial
        }

        // Closing the refused response releases its connection before the second call on the same
        // client.
        initial.close()

        // Servers that reject HEAD are probed with a single-byte ranged GET.
        val get = Request.Builder().apply {
            url(url)
            method("GET", null)
            header("Range", "bytes=0-0")
        }.build()

        // Returned whatever its status; a server honouring the range answers 206 with one byte,
        // while one ignoring it may answer 200 with the full body, which OkHttp streams only as
        // the caller reads it.
        return client.newCall(get).execute()
    }

    /**
     * Builds TlsSnapshot from the response. When there is no handshake, valid is true only for a
     * plain-HTTP URL, and a warning appears only for an HTTPS one.
     */
    private fun inspectTls(response: Response): TlsSnapshot {
        // Without a handshake the short TlsSnapshot form is used, with empty protocol and cipher;
        // its first argument false marks that no TLS details were read.
        val handshake = response.handshake
            ?: return TlsSnapshot(
                false,
                !response.request.url.isHttps,
                "", "",
                if (response.request.url.isHttps) {
                    listOf("TLS handshake information was not exposed.")
                } else {
                    emptyList()
                }, 0
            )

        // runCatching is inline, so the "return TlsSnapshot" inside it returns from inspectTls
        // directly. Any exception thrown while reading the certificate becomes inspected = false,
        // with its message or class name as the warning.
        return runCatching {
            // Cipher and protocol are read before the certificate, so even the no-certificate
            // result reports them.
            val cipher = handshake.cipherSuite.javaName
            val protocol = handshake.tlsVersion.javaName
            // Only the first peer certificate, the server's own, is examined; a certificate that
            // is not X509 is treated like none, giving inspected true and valid false.
            val certificate = handshake.peerCertificates.firstOrNull() as? X509Certificate
                ?: return TlsSnapshot(
                    true,
                    false,
                    protocol,
                    cipher,
                    listOf("No peer certificate was exposed by the TLS stack."), 0
                )

            val notBefore = certificate.notBefore.time
            val notAfter = certificate.notAfter.time
            // Whole days left, truncated toward zero by Long division: a notAfter 45.5 days ahead
            // gives 45.
            val remainingDays = (notAfter - System.currentTimeMillis()) / (1000L * 60 * 60 * 24)
            val subject = certificate.subjectX500Principal.name.orEmpty()
            val issuer = certificate.issuerX500Principal.name.orEmpty()
            // Self-signed is judged by comparing subject and issuer names as strings, not by
            // checking a signature, so any certificate whose two names are identical is flagged.
            val selfSigned = subject == issuer

            // Expired and expiring are exclusive: a negative count gives only the expired warning,
            // 0 to 30 the expiry one, so 12 days gives "Certificate expires within 12 days."
            val warnings = buildList {
                if (selfSigned) add("Certificate appears self-signed.")
                if (remainingDays < 0) add("Certificate has expired.")
                else if (remainingDays <= 30) add("Certificate expires within $remainingDays days.")
                // A legacy protocol adds a warning but, like near expiry, does not change valid.
                if (protocol in listOf("TLSv1", "TLSv1.1")) add("Legacy TLS protocol in use: $protocol.")
            }

            // valid turns false only through the expired or self-signed warnings, found again by
            // case-insensitive text search, so rewording those messages changes validity.
            TlsSnapshot(
                true,
                warnings.none { it.contains("expired", true) || it.contains("self-signed", true) },
                protocol,
                cipher,
                issuer,
                subject,
                extractSubjectAltNames(certificate),
                notBefore,
                notAfter,
                remainingDays,
                selfSigned,
                warnings
            )
        }.getOrElse { error ->
            TlsSnapshot(
                false,
                false,
                "", "",
                listOf("TLS inspection failed: ${error.message ?: error.javaClass.simpleName}"), 0
            )
        }
    }

    /**
     * Turns raw Set-Cookie header values into one ObservedCookie each, skipping empty values and
     * nameless cookies; cookie values and attributes other than SameSite, Domain, Secure and
     * HttpOnly are read but not kept.
     */
    private fun parseSetCookies(
        headerValues: List<String>,
        fallbackHost: String
    ): ArrayList<ObservedCookie> {
        // Attributes are split on ';' and trimmed, so "id=1; Path=/; Secure; SameSite=Lax" gives
        // the head id=1 and attributes Path=/, Secure and SameSite=Lax.
        return headerValues.mapNotNull { header ->
            val parts = header.split(";").map { it.trim() }.filter(String::isNotBlank)
            if (parts.isEmpty()) return@mapNotNull null

            val head = parts.first()
            // A head without '=' is taken whole as the name, so "flag; Secure" yields a cookie
            // named flag, while "=abc" has a blank name and is skipped.
            val name = head.substringBefore('=').trim().takeIf(String::isNotBlank) ?: return@mapNotNull null
            val attrs = parts.drop(1)

            // The first SameSite attribute wins and its value is kept as written, e.g. Lax; a
            // missing or empty one becomes unspecified.
            val sameSite = attrs.firstOrNull { it.startsWith("samesite=", ignoreCase = true) }
            ?.substringAfter('=')
            ?.trim()
            ?.takeIf(String::isNotBlank)
            ?: "unspecified"

            // A missing or empty Domain falls back to fallbackHost; a given one is kept as
            // written, leading dot included.
            val domain = attrs.firstOrNull { it.startsWith("domain=", ignoreCase = true) }
                ?.substringAfter('=')
                ?.trim()
                ?.ifBlank { fallbackHost }
                ?: fallbackHost

            // Secure and HttpOnly must be bare attributes: they match in any case, but not with a
            // value such as Secure=1.
            ObservedCookie(
                name,
                domain,
                attrs.any { it.equals("secure", ignoreCase = true) },
                attrs.any { it.equals("httponly", ignoreCase = true) },
                sameSite,
                true,
                "set-cookie"
            )
        }.toCollection(ArrayList())
    }

    /**
     * Returns the DNS names among the certificate's subject alternative names, in stored order;
     * each entry is a list whose first item is the name type, and 2 is the DNS name type.
     */
    private fun extractSubjectAltNames(certificate: X509Certificate): List<String> =
        runCatching {
            // A null collection becomes empty, and a parsing failure makes runCatching return an
            // empty list, so a malformed extension never fails inspectTls.
            certificate.subjectAlternativeNames
            .orEmpty()
            .mapNotNull { entry ->
                val type = entry.getOrNull(0) as? Int
                val value = entry.getOrNull(1) as? String
                // Other name types, such as IP addresses, and blank values are dropped.
                if (type == 2 && !value.isNullOrBlank()) value else null
            }
        }.getOrDefault(emptyList())

    /**
     * Each wrapper calls the private method on the given scanner, so probeUrl there uses that
     * scanner's non-redirecting client.
     */
    companion object {
        // Static forms of the private checks, for InspectCoroutine.
        @JvmStatic
        fun probeUrl(scanner: SecurityScanner, url: String) = scanner.probeUrl(url)

        @JvmStatic
        fun checkSecurityHeaders(scanner: SecurityScanner, headers: LinkedHashMap<String, String>, https: Boolean) =
            scanner.checkSecurityHeaders(headers, https)

        @JvmStatic
        fun parseSetCookies(scanner: SecurityScanner, headerValues: List<String>, fallbackHost: String) =
            scanner.parseSetCookies(headerValues, fallbackHost)

        @JvmStatic
        fun inspectTls(scanner: SecurityScanner, response: Response) = scanner.inspectTls(response)

        @JvmField
        val WILDCARD_SOURCE_PATTERN = Regex("(^|[\\s;])\\*([\\s;]|$)")

        // [^;]* keeps the search inside one directive: "default-src 'self' data:" matches, while
        // "img-src data:; script-src 'self'" does not.
        @JvmField
        val DATA_SCHEME_PATTERN = Regex("(?:script-src|default-src)[^;]*data:")

        // Captures digits only, so a quoted max-age="31536000" does not match and is treated as
        // missing, giving 0.
        @JvmField
        val MAX_AGE_PATTERN = Regex("max-age\\s*=\\s*(\\d+)")

        // Injected into scanned pages; reports scripts, forms, iframes and runtime activity to the bridge.
        @JvmField
        val INSTRUMENTATION_SCRIPT = """
            (function() {
              const MAX = 120;
              const runtime = {
                networkEvents: [],
                dynamicScripts: [],
                dynamicForms: [],
                iframeEvents: [],
                cspViolations: [],
                counters: {
                  sendBeaconCalls: 0,
                  websocketCreations: 0,
                  fetchCalls: 0,
                  xhrCalls: 0,
                  eventSourceCreations: 0,
                  workerCreations: 0,
                  sharedWorkerCreations: 0,
                  formSubmits: 0,
                  cspViolations: 0,
                  dynamicScriptInsertions: 0,
                  dynamicIframeInsertions: 0,
                  formActionChanges: 0,
                  hiddenFieldChanges: 0,
                  sensitiveFocusEvents: 0
                }
              };
            
              function pushLimited(arrName, value) {
                const arr = runtime[arrName] || (runtime[arrName] = []);
                arr.push(value);
                if (arr.length > MAX) arr.splice(0, arr.length - MAX);
              }
            
              function bump(key) {
                runtime.counters[key] = Number(runtime.counters[key] || 0) + 1;
              }
            
              function toAbs(value) {
                try { return new URL(String(value || ''), location.href).href; }
                catch (e) { return String(value || ''); }
              }
            
              function looksLikeTrackingEndpoint(url) {
                const s = String(url || '').toLowerCase();
                return [
                  '/collect','/pixel','/beacon','/events','/analytics',
                  '/track','/tracking','/measure','/telemetry','/rum',
                  '/capture','/session','/replay','/metrics','/stat'
                ].some(h => s.includes(h));
              }
            
              function isSensitiveInput(el) {
                try {
                  if (!el || !el.tagName) return false;
                  const type = String(el.type || '').toLowerCase();
                  if (type === 'password' || type === 'email') return true;
                  if (type === 'search') return false;
                  const joined = [
                    el.type || '',
                    el.name || '',
                    el.id || '',
                    el.autocomplete || '',
                    el.placeholder || '',
                    el.getAttribute ? (el.getAttribute('aria-label') || '') : ''
                  ].join(' ').toLowerCase();
                  return /(user(name)?|login|account|identifier|signin|sign-in|member|customer|email)/i.test(joined);
                } catch (e) {
                  return false;
                }
              }
            
              function hasWeakAutocomplete(input) {
                try {
                  const t = String(input.type || '').toLowerCase();
                  const ac = String(input.autocomplete || input.getAttribute('autocomplete') || '').toLowerCase().trim();
            
                  if (t === 'password') {
                    return ac !== '' && !['current-password', 'new-password', 'one-time-code'].includes(ac);
                  }
            
                  if (t === 'email') {
                    return ac !== '' && !['email', 'username'].includes(ac);
                  }
            
                  return false;
                } catch (e) {
                  return false;
                }
              }
            
              function describeForm(form) {
                try {
                  const actionAttr = form.getAttribute('action') || '';
                  const actionUrl = new URL(actionAttr || location.href, location.href);
                  const fields = Array.from(form.querySelectorAll('input'));
                  const hasPasswordField = fields.some(i => String(i.type || '').toLowerCase() === 'password');
                  const hasEmailField = fields.some(i => String(i.type || '').toLowerCase() === 'email');
                  const hasUsernameField = fields.some(i => isSensitiveInput(i) && !['password','email'].includes(String(i.type || '').toLowerCase()));
                  const method = String(form.getAttribute('method') || form.method || 'GET').toUpperCase();
                  const hasUnsafeAutocomplete = fields.some(i => hasWeakAutocomplete(i));
            
                  return {
                    action: actionAttr || location.href,
                    host: actionUrl.hostname,
                    offDomain: actionUrl.hostname !== location.hostname,
                    hasPasswordField: hasPasswordField,
                    hasEmailField: hasEmailField,
                    hasUsernameField: hasUsernameField,
                    method: method,
                    hasUnsafeAutocomplete: hasUnsafeAutocomplete
                  };
                } catch (e) {
                  return null;
                }
              }
            
              function classifyScript(src) {
                const s = String(src || '').toLowerCase();
                if (!s) return 'OTHER';
                if (s.includes('hotjar') || s.includes('clarity') || s.includes('fullstory')) return 'SESSION_REPLAY';
                if (s.includes('fingerprint') || s.includes('canvas') || s.includes('audio') || s.includes('webgl')) return 'FINGERPRINTING';
                if (s.includes('doubleclick') || s.includes('googlesyndication') || s.includes('/ads') || s.includes('adservice')) return 'ADVERTISING';
                if (s.includes('analytics') || s.includes('gtm') || s.includes('segment') || s.includes('mixpanel') || s.includes('matomo') || s.includes('pixel')) return 'TRACKER';
                return 'OTHER';
              }
            
              function addNetwork(kind, rawUrl, extra) {
                const href = toAbs(rawUrl);
                if (!href) return;
                pushLimited('networkEvents', Object.assign({
                  kind: kind,
                  url: href,
                  host: (function(){ try { return new URL(href).hostname; } catch(e) { return ''; } })(),
                  endpointLike: looksLikeTrackingEndpoint(href),
                  ts: Date.now()
                }, extra || {}));
              }
            
              const scripts = [];
              const seenScripts = new Set();
            
              document.querySelectorAll('script[src]').forEach(function(node) {
                const src = node.getAttribute('src') || '';
                const abs = toAbs(src);
                if (!seenScripts.has(abs)) {
                  seenScripts.add(abs);
                  scripts.push({
                    src: abs,
                    host: (function(){ try { return new URL(abs).hostname; } catch(e) { return ''; } })(),
                    provider: (function(){ try { return new URL(abs).hostname; } catch(e) { return ''; } })(),
                    type: classifyScript(abs),
                    hasIntegrity: node.hasAttribute('integrity'),
                    crossOrigin: node.getAttribute('crossorigin') || ''
                  });
                }
              });
            
              const forms = Array.from(document.querySelectorAll('form')).map(describeForm).filter(Boolean);
            
              const iframes = Array.from(document.querySelectorAll('iframe')).map(function(frame) {
                const src = frame.getAttribute('src') || '';
                const abs = toAbs(src);
                const rect = frame.getBoundingClientRect();
                const hidden = !!frame.hidden || rect.width === 0 || rect.height === 0;
                return {
                  src: abs,
                  host: (function(){ try { return new URL(abs).hostname; } catch(e) { return ''; } })(),
                  sandboxed: frame.hasAttribute('sandbox'),
                  hidden: hidden
                };
              });
            
              try {
                const origSendBeacon = navigator.sendBeacon && navigator.sendBeacon.bind ? navigator.sendBeacon.bind(navigator) : null;
                if (origSendBeacon) {
                  navigator.sendBeacon = function(url, data) {
                    bump('sendBeaconCalls');
                    addNetwork('sendBeacon', url, { bytes: typeof data === 'string' ? data.length : null });
                    return origSendBeacon(url, data);
                  };
                }
              } catch (e) {}
            
              try {
                const origFetch = window.fetch ? window.fetch.bind(window) : null;
                if (origFetch) {
                  window.fetch = function(input, init) {
                    bump('fetchCalls');
                    const url = typeof input === 'string' ? input : ((input && input.url) || '');
                    addNetwork('fetch', url, { method: String((init && init.method) || (input && input.method) || 'GET').toUpperCase() });
                    return origFetch(input, init);
                  };
                }
              } catch (e) {}
            
              try {
                const origOpen = XMLHttpRequest.prototype.open;
                const origSend = XMLHttpRequest.prototype.send;
                XMLHttpRequest.prototype.open = function(method, url, ...args) {
                  this.__scantideUrl = url;
                  this.__scantideMethod = method;
                  return origOpen.call(this, method, url, ...args);
                };
                XMLHttpRequest.prototype.send = function(body) {
                  bump('xhrCalls');
                  addNetwork('xhr', this.__scantideUrl, {
                    method: String(this.__scantideMethod || 'GET').toUpperCase(),
                    bytes: typeof body === 'string' ? body.length : null
                  });
                  return origSend.call(this, body);
                };
              } catch (e) {}
            
              try {
                const OrigWebSocket = window.WebSocket;
                if (OrigWebSocket) {
                  const WrappedWebSocket = function(url, protocols) {
                    bump('websocketCreations');
                    addNetwork('websocket', url, {});
                    return protocols === undefined ? new OrigWebSocket(url) : new OrigWebSocket(url, protocols);
                  };
                  WrappedWebSocket.prototype = OrigWebSocket.prototype;
                  Object.setPrototypeOf(WrappedWebSocket, OrigWebSocket);
                  window.WebSocket = WrappedWebSocket;
                }
              } catch (e) {}
            
              try {
                const OrigEventSource = window.EventSource;
                if (OrigEventSource) {
                  const WrappedEventSource = function(url, config) {
                    bump('eventSourceCreations');
                    addNetwork('eventsource', url, {});
                    return new OrigEventSource(url, config);
                  };
                  WrappedEventSource.prototype = OrigEventSource.prototype;
                  Object.setPrototypeOf(WrappedEventSource, OrigEventSource);
                  window.EventSource = WrappedEventSource;
                }
              } catch (e) {}
            
              try {
                const OrigWorker = window.Worker;
                if (OrigWorker) {
                  const WrappedWorker = function(url, options) {
                    bump('workerCreations');
                    addNetwork('worker', url, {});
                    return new OrigWorker(url, options);
                  };
                  WrappedWorker.prototype = OrigWorker.prototype;
                  Object.setPrototypeOf(WrappedWorker, OrigWorker);
                  window.Worker = WrappedWorker;
                }
              } catch (e) {}
            
              try {
                const OrigSharedWorker = window.SharedWorker;
                if (OrigSharedWorker) {
                  const WrappedSharedWorker = function(url, options) {
                    bump('sharedWorkerCreations');
                    addNetwork('sharedworker', url, {});
                    return new OrigSharedWorker(url, options);
                  };
                  WrappedSharedWorker.prototype = OrigSharedWorker.prototype;
                  Object.setPrototypeOf(WrappedSharedWorker, OrigSharedWorker);
                  window.SharedWorker = WrappedSharedWorker;
                }
              } catch (e) {}
            
              try {
                const observer = new MutationObserver((mutations) => {
                  for (const mutation of mutations) {
                    if (mutation.type === 'childList') {
                      mutation.addedNodes.forEach((node) => {
                        try {
                          if (!node || node.nodeType !== 1) return;
                          const tag = String(node.tagName || '').toLowerCase();
                          if (tag === 'script') {
                            bump('dynamicScriptInsertions');
                            pushLimited('dynamicScripts', {
                              src: String(node.src || ''),
                              inline: !node.src,
                              host: (function(){ try { return node.src ? new URL(node.src, location.href).hostname : ''; } catch(e) { return ''; } })(),
                              hasIntegrity: !!(node.hasAttribute && node.hasAttribute('integrity')),
                              crossOrigin: (node.getAttribute && (node.getAttribute('crossorigin') || '')) || '',
                              ts: Date.now()
                            });
                          }
                          if (tag === 'iframe') {
                            bump('dynamicIframeInsertions');
                            pushLimited('iframeEvents', {
                              src: String(node.src || ''),
                              host: (function(){ try { return node.src ? new URL(node.src, location.href).hostname : ''; } catch(e) { return ''; } })(),
                              hidden: !!(node.hidden || (node.style && node.style.display === 'none') || (node.style && node.style.visibility === 'hidden') || (node.style && node.style.opacity === '0')),
                              ts: Date.now()
                            });
                          }
                          if (tag === 'form') {
                            const info = describeForm(node);
                            if (info) pushLimited('dynamicForms', Object.assign({ event: 'added', ts: Date.now() }, info));
                          }
                        } catch (e) {}
                      });
                    }
            
                    if (mutation.type === 'attributes') {
                      const el = mutation.target;
                      const tag = String((el && el.tagName) || '').toLowerCase();
                      if (tag === 'form' && mutation.attributeName === 'action') {
                        bump('formActionChanges');
                        const info = describeForm(el);
                        if (info) pushLimited('dynamicForms', Object.assign({ event: 'action-change', ts: Date.now() }, info));
                      }
                      if (tag === 'input' && mutation.attributeName === 'type' && String(el.type || '').toLowerCase() === 'hidden') {
                        bump('hiddenFieldChanges');
                      }
                    }
                  }
                });
            
                observer.observe(document.documentElement || document, {
                  childList: true,
                  subtree: true,
                  attributes: true,
                  attributeFilter: ['action','src','type']
                });
              } catch (e) {}
            
              try {
                document.addEventListener('submit', (ev) => {
                  const form = ev.target;
                  if (!form || String(form.tagName || '').toLowerCase() !== 'form') return;
                  bump('formSubmits');
                  const info = describeForm(form);
                  if (info) pushLimited('dynamicForms', Object.assign({ event: 'submit', ts: Date.now() }, info));
                }, true);
              } catch (e) {}
            
              try {
                document.addEventListener('focusin', (ev) => {
                  const el = ev.target;
                  if (!isSensitiveInput(el)) return;
                  bump('sensitiveFocusEvents');
                }, true);
              } catch (e) {}
            
              try {
                document.addEventListener('securitypolicyviolation', (ev) => {
                  bump('cspViolations');
                  pushLimited('cspViolations', {
                    blockedURI: String(ev.blockedURI || ''),
                    violatedDirective: String(ev.violatedDirective || ''),
                    effectiveDirective: String(ev.effectiveDirective || ''),
                    ts: Date.now()
                  });
                }, true);
              } catch (e) {}
            
              setTimeout(function() {
                window.ScantideBridge.postResult(JSON.stringify({
                  scripts: scripts,
                  forms: forms,
                  iframes: iframes,
                  meta: {
                    csp: !!document.querySelector('meta[http-equiv="Content-Security-Policy" i]'),
                    referrer: !!document.querySelector('meta[name="referrer" i]')
                  },
                  runtime: runtime
                }));
              }, 1200);
            })();
        """.trimIndent()
    }
}
