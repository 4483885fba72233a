/*
 * Kotlin function object that turns each progress update into a new loading state on the view
 * model's mutable scan state flow.
 */
package app.scan2;

import app.security.model.AnalysisProgress;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProgressListener implements Function1 {
    /**
     * Selects a switch branch, but both branches publish the same LoadingState, so every kind
     * value has the same effect.
     */
    public final int kind;
    public final WifiScanViewModel viewModel;

    public ProgressListener(WifiScanViewModel wifiScanViewModel, int kind) {
        this.kind = kind;
        this.viewModel = wifiScanViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is cast without a check, so anything other than an AnalysisProgress throws
        // ClassCastException; a null progress fails in the LoadingState constructor.
        AnalysisProgress analysisProgress = (AnalysisProgress)obj;
        switch (kind) {
            case 0: {
                MutableStateFlow stateFlow = this.viewModel.mutableScanState;
                LoadingState scan_state = new LoadingState(analysisProgress);
                stateFlow.setValue(scan_state);
                break;
            }
            default: {
                MutableStateFlow stateFlow = this.viewModel.mutableScanState;
                LoadingState scan_state = new LoadingState(analysisProgress);
                stateFlow.setValue(scan_state);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
