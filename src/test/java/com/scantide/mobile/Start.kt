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
 * finds with the permissions granted (the start presses Refresh); `-Demail=`/`-Dkey=` are saved before the
 * start (then it starts afresh), `-Dsync=N` syncs trackers N times, `-Dinfra` runs the infrastructure check
 * after the scan. The backend stand-in is started unless `-Dscantide.backend=URL` names one. Prints what the
 * app holds and the screen's text in order, and with `-Dpng=FILE` draws the screen into FILE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class Start {
    @Test
    fun start() {
        val backend = if (System.getProperty("scantide.backend") == null) Host.startBackend() else null
        System.getProperty("email")?.let { email ->
            val first = Host.launch(null)
            first.viewModel.saveCredentials(email, System.getProperty("key").orEmpty())
            val stored = first.getSharedPreferences("scantide_mobile_prefs", Context.MODE_PRIVATE).all
            println("Stored: " + listOf("email", "api_key", "db_type").joinToString { "$it=${stored[it]}" })
        }
        val shared = System.getProperty("share")
        val wifi = System.getProperty("wifi")
        if (wifi != null) Host.wifi(if (wifi == "off") null else Host.readScanResults(File(wifi)))
        val activity = Host.launch(shared)
        val vm = activity.viewModel
        Host.click(activity, "Refresh")
        val page = System.getProperty("page")?.let { File(it).readText() }
        page?.let { Host.postPageReport(it) }
        if (shared != null) Host.settle { Host.scanSettled(vm) }
        if (wifi != null) Host.settle { vm.shareUrl.value != null } else println("Permissions requested: ${shadowOf(activity).lastRequestedPermission?.requestedPermissions?.joinToString()}")
        print(Host.describeWifi(vm))
        repeat(System.getProperty("sync")?.toIntOrNull() ?: 0) {
            vm.mutableShareUrl.value = null
            vm.syncTrackers()
            Host.settle { vm.shareUrl.value != null }
            println("Sync: ${vm.shareUrl.value}")
        }
        if (System.getProperty("infra") != null) {
            vm.mutableShareUrl.value = null
            vm.runInfrastructureCheck()
            page?.let { Host.postPageReport(it) }
            Host.settle { vm.shareUrl.value != null }
        }
        println(Host.describe(vm))
        println("Screen:")
        Host.screenText(activity).forEach { println("  $it") }
        System.getProperty("png")?.let { Host.png(activity, File(it)) }
        backend?.stop()
    }
}
