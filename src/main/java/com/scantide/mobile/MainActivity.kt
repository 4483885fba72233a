package com.scantide.mobile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.report.ui2.ReportScreen
import app.scan2.ScanState
import app.scan2.WifiScanViewModel
import app.scantide.lookup.ActionCallback
import app.security.model.WifiScanResult
import app.schema.TaskRunner
import contracts.ResultContract
import results.ResultRegistry
import runtime.Recomposer
import runtime.collectAsState

/** The start: creates the view model, shows the main screen on its flows and hands the view model the text of a shared address. */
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
        setContent(this) { composer, _ ->
            ReportScreen(
                collectAsState(viewModel.scanState, composer).getValue() as ScanState?,
                collectAsState(viewModel.networks, composer).getValue() as List<*>,
                collectAsState(viewModel.credentials, composer).getValue() as ActionCallback,
                collectAsState(viewModel.statusMessage, composer).getValue() as String?,
                // The screen's onOther has no role the code shows (its Options button opens the editor itself).
                viewModel::saveCredentials, TaskRunner(1, this), {}, viewModel::runInfrastructureCheck,
                viewModel::clearCredentials, viewModel::syncTrackers, ::connect, composer, 0,
            )
        }
        receive(intent)
    }

    /** Connect on a network's card: the system's Wi-Fi panel, where the user joins it. */
    private fun connect(network: WifiScanResult) = startActivity(Intent(Settings.Panel.ACTION_WIFI))

    /** A back press first closes an open sheet. */
    @Deprecated("Activity.onBackPressed")
    override fun onBackPressed() {
        if (!Recomposer.back(this)) super.onBackPressed()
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
}
