/*
 * Runs one of two backend lookups for a domain as a coroutine body. Mode 0 fetches mail-exchanger
 * infrastructure and DNS policy data, and any other mode fetches hosting provider and jurisdiction
 * data. invoke builds a fresh task through create and then calls invokeSuspend, which dispatches
 * on mode. Each path returns a fixed result without a request when the callback reports disabled
 * or the domain is blank. Otherwise it checks a ConcurrentHashMap on the backend keyed by the
 * lower-cased domain, and on a miss or stale entry it performs a blocking GET through the
 * backend's client, parses the JSON body, builds the model objects and caches them. Failures are
 * logged and rethrown as IllegalStateException carrying the backend's error description.
 */
package lookup;

import android.util.Log;

import androidx.lifecycle.SyncBackend;

import app.scantide.lookup.ActionCallback;
import app.scantide.lookup.CacheEntry;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.io.CloseableKt;

import app.security.model.MxHostNode;
import app.security.model.MxLookup;
import app.security.model.SiteInfo;
import app.security.model.SiteProvider;
import app.security.model.SiteResult;
import app.security.model.SiteSovereignty;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Suspend lambda that runs either the MX lookup (mode 0) or the host sovereignty lookup (mode 1)
 * against the backend, caching the results per lower-cased domain.
 */
public final class BackendLookupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the lookup path: 0 runs lookupMx and every other value runs the host path; create
     * carries 0 through as 0 and maps any other value to 1.
     */
    public final int mode;
    public final ActionCallback context;
    public final String domain;
    public final SyncBackend backend;

    /**
     * The arity 2 passed to the superclass matches the two-argument invoke, and completion is the
     * continuation resumed with this lambda's result.
     */
    public BackendLookupTask(ActionCallback context, String domain, SyncBackend backend, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.context = context;
        this.domain = domain;
        this.backend = backend;
    }

    /**
     * Completes in a single call without suspending, so the returned value is the lookup result
     * itself; the outer catch passes every throwable, checked or not, through sneakyThrow
     * unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    return lookupMx(obj);
                default:
                    SyncBackend backend = this.backend;
                    // Host results live in siteCache and MX results in mxCache, so each lookup
                    // caches a domain independently.
                    ConcurrentHashMap concurrentHashMap = backend.siteCache;
                    // Rethrows if the resume value carries a failure, so no request is made for a
                    // coroutine that was resumed with an error.
                    ResultKt.throwOnFailure(obj);
                    // Nothing is cached on this early return, so enabling the callback later takes
                    // effect on the next call.
                    if (!this.context.isEnabled() || StringsKt.isBlank(this.domain)) {
                        return new SiteInfo(2);
                    }
                    // Locale.ROOT keeps the cache key independent of the device locale, so
                    // "Example.COM" and "example.com" share one entry.
                    String lowerCase = this.domain.toLowerCase(Locale.ROOT);
                    CacheEntry cacheEntry = (CacheEntry) concurrentHashMap.get(lowerCase);
                    if (cacheEntry != null) {
                        // host results are reused for 90 minutes
                        boolean fresh = false;
                        // An entry exactly 5400000 ms old still counts as fresh because the
                        // comparison is <=; one millisecond later it is dropped and refetched.
                        if (System.currentTimeMillis() - cacheEntry.timestamp <= 5400000) {
                            fresh = true;
                        }
                        if (!fresh) {
                            cacheEntry = null;
                        }
                        if (cacheEntry != null) {
                            return cacheEntry.value;
                        }
                    }
                    // The query uses the domain as given, while the cache key uses the lower-cased
                    // form.
                    String strEncode = URLEncoder.encode(this.domain, Charsets.UTF_8.name());
                    Request.Builder requestBuilder = SyncBackend.newRequest(backend, "https://api.example/sov.php?hostname=" + strEncode, this.context);
                    requestBuilder.method("GET", null);
                    Request request = requestBuilder.build();
                    try {
                        // execute() is OkHttp's synchronous call, so the calling thread blocks
                        // until the response arrives.
                        Response httpResponse = backend.owner.newCall(request).execute();
                        int i = httpResponse.code();
                        SiteInfo siteInfo;
                        try {
                            ResponseBody httpResponseBody = httpResponse.body();
                            // The body is read once here; a missing body becomes an empty string,
                            // which then fails JSON parsing and ends in the outer catch.
                            String str = httpResponseBody != null ? httpResponseBody.string() : null;
                            if (str == null) {
                                str = "";
                            }
                            Log.d("LookupBackend", "Site lookup HTTP=" + i);
                            // At most the first 800 characters of the redacted body reach the
                            // debug log.
                            Log.d("LookupBackend", "Site lookup BODY=" + StringsKt.take(SyncBackend.redactSecrets(backend, str), 800));
                            // The status is checked after logging, so the body of a rejected
                            // response is still recorded.
                            if (!httpResponse.isSuccessful()) {
                                throw new IllegalStateException("Host lookup HTTP " + i);
                            }
                            // A top-level value that is not an object throws here and is wrapped
                            // at the outer catch.
                            JsonObject element = JsonElementKt.getJsonObject(backend.source.parseToJsonElement(str));
                            // A server error is signalled either by any "error" key, even one
                            // holding null, or by status equal to "error"; the thrown message
                            // prefers "message", then "error", then a fixed text.
                            if (element.get("error") != null || Intrinsics.areEqual(contentOrNull(element.get("status")), "error")) {
                                String message = contentOrNull(element.get("message"));
                                if (message == null) {
                                    message = contentOrNull(element.get("error"));
                                }
                                if (message == null) {
                                    message = "Host lookup rejected by server";
                                }
                                throw new IllegalStateException(message);
                            }
                            JsonElement jsonElement2 = element.get("results");
                            // A missing "results" key yields an empty list, so the method still
                            // returns and caches a SiteInfo with no entries.
                            List list = jsonElement2 != null ? JsonElementKt.getJsonArray(jsonElement2) : null;
                            if (list == null) {
                                list = EmptyList.INSTANCE;
                            }
                            ArrayList arrayList = new ArrayList();
                            // Every result must be an object; provider, location, compliance,
                            // frameworks and intelligence_alliances are each optional and read as
                            // null when absent.
                            for (Object jsonElement3 : list) {
                                JsonObject element2 = JsonElementKt.getJsonObject((JsonElement) jsonElement3);
                                JsonElement jsonElement4 = element2.get("provider");
                                JsonObject element3 = jsonElement4 != null ? JsonElementKt.getJsonObject(jsonElement4) : null;
                                JsonElement jsonElement5 = element2.get("location");
                                JsonObject element4 = jsonElement5 != null ? JsonElementKt.getJsonObject(jsonElement5) : null;
                                JsonElement jsonElement6 = element2.get("compliance");
                                JsonObject element5 = jsonElement6 != null ? JsonElementKt.getJsonObject(jsonElement6) : null;
                                JsonElement jsonElement7 = element5 != null ? element5.get("frameworks") : null;
                                JsonObject element6 = jsonElement7 != null ? JsonElementKt.getJsonObject(jsonElement7) : null;
                                JsonElement jsonElement8 = element2.get("intelligence_alliances");
                                JsonObject element7 = jsonElement8 != null ? JsonElementKt.getJsonObject(jsonElement8) : null;
                                // jurisdiction code, then location country code, then the upper-cased jurisdiction
                                String jurisdictionCode = element3 != null ? contentOrNull(element3.get("jurisdictionCode")) : null;
                                // Example: no jurisdictionCode and no countryCode but jurisdiction
                                // "de" gives "DE"; with none of the three present the code is an
                                // empty string.
                                if (jurisdictionCode == null) {
                                    jurisdictionCode = element4 != null ? contentOrNull(element4.get("countryCode")) : null;
                                    if (jurisdictionCode == null) {
                                        String jurisdiction = element3 != null ? contentOrNull(element3.get("jurisdiction")) : null;
                                        jurisdictionCode = (jurisdiction == null ? "" : jurisdiction).toUpperCase(Locale.ROOT);
                                    }
                                }
                                String str8;
                                // The first matching label wins. For example, frameworks with
                                // five_eyes true and a code of "CN" give "China (PIPL)", because
                                // the Russia and China checks come before the alliance flags; when
                                // nothing matches, top_risk or "None" is used.
                                if (flag(element6, "russia_laws") || jurisdictionCode.equals("RU")) {
                                    str8 = "Russia (SORM)";
                                } else if (flag(element6, "china_pipl") || jurisdictionCode.equals("CN") || jurisdictionCode.equals("HK")) {
                                    str8 = "China (PIPL)";
                                } else if (flag(element6, "five_eyes")) {
                                    str8 = "Five Eyes";
                                } else if (flag(element6, "nine_eyes")) {
                                    str8 = "Nine Eyes";
                                } else if (flag(element6, "fourteen_eyes")) {
                                    str8 = "Fourteen Eyes";
                                } else {
                                    String topRisk = element7 != null ? contentOrNull(element7.get("top_risk")) : null;
                                    str8 = topRisk != null ? topRisk : "None";
                                }
                                String str9 = element3 != null ? contentOrNull(element3.get("provider")) : null;
                                if (str9 == null) {
                                    str9 = "";
                                }
                                String str10 = element3 != null ? contentOrNull(element3.get("jurisdiction")) : null;
                                if (str10 == null) {
                                    str10 = "";
                                }
                                // The provider keeps both the derived code and the raw
                                // jurisdiction text, which is empty when absent.
                                SiteProvider siteProvider = new SiteProvider(str9, jurisdictionCode, str10);
                                String countryCode = element4 != null ? contentOrNull(element4.get("countryCode")) : null;
                                if (countryCode == null) {
                                    countryCode = "";
                                }
                                String country = element4 != null ? contentOrNull(element4.get("country")) : null;
                                if (country == null) {
                                    country = "";
                                }
                                // All five flags are stored as read, independent of which single
                                // label was chosen above.
                                SiteSovereignty siteSovereignty = new SiteSovereignty(str8, flag(element6, "five_eyes"), flag(element6, "nine_eyes"), flag(element6, "fourteen_eyes"), flag(element6, "china_pipl"), flag(element6, "russia_laws"));
                                arrayList.add(new SiteResult(siteProvider, countryCode, country, siteSovereignty));
                            }
                            siteInfo = new SiteInfo(false, arrayList);
                            // Only a fully parsed response is cached; any failure skips this line,
                            // so the next call retries the request.
                            concurrentHashMap.put(lowerCase, new CacheEntry(siteInfo));
                        } catch (Throwable th) {
                            // Closes the response while keeping th as the primary exception, then
                            // rethrows it to the outer catch.
                            CloseableKt.closeFinally(httpResponse, th);
                            throw th;
                        }
                        // The response is closed before returning on the success path too.
                        CloseableKt.closeFinally(httpResponse, null);
                        return siteInfo;
                    } catch (Exception e) {
                        Log.e("LookupBackend", "Host lookup failed for " + this.domain, e);
                        throw new IllegalStateException(SyncBackend.describeError(backend, "Host lookup failed", e));
                    }
            }
        } catch (Throwable th) {
            // Anything escaping the switch, including the IllegalStateException above, leaves
            // invokeSuspend as the same throwable.
            throw sneakyThrow(th);
        }
    }

    /**
     * Same flow as the host path but with the MX endpoint, mxCache and a two-hour freshness
     * window; it runs only for mode 0.
     */
    private final Object lookupMx(Object obj) throws UnsupportedEncodingException {
        // Rethrows a failed resume value before any network or cache work.
        ResultKt.throwOnFailure(obj);
        if (!this.context.isEnabled() || StringsKt.isBlank(this.domain)) {
            // Returned without caching when the callback is disabled or the domain is blank.
            return new MxLookup(1022, true);
        }
        String lowerCase = this.domain.toLowerCase(Locale.ROOT);
        SyncBackend backend = this.backend;
        ConcurrentHashMap concurrentHashMap = backend.mxCache;
        CacheEntry cacheEntry = (CacheEntry) concurrentHashMap.get(lowerCase);
        if (cacheEntry != null) {
            // MX results are reused for two hours
            if (System.currentTimeMillis() - cacheEntry.timestamp > 7200000) {
                cacheEntry = null;
            }
            if (cacheEntry != null) {
                return cacheEntry.value;
            }
        }
        // The request carries the domain as given; only the cache key is lower-cased.
        String strEncode = URLEncoder.encode(this.domain, Charsets.UTF_8.name());
        Request.Builder requestBuilder = SyncBackend.newRequest(backend, "https://api.example/mxtst3.php?domain=" + strEncode, this.context);
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();
        try {
            Response httpResponse = backend.owner.newCall(request).execute();
            int i = httpResponse.code();
            MxLookup mxLookup;
            try {
                ResponseBody httpResponseBody = httpResponse.body();
                String str = httpResponseBody != null ? httpResponseBody.string() : null;
                if (str == null) {
                    str = "";
                }
                Log.d("LookupBackend", "MX lookup HTTP=" + i);
                Log.d("LookupBackend", "MX lookup BODY=" + StringsKt.take(SyncBackend.redactSecrets(backend, str), 800));
                // A non-2xx status is turned into an exception after the body has been logged.
                if (!httpResponse.isSuccessful()) {
                    throw new IllegalStateException("MX lookup HTTP " + i);
                }
                // A body whose top-level value is not an object throws here and is reported as an
                // MX lookup failure.
                JsonObject element = JsonElementKt.getJsonObject(backend.source.parseToJsonElement(str));
                JsonElement jsonElement = element.get("infrastructure");
                List list = jsonElement != null ? JsonElementKt.getJsonArray(jsonElement) : null;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // An absent or empty "infrastructure" array produces a cached result without
                // reading the "dns" section.
                if (list.isEmpty()) {
                    mxLookup = new MxLookup(1020, false);
                    concurrentHashMap.put(lowerCase, new CacheEntry(mxLookup));
                } else {
                    JsonElement jsonElement2 = element.get("dns");
                    JsonObject dns = jsonElement2 != null ? JsonElementKt.getJsonObject(jsonElement2) : null;
                    // Sized from the infrastructure list, with 10 as the fallback when no size is
                    // known.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        JsonObject entry = JsonElementKt.getJsonObject((JsonElement) it.next());
                        JsonElement sovereigntyElement = entry.get("sovereignty");
                        JsonObject sovereignty = sovereigntyElement != null ? JsonElementKt.getJsonObject(sovereigntyElement) : null;
                        JsonElement jurisdictionsElement = sovereignty != null ? sovereignty.get("jurisdictions") : null;
                        JsonObject jurisdictions = jurisdictionsElement != null ? JsonElementKt.getJsonObject(jurisdictionsElement) : null;
                        // Each field falls back to an empty string when the entry, its sovereignty
                        // object or its jurisdictions object lacks the key or is missing.
                        String host = SyncBackend.stringOr(entry, "host", "");
                        String provider = SyncBackend.stringOr(sovereignty, "provider", "");
                        String physicalJurisdiction = SyncBackend.stringOr(jurisdictions, "physical", "");
                        String corporateJurisdiction = SyncBackend.stringOr(jurisdictions, "corporate", "");
                        List alliances = SyncBackend.stringList(backend, sovereignty, "alliances");
                        List riskConflicts = SyncBackend.stringList(backend, sovereignty, "risk_conflicts");
                        JsonElement jsonElement5 = sovereignty != null ? sovereignty.get("score") : null;
                        // A missing or non-integer score becomes 0; a score that is an object or
                        // array makes getJsonPrimitive throw and fails the lookup.
                        Integer score = jsonElement5 != null ? JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(jsonElement5)) : null;
                        arrayList.add(new MxHostNode(host, provider, physicalJurisdiction, corporateJurisdiction, alliances, riskConflicts, score != null ? score : 0));
                    }
                    JsonElement jsonElement6 = element.get("total_score");
                    // total_score follows the same rule: 0 when absent or not an integer.
                    Integer totalScore = jsonElement6 != null ? JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(jsonElement6)) : null;
                    // The SPF, DMARC, DKIM and TLS-RPT fields read "Missing" when the dns object
                    // or the key is absent.
                    String spf = SyncBackend.stringOr(dns, "spf", "Missing");
                    String dmarc = SyncBackend.stringOr(dns, "dmarc", "Missing");
                    String dkim = SyncBackend.stringOr(dns, "dkim", "Missing");
                    // mta_sts is either an object (record, then policy) or a plain value
                    JsonElement mtaSts = dns != null ? dns.get("mta_sts") : null;
                    String mtaStsValue;
                    if (mtaSts instanceof JsonObject) {
                        JsonObject mtaStsObject = (JsonObject) mtaSts;
                        mtaStsValue = contentOrNull(mtaStsObject.get("record"));
                        if (mtaStsValue == null) {
                            mtaStsValue = contentOrNull(mtaStsObject.get("policy"));
                        }
                        if (mtaStsValue == null) {
                            // An object with neither record nor policy is kept as its serialized
                            // JSON text.
                            mtaStsValue = mtaStsObject.toString();
                        }
                    } else if (mtaSts instanceof JsonPrimitive) {
                        // JsonNull is itself a primitive, so an explicit null reaches this branch
                        // and becomes "Missing" through contentOrNull.
                        mtaStsValue = contentOrNull(mtaSts);
                        if (mtaStsValue == null) {
                            mtaStsValue = "Missing";
                        }
                    } else {
                        mtaStsValue = "Missing";
                    }
                    String tlsRpt = SyncBackend.stringOr(dns, "tls_rpt", "Missing");
                    List shadowRisks = SyncBackend.stringList(backend, dns, "shadow_risks");
                    mxLookup = new MxLookup(false, false, totalScore != null ? totalScore : 0, spf, dmarc, dkim, mtaStsValue, tlsRpt, shadowRisks, arrayList);
                    // Cached only after every host entry and DNS field parsed without error.
                    concurrentHashMap.put(lowerCase, new CacheEntry(mxLookup));
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(httpResponse, th);
                throw th;
            }
            CloseableKt.closeFinally(httpResponse, null);
            return mxLookup;
        } catch (Exception e) {
            Log.e("LookupBackend", "MX lookup failed for " + this.domain, e);
            throw new IllegalStateException(SyncBackend.describeError(backend, "MX lookup failed", e));
        }
    }

    /**
     * Produces a new task bound to the given continuation with the same callback, domain and
     * backend, so one instance is not reused across runs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new BackendLookupTask(this.context, this.domain, this.backend, continuation, 0);
            default:
                return new BackendLookupTask(this.context, this.domain, this.backend, continuation, 1);
        }
    }

    /**
     * The scope argument is only cast; Unit is passed as the resume value, so throwOnFailure lets
     * the lookup proceed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((BackendLookupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackendLookupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Text content of a primitive element, or null for a missing element or JSON null.
    private static String contentOrNull(JsonElement element) {
        // A missing key arrives as null and is reported as null rather than as an error.
        if (element == null) {
            return null;
        }
        // getJsonPrimitive throws for objects and arrays, so a nested value where text is expected
        // fails the whole lookup.
        JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
        return primitive instanceof JsonNull ? null : primitive.getContent();
    }

    // True only when the object holds the key with a boolean true value.
    private static boolean flag(JsonObject object, String key) {
        // A null object, as when compliance or frameworks is absent, makes every flag false.
        JsonElement element = object != null ? object.get(key) : null;
        // A missing key, JSON null or a non-boolean primitive gives false; an object or array
        // value throws from getJsonPrimitive.
        return element != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(element)), Boolean.TRUE);
    }

    // Rethrows checked exceptions such as UnsupportedEncodingException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original throwable is thrown as is; the
        // declared RuntimeException return type only lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
