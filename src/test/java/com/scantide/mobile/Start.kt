package com.scantide.mobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The README's start: `-Dshare=TEXT` is handed to MainActivity as shared text, `-Dpage=FILE` is the
 * JSON the page's script posts to the bridge, `-Dwifi=FILE` (or `off`) are the Wi-Fi scan results it
 * finds with the permissions granted (the start presses Refresh); prints the screen's text in order and
 * what the app holds, and with `-Dpng=FILE` draws the screen into FILE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class Start {
    @Test
    fun start() {
        val shared = System.getProperty("share")
        val wifi = System.getProperty("wifi")
        if (wifi != null) Host.wifi(if (wifi == "off") null else Host.readScanResults(File(wifi)))
        val activity = Host.launch(shared)
        val vm = activity.viewModel
        Host.click(activity, "Refresh")
        System.getProperty("page")?.let { Host.postPageReport(File(it).readText()) }
        if (shared != null) Host.settle { Host.scanSettled(vm) }
        if (wifi != null) Host.settle { vm.shareUrl.value != null } else println("Permissions requested: ${shadowOf(activity).lastRequestedPermission?.requestedPermissions?.joinToString()}")
        print(Host.describeWifi(vm))
        println(Host.describe(vm))
        println("Screen:")
        Host.screenText(activity).forEach { println("  $it") }
        System.getProperty("png")?.let { Host.png(activity, File(it)) }
    }
}
