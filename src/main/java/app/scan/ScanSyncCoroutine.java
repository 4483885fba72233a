/*
 * Runs one of three coroutine bodies, chosen by kind. Kind 0 replaces the job stored in a
 * ScanJobHolder with a newly launched SyncTask. Kind 1 posts credentials as JSON to a tracker-sync
 * endpoint and returns a deduplicated, sorted tracker list, cached per normalized email. Any other
 * kind reads Wi-Fi scan results into grouped, sorted summaries on a view model's state flows. The
 * coroutine machinery calls invoke, which builds a fresh instance through create and runs
 * invokeSuspend on it; no body keeps a resume label, so each runs to the end in one invokeSuspend
 * call.
 */
package app.scan;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.lifecycle.SyncBackend;

import app.scantide.lookup.ActionCallback;
import app.scantide.lookup.CacheEntry;
import app.scantide.lookup.TrackerSortLambda;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import kotlin.io.CloseableKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import json.JsonEntryFormatter;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import app.input.InputUtils;

import app.security.model.TrackerRecord;

import okhttp3.RequestBody;

import keys.NetworkSortKey;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutine.SyncTask;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import util.HashUtils;

import app.scan2.WifiScanViewModel;

public final class ScanSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body: 0 is the job launch, 1 is the tracker sync, and any other value is the
     * Wi-Fi scan. invoke, create and invokeSuspend all branch on it the same way.
     */
    public final int kind;

    /**
     * A ScanJobHolder for kind 0, a SyncBackend for kind 1 and a WifiScanViewModel otherwise;
     * create and invokeSuspend cast it back according to kind.
     */
    public final Object owner;

    /**
     * For kinds 0 and 2, create fills this with the CoroutineScope. For kind 1 it holds the
     * ActionCallback set by the second constructor, so its type depends on kind.
     */
    public Object payload;

    /**
     * Used for kinds 0 and 2; payload stays null until create copies the scope into it. The 2
     * passed to super is the arity, matching Function2.
     */
    public ScanSyncCoroutine(Object owner, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope scopeHost = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.kind) {
            case 0:
                return ((ScanSyncCoroutine) create(scopeHost, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ScanSyncCoroutine) create(scopeHost, continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                ScanSyncCoroutine coroutine = (ScanSyncCoroutine) create(scopeHost, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int i = this.kind;
        if (i == 0) {
            ScanSyncCoroutine copy = new ScanSyncCoroutine((ScanJobHolder) this.owner, completion, 0);
            copy.payload = obj;
            return copy;
        } else if (i == 1) {
            return new ScanSyncCoroutine((ActionCallback) this.payload, (SyncBackend) this.owner, completion);
        } else {
            ScanSyncCoroutine copy = new ScanSyncCoroutine((WifiScanViewModel) this.owner, completion, 2);
            copy.payload = obj;
            return copy;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List emptyList = EmptyList.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Ends up as the Boolean result: whether the job launched here was stored in the
                // holder's slot.
                boolean claimed = true;
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.payload;
                ScanJobHolder scanJobHolder = (ScanJobHolder) this.owner;
                // The previous job is taken out of the slot first and handed to the new SyncTask,
                // which leaves the slot null for the compareAndSet below.
                Job existingJob = (Job) scanJobHolder.job.getAndSet(null);
                AtomicReference atomicReference = scanJobHolder.job;
                Job launch = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncTask(existingJob, scanJobHolder, null, 5));
                // Normally the first compareAndSet succeeds. If another caller stored a job in
                // between, the get is non-null and the loop exits with false. It only spins again
                // if the slot was seen null after a failed swap.
                while (!atomicReference.compareAndSet(null, launch)) {
                    if (atomicReference.get() != null) {
                        claimed = false;
                        break;
                    }
                }
                return Boolean.valueOf(claimed);
            }
            case 1: {
                String body;
                SyncBackend backend = (SyncBackend) this.owner;
                ConcurrentHashMap cache = (ConcurrentHashMap) backend.cache;
                ResultKt.throwOnFailure(obj);
                ActionCallback actionCallback = (ActionCallback) this.payload;
                String email = actionCallback.email;
                // Fails before any cache lookup or network call; this exception is thrown outside
                // the try below, so it is not rewrapped.
                if (!actionCallback.hasCredentials()) {
                    throw new IllegalStateException("Missing email or API key");
                }
                String trimmedEmail = StringsKt.trim(email).toString();
                Locale locale = Locale.ROOT;
                String email_key = HashUtils.lowerCase(locale, "ROOT", trimmedEmail, locale, "toLowerCase(...)");
                CacheEntry cacheEntry = (CacheEntry) cache.get(email_key);
                // cached results are reused for six hours
                if (cacheEntry != null) {
                    // An entry stamped 21,600,001 ms ago maps to null and falls through to a fresh
                    // request. An age of exactly 21,600,000 ms still returns the cached value.
                    if ((System.currentTimeMillis() - cacheEntry.timestamp > 21600000L ? null : cacheEntry) != null) {
                        return cacheEntry.value;
                    }
                }
                // Joins the key, email and mode entries between braces with ", ", with
                // JsonEntryFormatter rendering each entry; -1 means no truncation. The email sent
                // here is trimmed but keeps its original case, unlike the cache key.
                String json = CollectionsKt.joinToString(MapsKt.mapOf(new Pair("key", StringsKt.trim(actionCallback.apiKey).toString()), new Pair("email", StringsKt.trim(email).toString()), new Pair("mode", "full_sync")).entrySet(), ", ", "{", "}", -1, "...", new JsonEntryFormatter(backend));
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(SyncBackend.pointed("https://www.wavelens.example/trackerupdate.php"));
                MediaType mediaType = InputUtils.parseMediaType("application/json; charset=utf-8");
                Charset requestCharset = Charsets.UTF_8;
                Charset charset = mediaType.charset(null);
                // When the parsed type names no charset, the bytes are encoded in UTF-8 and ";
                // charset=utf-8" is appended to the type. A declared charset is used for the bytes
                // as it stands.
                if (charset == null) {
                    String withCharset = mediaType + "; charset=utf-8";
                    // Cleared before the reparse so that a parse failure leaves the body with no
                    // media type.
                    mediaType = null;
                    try {
                        mediaType = InputUtils.parseMediaType(withCharset);
                    } catch (IllegalArgumentException e) {
                        // an unparsable media type leaves the body without one
                    }
                } else {
                    requestCharset = charset;
                }
                byte[] bytes = json.getBytes(requestCharset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                int length = bytes.length;
                // With offset 0 and the full array length this check cannot fail; it mirrors what
                // RequestBody.create expects.
                Util.checkOffsetAndCount(bytes.length, 0, length);
                requestBuilder.method("POST", RequestBody.create(bytes, mediaType, 0, length));
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("Accept", "application/json");
                requestBuilder.addHeader("User-Agent", "Wavelens-Mobile/1.0 Android");
                requestBuilder.addHeader("Cache-Control", "no-cache");
                Request httpRequest = requestBuilder.build();
                try {
                    OkHttpClient client = backend.owner;
                    // execute is synchronous, so this coroutine blocks its thread until the
                    // response or an I/O exception arrives.
                    Response response = client.newCall(httpRequest).execute();
                    int code = response.code();
                    List trackers;
                    try {
                        ResponseBody responseBody = response.body();
                        // A missing body becomes the empty string, which then fails JSON parsing
                        // and reaches the outer catch.
                        if (responseBody == null || (body = responseBody.string()) == null) {
                            body = "";
                        }
                        Log.d("WavelensBackend", "Tracker sync HTTP=" + code);
                        // Only the first 1,200 characters are logged, after redactSecrets has
                        // processed the body.
                        Log.d("WavelensBackend", "Tracker sync BODY=" + StringsKt.take(SyncBackend.redactSecrets(backend, body), 1200));
                        // Any non-2xx code is an error. The message comes from the body when it
                        // parses to non-blank text; otherwise it is, for example, "Tracker sync
                        // HTTP 503".
                        if (!response.isSuccessful()) {
                            String errorMessage = SyncBackend.parseErrorMessage(backend, body);
                            if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
                                errorMessage = null;
                            }
                            if (errorMessage == null) {
                                errorMessage = "Tracker sync HTTP " + code;
                            }
                            throw new IllegalStateException(errorMessage);
                        }
                        // The body must be a JSON object: a top-level array or primitive makes
                        // getJsonObject throw, and the outer catch then rewraps the error.
                        JsonObject asJsonObject = JsonElementKt.getJsonObject(backend.source.parseToJsonElement(body));
                        JsonElement statusElement = (JsonElement) asJsonObject.get("status");
                        JsonPrimitive statusPrimitive;
                        String status;
                        // A missing status or a JSON null both give a null status.
                        if (statusElement != null && !((statusPrimitive = JsonElementKt.getJsonPrimitive(statusElement)) instanceof JsonNull)) {
                            status = statusPrimitive.getContent();
                        } else {
                            status = null;
                        }
                        // Compared case-insensitively, so "SUCCESS" passes, while a missing status
                        // compares "" and is rejected.
                        if (!(status != null ? status : "").equalsIgnoreCase("success")) {
                            String message = null;
                            JsonElement messageElement = (JsonElement) asJsonObject.get("message");
                            if (messageElement != null) {
                                JsonPrimitive messagePrimitive = JsonElementKt.getJsonPrimitive(messageElement);
                                if (!(messagePrimitive instanceof JsonNull)) {
                                    message = messagePrimitive.getContent();
                                }
                            }
                            // The rejection text prefers "message", then "error", then a fixed
                            // fallback; a JSON null counts as missing at each step.
                            if (message == null) {
                                JsonElement errorElement = (JsonElement) asJsonObject.get("error");
                                JsonPrimitive errorPrimitive;
                                if (errorElement != null && !((errorPrimitive = JsonElementKt.getJsonPrimitive(errorElement)) instanceof JsonNull)) {
                                    message = errorPrimitive.getContent();
                                }
                                if (message == null) {
                                    message = "Tracker sync rejected by server";
                                }
                            }
                            throw new IllegalStateException(message);
                        }
                        JsonElement trackersElement = (JsonElement) asJsonObject.get("trackers");
                        JsonArray asJsonArray = trackersElement != null ? JsonElementKt.getJsonArray(trackersElement) : null;
                        // A missing "trackers" key gives an empty list; a value that is present
                        // but not an array throws inside getJsonArray.
                        List jsonArrayList = asJsonArray != null ? asJsonArray : emptyList;
                        ArrayList arrayList = new ArrayList();
                        Iterator it = jsonArrayList.iterator();
                        while (it.hasNext()) {
                            // Entries for which parseTrackerInfo returns null are dropped. An
                            // element that is not an object throws and aborts the whole sync.
                            TrackerRecord trackerInfo = SyncBackend.parseTrackerInfo(backend, JsonElementKt.getJsonObject((JsonElement) it.next()));
                            if (trackerInfo != null) {
                                arrayList.add(trackerInfo);
                            }
                        }
                        // keep the first tracker of each domain, case-insensitively
                        HashSet hashSet = new HashSet();
                        ArrayList arrayList2 = new ArrayList();
                        for (Object item : arrayList) {
                            TrackerRecord trackerInfo2 = (TrackerRecord) item;
                            String domain = trackerInfo2.domain;
                            Locale locale2 = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                            String lowerCase = domain.toLowerCase(locale2);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            // add returns false for a domain already seen, so with "Ads.example"
                            // before "ads.example" only the first record is kept, with its
                            // original casing.
                            if (hashSet.add(lowerCase)) {
                                arrayList2.add(item);
                            }
                        }
                        // The final comparator wraps the two earlier lambdas; the ordering rules
                        // themselves are in TrackerSortLambda.
                        TrackerSortLambda comparingByTrackerSortName = new TrackerSortLambda(0, backend);
                        TrackerSortLambda trackerSortLambda = new TrackerSortLambda(1, comparingByTrackerSortName);
                        trackers = CollectionsKt.sortedWith(arrayList2, new TrackerSortLambda(2, trackerSortLambda));
                        // An empty result is still cached and returned; it only triggers a
                        // warning.
                        if (trackers.isEmpty()) {
                            Log.w("WavelensBackend", "Tracker sync succeeded but returned 0 trackers");
                        }
                        // The entry for this key is replaced even if a still-fresh one existed,
                        // resetting its six-hour window.
                        cache.put(email_key, new CacheEntry(trackers));
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(response, throwable);
                        throw throwable;
                    }
                    response.close();
                    return trackers;
                } catch (Exception exception) {
                    Log.e("WavelensBackend", "Tracker sync failed", exception);
                    throw new IllegalStateException(SyncBackend.describeError(backend, "Tracker sync failed", exception));
                }
            }
            default: {
                WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.owner;
                MutableStateFlow networks = wifiScanViewModel.mutableNetworks;
                WifiManager wifiManager = wifiScanViewModel.wifiManager;
                MutableStateFlow statusMessage = wifiScanViewModel.mutableStatusMessage;
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.payload;
                try {
                    // With Wi-Fi off, only the status changes; the network list keeps whatever it
                    // held before.
                    if (!wifiManager.isWifiEnabled()) {
                        statusMessage.setValue("Wi-Fi is disabled. Please enable Wi-Fi to scan nearby networks.");
                    } else {
                        try {
                            // Any throwable from startScan is ignored. The code goes on to read
                            // whatever results the WifiManager already holds, without waiting for
                            // a new scan.
                            wifiManager.startScan();
                        } catch (Throwable failure) {
                            ResultKt.createFailure(failure);
                        }
                        List scanResults = wifiManager.getScanResults();
                        // A null result list is treated like an empty one.
                        if (scanResults == null) {
                            scanResults = emptyList;
                        }
                        if (scanResults.isEmpty()) {
                            // An empty scan clears the previously published networks before
                            // setting the status.
                            networks.setValue(emptyList);
                            statusMessage.setValue("No Wi-Fi networks found in cache. Ensure Location is ON and permissions are granted.");
                        } else {
                            // group the scan results by SSID, hidden networks under one label
                            LinkedHashMap groups = new LinkedHashMap();
                            for (Object scanResult : scanResults) {
                                String ssid = ((ScanResult) scanResult).SSID;
                                if (ssid == null || StringsKt.isBlank(ssid)) {
                                    ssid = "[Hidden Network]";
                                }
                                Object group = groups.get(ssid);
                                if (group == null) {
                                    group = new ArrayList();
                                    groups.put(ssid, group);
                                }
                                ((List) group).add(scanResult);
                            }
                            // Builds one summary per SSID group from that group's scan results.
                            ArrayList summaries = new ArrayList(groups.size());
                            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                String key = (String) entry.getKey();
                                List list = (List) entry.getValue();
                                Intrinsics.checkNotNull(key);
                                summaries.add(WifiScanViewModel.buildSummary(wifiScanViewModel, key, list));
                            }
                            NetworkSortKey networkSortKey = new NetworkSortKey(wifiScanViewModel);
                            TrackerSortLambda comparingByNetworkSortKey = new TrackerSortLambda(18, networkSortKey);
                            // Ordering comes from NetworkSortKey wrapped by TrackerSortLambda tags
                            // 18 and 19.
                            List networkGroups = CollectionsKt.sortedWith(summaries, new TrackerSortLambda(19, comparingByNetworkSortKey));
                            networks.setValue(networkGroups);
                            // Reports the number of groups, not of access points: five results
                            // across three SSIDs read "3 network groups found."
                            statusMessage.setValue("Wi-Fi analysis complete: " + networkGroups.size() + " network groups found.");
                        }
                    }
                } catch (SecurityException e) {
                    statusMessage.setValue("Wi-Fi scan failed: missing Location/Nearby Wi-Fi permission or Location is disabled.");
                } catch (Exception e) {
                    // Other failures append the exception text, or a fixed hint when the message
                    // is null.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "Ensure Location is ON and permissions are granted.";
                    }
                    statusMessage.setValue("Wi-Fi scan failed: ".concat(message));
                }
                // Returns Unit on every path here, including both failure cases.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind-1 constructor. The callback is stored in payload up front because create copies it from
     * there rather than from the scope argument.
     */
    public ScanSyncCoroutine(ActionCallback actionCallback, SyncBackend backend, Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.payload = actionCallback;
        this.owner = backend;
    }
}
