/*
 * Keeps a screen's state in StateFlows and starts background work from its events. Shared text is
 * parsed for a URL, and then a ScanCoroutine runs in viewModelScope; a later infrastructure check
 * reuses the payload of a LoadedScanReport that must already be in scanState. Credentials are read
 * from SecureCredentialStore when the view model is built and again after each save. The
 * companion's buildSummary rates the access points passed in with one SSID: it turns their
 * capability strings, signal levels, frequencies and BSSIDs into a security label, a Severity, a
 * user category and a list of reasons.
 */
package app.scan2

import android.app.Application
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.credentials.SecureCredentialStore
import app.input.InputUtils
import app.privacy.SecurityScanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import s5.ScanCoroutine
import app.security.model.Severity
import app.security.model.UserCategory
import app.security.model.WifiApDetail
import app.security.model.WifiScanResult
import java.util.Locale
import kotlin.math.abs

class WifiScanViewModel(application: Application) : AndroidViewModel(application) {

    private val credentialStore: SecureCredentialStore = SecureCredentialStore(application)

    /**
     * The cast to WifiManager runs once, while the view model is being built.
     */
    @JvmField val wifiManager = application.applicationContext.getSystemService(
        Context.WIFI_SERVICE
    ) as WifiManager

    @JvmField val mutableScanState = MutableStateFlow<ScanState?>(IdleState)
    val scanState: StateFlow<ScanState?> = mutableScanState.asStateFlow()

    /**
     * Saved credentials are loaded synchronously while the view model is being constructed.
     */
    private val mutableCredentials = MutableStateFlow(credentialStore.loadConfig())
    val credentials = mutableCredentials.asStateFlow()

    @JvmField val mutableStatusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = mutableStatusMessage.asStateFlow()

    /**
     * Typed Any?, so readers must cast. It starts as an empty list, not null.
     */
    @JvmField val mutableNetworks = MutableStateFlow<Any?>(emptyList<Any>())
    val networks: StateFlow<Any?> = mutableNetworks.asStateFlow()

    /**
     * Holds the raw shared text even when no URL is found in it, so the last input stays readable
     * after a ScanError.
     */
    var sharedText: String? = null
        private set

    /**
     * A null text skips parsing and takes the same error path as text with no URL.
     */
    fun onSharedTextReceived(text: String?) {
        sharedText = text
        val parsedUrl = text?.let { InputUtils.parseSharedUrl(it) }
        
        if (parsedUrl == null) {
            mutableScanState.value = ScanError("No valid URL was found in the shared content.")
            return
        }

        // ScanCoroutine is built with this view model, the parsed URL and 0, then invoked with the
        // launched scope. It is cancelled along with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch { ScanCoroutine(this@WifiScanViewModel, parsedUrl, 0)(this) }
    }

    /** The credentials editor's Save: stores both encrypted, then publishes what reads back. */
    fun saveCredentials(email: String, apiKey: String) {
        // loadConfig is read again after the save, so the flow holds what the store returns rather
        // than the raw arguments.
        credentialStore.saveCredentials(email, apiKey)
        mutableCredentials.value = credentialStore.loadConfig()
    }

    /** The credentials editor's Clear: both stored blank, plan "starter". */
    fun clearCredentials() = saveCredentials("", "")

    /** One scanner for the tracker syncs, so its backend's 6 h tracker cache outlives a sync. */
    private val trackerScanner by lazy { SecurityScanner(getApplication()) {} }

    /** The credentials editor's Sync trackers: the count or the error goes to the status line. */
    fun syncTrackers() {
        // trackerScanner is first touched inside the runCatching block. A failure while the
        // scanner is being created is therefore caught too, and it ends up in the status line.
        viewModelScope.launch {
            mutableStatusMessage.value = runCatching { "Tracker sync complete: ${trackerScanner.runTrackerSync()} trackers." }
                .getOrElse { it.message ?: "Tracker sync failed." }
        }
    }

    /** The options panel's infrastructure lookup: rescans the current report's address with the backend lookups. */
    fun runInfrastructureCheck() {
        // With no LoadedScanReport in scanState, this returns quietly, and neither the state nor
        // the status message changes.
        val report = mutableScanState.value as? LoadedScanReport ?: return
        // This is the same launch as in onSharedTextReceived, but it takes the earlier report's
        // payload instead of a parsed URL and passes 1 instead of 0.
        viewModelScope.launch { ScanCoroutine(this@WifiScanViewModel, report.result.payload, 1)(this) }
    }

    companion object {
        // Rates the security of all access points that broadcast one SSID
        @JvmStatic
        fun buildSummary(vm: WifiScanViewModel, ssidRaw: String, entry: List<ScanResult>): WifiScanResult {
            // A blank SSID becomes the placeholder. Later checks compare against that placeholder,
            // so hidden networks skip the evil-twin test and get their own reason.
            val ssid = if (ssidRaw.isBlank()) "[Hidden Network]" else ssidRaw
            
            val combinedCapabilities = entry.map { it.capabilities.uppercase(Locale.ROOT) }
            val allCaps = combinedCapabilities.joinToString(" ")
            // entry must not be empty, because maxBy throws NoSuchElementException on an empty
            // list.
            val maxRssi = entry.maxBy { it.level }.level
            val frequencies = entry.map { it.frequency }
            val avgFreq = frequencies.average().toInt()

            // Base Security Extraction
            val wep = allCaps.contains("WEP")
            // The flags below test the joined string of all APs, so one AP's token sets a flag for
            // the whole SSID. For example, "[WPA2-PSK-CCMP]" plus "[ESS]" sets wpa2 and psk, and
            // open stays false.
            val wpaLegacy = allCaps.contains("WPA-") || allCaps.contains("[WPA]") || allCaps.contains("WPA ")
            // Any RSN token sets wpa2, so a WPA3-only entry such as "RSN-SAE" sets it too;
            // transitionMode therefore looks for a WPA2 PSK key instead.
            val wpa2 = allCaps.contains("WPA2") || allCaps.contains("RSN")
            val wpa3 = allCaps.contains("WPA3") || allCaps.contains("SAE")
            val owe = allCaps.contains("OWE")
            val enterprise = allCaps.contains("EAP") || allCaps.contains("802.1X") || allCaps.contains("8021X")
            val open = !wep && !wpaLegacy && !wpa2 && !wpa3 && !owe && !enterprise

            // This is computed over the union of all APs, so one WPA2-PSK AP plus one WPA3-only
            // AP counts as transition mode and suppresses the mismatch check below.
            val transitionMode = wpa3 && (allCaps.contains("WPA2-PSK") || allCaps.contains("RSN-PSK") || allCaps.contains("PSK+SAE"))
            val sae = allCaps.contains("SAE")
            val psk = allCaps.contains("PSK")
            // Each AP is sorted into a coarse class on its own. Mixing OPEN with any other class
            // marks a possible clone.
            val evilTwinData = combinedCapabilities.map {
                when {
                    it.contains("WEP") -> "WEP"
                    it.contains("OWE") -> "OWE"
                    it.contains("WPA") || it.contains("RSN") || it.contains("SAE") || it.contains("EAP") -> "ENCRYPTED"
                    else -> "OPEN"
                }
            }.distinct()
            // The tests run in order, so SAE is checked before RSN. "[RSN-SAE]" becomes WPA3, not
            // WPA2.
            val mismatchedClass = combinedCapabilities.map {
                when {
                    it.contains("WEP") -> "WEP"
                    it.contains("WPA3") || it.contains("SAE") -> "WPA3"
                    it.contains("WPA2") || it.contains("RSN") -> "WPA2"
                    it.contains("OWE") -> "OWE"
                    it.contains("WPA") -> "WPA"
                    else -> "OPEN"
                }
            }.distinct()

            var finalSecurity = "Open / unencrypted"
            val reasons = mutableListOf<String>()
            var securityRisk: Severity = Severity.LOW
            // The first matching branch sets the base label and severity. Every later rule only
            // raises the severity, either through maxSeverity or by assigning CRITICAL, which is
            // already the top value. Take SSID "Cafe Guest" with APs "[WPA2-PSK-CCMP]" and
            // "[ESS]": it starts as "WPA2 Personal / PSK" at LOW, and the evil-twin rule then
            // lifts it to CRITICAL.
            when {
                wep -> { finalSecurity = "WEP (obsolete)"; reasons.add("WEP detected: this encryption is obsolete and should be considered unsafe."); securityRisk = Severity.HIGH }
                enterprise && wpa3 -> finalSecurity = "WPA3 Enterprise"
                enterprise && wpa2 -> finalSecurity = "WPA2 Enterprise"
                sae && transitionMode -> { finalSecurity = "WPA2/WPA3 Personal Mixed"; securityRisk = Severity.MEDIUM }
                sae -> finalSecurity = "WPA3 Personal / SAE"
                wpa2 && psk -> finalSecurity = "WPA2 Personal / PSK"
                wpa2 -> finalSecurity = "WPA2"
                owe -> { finalSecurity = "Enhanced Open / OWE"; securityRisk = Severity.MEDIUM }
                wpaLegacy -> { finalSecurity = "WPA legacy"; reasons.add("Legacy WPA detected: use WPA2 or WPA3 instead."); securityRisk = Severity.HIGH }
                else -> { finalSecurity = "Open / unencrypted"; reasons.add("Open network: normal Wi-Fi encryption is not present. Use only with caution and avoid sensitive logins."); securityRisk = Severity.CRITICAL }
            }

            if (ssid != "[Hidden Network]" && "OPEN" in evilTwinData && evilTwinData.any { it != "OPEN" }) {
                reasons.add("Evil Twin Indicator: this SSID is visible as both encrypted and open. That can indicate a clone or downgrade network.")
                securityRisk = Severity.CRITICAL
            }
            // In the "Cafe Guest" case, the classes are WPA2 and OPEN, so this reason is also
            // added. The severity stays CRITICAL because maxSeverity never lowers it.
            if (mismatchedClass.size > 1 && !transitionMode) {
                reasons.add("Security mismatch: access points with the same SSID advertise different security families. Verify this network before connecting.")
                securityRisk = maxSeverity(securityRisk, Severity.HIGH)
            }

            // User Calculation 
            val upperName = ssid.uppercase(Locale.ROOT)
            // Each name test is a substring match on the upper-cased SSID. "BUS" also matches
            // inside longer words, and any SSID containing "SECURE" counts as corporate.
            val hotspotName = listOf("IPHONE", "ANDROIDAP", "GALAXY", "PIXEL", "HOTSPOT").any { upperName.contains(it) }
            val corporateName = listOf("CORP", "CORPORATE", "COMPANY", "OFFICE", "STAFF", "EMPLOYEE", "INTERNAL", "ADMIN", "SECURE", "ENTERPRISE", "VPN", "HQ").any { upperName.contains(it) }
            val publicName = listOf("FREE", "GUEST", "PUBLIC", "HOTEL", "AIRPORT", "TRAIN", "BUS", "CAFE", "COFFEE", "STARBUCKS", "MCDONALD", "MCDONALDS", "BURGER", "RESTAURANT", "LIBRARY", "MALL", "SHOPPING", "CONFERENCE", "VISITOR", "WELCOME", "OPEN WIFI", "FREE WIFI").any { upperName.contains(it) }

            // Enterprise authentication takes priority over the name tests. A plain encrypted SSID
            // with no matching name falls through to PRIVATE, which is where "Cafe Guest" lands.
            val userTypeEnum = when {
                enterprise -> UserCategory.ENTERPRISE
                corporateName -> UserCategory.CORPORATE
                open || hotspotName -> UserCategory.CONSUMER
                else -> UserCategory.PRIVATE
            }

            // Only one of these two reasons can be added. The honeypot case needs the union of all
            // APs to be open, while the caution case needs at least three APs.
            if (open && publicName) { reasons.add("Honeypot risk: this looks like a public hotspot name and has no meaningful Wi-Fi encryption."); securityRisk = Severity.CRITICAL }
            else if (publicName && entry.size >= 3) { reasons.add("Public network caution: this public-looking SSID is broadcast by several radios. Verify it belongs to the venue."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }

            if (ssid == "[Hidden Network]") { reasons.add("Hidden SSID: hidden networks are not automatically safer and can cause client probe behavior that exposes network names."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }
            if (allCaps.contains("WPS")) { reasons.add("WPS enabled: Wi-Fi Protected Setup can be abused on poorly configured routers and should usually be disabled."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }
            if (allCaps.contains("TKIP")) { reasons.add("Legacy cipher: TKIP is present. Prefer AES/CCMP-only WPA2 or WPA3."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }
            if (transitionMode) { reasons.add("WPA2/WPA3 transition mode: good compatibility, but clients can still fall back to WPA2."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }
            if (owe) { reasons.add("Enhanced Open / OWE: traffic is encrypted per client, but the network is still unauthenticated and can be impersonated."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }

            if (enterprise && publicName) { reasons.add("Unusual enterprise public SSID: verify certificate and organization before entering credentials."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }
            if ((psk || sae) && corporateName) { reasons.add("Corporate name with personal security: corporate SSIDs should normally use enterprise authentication."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }

            // "WPA3" in the capabilities is treated as implying MFP, so only SSIDs with none of
            // the three tokens get this reason.
            if (!allCaps.contains("MFP") && !allCaps.contains("PMF") && !allCaps.contains("WPA3")) {
                reasons.add("MFP signal not visible: scan results do not show Management Frame Protection. Some networks without MFP may be more exposed to de-authentication attacks.")
                securityRisk = maxSeverity(securityRisk, Severity.MEDIUM)
            }

            // Only the two strongest levels are compared. For example, -30 and -70 dBm differ by
            // 40, which is more than 35, so the anomaly is added.
            if (entry.size >= 2) {
                val sortedRssis = entry.map { it.level }.sortedDescending()
                if (sortedRssis.size >= 2 && abs(sortedRssis[0] - sortedRssis[1]) > 35) {
                    reasons.add("Signal anomaly: one access point is much stronger than the rest. This can be normal, but it can also indicate a rogue AP overpowering legitimate ones.")
                    securityRisk = maxSeverity(securityRisk, Severity.MEDIUM)
                }
            }

            // The ranges are in MHz: 2412 maps to 2.4 GHz, 5180 to 5 GHz and 5955 to 6 GHz. A
            // value outside all three, such as 5910, maps to "Unknown band".
            val bands = frequencies.map { 
                when(it) { in 2400..2500 -> "2.4 GHz"; in 4900..5900 -> "5 GHz"; in 5925..7125 -> "6 GHz"; else -> "Unknown band" } 
            }.distinct()

            if (frequencies.any { it in 2400..2500 }) {
                if (entry.size >= 6) {
                    reasons.add("2.4 GHz congestion: several radios are visible on 2.4 GHz. Stability and roaming may be poor.")
                    securityRisk = maxSeverity(securityRisk, Severity.MEDIUM)
                }
            }
            // Unlike the 2.4 GHz rule, this one adds a reason without raising the severity.
            if (frequencies.any { it in 4900..5900 }) if (entry.size >= 8) reasons.add("High density 5 GHz: many radios on the same SSID. Normal for large venues; Scantide analyzed for security consistency.")
            if (frequencies.any { it in 5925..7125 }) {
                if (!wpa3 && !owe) {
                    reasons.add("6 GHz security mismatch: 6 GHz networks are expected to use WPA3/OWE-style security. Verify this result.")
                    securityRisk = maxSeverity(securityRisk, Severity.MEDIUM)
                }
            }
            // maxRssi is the strongest AP's level, so the reason is added only when every AP is
            // below -82 dBm.
            if (maxRssi < -82) { reasons.add("Weak signal: the strongest AP has low signal, which may cause unstable roaming or connection drops."); securityRisk = maxSeverity(securityRisk, Severity.MEDIUM) }

            // Hardware / OUI Checks -> BSSID vendor 
            val devBoardVendorOuis = listOf("B8:27:EB", "DC:A6:32", "00:03:7F")
            val bssidsToCheck = entry.map { it.BSSID.uppercase(Locale.ROOT) }
            // The match is a prefix test against the upper-cased BSSID, so lower-case BSSIDs match
            // as well.
            if (devBoardVendorOuis.any { pref -> bssidsToCheck.any { bssid -> bssid.startsWith(pref) } }) {
                reasons.add("Development-board OUI: a radio uses a hardware prefix often seen on development boards. Not automatically malicious, but suspicious in production/public Wi-Fi.")
                securityRisk = maxSeverity(securityRisk, Severity.HIGH)
            }

            // This reason is informational only, and the severity does not change.
            if (bands.size > 1) reasons.add("Multi-band SSID: this SSID appears across ${bands.joinToString(", ")}. Normal for managed networks; Scantide checked security consistency across radios.")

            // distinct keeps the first occurrence of each reason and the order in which they were
            // added. The MEDIUM opinion depends on that order.
            val uniqueReasons = reasons.distinct()
            
            // The details keep each AP's raw capabilities and BSSID, not the upper-cased forms
            // used in the checks.
            val apDetails = entry.map {
                WifiApDetail(
                    it.level,
                    it.frequency,
                    it.BSSID,
                    it.capabilities
                )
            }

            val summary = when(securityRisk) {
                Severity.CRITICAL -> "Critical Threat"
                Severity.HIGH -> "High Risk"
                Severity.MEDIUM -> "Caution Advised"
                Severity.LOW -> "Verified Secure"
            }

            // The prefix is used only in the LOW opinion.
            val prefix = when(userTypeEnum) {
                 UserCategory.ENTERPRISE -> "Enterprise-grade authentication detected."
                 else -> "Secure configuration detected."
            }

            // For MEDIUM, the first reason is cut at its first colon and lower-cased, so "Hidden
            // SSID: hidden networks…" gives "Main concern: hidden ssid." The fallback covers an
            // empty reason list.
            val opinion = when(securityRisk) {
                Severity.CRITICAL -> "Dangerous. Active clone/open-network patterns may be present. Avoid connecting unless you fully control this network."
                Severity.HIGH -> "High risk. This network shows weak security, suspicious consistency issues, or questionable radio characteristics. Avoid sensitive work."
                Severity.MEDIUM -> "Usable with caution. Main concern: ${uniqueReasons.firstOrNull()?.substringBefore(':')?.lowercase() ?: "configuration risk"}. Use HTTPS/VPN for sensitive activity."
                Severity.LOW -> "$prefix No major Wi-Fi anomalies were visible in the scan."
            }

            return WifiScanResult(
                ssid,
                entry.size,
                finalSecurity,
                maxRssi,
                avgFreq,
                securityRisk,
                summary,
                opinion,
                userTypeEnum,
                uniqueReasons,
                apDetails
            )
        }

        /**
         * On equal scores, a is returned, which is the same Severity either way.
         */
        private fun maxSeverity(a: Severity, b: Severity): Severity {
            return if (a.riskScore() >= b.riskScore()) a else b
        }

        /**
         * These scores set the order used by maxSeverity, from LOW at 1 up to CRITICAL at 4. They
         * are not persisted or shown anywhere in this view model.
         */
        fun Severity.riskScore(): Int = when (this) {
            Severity.CRITICAL -> 4
            Severity.HIGH -> 3
            Severity.MEDIUM -> 2
            Severity.LOW -> 1
        }
    }
}
