/*
 * Feeds synthetic access points to WifiScanViewModel.buildSummary and checks what it returns for
 * one network group. ap builds a ScanResult, rate passes any number of them under one SSID, and
 * label and findings reduce the summary to (securityType, level) or to warning titles.
 */
package com.scantide.mobile

import app.scan2.WifiScanViewModel
import app.security.model.Severity
import app.security.model.Severity.CRITICAL
import app.security.model.Severity.HIGH
import app.security.model.Severity.LOW
import app.security.model.Severity.MEDIUM
import com.scantide.mobile.Host.scanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of WifiScanViewModel.buildSummary that decide a network's rating. */
@RunWith(RobolectricTestRunner::class)
class WifiRatingTest {
    /**
     * Robolectric supplies the Application, and buildSummary takes this view model as its first
     * argument.
     */
    private val vm = WifiScanViewModel(RuntimeEnvironment.getApplication())

    /**
     * Every result carries SSID "x"; the name that is rated is rate's ssid argument, so a blank
     * ssid below reads as hidden.
     */
    private fun ap(caps: String, level: Int = -50, freq: Int = 2412, bssid: String = "00:11:22:33:44:55") = scanResult("x", bssid, caps, level, freq)

    private fun rate(ssid: String, vararg aps: android.net.wifi.ScanResult) = WifiScanViewModel.buildSummary(vm, ssid, aps.toList())

    private fun label(caps: String) = rate("Home", ap(caps)).let { it.securityType to it.level }

    /**
     * Keeps each warning's text before its first colon, or the whole warning when it has none.
     */
    private fun findings(ssid: String, vararg aps: android.net.wifi.ScanResult) = rate(ssid, *aps).warnings.map { it.substringBefore(':') }

    @Test
    fun securityLabelIsTheFirstMatch() {
        // WEP is reported although a WPA2 tag follows, so the first matching rule wins.
        assertEquals("WEP (obsolete)" to HIGH, label("[WEP][WPA2-PSK-CCMP]"))
        assertEquals("WPA3 Enterprise" to LOW, label("[WPA3-EAP-CCMP]"))
        assertEquals("WPA2 Enterprise" to MEDIUM, label("[WPA2-EAP-CCMP]"))
        // PSK and SAE together give the mixed label rather than either personal one.
        assertEquals("WPA2/WPA3 Personal Mixed" to MEDIUM, label("[RSN-PSK+SAE-CCMP][MFPC]"))
        assertEquals("WPA3 Personal / SAE" to LOW, label("[RSN-SAE-CCMP][MFPR]"))
        assertEquals("WPA2 Personal / PSK" to LOW, label("[WPA2-PSK-CCMP][MFPC]"))
        assertEquals("WPA legacy" to HIGH, label("[WPA-PSK-CCMP]"))
        assertEquals("Open / unencrypted" to CRITICAL, label("[ESS]"))
        assertEquals("Verified Secure", rate("Home", ap("[RSN-SAE-CCMP][MFPR]")).verdict)
    }

    @Test
    fun evilTwinMismatchAndTransitionMode() {
        val corp = rate("CorpNet", ap("[ESS]"), ap("[WPA2-PSK-CCMP]"))
        // One SSID served both open and WPA2 is an evil-twin sign and rates critical.
        assertEquals(CRITICAL, corp.level)
        assertTrue(corp.warnings.first().startsWith("Evil Twin Indicator"))
        assertTrue("Evil Twin Indicator" !in findings("", ap("[ESS]"), ap("[WPA2-PSK-CCMP]")))
        // A WPA2-PSK radio beside a WPA3 one is transition mode, not a mismatch; WPA3-only is neither.
        assertEquals(listOf("WPA2/WPA3 transition mode"), findings("Home", ap("[WPA2-PSK-CCMP][MFPC]"), ap("[RSN-SAE-CCMP][MFPR]")))
        assertEquals(emptyList<String>(), findings("Home", ap("[RSN-SAE-CCMP][MFPR]"), ap("[RSN-SAE-CCMP][MFPR]")))
        // Legacy WPA beside WPA3 is a mismatch, not transition mode.
        val mixed = rate("Home", ap("[WPA-PSK-CCMP][MFPC]"), ap("[RSN-SAE-CCMP][MFPR]"))
        assertEquals(HIGH to listOf("Security mismatch"), mixed.level to mixed.warnings.map { it.substringBefore(':') })
    }

    @Test
    fun findingsRaiseTheRisk() {
        val wpa2 = "[WPA2-PSK-CCMP][MFPC]"
        assertEquals(listOf("Public network caution"), findings("Hotel Guest", ap(wpa2), ap(wpa2), ap(wpa2)))
        assertEquals(listOf("Hidden SSID"), findings(" ", ap(wpa2)))
        assertEquals("[Hidden Network]", rate("", ap(wpa2)).ssid)
        assertEquals(listOf("WPS enabled"), findings("Home", ap("$wpa2[WPS]")))
        assertEquals(listOf("Legacy cipher"), findings("Home", ap("[WPA2-PSK-CCMP+TKIP][MFPC]")))
        // 5955 MHz lies in the 6 GHz band, where only the WPA2 radio is flagged.
        assertEquals(listOf("6 GHz security mismatch"), findings("Home", ap(wpa2, freq = 5955)))
        assertEquals(emptyList<String>(), findings("Home", ap("[RSN-SAE-CCMP][MFPR]", freq = 5955)))
        // -85 dBm is flagged and -80 dBm is not, so the cut lies between them.
        assertEquals(listOf("Weak signal"), findings("Home", ap(wpa2, level = -85)))
        assertEquals(emptyList<String>(), findings("Home", ap(wpa2, level = -80)))
        // Weak signal alone lifts the level to MEDIUM and becomes the suggestion's main concern.
        assertEquals(MEDIUM to "Usable with caution. Main concern: weak signal. Use HTTPS/VPN for sensitive activity.",
            rate("Home", ap(wpa2, level = -85)).let { it.level to it.suggestion })
    }

    @Test
    fun developmentBoardOuiIsHighRisk() {
        val pi = rate("Home", ap("[WPA2-PSK-CCMP][MFPC]", bssid = "b8:27:eb:12:34:56"))
        assertEquals(HIGH to listOf("Development-board OUI"), pi.level to pi.warnings.map { it.substringBefore(':') })
        // Changing one byte of the prefix clears the finding, so the match is on the exact OUI.
        assertEquals(LOW, rate("Home", ap("[WPA2-PSK-CCMP][MFPC]", bssid = "b8:27:ec:12:34:56")).level)
    }
}
