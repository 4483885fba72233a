/*
 * Reads MainActivity's main screen through Host's text listing in each of its states. It covers
 * idle with nothing shared, the progress steps during a scan, the error view, and a loaded
 * report's tiles and cookie sheet, where back must restore the screen exactly. It also covers the
 * Wi-Fi list fed by Robolectric's shadow Wi-Fi manager, including a network's details, the Connect
 * intent, and a refresh that replaces the list.
 */
package com.scantide.mobile

import android.provider.Settings
import app.scan2.LoadedScanReport
import com.scantide.mobile.Host.scanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen through MainActivity, read from its views. */
@RunWith(RobolectricTestRunner::class)
class ScreenTest {

    /**
     * Each text must match a whole screen entry, and the order of the texts is not checked.
     */
    private fun MainActivity.shows(vararg texts: String) = Host.screenText(this).let { screen ->
        assertTrue("$screen lacks ${texts.toList()}", texts.all { it in screen })
    }

    @Test
    fun idleThenStepsWhileScanning() = Site(mapOf("/" to (200 to emptyList()))).use { site ->
        Host.launch(null).shows("Wi-Fi networks", "[Refresh]", "No web address scanned yet. Share a link to this app to scan it.")
        // The screen is read right after launch without settling, so the scan is still in
        // progress.
        val screen = Host.screenText(Host.launch("${site.base}/"))
        // Any step from 1 to 7 passes, since how far the scan has got at this point is not fixed.
        assertTrue(screen.toString(), screen.any { Regex("Step [1-7] of 7").matches(it) })
    }

    @Test
    fun errorShowsItsMessage() =
        Host.launch("hello there").shows("The scan could not run", "No valid URL was found in the shared content.")

    @Test
    fun loadedReportTilesAndSheet() = Site(mapOf("/" to (200 to listOf("Set-Cookie" to "sid=1")))).use { site ->
        val activity = Host.launch("${site.base}/")
        // No page report is posted, so this waits until the page inspection gives up and the
        // report loads.
        Host.settle { Host.scanSettled(activity.viewModel) }
        val report = activity.viewModel.scanState.value as LoadedScanReport
        val result = report.result
        activity.shows(result.overallScore.toString(), result.verdict, result.primaryRiskDriver.title, "[View details]", "Advanced metrics")
        Host.click(activity, "Show")
        val tiles = listOf("Transport", "Headers", "Cookies", "Trackers", "Scripts", "Contact Surface", "Forms", "Embeds", "Infrastructure", "Trust")
        activity.shows(*tiles.toTypedArray())
        Host.click(activity, "Cookies")
        val screen = Host.screenText(activity)
        // The tile's label also appears in the grid, so the sheet starts at its last occurrence.
        val sheet = screen.drop(screen.lastIndexOf("Cookies"))
        val explanation = "Cookies without Secure, HttpOnly, or SameSite protections are easier to expose or misuse."
        // The sheet opens with its title, the panel's summary and a fixed explanation, in that
        // order.
        assertEquals(listOf("Cookies", report.presentation.panelSummaries.cookies, explanation), sheet.take(3))
        // The site's cookie sets no flags, so its line reports both Secure and HttpOnly as absent.
        assertTrue(sheet[3], sheet[3].startsWith("• sid · 127.0.0.1 · No Secure · No HttpOnly"))
        activity.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Back must remove exactly the sheet's trailing entries and leave the rest of the screen
        // unchanged.
        assertEquals(screen.dropLast(sheet.size), Host.screenText(activity))
    }

    @Test
    fun networksRowOpensAndRefreshRescans() {
        // One WPA2 access point at -48 dBm on 2412 MHz.
        Host.wifi(listOf(scanResult("HomeNet", "a4:2b:b0:10:20:30", "[RSN-PSK-CCMP][ESS]", -48, 2412)))
        val activity = Host.launch(null)
        // The networks list fills only after Refresh, and the wait is on the status line the
        // refresh sets.
        Host.click(activity, "Refresh")
        Host.settle { activity.viewModel.statusMessage.value != null }
        // This network is rated at medium risk.
        activity.shows("HomeNet", "WPA2 Personal / PSK • 1 APs • -48 dBm", "Medium risk")
        Host.click(activity, "HomeNet")
        activity.shows("Security findings", "Access points", "a4:2b:b0:10:20:30", "2412 MHz", "Scantide Suggestion")
        Host.click(activity, "Connect")
        // Connect starts the system Wi-Fi settings panel rather than joining the network itself.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).nextStartedActivity.action)
        // The scan results switch to one open network, and the status is cleared so the wait below
        // sees the new refresh.
        Host.wifi(listOf(scanResult("CafeNet", "00:11:22:33:44:55", "[ESS]", -70, 2437)))
        activity.viewModel.mutableStatusMessage.value = null
        Host.click(activity, "Refresh")
        Host.settle { activity.viewModel.statusMessage.value != null }
        activity.shows("CafeNet", "Open / unencrypted • 1 APs • -70 dBm")
        // A refresh replaces the list rather than adding to it.
        assertTrue("HomeNet" !in Host.screenText(activity))
    }
}
