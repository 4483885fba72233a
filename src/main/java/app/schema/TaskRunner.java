/*
 * Zero-argument function whose work is chosen by kind, with the payload cast to the type that kind
 * needs. Kind 0 computes a NodeSchemaImpl's hash through SchemaUtils and serves as that class's
 * lazy initializer. Kind 1 collects the Wi-Fi related permissions a MainActivity still lacks. If
 * none are missing it starts a scan sync in the view model scope; otherwise it launches a
 * permission request through the activity's result registry. Any other kind returns a
 * MetricTileData score scaled to the range 0 to 1.
 */
package app.schema;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import holders.MatchResultHolder;

import com.scantide.mobile.MainActivity;

import descriptors.SchemaUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.report.ui.MetricTileData;

import app.scan.ScanSyncCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.scan2.WifiScanViewModel;

import kotlin.Unit;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import results.ResultRegistry;

import contracts.ResultContract;

import androidx.core.content.ContextCompat;

import kotlin.ranges.RangesKt;

/**
 * Deferred computations selected by {@code kind}: the schema hash, the Wi-Fi permission
 * request and a score fraction.
 */
public final class TaskRunner implements Function0 {
    
    public final int kind;
    public final Object payload;
    
    public TaskRunner(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SchemaUtils.computeHash(((NodeSchemaImpl) this.payload), ((NodeSchemaImpl) this.payload).typeParameters);
            case 1:
                {
                    final MainActivity activity = (MainActivity) this.payload;
                    final List list = CollectionsKt.createListBuilder();
                    list.add("android.permission.ACCESS_WIFI_STATE");
                    list.add("android.permission.CHANGE_WIFI_STATE");
                    list.add("android.permission.ACCESS_FINE_LOCATION");
                    // NEARBY_WIFI_DEVICES exists only from API level 33, so older devices check
                    // just the first three permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        list.add("android.permission.NEARBY_WIFI_DEVICES");
                    }
                    final String[] permissions = (String[]) CollectionsKt.build(list).toArray(new String[0]);
                    // Permissions that are not granted yet
                    final ArrayList toGrant = new ArrayList();
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) toGrant.add(permission);
                    }
                    // With every permission already granted, the scan sync starts directly instead
                    // of asking again.
                    if (toGrant.isEmpty()) {
                        WifiScanViewModel viewModel = activity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanSyncCoroutine(viewModel, null, 2));
                    } else {
                        // The holder carries the registry as first, the launcher key as second and
                        // the contract as third.
                        final MatchResultHolder holder = activity.permissionLauncher;
                        final Object[] input = toGrant.toArray(new String[0]);
                        final ResultRegistry registry = (ResultRegistry) holder.first;
                        final LinkedHashMap requestCodes = registry.requestCodes;
                        final ArrayList launchedKeys = registry.launchedKeys;
                        final String holderId = (String) holder.second;
                        final Object code = requestCodes.get(holderId);
                        final ResultContract contract = (ResultContract) holder.third;
                        // A key without a request code was never registered, so launching is
                        // refused with IllegalStateException.
                        if (code == null) {
                            String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                    + " and input " + input
                                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                            throw new IllegalStateException(message);
                        }
                        int requestCode = ((Number) code).intValue();
                        // The key is recorded as launched before the request and removed again if
                        // launch throws, so a failed launch does not leave it recorded.
                        launchedKeys.add(holderId);
                        try {
                            registry.launch(requestCode, contract, input);
                        } catch (Exception ex) {
                            launchedKeys.remove(holderId);
                            throw ex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Clamps the score to 0..100 before dividing: 42 gives 0.42, 150 gives 1.0 and -5
                // gives 0.0.
                return RangesKt.coerceIn(((MetricTileData) this.payload).score, 0, 100) / 100.0f;
        }
    }
}
