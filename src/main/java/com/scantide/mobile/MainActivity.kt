package com.scantide.mobile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.scan2.WifiScanViewModel
import app.schema.TaskRunner
import contracts.ResultContract
import results.ResultRegistry

/** The start: creates the view model, scans Wi-Fi (asking for the permissions first) and hands it the text of a shared address. */
class MainActivity : Activity(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    lateinit var viewModel: WifiScanViewModel
        private set

    private val registry = ResultRegistry(this)

    /** The Wi-Fi permission request that TaskRunner(1) launches when a permission is missing. */
    @JvmField
    val permissionLauncher = registry.register("activity_rq#0", ResultContract())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[WifiScanViewModel::class.java]
        TaskRunner(1, this).invoke()
        receive(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (registry.dispatchResult(requestCode, grantResults)) TaskRunner(1, this).invoke()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        receive(intent)
    }

    private fun receive(intent: Intent?) {
        if (intent?.action == Intent.ACTION_SEND) viewModel.onSharedTextReceived(intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    companion object {
        @JvmField
        var mode = 0
    }
}
