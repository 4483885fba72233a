/*
 * Feeds a sample page report through InputUtils.parseScanReport and checks how its scripts, forms,
 * iframes, runtime hosts and counters land in the resulting inspection.
 */
package app.input

import app.security.model.ObservedForm
import app.security.model.ObservedIframe
import app.security.model.ObservedScript
import app.security.model.SharedUrlPayload
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class PageReportTest {

    @Test
    fun thePageScriptsReportBecomesTheInspection() {
        val payload = SharedUrlPayload("https://shop.test/", "https://shop.test/", "shop.test", "shop.test")
        // Each section holds a repeat (the same script, the same iframe source, the same network
        // host), so the single expected entries show de-duplication.
        val json = """{"scripts":[{"src":"http://cdn.test/a.js","host":"cdn.test","type":"FINGERPRINTING","hasIntegrity":true},
                                  {"src":"http://cdn.test/a.js","host":"cdn.test","type":"FINGERPRINTING","hasIntegrity":true}],
            "forms":[{"action":"https://shop.test/login","host":"shop.test","hasPasswordField":true}],
            "iframes":[{"src":"https://x.test/f","host":"x.test","sandboxed":true},{"src":"https://x.test/f","host":"x.test"}],
            "runtime":{"dynamicScripts":[{"inline":true}],
                       "networkEvents":[{"host":"pixel.test","endpointLike":true},{"host":"pixel.test"}],
                       "counters":{"cspViolations":3,"sendBeaconCalls":2}}}"""
        // The host list carries img.test twice alongside the page's own host; only img.test is
        // expected as a resource script, and only once.
        val page = InputUtils.parseScanReport(payload, json, "", listOf("shop.test", "img.test", "img.test"), Json)
        // Duplicates count once; the inline dynamic script and the foreign resource host join the scripts.
        assertEquals(
            listOf("http://cdn.test/a.js" to true, "inline://dynamic-script" to false, "resource://img.test" to false),
            (page.scripts as List<ObservedScript>).map { it.src to it.srcIsHttp },
        )
        // The form gives no method, so GET is expected as the default.
        assertEquals("GET", (page.forms as List<ObservedForm>).single().method)
        assertEquals(1, (page.iframes as List<ObservedIframe>).size)
        assertEquals(listOf("pixel.test"), page.runtime.networkHosts.map { it.host })
        // The counter lines come first, then the endpoint count; only the first network event sets
        // endpointLike, which gives 1.
        assertEquals(
            listOf("Runtime CSP violations observed: 3", "Beacon calls observed: 2", "Tracking-like endpoints observed: 1"),
            page.errors,
        )
    }
}
