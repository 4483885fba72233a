package com.scantide.mobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The README's start: `-Dshare=TEXT` is handed to MainActivity as shared text, `-Dpage=FILE` is the
 * JSON the page's script posts to the bridge; prints what the app holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class Start {
    @Test
    fun start() {
        val shared = System.getProperty("share")
        val activity = Host.launch(shared)
        val vm = activity.viewModel
        System.getProperty("page")?.let { Host.postPageReport(File(it).readText()) }
        if (shared != null) Host.settle { Host.scanSettled(vm) }
        println(Host.describe(vm))
    }
}
