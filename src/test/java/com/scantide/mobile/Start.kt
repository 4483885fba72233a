package com.scantide.mobile

import android.content.Context
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The README's start: `-Dshare=TEXT` is handed to MainActivity as shared text, `-Dpage=FILE` is the
 * JSON the page's script posts to the bridge, `-Dwifi=FILE` (or `off`) are the Wi-Fi scan results it
 * finds with the permissions granted (the start presses Refresh). Under the report (so with `-Dshare`):
 * `-Demail=`/`-Dkey=` are typed into the credentials editor (Options) and saved, then it starts afresh and
 * opens the editor again; `-Dsync=N` presses its Sync trackers N times, `-Dinfra` the panel's Check
 * infrastructure; `-Dopen=A,B` presses these buttons or texts in turn. The backend stand-in is started
 * unless `-Dscantide.backend=URL` names one. Prints what the app holds and the screen's text in order, and with `-Dpng=FILE` draws the screen into FILE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class Start {
    @Test
    fun start() {
        val backend = if (System.getProperty("scantide.backend") == null) Host.startBackend() else null
        val shared = System.getProperty("share")
        val page = System.getProperty("page")?.let { File(it).readText() }
        val sync = System.getProperty("sync")?.toIntOrNull() ?: 0
        check(shared != null || listOf("email", "sync", "infra").none { System.getProperty(it) != null }) { "-Demail, -Dsync and -Dinfra press controls under a report: give -Dshare" }
        System.getProperty("email")?.let { email ->
            val first = Host.launch(shared)
            page?.let { Host.postPageReport(it) }
            Host.settle { Host.scanSettled(first.viewModel) }
            Host.click(first, "Options")
            Host.type(first, "Email", email)
            Host.type(first, "API key", System.getProperty("key").orEmpty())
            Host.click(first, "Save")
            val stored = first.getSharedPreferences("scantide_mobile_prefs", Context.MODE_PRIVATE).all
            println("Stored: " + listOf("email", "api_key", "db_type").joinToString { "$it=${stored[it]}" })
        }
        val wifi = System.getProperty("wifi")
        if (wifi != null) Host.wifi(if (wifi == "off") null else Host.readScanResults(File(wifi)))
        val activity = Host.launch(shared)
        val vm = activity.viewModel
        Host.click(activity, "Refresh")
        page?.let { Host.postPageReport(it) }
        if (shared != null) Host.settle { Host.scanSettled(vm) }
        if (wifi != null) Host.settle { vm.statusMessage.value != null } else println("Permissions requested: ${shadowOf(activity).lastRequestedPermission?.requestedPermissions?.joinToString()}")
        print(Host.describeWifi(vm))
        if (System.getProperty("email") != null || sync > 0) Host.click(activity, "Options")
        repeat(sync) {
            vm.mutableStatusMessage.value = null
            Host.click(activity, "Sync trackers")
            Host.settle { vm.statusMessage.value != null }
            println("Sync: ${vm.statusMessage.value}")
        }
        if (System.getProperty("infra") != null) {
            vm.mutableStatusMessage.value = null
            Host.click(activity, "Check infrastructure")
            page?.let { Host.postPageReport(it) }
            Host.settle { vm.statusMessage.value != null }
        }
        println(Host.describe(vm))
        System.getProperty("open")?.split(",")?.forEach { Host.click(activity, it.trim()) }
        println("Screen:")
        Host.screenText(activity).forEach { println("  $it") }
        System.getProperty("png")?.let { Host.png(activity, File(it)) }
        backend?.stop()
    }
}
