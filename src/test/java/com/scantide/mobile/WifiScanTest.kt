/*
 * Drives MainActivity end to end: Host.wifi sets what the Wi-Fi service reports (null for Wi-Fi
 * off), Host.launch and Host.click open the screen and press Refresh, and the test reads the view
 * model's statusMessage and networks. The message is read only after Host.settle has waited for it
 * to be set.
 */
package com.scantide.mobile

import android.net.wifi.WifiManager
import app.security.model.Severity
import app.security.model.WifiScanResult
import com.scantide.mobile.Host.scanResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Wi-Fi job from the screen: Refresh runs TaskRunner(1), which asks or scans (ScanSyncCoroutine kind 2). */
@RunWith(RobolectricTestRunner::class)
class WifiScanTest {

    /**
     * Casts the list's entries to WifiScanResult and pairs each name with its rated level.
     */
    private fun networks(activity: MainActivity) = (activity.viewModel.networks.value as List<*>).map { (it as WifiScanResult).ssid to it.level }

    private fun refreshed() = Host.launch(null).also { Host.click(it, "Refresh") }

    private fun messageOf(activity: MainActivity): String? {
        Host.settle { activity.viewModel.statusMessage.value != null }
        return activity.viewModel.statusMessage.value
    }

    @Test
    fun networksAreRatedAndSortedOnRefresh() {
        // Two HomeNet radios with different BSSIDs, one open network and one with an empty SSID.
        Host.wifi(listOf(scanResult("HomeNet", "a4:2b:b0:10:20:30", "[RSN-PSK-CCMP][ESS]", -48, 2412),
            scanResult("Free Airport WiFi", "00:11:22:33:44:01", "[ESS]", -55, 2437),
            scanResult("", "00:11:22:33:44:02", "[WPA2-PSK-CCMP]", -60, 5180),
            scanResult("HomeNet", "a4:2b:b0:10:20:31", "[RSN-PSK-CCMP][ESS]", -61, 5180)))
        val activity = refreshed()
        // The two HomeNet radios form one group, so four results give three groups.
        assertEquals("Wi-Fi analysis complete: 3 network groups found.", messageOf(activity))
        assertEquals(listOf("Free Airport WiFi" to Severity.CRITICAL, "[Hidden Network]" to Severity.MEDIUM, "HomeNet" to Severity.MEDIUM), networks(activity))
    }

    @Test
    fun withoutPermissionsNothingScansAndTheyAreAskedFor() {
        // This test never calls Host.wifi, and Refresh ends in a permission request instead of a
        // scan.
        val activity = refreshed()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Host.wifiPermissions.toList(), request.requestedPermissions.toList())
        assertEquals(null to emptyList<Any>(), activity.viewModel.statusMessage.value to networks(activity))
        // Granted: the answer starts the same scan.
        Host.wifi(listOf(scanResult("HomeNet", "a4:2b:b0:10:20:30", "[RSN-PSK-CCMP]", -48, 2412)))
        // All-zero results equal PackageManager.PERMISSION_GRANTED, so every permission is
        // granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(4))
        assertEquals("Wi-Fi analysis complete: 1 network groups found.", messageOf(activity))
    }

    @Test
    fun wifiOffAndMissingAccessEachSaySo() {
        Host.wifi(null)
        assertEquals("Wi-Fi is disabled. Please enable Wi-Fi to scan nearby networks.", messageOf(refreshed()))
        Host.wifi(emptyList())
        // Wi-Fi is on, but the shadow WifiManager now denies access to its state, which gives the
        // failure message instead.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)).setAccessWifiStatePermission(false)
        assertEquals("Wi-Fi scan failed: missing Location/Nearby Wi-Fi permission or Location is disabled.", messageOf(refreshed()))
    }
}
