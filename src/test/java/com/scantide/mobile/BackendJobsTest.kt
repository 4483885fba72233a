/*
 * Drives the view model and SecurityScanner against a local backend started by Host. It covers
 * encrypted credential storage, tracker sync with its cache, the infrastructure check that
 * enriches a loaded scan report, and the backend's parsing and cache-age rules. Each test gets a
 * fresh backend and stops it afterwards. Several tests stop it midway, so any further network call
 * would fail and the result must come from cache. Status lines are read by clearing the message,
 * acting, and then waiting until a new one appears.
 */
package com.scantide.mobile

import android.content.Context
import app.privacy.SecurityScanner
import app.scan2.LoadedScanReport
import app.scan2.WifiScanViewModel
import app.scantide.lookup.ActionCallback
import app.scantide.lookup.CacheEntry
import app.scantide.lookup.ScantideLookup
import app.security.model.MxHostNode
import app.security.model.MxLookup
import app.security.model.SiteInfo
import app.security.model.SiteResult
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class BackendJobsTest {
    /**
     * The backend is started per test instance and stopped by the After method.
     */
    private val backend = Host.startBackend()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("scantide_mobile_prefs", Context.MODE_PRIVATE)

    // Two scripts and runtime hosts: a case duplicate and 30 more, past the 24-host cap.
    private val page = """{"scripts":[{"src":"https://pixel.adnet.example/p.js","host":"pixel.adnet.example"},
        {"src":"https://metrics.example.test/m.js","host":"metrics.example.test"}],"runtime":{"networkEvents":[
        {"host":"social.widgets.example"},{"host":"METRICS.example.test"},""" +
        (1..30).joinToString(",") { """{"host":"h$it.example.test"}""" } + "]}}"

    @After
    fun stop() = backend.stop()

    /**
     * The padded email checks that saveCredentials trims it, because later reads expect it without
     * spaces.
     */
    private fun signedIn(email: String = "tester@example.test", key: String = "test-key-123") =
        Host.launch(null).viewModel.apply { saveCredentials(" $email ", key) }

    private fun WifiScanViewModel.status(action: WifiScanViewModel.() -> Unit): String? {
        // Clearing the message first makes settle wait for a new message instead of returning a
        // stale one at once.
        mutableStatusMessage.value = null
        action()
        Host.settle { statusMessage.value != null }
        return statusMessage.value
    }

    /** Scans the local page, then runs the infrastructure check on it; returns the status line. */
    private fun WifiScanViewModel.infrastructureCheck(site: Site): String? {
        // The loopback address is rewritten to localhost, so the scanned host is a name rather
        // than an IP.
        onSharedTextReceived(site.base.replace("127.0.0.1", "localhost") + "/")
        Host.postPageReport(page)
        // The first scan must settle before the check starts; the check's action then posts the
        // same report again.
        Host.settle { Host.scanSettled(this) }
        return status { runInfrastructureCheck(); Host.postPageReport(page) }
    }

    @Test
    fun credentialsAreStoredEncryptedAndReadBack() {
        signedIn()
        // Both stored values carry the enc:v1: prefix instead of plain text, and an absent key
        // would read as empty and fail.
        assertTrue(listOf("email", "api_key").all { prefs.getString(it, "")!!.startsWith("enc:v1:") })
        val vm = Host.launch(null).viewModel
        // A second launch reads the same preferences, and the non-empty key yields pro as the
        // third field.
        assertEquals(ActionCallback("tester@example.test", "test-key-123", "pro"), vm.credentials.value)
        vm.saveCredentials("tester@example.test", "")
        // Saving an empty key drops the tier back to starter and stores the key as empty.
        assertEquals(listOf("starter", ""), listOf(vm.credentials.value.dbType, prefs.getString("api_key", null)))
        vm.clearCredentials()
        assertEquals(ActionCallback("", "", "starter"), vm.credentials.value)
    }

    @Test
    fun trackerSyncCountsCachesAndReportsRefusals() = Site(mapOf("/" to (200 to emptyList()))).use { site ->
        assertEquals("Tracker sync failed: Invalid email or API key", signedIn("second@example.test", "wrong").status { syncTrackers() })
        val vm = signedIn()
        assertEquals("Tracker sync complete: 4 trackers.", vm.status { syncTrackers() })
        assertTrue(prefs.getLong("tracker_last_sync", 0) > 0)
        // With the backend down, only a cached list can yield the same 4 trackers.
        backend.stop() // within 6 h the second sync is served from the cache
        assertEquals("Tracker sync complete: 4 trackers.", vm.status { syncTrackers() })
        // A scan after the sync matches the synced list: only it holds pixel.adnet.example, and
        // Cdn-Beacon.example (first record, in capitals) in any case.
        vm.onSharedTextReceived(site.base + "/")
        // replaceFirst inserts the extra script at the head of the scripts array, which is the
        // first [ in the page.
        Host.postPageReport(page.replaceFirst("[", """[{"src":"https://cdn-beacon.example/b.js","host":"cdn-beacon.example"},"""))
        Host.settle { Host.scanSettled(vm) }
        val r = (vm.scanState.value as LoadedScanReport).result
        // For each host, the tracker is matched ignoring case and supplies its company and risk;
        // the script on that host is then expected to carry the same company.
        assertEquals(listOf("AdNet Example Inc.", "High", "AdNet Example Inc.", "Beacon Labs", "Low", "Beacon Labs"),
            listOf("pixel.adnet.example", "cdn-beacon.example").flatMap { host -> r.trackers.first { it.domain.equals(host, true) }
                .let { listOf(it.company, it.risk, r.scripts.first { s -> s.host == host }.company) } })
    }

    @Test
    fun infrastructureCheckEnrichesTheReport() = Site(mapOf("/" to (200 to emptyList()))).use { site ->
        val vm = signedIn()
        // 24 is the host cap: the three named hosts plus h1 to h21, with the upper-case metrics
        // host merged into the script's host.
        assertEquals("Infrastructure check complete: 24 contacted hosts enriched, mail checked.", vm.infrastructureCheck(site))
        val r = (vm.scanState.value as LoadedScanReport).result
        val hosts = r.contactedHostLookups.associate { it.host to "${it.provider}, ${it.country} (${it.jurisdictionCode}), ${it.topRisk}" }
        assertEquals("AdNet Hosting, China (CN), China (PIPL)", hosts["pixel.adnet.example"])
        assertEquals("Metrics Cloud, Russia (RU), Russia (SORM)", hosts["metrics.example.test"])
        assertEquals("Widget Hosting, Switzerland (CH), None", hosts["social.widgets.example"])
        assertEquals("Example Cloud, United States (US), Five Eyes", hosts["h21.example.test"])
        // h22 would be the 25th host in order, so the cap leaves it out.
        assertTrue("h22.example.test" !in hosts)
        val site0 = r.siteInfo.results.single() as SiteResult
        assertEquals(listOf("Loopback Hosting", "Germany", "Fourteen Eyes"), listOf(site0.provider.provider, site0.country, site0.sovereignty.topRisk))
        assertTrue(site0.sovereignty.fourteenEyes && !site0.sovereignty.fiveEyes)
        val mx = r.mxLookup
        assertEquals(listOf(51, "present", "weak", "present", "Missing"), listOf(mx.totalScore, mx.spf, mx.dmarc, mx.dkim, mx.mtaSts))
        assertEquals("mx1.mail.example.test", (mx.infrastructure.single() as MxHostNode).host)
    }

    @Test
    fun withoutCredentialsTheCheckCallsNoBackend() = Site(mapOf("/" to (200 to emptyList()))).use { site ->
        backend.stop() // any backend call would now fail the check
        val vm = Host.launch(null).viewModel
        assertEquals("Infrastructure check complete: 0 contacted hosts enriched, mail not checked.", vm.infrastructureCheck(site))
        val r = (vm.scanState.value as LoadedScanReport).result
        assertTrue(r.siteInfo.isLocked && r.mxLookup.isLocked)
    }

    /** Points the backend at a server answering every request with [code] and [body]. */
    private fun replying(code: Int, body: String) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A length of 0 in sendResponseHeaders selects a chunked body of any length, so the whole
        // body is written and then the stream is closed.
        createContext("/") { it.sendResponseHeaders(code, 0); it.responseBody.use { out -> out.write(body.toByteArray()) } }
        start()
        // The port is the one the server bound for port 0, known only after creation.
        System.setProperty("scantide.backend", "http://127.0.0.1:${address.port}")
    }

    private fun CacheEntry.aged(ms: Long) = apply {
        // Reflection backdates the timestamp field so the entry looks ms old, which tests cache
        // expiry without waiting.
        CacheEntry::class.java.getDeclaredField("timestamp").apply { isAccessible = true }.setLong(this, System.currentTimeMillis() - ms)
    }

    @Test
    fun parsingRules() {
        signedIn()
        val scanner = SecurityScanner(app) {}
        val context = scanner.credentialStore.loadConfig()
        // On success this returns the sync result as text (a count in these checks), and on
        // failure the exception message.
        fun sync() = runBlocking { runCatching { scanner.runTrackerSync() }.fold({ "$it" }, { it.message }) }
        fun site(host: String) = runCatching { ScantideLookup(context, host, scanner.backend).lookup() }.fold({ it }, { it.message })

        // Cache ages: trackers 6 h per email, site answers 90 min (inclusive), MX answers 2 h.
        val minute = 60_000L
        // 359 minutes is inside the 360-minute window, so the cached empty list gives 0; at 361
        // minutes a fresh fetch gives 4.
        scanner.backend.cache["tester@example.test"] = CacheEntry(emptyList<Any>()).aged(359 * minute)
        assertEquals("0", sync())
        scanner.backend.cache["tester@example.test"] = CacheEntry(emptyList<Any>()).aged(361 * minute)
        assertEquals("4", sync())
        // 90 minutes less a second is still fresh, and the upper-case host is expected to hit the
        // lower-case cache key.
        scanner.backend.siteCache["a.example.test"] = CacheEntry(SiteInfo(2)).aged(90 * minute - 1000)
        assertEquals(SiteInfo(2), site("A.example.test"))
        scanner.backend.siteCache["a.example.test"] = CacheEntry(SiteInfo(2)).aged(91 * minute)
        assertEquals("Example Cloud", ((site("a.example.test") as SiteInfo).results.single() as SiteResult).provider.provider)
        fun mailChecked(age: Long): Boolean {
            scanner.backend.mxCache["localhost"] = CacheEntry(MxLookup(1022, true)).aged(age)
            return !ScantideLookup(context, "localhost", scanner.backend).mxLookup().isLocked
        }
        // MX entries expire at 2 hours: at 119 minutes the cached locked result is served, and at
        // 121 minutes a fresh fetch comes back unlocked.
        assertEquals(listOf(false, true), listOf(mailChecked(119 * minute), mailChecked(121 * minute)))
        backend.stop()

        // Error replies and de-duplication.
        scanner.backend.cache.clear()
        replying(500, "oops").also { assertEquals("Tracker sync failed: Tracker sync HTTP 500", sync()) }.stop(0)
        replying(200, """{"status":"fail","error":"quota"}""").also { assertEquals("Tracker sync failed: quota", sync()) }.stop(0)
        // The status is matched ignoring case, the entry without a domain is dropped, and A.test
        // merges with a.test, which leaves 2.
        replying(200, """{"status":"SUCCESS","trackers":[{"domain":"A.test"},{"domain":"a.test"},{"company":"none"},{"domain":"b.test"}]}""")
            .also { assertEquals("2", sync()) }.stop(0)
        replying(200, """{"status":"error","message":"Unknown host"}""").also { assertEquals("Host lookup failed: Unknown host", site("x.test")) }.stop(0)
        // A null error with no status still counts as a rejection and gives the generic message.
        replying(200, """{"error":null}""").also { assertEquals("Host lookup failed: Host lookup rejected by server", site("y.test")) }.stop(0)
    }
}
