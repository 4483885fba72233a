/*
 * Checks the scan job through the view model's state rather than the screen. It covers an address
 * found inside shared prose, including its redirect, headers and cookie; shared text with no
 * address; equality and hashing of models whose fields are null; and a posted page report reaching
 * the tracker, script, form, mixed-content and counter fields.
 */
package com.scantide.mobile

import app.scan2.LoadedScanReport
import app.scan2.ScanError
import app.security.model.ObservedCookie
import app.security.model.SharedUrlPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each test reads LoadedScanReport or ScanError straight from scanState.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class ScanJobTest {

    /**
     * The root redirects to /home, which sends a permissive CSP and a cookie without Secure.
     */
    @Test
    fun sharedAddressIsScannedFromTheStart() = Site(
        mapOf(
            "/" to (302 to listOf("Location" to "/home")),
            "/home" to (200 to listOf("Content-Security-Policy" to "default-src * 'unsafe-inline'", "Set-Cookie" to "sid=1; HttpOnly; SameSite=Lax")),
        )
    ).use { site ->
        val vm = Host.launch("look at ${site.base}/ please").viewModel
        // No page report is posted in this test, so the scan settles only after the page
        // inspection gives up.
        Host.settle { Host.scanSettled(vm) }
        val result = (vm.scanState.value as LoadedScanReport).result
        // The chain records both hops: the 302 from the root, then the 200 from /home.
        assertEquals(listOf(302, 200), result.headers.redirectChain.map { it.statusCode })
        assertEquals("/home", result.headers.redirectChain[0].location)
        val issues = result.headers.qualityFindings.map { it.issue }
        // "default-src * 'unsafe-inline'" produces both findings: one for the inline allowance and
        // one for the wildcard.
        assertTrue(issues.containsAll(listOf("CSP allows unsafe-inline scripts/styles.", "CSP contains a broad wildcard source.")))
        val cookie = result.cookies.list.single()
        // The cookie sets no Secure attribute, so secure is false while HttpOnly and Lax carry
        // through.
        assertEquals(listOf("sid", false, true, "Lax"), listOf(cookie.name, cookie.secure, cookie.httpOnly, cookie.sameSite))
        assertTrue(result.overallScore in 1..100 && result.verdict.isNotBlank())
        // The inspection timeout is the report's only note, and the scan still produces a score
        // and a verdict.
        assertTrue(result.errors.single().startsWith("Page inspection timed out"))
    }

    @Test
    fun textWithoutAnAddressStartsNoScan() {
        val vm = Host.launch("hello there").viewModel
        // The error is read right after launch, with no settle in between.
        assertEquals("No valid URL was found in the shared content.", (vm.scanState.value as ScanError).message)
    }

    @Test
    fun stateAndModelsCompareAndHashTheirUncheckedFieldsWhenNull() {
        // Equal values with null fields must also hash equally, or the two sets would differ.
        assertEquals(hashSetOf(ScanError(null)), hashSetOf(ScanError(null)))
        val cookie = { sameSite: String?, source: String? -> ObservedCookie("sid", "a.test", false, true, sameSite, true, source) }
        assertEquals(hashSetOf(cookie(null, null)), hashSetOf(cookie(null, null)))
        // A null in either field must make the cookie unequal to one with that field set.
        assertTrue(cookie(null, "set-cookie") != cookie("Lax", "set-cookie") && cookie("Lax", null) != cookie("Lax", "set-cookie"))
        assertEquals(hashSetOf(SharedUrlPayload("a", "a", "a", null)), hashSetOf(SharedUrlPayload("a", "a", "a", null)))
    }

    @Test
    fun pageReportReachesTheScan() = Site(mapOf("/" to (200 to emptyList()))).use { site ->
        val vm = Host.launch(site.base.replace("http:", "https:") + "/").viewModel
        Host.postPageReport(
            """{"scripts":[{"src":"https://www.google-analytics.com/a.js","host":"www.google-analytics.com","type":"TRACKER"},
               {"src":"http://cdn.plain.test/lib.js","host":"cdn.plain.test","type":"SESSION_REPLAY"},
               {"src":"https://connect.facebook.net/p.js","host":"connect.facebook.net","type":"TRACKER"},
               {"src":"https://notgoogle-analytics.com/x.js","host":"notgoogle-analytics.com","type":"OTHER"}],
              "forms":[{"action":"https://collect.test/login","host":"collect.test","offDomain":true,"hasPasswordField":true,"method":"POST"}],
              "iframes":[{"src":"http://frames.test/f","host":"frames.test","hidden":true}],
              "meta":{"referrer":true},
              "runtime":{"networkEvents":[{"kind":"beacon","url":"https://www.google-analytics.com/collect","host":"www.google-analytics.com","endpointLike":true}],
                         "counters":{"sendBeaconCalls":2}}}"""
        )
        Host.settle { Host.scanSettled(vm) }
        val result = (vm.scanState.value as LoadedScanReport).result
        // A host matches a tracker domain or its subdomains; the most specific domain wins.
        assertEquals(listOf("google-analytics.com", "connect.facebook.net"), result.trackers.map { it.domain })
        assertEquals("Google Analytics", result.scripts.first { it.host == "www.google-analytics.com" }.company)
        // Only the http subresources appear, first the script and then the iframe.
        assertEquals(listOf("script" to "http://cdn.plain.test/lib.js", "iframe" to "http://frames.test/f"), result.mixedContentFindings.map { it.type to it.url })
        // The form's offDomain flag and the meta referrer flag are carried from the page report
        // into the result.
        assertTrue(result.forms.single().offDomain && result.headers.referrerMetaPresent)
        // One network event is endpoint-like, giving 1; the beacon count comes from the
        // sendBeaconCalls counter, 2, not from the single beacon event.
        assertEquals(listOf(1, 2), listOf(result.trackingEndpointCount, result.beaconCount))
    }
}
