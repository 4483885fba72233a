/*
 * Loads reports into MainActivity and checks the detail sheets and the full infrastructure view by
 * the position of their texts on screen. has asserts a run of consecutive entries, such as a label
 * followed directly by its value, and inOrder asserts the relative order of chosen texts. The
 * first test builds the page panels from Site's cookies and headers plus a posted page report. The
 * second saves credentials, starts the backend, and posts the same page report twice: once for the
 * scan and once for the infrastructure check.
 */
package com.scantide.mobile

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/** The report's detail panels through MainActivity, read from its views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class PanelsTest {

    /**
     * Collections.indexOfSubList finds the texts only as adjacent entries in this order, so
     * has("SPF", "Present") fails if any entry falls between them.
     */
    private fun List<String>.has(vararg run: String) = assertTrue("$this lacks ${run.toList()}", Collections.indexOfSubList(this, run.toList()) >= 0)

    /**
     * Keeps only the entries equal to one of the texts and compares them with the texts as given.
     * For example, a screen of [a, x, b, a] checked with inOrder(a, b) filters to [a, b, a] and
     * fails, so each text must appear exactly once.
     */
    private fun List<String>.inOrder(vararg texts: String) = assertEquals(texts.toList(), filter { it in texts })

    /** Opens a metric tile's sheet and returns its texts, then closes it. */
    private fun MainActivity.sheet(tile: String): List<String> {
        // Opens the sheet by pressing the tile that carries this label.
        Host.click(this, tile)
        val screen = Host.screenText(this)
        // Back closes the sheet, and idling lets the close finish before the next tile is pressed.
        onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The tile's label also appears in the grid above, so its last occurrence is the sheet's
        // title, and the returned list starts there.
        return screen.drop(screen.lastIndexOf(tile))
    }

    /**
     * sid carries all three protections, pref lacks HttpOnly, and track lacks Secure and HttpOnly
     * and uses SameSite=None.
     */
    private val cookies = listOf("sid=1; Secure; HttpOnly; SameSite=Strict", "pref=2; Secure; SameSite=Lax", "track=3; SameSite=None").map { "Set-Cookie" to it }

    /**
     * Two scripts come from the same ad host, one of them over http, and a third is a CDN script
     * with integrity set; the page also has one hidden iframe and one POST form.
     */
    private val page = """{"scripts":[{"src":"https://pixel.adnet.example/p.js","host":"pixel.adnet.example","type":"TRACKER"},
        {"src":"http://pixel.adnet.example/q.js","host":"pixel.adnet.example","type":"ADVERTISING"},
        {"src":"https://cdn.example.test/lib.js","host":"cdn.example.test","hasIntegrity":true}],
        "iframes":[{"src":"https://frames.example.test/w","host":"frames.example.test","hidden":true}],
        "forms":[{"action":"https://forms.example.test/send","host":"forms.example.test","method":"POST"}]}"""

    @Test
    fun pagePanels(): Unit = Site(mapOf("/" to (200 to cookies + ("X-Frame-Options" to "DENY")))).use { site ->
        val activity = Host.launch("${site.base}/")
        Host.postPageReport(page)
        Host.settle { Host.scanSettled(activity.viewModel) }
        // "Show" reveals the metric tiles that sheet() presses.
        Host.click(activity, "Show")
        activity.sheet("Cookies").apply {
            // Cookies are listed from the riskiest to the safest.
            inOrder("track", "pref", "sid")
            // Each run is the name, the site's host, the risk, the reason, and then the Secure
            // label with its state.
            has("track", "127.0.0.1", "High", "Missing Secure and HttpOnly", "Secure", "Missing")
            has("pref", "127.0.0.1", "Medium", "Missing HttpOnly", "Secure", "Enabled")
            has("sid", "127.0.0.1", "Low", "Protective flags set", "Secure", "Enabled")
            listOf("None", "Lax", "Strict").forEach { has("SameSite", it) }
            // Two cookies, track and pref, each lack at least one flag, hence (2).
            has("Medium: Cookies missing protective flags (2)")
        }
        activity.sheet("Scripts").apply {
            inOrder("pixel.adnet.example", "cdn.example.test")
            // Both scripts on this host have tracker-like types, one is loaded over http, and
            // neither has SRI, hence "2 without SRI".
            has("pixel.adnet.example", "2 resources · 2 tracker-like", "High risk", "2 tracker-like", "1 HTTP", "2 without SRI")
            has("http://pixel.adnet.example/q.js", "Advertising · HTTP · no SRI")
            // The integrity flag leaves this host at low risk.
            has("cdn.example.test", "1 resource", "Low risk", "https://cdn.example.test/lib.js")
        }
        activity.sheet("Trackers").apply { has("How to read tracker evidence"); inOrder("pixel.adnet.example") }
        activity.sheet("Embeds").has("Hidden embedded frames · 1", "Some frames are not visible but still extend the trust boundary.", "High", "frames.example.test")
        // This sheet lists the script and frame hosts, each with its resource count and risk.
        activity.sheet("Contact Surface").has("High risk", "pixel.adnet.example", "2 resources · 2 tracker-like", "frames.example.test", "1 resource", "Low risk", "cdn.example.test")
        // Site sends no CSP header, so it shows as missing.
        activity.sheet("Headers").apply { has("X-Frame-Options", "Present", "DENY"); has("Content-Security-Policy", "Missing") }
    }

    @Test
    fun infrastructurePanels(): Unit = Site(mapOf("/" to (200 to emptyList()))).use { site ->
        val backend = Host.startBackend()
        // The infrastructure check needs stored credentials, so they are saved through a bare
        // launch first.
        Host.launch(null).viewModel.saveCredentials("tester@example.test", "test-key-123")
        val activity = Host.launch(site.base.replace("127.0.0.1", "localhost") + "/")
        // The network events add three contacted hosts beyond the script host.
        val page = """{"scripts":[{"src":"https://pixel.adnet.example/p.js","host":"pixel.adnet.example"}],"runtime":{"networkEvents":[
            {"host":"metrics.example.test"},{"host":"social.widgets.example"},{"host":"h1.example.test"}]}}"""
        Host.postPageReport(page)
        Host.settle { Host.scanSettled(activity.viewModel) }
        // The check loads the page again, so the same report is posted a second time.
        Host.click(activity, "Check infrastructure")
        Host.postPageReport(page)
        Host.settle { activity.viewModel.statusMessage.value != null }
        Host.click(activity, "View details")
        val screen = Host.screenText(activity)
        // The slice between the two headings keeps only the contacted-host list, so hosts named
        // elsewhere do not disturb the order check.
        screen.subList(screen.indexOf("Contacted hosts"), screen.indexOf("Hosting and mail"))
            .inOrder("metrics.example.test", "pixel.adnet.example", "h1.example.test", "social.widgets.example") // high (in lookup order), medium, low
        // Provider, country and jurisdiction come from the infrastructure lookup for this host.
        screen.has("metrics.example.test", "Metrics Cloud", "High risk", "Provider", "Metrics Cloud", "Country", "Russia", "Jurisdiction", "RU")
        screen.has("Site hosting", "Medium risk", "Provider", "Loopback Hosting", "Country", "Germany")
        // The mail summary shows its score as 51 out of 100, followed by the state of each record.
        screen.has("Mail score", "51/100", "SPF", "Present")
        listOf("DMARC" to "Weak", "DKIM" to "Present", "MTA-STS" to "Missing").forEach { screen.has(it.first, it.second) }
        // An MX host carries separate physical and corporate jurisdictions.
        screen.has("mx1.mail.example.test", "Example Mail", "High risk", "Provider", "Example Mail", "Physical", "DE", "Corporate", "US")
        backend.stop()
    }
}
