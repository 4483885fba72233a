/*
 * Exercises SecurityScanner's header checks, its Set-Cookie parsing and its header probing against
 * a local test server, plus RiskScorer's report scoring. Robolectric runs the tests so that the
 * scanner gets an Application. Probing goes through PageScanTask, whose result is cast to
 * HeaderInspection. Scoring uses a hand-built ScanResult in which only the TLS protocol varies.
 */
package app.privacy

import app.scantide.lookup.ActionCallback
import app.security.model.CookieSnapshot
import app.security.model.HeaderSnapshot
import app.security.model.MxLookup
import app.security.model.ScanResult
import app.security.model.Severity
import app.security.model.SharedUrlPayload
import app.security.model.SiteInfo
import app.security.model.TlsSnapshot
import com.scantide.mobile.Site
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScanRulesTest {
    /**
     * One scanner is built per test instance, and its trailing lambda does nothing.
     */
    private val scanner = SecurityScanner(RuntimeEnvironment.getApplication()) { }

    @Test
    fun headerChecksFlagOnlyPresentButWeakHeaders() {
        // 86400 seconds is one day, far under six months, and preload is absent, so HSTS yields
        // two issues; x-frame-options SAMEORIGIN is expected to raise nothing.
        val headers = linkedMapOf(
            "content-security-policy" to "script-src 'self' 'unsafe-eval' data:; base-uri 'none'; frame-ancestors 'none'; object-src 'none'",
            "strict-transport-security" to "max-age=86400; includeSubDomains",
            "referrer-policy" to "unsafe-url",
            "permissions-policy" to "camera",
            "x-content-type-options" to "sniff",
            "x-frame-options" to "SAMEORIGIN",
        )
        assertEquals(
            listOf(
                "CSP allows unsafe-eval.", "CSP allows data: for script/default sources.", "HSTS max-age is shorter than six months.",
                "HSTS preload is not declared.", "Referrer-Policy may leak more origin/path context than necessary.",
                "Permissions-Policy is present but too broad or malformed.", "X-Content-Type-Options is present but not set to nosniff.",
            ),
            SecurityScanner.checkSecurityHeaders(scanner, headers, true).map { it.issue },
        )
        // HSTS is judged on HTTPS responses only; absent headers give no finding.
        assertTrue(SecurityScanner.checkSecurityHeaders(scanner, linkedMapOf("strict-transport-security" to "max-age=1"), false).isEmpty())
    }

    @Test
    fun eachSetCookieHeaderGivesAtMostOneCookie() {
        // The headers are: a cookie with a repeated Secure and a Domain attribute, one with an
        // empty SameSite, a nameless cookie and a blank header. Only a and b come back, and b
        // takes the request host as its domain and unspecified as its SameSite.
        val cookies = SecurityScanner.parseSetCookies(
            scanner, listOf("a=1; Secure; HttpOnly; SameSite=Strict; Domain=.shop.test; secure", "b=2; SameSite=", "=x; Secure", " "), "www.shop.test",
        )
        assertEquals(
            listOf(listOf("a", ".shop.test", true, true, "Strict"), listOf("b", "www.shop.test", false, false, "unspecified")),
            cookies.map { listOf(it.name, it.domain, it.secure, it.httpOnly, it.sameSite) },
        )
    }

    @Test
    fun redirectsAreFollowedByHandAndRefusedHeadFallsBackToRangedGet() = Site(
        mapOf(
            "/loop" to (301 to listOf("Location" to "loop")),
            "/strict" to (200 to listOf("X-Head" to "refused", "X-Frame-Options" to "DENY")),
        )
    ).use { site ->
        val loop = probe("${site.base}/loop")
        // The relative Location keeps resolving to the same URL, and the chain is expected to stop
        // at 8 hops, each one a 301 flagged insecure.
        assertEquals(8, loop.headers.redirectChain.size)
        assertTrue(loop.headers.redirectChain.all { it.statusCode == 301 && it.insecure && it.url == "${site.base}/loop" })
        val strict = probe("${site.base}/strict")
        assertEquals(listOf(200), strict.headers.redirectChain.map { it.statusCode })
        // Header names are expected in lowercase in the present set.
        assertTrue("x-frame-options" in strict.headers.present)
        // An address nobody answers gives the fallback finding instead of an error.
        assertTrue(probe("http://127.0.0.1:1/").headers.qualityFindings.single().issue.startsWith("Could not fetch response headers"))
    }

    /**
     * Runs the task to completion on the test thread and casts its result, so any other result
     * type fails with ClassCastException.
     */
    private fun probe(url: String) =
        runBlocking { PageScanTask(scanner, SharedUrlPayload(url, url, "127.0.0.1", "127.0.0.1"), 0)() } as HeaderInspection

    @Test
    fun scoringKeepsTheCountsAndCostsLegacyTls() {
        // The counts 7 and 3 are passed into ScanResult positionally and are expected to reach the
        // report unchanged.
        val modern = RiskScorer.buildReport(result("TLSv1.3"))
        assertEquals(listOf(7, 3), listOf(modern.trackingEndpointCount, modern.beaconCount))
        // TLSv1 is expected to score higher than TLSv1.3, so on this scale more points mean more
        // risk.
        assertTrue(RiskScorer.buildReport(result("TLSv1")).securityScore > modern.securityScore)
    }

    private fun result(protocol: String): ScanResult {
        val payload = SharedUrlPayload("https://shop.test/", "https://shop.test/", "shop.test", "shop.test")
        // Only the protocol string differs between the two results; every other TLS field is
        // fixed.
        val tls = TlsSnapshot(true, true, protocol, "TLS_AES_128_GCM_SHA256", "CN=shop.test", "CN=ca", emptyList<String>(), 0L, 0L, 400L, false, emptyList<String>())
        return ScanResult(
            payload, ActionCallback("", "", "starter"), HeaderSnapshot(setOf("strict-transport-security"), emptyMap(), true, "", false, false, emptyList(), emptyList()),
            CookieSnapshot(0, emptyList()), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), true, true, tls,
            SiteInfo(2), MxLookup(1022, true), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            7, 0, 3, 0, 0, 0, 0, 0, 0, 0, Severity.LOW, null, null, "", 0L, emptyList<Any>(),
        )
    }
}
