/*
 * One suspend-lambda class carrying three separate jobs, chosen by kind. Kind 0 probes a start URL
 * and follows redirects, recording each hop, then turns the final response into a HeaderInspection
 * of headers, security findings, cookies and TLS. Kind 1 fetches a URL and reports whether its
 * body contains "Contact:" in any case. Kind 2 launches two TrackerEmitter coroutines in the
 * current scope. Errors raised while fetching in kinds 0 and 1 become fallback results instead of
 * propagating.
 */
package app.privacy;

import app.security.model.HeaderSecurityFinding;
import app.security.model.HeaderSnapshot;
import app.security.model.RedirectHop;
import app.security.model.Severity;
import app.security.model.TlsSnapshot;

import b0.TrackerEmitter;
import b0.TrackerListener;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import o1.TrackerHub;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InspectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the coroutine scope the lambda runs in; only kind 2 launches anything into
     * it.
     */
    public Object scope;

    /**
     * 0 means header and TLS inspection, 1 means the contact check, and any other value means the
     * tracker launch; both create and invokeSuspend switch on it.
     */
    public final int kind;

    /**
     * The start URL for kinds 0 and 1, a TrackerHub otherwise.
     */
    public final Object target;

    /**
     * A SecurityScanner for kinds 0 and 1, a TrackerListener otherwise.
     */
    public final Object owner;

    /**
     * Callers must pass a target and owner of the types the chosen kind casts them to, or create
     * and invokeSuspend fail with ClassCastException.
     */
    public InspectCoroutine(Object obj, Object obj2, Continuation continuation, int i10) {
        super(2, continuation);
        this.kind = i10;
        this.target = obj;
        this.owner = obj2;
    }

    /**
     * Kind 1 constructor; its argument order, scanner first, is the reverse of the general
     * constructor's target-then-owner order.
     */
    public InspectCoroutine(SecurityScanner securityScanner, String str, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.owner = securityScanner;
        this.target = str;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Every kind does the same thing here: build a fresh instance bound to the given scope and
        // run it at once with Unit as the resume value.
        switch (this.kind) {
            case 0:
                return ((InspectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((InspectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((InspectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies target, owner and kind into a new instance so each invocation has its own state,
        // then records the scope on it.
        switch (this.kind) {
            case 0:
                InspectCoroutine inspectCoroutine = new InspectCoroutine((String) this.target, (SecurityScanner) this.owner, continuation, 0);
                inspectCoroutine.scope = obj;
                return inspectCoroutine;
            case 1:
                InspectCoroutine inspectCoroutine2 = new InspectCoroutine((SecurityScanner) this.owner, (String) this.target, continuation);
                inspectCoroutine2.scope = obj;
                return inspectCoroutine2;
            default:
                InspectCoroutine inspectCoroutine3 = new InspectCoroutine((TrackerHub) this.target, (TrackerListener) this.owner, continuation, 2);
                inspectCoroutine3.scope = obj;
                return inspectCoroutine3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the lambda was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                String startUrl = (String) this.target;
                SecurityScanner securityScanner = (SecurityScanner) this.owner;
                Object objResult;
                try {
                    // hops gets one RedirectHop per probe; httpResponse holds the previous
                    // response so it can be closed once the next one arrives.
                    ArrayList hops = new ArrayList();
                    String url = startUrl;
                    Response httpResponse = null;
                    Response finalResponse;
                    int redirects = 0;
                    // Follow at most 8 redirects, recording every hop
                    while (true) {
                        // After eight redirect responses the loop stops and the eighth redirect
                        // response becomes the final one, so at most eight probes are made and
                        // eight hops recorded.
                        if (redirects >= 8) {
                            finalResponse = httpResponse;
                            break;
                        }
                        Response httpResponseProbeUrl = SecurityScanner.probeUrl(securityScanner, url);
                        int code = httpResponseProbeUrl.code();
                        // The previous redirect response is closed only after its successor has
                        // been fetched; the final response is closed later by closeFinally.
                        if (httpResponse != null) {
                            httpResponse.close();
                        }
                        String location = httpResponseProbeUrl.header("location");
                        if (location == null) {
                            location = "";
                        }
                        // A hop is insecure if either the requested URL or its target uses plain
                        // http, compared case-insensitively; for example, an http URL answering
                        // 301 with an https target is still recorded as true.
                        boolean insecureHop = StringsKt.startsWith(url, "http://", true) || StringsKt.startsWith(location, "http://", true);
                        hops.add(new RedirectHop(code, url, location, insecureHop));
                        // Only these six status codes continue the chain; 304 and every other code
                        // end it, as does a blank Location.
                        boolean isRedirect = code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
                        if (!isRedirect || StringsKt.isBlank(location)) {
                            finalResponse = httpResponseProbeUrl;
                            break;
                        }
                        // Location is resolved against the URL actually requested, so relative
                        // targets work: a request for /a/b with Location /c goes to /c on the same
                        // scheme and host. If resolution fails, the raw Location string is probed
                        // next.
                        HttpUrl baseUrl = httpResponseProbeUrl.request().url();
                        HttpUrl.Builder urlBuilder;
                        try {
                            urlBuilder = baseUrl.newBuilder(location);
                        } catch (IllegalArgumentException unused) {
                            urlBuilder = null;
                        }
                        HttpUrl resolvedUrl = urlBuilder != null ? urlBuilder.build() : null;
                        url = resolvedUrl != null ? resolvedUrl.toString() : location;
                        redirects++;
                        httpResponse = httpResponseProbeUrl;
                    }
                    try {
                        // A null final response gives a snapshot that records only whether the
                        // start URL is https.
                        if (finalResponse == null) {
                            objResult = new HeaderInspection(new HeaderSnapshot(null, null, StringsKt.startsWith(startUrl, "https://", true), null, null, null, 251), null, 6);
                        } else {
                            Request httpRequest2 = finalResponse.request();
                            Headers headers = finalResponse.headers();
                            // Header names are lower-cased, then each name's values are joined
                            // with ", " without truncation; for example, two Vary headers Accept
                            // and Origin become vary -> "Accept, Origin".
                            Map treeMap = headers.toMultimap();
                            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(treeMap.size()));
                            for (Object o : treeMap.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                String strLowerCase = ((String) entry.getKey()).toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
                                linkedHashMap.put(strLowerCase, entry.getValue());
                            }
                            LinkedHashMap headerValues = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
                            for (Object o : linkedHashMap.entrySet()) {
                                Map.Entry entry2 = (Map.Entry) o;
                                headerValues.put(entry2.getKey(), CollectionsKt.joinToString((Iterable) entry2.getValue(), ", ", "", "", -1, "...", null));
                            }
                            // Names are deduplicated case-insensitively before lower-casing, so
                            // X-Frame-Options and x-frame-options give a single entry in
                            // presentHeaders.
                            TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                            int size = headers.size();
                            for (int i12 = 0; i12 < size; i12++) {
                                treeSet.add(headers.name(i12));
                            }
                            Set set = Collections.unmodifiableSet(treeSet);
                            Intrinsics.checkNotNullExpressionValue(set, "unmodifiableSet(result)");
                            Iterable iterable = (Iterable) set;
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (Object o : iterable) {
                                String strLowerCase2 = ((String) o).toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(strLowerCase2, "toLowerCase(...)");
                                arrayList2.add(strLowerCase2);
                            }
                            Set presentHeaders = CollectionsKt.toSet(arrayList2);
                            // The scheme, findings, cookie host and TLS all come from the final
                            // request, which after redirects may differ from the start URL.
                            boolean isHttps = httpRequest2.url().isHttps();
                            String server = finalResponse.header("server");
                            if (server == null) {
                                // A missing Server header is stored as an empty string.
                                server = "";
                            }
                            ArrayList findings = SecurityScanner.checkSecurityHeaders(securityScanner, headerValues, httpRequest2.url().isHttps());
                            HeaderSnapshot headerSnapshot = new HeaderSnapshot(presentHeaders, headerValues, isHttps, server, findings, hops, 48);
                            // Every Set-Cookie value is parsed against the final request's host.
                            ArrayList cookies = SecurityScanner.parseSetCookies(securityScanner, headers.values("set-cookie"), httpRequest2.url().host());
                            TlsSnapshot tls = SecurityScanner.inspectTls(securityScanner, finalResponse);
                            objResult = new HeaderInspection(headerSnapshot, cookies, tls);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(finalResponse, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(finalResponse, null);
                } catch (Throwable th2) {
                    // Any error from probing, redirect handling or header processing lands here.
                    objResult = ResultKt.createFailure(th2);
                }
                Throwable thFailure = objResult instanceof Failure ? ((Failure) objResult).exception : null;
                // On failure a fallback inspection is returned, holding a MEDIUM finding that
                // names the exception class and a TLS snapshot that carries its message, or the
                // class name when there is no message. For example, an UnknownHostException gives
                // "Could not fetch response headers: UnknownHostException".
                return thFailure != null ? new HeaderInspection(new HeaderSnapshot(null, null, StringsKt.startsWith(startUrl, "https://", true), null, CollectionsKt.listOf(new HeaderSecurityFinding("headers", "Could not fetch response headers: " + thFailure.getClass().getSimpleName(), Severity.MEDIUM, 4)), null, 187), new TlsSnapshot(false, false, null, null, CollectionsKt.listOf("Header/TLS inspection failed: " + (thFailure.getMessage() != null ? thFailure.getMessage() : thFailure.getClass().getSimpleName())), 4092), 2) : objResult;
            case 1:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                SecurityScanner securityScanner2 = (SecurityScanner) this.owner;
                String url = (String) this.target;
                Object objResult2;
                try {
                    // Uses the scanner's shortClient with a plain GET; execute blocks the calling
                    // thread until the response arrives.
                    OkHttpClient client = securityScanner2.shortClient;
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.method("GET", null);
                    Request request = requestBuilder.build();
                    Response response = client.newCall(request).execute();
                    boolean hasContact;
                    try {
                        // Only a successful (2xx) response with a body is read; the whole body is
                        // loaded into memory and searched for "Contact:" ignoring case.
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            hasContact = responseBody != null && StringsKt.contains(responseBody.string(), "Contact:", true);
                        } else {
                            hasContact = false;
                        }
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(response, th3);
                        throw th3;
                    }
                    // The response is closed on both paths: here on success, and through
                    // closeFinally when reading throws.
                    response.close();
                    objResult2 = hasContact;
                } catch (Throwable th4) {
                    objResult2 = ResultKt.createFailure(th4);
                }
                // Any failure, including a network error, reads as false, so callers cannot tell
                // an error apart from a missing contact line.
                return objResult2 instanceof Failure ? Boolean.FALSE : objResult2;
            default:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.scope;
                TrackerHub trackerHub = (TrackerHub) this.target;
                TrackerListener trackerListener = (TrackerListener) this.owner;
                // Two emitters are started in the same scope with variants 1 and 2; they run
                // concurrently, and only the second Job is returned.
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackerEmitter(trackerHub, trackerListener, null, 1));
                return BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackerEmitter(trackerHub, trackerListener, null, 2));
        }
    }
}
