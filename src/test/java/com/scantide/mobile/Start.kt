package com.scantide.mobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start: `-Dshare=TEXT` is handed to MainActivity as shared text; prints what it holds. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val shared = System.getProperty("share")
        val activity = Host.launch(shared)
        val vm = activity.viewModel
        if (shared != null) Host.settle { Host.scanSettled(vm) }
        println(Host.describe(vm))
    }
}
