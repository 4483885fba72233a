/*
 * Runs twelve suspend bodies on one coroutine state-machine class, chosen by switchIndex: values 0
 * through 10 select branches, and any other value selects the session body in the else branches. A
 * caller builds a template through one of the constructors. invoke then calls create, which copies
 * the three captures into a fresh instance at label 0 and, for most branches, stores the call's
 * argument as receiver; invokeSuspend on that copy runs the body. Each body records its resume
 * point in label and keeps anything it needs after a suspension in receiver or firstCapture,
 * reading them back when resumed. Branch 5 launches one branch 4 task per host and gathers their
 * pairs, and branch 10 hands a branch 9 task to its command-flow pipeline.
 */
package app.coroutine

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.lifecycle.f0_2
import androidx.lifecycle.Lifecycle
import b0.p0_2
import b0.r_2
import app.scan.s_2
import e1.i0_2
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import l0.q1_2
import app.scantide.lookup.ActionCallback
import lookup.BackendLookupTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import app.security.model.SiteResult
import app.security.model.SiteInfo
import s.m0_2
import app.privacy.HostMeta
import app.privacy.SecurityScanner
import u.l0_2
import u.r1
import u.v1_2
import kotlinx.coroutines.flow.SharingCommand
import v1.n0_2
import x0.q_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** The Compose runtime stand-in's State and MutableState, as this file reads them. */
private typealias i2_2 = l0.i2_2<Any?>
private typealias z0_2 = l0.z0_2<Any?>

/**
 * Coroutine body shared by several suspend blocks; [switchIndex] selects which one runs.
 */
class SuspendLambdaTask : z5.i, Function2<Any?, Any?, Any?> {
    // Resume point of the state machine: 0 on first entry, and set just before each suspending
    // call so the next invokeSuspend continues after that call; a label that a branch never sets
    // makes it throw the resume-before-invoke IllegalStateException.
    var label = 0
    // Fixed for the life of an instance and passed unchanged to the copy that create builds, so a
    // template and every run made from it execute the same body.
    val switchIndex: Int
    // A var because branch 1 keeps the owner here across the lock suspension and clears it once
    // the lifecycle block starts.
    var firstCapture: Any? = null
    // create casts secondCapture and thirdCapture to the types the chosen branch expects, so a
    // capture of the wrong type fails with ClassCastException in create, before the body runs.
    val secondCapture: Any?
    val thirdCapture: Any?
    var receiver: Any? = null

    // Builds the template for the session body (switchIndex 11, handled by the else branches):
    // block makes the session's value from the scope, sessionRef holds the session that is
    // currently live, and action runs with that value.
    constructor(
        block: Function1<Any?, Any?>,
        sessionRef: AtomicReference<*>,
        action: Function2<Any?, Any?, Any?>,
        completion: Continuation<*>?
    ) : super(2, completion) {
        switchIndex = 11
        firstCapture = block
        secondCapture = sessionRef
        thirdCapture = action
    }

    // Five-capture form used by create for branches 0, 6 and 10, whose receiver is copied from the
    // template rather than taken from the invoke argument.
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        switchIndex: Int
    ) : super(2, completion) {
        this.switchIndex = switchIndex
        this.receiver = receiver
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    // Three-capture form; create sets receiver afterwards with also, while branch 5 and branch 10
    // call it directly to build branch 4 and branch 9 tasks.
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        switchIndex: Int
    ) : super(2, completion) {
        this.switchIndex = switchIndex
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    // Pointer-gesture form, always switchIndex 8; receiver stays null until create copies the
    // invoke argument into it.
    constructor(
        pointerScope: o1.y_2,
        pressBlock: Function3<Any?, Any?, Any?, Any?>,
        tapBlock: Function1<Any?, Any?>,
        completion: Continuation<*>?
    ) : super(2, completion) {
        switchIndex = 8
        firstCapture = pointerScope
        secondCapture = pressBlock
        thirdCapture = tapBlock
    }

    // Mutex form, always switchIndex 1; firstCapture and receiver stay null here and are only
    // filled by the body at label 0.
    constructor(
        mutex: Mutex,
        owner: p0_2,
        completion: Continuation<*>?
    ) : super(2, completion) {
        switchIndex = 1
        secondCapture = mutex
        thirdCapture = owner
    }

    /**
     * Branch 3 never returns normally; its body ends in a throw. So invoke reports the suspended
     * marker for it instead of the value of invokeSuspend.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchIndex) {
            3 -> {
                (create(p1 as n0_2, p2 as Continuation<*>) as SuspendLambdaTask).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // Branch 9 takes a SharingCommand as its argument; every other branch except 3 casts
            // the argument to CoroutineScope, even branches 0, 1, 6 and 10, whose bodies never
            // read it.
            9 -> (create(p1 as SharingCommand, p2 as Continuation<*>) as SuspendLambdaTask).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaTask).invokeSuspend(Result.success(Unit))
        }
    }

    // Returns a new instance each time, so one template can be invoked many times without sharing
    // label or receiver between runs; branches 0, 1, 6 and 10 ignore value, and all others store
    // it as receiver.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (switchIndex) {
            0 -> SuspendLambdaTask(
                receiver as ComposeScrollCaptureCallback,
                firstCapture as ScrollCaptureSession,
                secondCapture as Rect,
                thirdCapture as Consumer<*>,
                completion,
                0
            )
            1 -> SuspendLambdaTask(secondCapture as Mutex, thirdCapture as p0_2, completion)
            2 -> SuspendLambdaTask(
                firstCapture as Lifecycle,
                secondCapture as Lifecycle.State,
                thirdCapture as p0_2,
                completion,
                2
            ).also { it.receiver = value }
            3 -> SuspendLambdaTask(
                firstCapture as Function1<Any?, Any?>,
                secondCapture as d0.d_2,
                thirdCapture as s_2,
                completion,
                3
            ).also { it.receiver = value }
            4 -> SuspendLambdaTask(
                firstCapture as String,
                secondCapture as SecurityScanner,
                thirdCapture as ActionCallback,
                completion,
                4
            ).also { it.receiver = value }
            5 -> SuspendLambdaTask(
                firstCapture as ActionCallback,
                secondCapture as ArrayList<*>,
                thirdCapture as SecurityScanner,
                completion,
                5
            ).also { it.receiver = value }
            6 -> SuspendLambdaTask(
                receiver,
                firstCapture as r.c_2,
                secondCapture as z0_2,
                thirdCapture as z0_2,
                completion,
                6
            )
            7 -> SuspendLambdaTask(
                firstCapture as u.i,
                secondCapture as v1_2,
                thirdCapture as u.d_2,
                completion,
                7
            ).also { it.receiver = value }
            8 -> SuspendLambdaTask(
                firstCapture as o1.y_2,
                secondCapture as Function3<Any?, Any?, Any?, Any?>,
                thirdCapture as Function1<Any?, Any?>,
                completion
            ).also { it.receiver = value }
            9 -> SuspendLambdaTask(
                firstCapture as Flow<Any?>,
                secondCapture as MutableStateFlow<Any?>,
                thirdCapture as Float?,
                completion,
                9
            ).also { it.receiver = value }
            10 -> SuspendLambdaTask(
                receiver as SharingStarted,
                firstCapture as Flow<Any?>,
                secondCapture as MutableStateFlow<Any?>,
                thirdCapture as Float?,
                completion,
                10
            )
            else -> SuspendLambdaTask(
                firstCapture as Function1<Any?, Any?>,
                secondCapture as AtomicReference<*>,
                thirdCapture as Function2<Any?, Any?, Any?>,
                completion
            ).also { it.receiver = value }
        }
    }

    // Dispatches first on switchIndex and then on label. Each entry calls result.getOrThrow, so a
    // coroutine resumed with a failure rethrows it at the point where it suspended.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (switchIndex) {
            0 -> {
                // Requests a capture image for the session's rect and hands the converted area to
                // the consumer; a failed request throws from getOrThrow before the consumer is
                // reached.
                val area: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val callback = receiver as ComposeScrollCaptureCallback
                        val session = firstCapture as ScrollCaptureSession
                        val rect = secondCapture as Rect
                        // The rect's left, top, right and bottom are passed in that order to
                        // p2.i's constructor.
                        val requested = p2.i(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        area = ComposeScrollCaptureCallback.onScrollCaptureImageRequest(callback, session, requested, this)
                        if (area === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        // On resume the request's value arrives as the result: the first
                        // getOrThrow rethrows a failure and this one takes the value.
                        area = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val onComplete = thirdCapture as Consumer<Any?>
                // The area from the image request is converted with i0_2.t before it is handed to the
                // consumer.
                onComplete.accept(i0_2.t(area as p2.i))
                return unit
            }
            1 -> {
                val mutex: Mutex
                // Label 2 means the lifecycle block has ended while the lock is held: a failure
                // unlocks and rethrows, and success falls through to the single unlock below.
                if (label == 2) {
                    mutex = receiver as Mutex
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val owner: p0_2
                    if (label == 1) {
                        owner = firstCapture as p0_2
                        mutex = receiver as Mutex
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        val lock = secondCapture as Mutex
                        owner = thirdCapture as p0_2
                        // The lock and owner are saved in fields because the locals are lost when
                        // invokeSuspend is entered again at label 1.
                        receiver = lock
                        firstCapture = owner
                        label = 1
                        // If lock returns anything but the suspended marker, the lock was taken
                        // without waiting and execution continues straight away.
                        if (suspendCall { lock.lock() } === suspended) return suspended
                        mutex = lock
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The lock is held from here on and must be released on every exit.
                    try {
                        // coroutineScope does not return until RepeatOnLifecycleBlock and any
                        // children it starts have finished, so the lock covers that whole run.
                        val block = RepeatOnLifecycleBlock(owner, null, 1)
                        receiver = mutex
                        // The owner is not needed after the block starts, so the field is cleared
                        // and only the mutex is kept for the unlock.
                        firstCapture = null
                        label = 2
                        if (suspendCall { coroutineScope(block) } === suspended) return suspended
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // Reached when coroutineScope returned without suspending, or after a successful
                // resume at label 2; in both cases this unlock pairs with the lock taken at label
                // 0.
                mutex.unlock(null)
                return unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        // The lifecycle block runs in this context via withContext. This coroutine
                        // waits until the block finishes.
                        val mainContext = Dispatchers.Main.immediate
                        // f0_2 receives the lifecycle, the target state, this coroutine's scope
                        // and the owner.
                        val block = f0_2(
                            firstCapture as Lifecycle,
                            secondCapture as Lifecycle.State,
                            scope,
                            thirdCapture as p0_2,
                            null,
                            0
                        )
                        label = 1
                        if (suspendCall { withContext(mainContext, block) } === suspended) return suspended
                    }
                    // A resume here means withContext has returned, so the lifecycle block has
                    // completed; a failure from it is rethrown by getOrThrow.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pointerScope = receiver as n0_2
                        // r_2 receives the n0_2 receiver, the callback, the d0.d_2 value and the
                        // s_2 value; coroutineScope waits for it and its children.
                        val block = r_2(
                            pointerScope,
                            firstCapture as Function1<Any?, Any?>,
                            secondCapture as d0.d_2,
                            thirdCapture as s_2,
                            null,
                            3
                        )
                        label = 1
                        if (suspendCall { coroutineScope(block) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When coroutineScope returns a value, with or without suspending, this throw
                // follows, so a normal finish of the block reaches the caller as
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
            4 -> {
                val name: String
                var response: Any? = null
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    name = firstCapture as String
                    val repository = secondCapture as SecurityScanner
                    val client = thirdCapture as ActionCallback
                    try {
                        val store = repository.backend
                        // The host name is kept in receiver because it must be paired with the
                        // lookup outcome after resuming at label 1.
                        receiver = name
                        label = 1
                        // BackendLookupTask runs on Dispatchers.IO with the client, the host name
                        // and the scanner's backend, and its return value is the SiteInfo read
                        // below.
                        response = suspendCall { withContext(Dispatchers.IO, BackendLookupTask(client, name, store, null, 1) as suspend CoroutineScope.() -> Any?) }
                        if (response === suspended) return suspended
                    } catch (e: Throwable) {
                        // Any throw is stored instead of propagated, including a
                        // CancellationException, so a failed lookup still produces a Pair for
                        // branch 5.
                        failure = e
                    }
                } else if (label == 1) {
                    name = receiver as String
                    try {
                        result.getOrThrow()
                        response = result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure from the lookup and a failure while building HostMeta both end up
                // wrapped by Result.failure.
                val outcome: Any? = if (failure == null) {
                    // Example: a SiteInfo with an empty results list gives (name, HostMeta("", "",
                    // "", "")); a response that is not a SiteInfo makes the cast throw here and
                    // gives (name, null).
                    try {
                        // When firstOrNull yields no record, every HostMeta field is an empty string rather
                        // than null.
                        val record = (response as SiteInfo).results.firstOrNull() as SiteResult?
                        HostMeta(
                            if (record != null) record.provider.jurisdictionCode else "",
                            if (record != null) record.sovereignty.topRisk else "",
                            if (record != null) record.provider.provider else "",
                            if (record != null) record.country else ""
                        )
                    } catch (e: Throwable) {
                        // The Result here only marks that something failed; the exception it
                        // carries is dropped when the outcome is turned into null below.
                        Result.failure<Any?>(e)
                    }
                } else {
                    Result.failure<Any?>(failure)
                }
                // A failed lookup is reported as a missing entry.
                return Pair(name, if (outcome !is Result<*>) outcome else null)
            }
            5 -> {
                val client = firstCapture as ActionCallback
                val results: LinkedHashMap<Any?, Any?>
                val awaited: Any?
                if (label == 0) {
                    // Builds a map from each host name to its HostMeta, starting all lookups in
                    // parallel and keeping only those that succeed.
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    // A disabled client or an empty host list returns an empty map without starting
                    // any lookup.
                    if (!client.isEnabled()) {
                        return emptyMap<Any?, Any?>()
                    }
                    val names = secondCapture as ArrayList<*>
                    // Blank names are dropped before b.b_2.m and the limit see them; an element
                    // that is not a String throws ClassCastException.
                    val nonBlank = ArrayList<Any?>()
                    val size = names.size
                    var index = 0
                    while (index < size) {
                        val item = names[index]
                        index++
                        if (!(item as String).isBlank()) {
                            nonBlank.add(item)
                        }
                    }
                    val lowered = ArrayList<Any?>(nonBlank.size)
                    val nonBlankSize = nonBlank.size
                    var position = 0
                    while (position < nonBlankSize) {
                        val item = nonBlank[position]
                        position++
                        val text = item as String
                        val locale = Locale.ROOT
                        // b.b_2.m receives Locale.ROOT, the text, and the strings ROOT and
                        // toLowerCase(...); its result is what distinct, the limit and the lookups
                        // use.
                        lowered.add(b.b_2.m(locale, "ROOT", text, locale, "toLowerCase(...)"))
                    }
                    // The lowered names pass through distinct() and then take(24). One
                    // lookup starts for each name that remains.
                    val limited = lowered.distinct().take(24)
                    // Example: a list holding only blank names leaves nothing here, and an empty
                    // map is returned, the same result as a disabled client.
                    if (limited.isEmpty()) {
                        return emptyMap<Any?, Any?>()
                    }
                    val repository = thirdCapture as SecurityScanner
                    val pending = ArrayList<Any?>(limited.size)
                    for (host in limited) {
                        // Each host runs as a branch 4 task on Dispatchers.IO inside scope. All of them
                        // start before any is awaited at the awaitAll call.
                        pending.add(
                            scope.async(Dispatchers.IO, block = SuspendLambdaTask(host as String, repository, client, null, 4) as suspend CoroutineScope.() -> Any?)
                        )
                    }
                    // The map is stored in receiver before awaiting, so the call resumed at label
                    // 1 can fill it.
                    results = LinkedHashMap()
                    receiver = results
                    label = 1
                    // awaitAll returns the pairs in the order of limited, or rethrows the first
                    // failure of any deferred; branch 4 catches its own lookup errors.
                    awaited = suspendCall { (pending as List<Deferred<Any?>>).awaitAll() }
                    if (awaited === suspended) return suspended
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results = receiver as LinkedHashMap<Any?, Any?>
                    result.getOrThrow()
                    awaited = result.getOrThrow()
                }
                // Pairs whose HostMeta is null are skipped, so the map holds only hosts whose
                // lookup succeeded, in the order of limited.
                for (entry in awaited as Iterable<*>) {
                    val pair = entry as Pair<*, *>
                    val host = pair.first as String
                    val info = pair.second as HostMeta?
                    if (info != null) {
                        results[host] = info
                    }
                }
                return results
            }
            6 -> {
                val animatable = firstCapture as r.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When receiver already equals the value read from animatable.e, no
                        // animation starts and the listener is not called.
                        if (receiver == animatable.e.getValue()) {
                            return unit
                        }
                        val target = receiver
                        val specState: i2_2 = secondCapture as z0_2
                        val spec = specState.getValue() as r.i
                        // The spec is read from its state at the moment the call is made, and
                        // r.c_2.c receives it with the target and this task as continuation.
                        label = 1
                        if (r.c_2.c(animatable, target, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the animation call returns or resumes without failure, the listener is
                // read fresh from its state and, if set, receives animatable.d(); a failed resume
                // at label 1 throws first, and the listener is skipped.
                val listenerState: i2_2 = thirdCapture as z0_2
                val listener = listenerState.getValue() as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(animatable.d())
                }
                return unit
            }
            7 -> {
                val node = firstCapture as u.i
                val requests = node.t
                var cancellation: CancellationException? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = (receiver as CoroutineScope).coroutineContext.job
                        try {
                            // node.y stays true while the scroll runs. Every exit resets y and w
                            // to false and calls requests.b, passing the CancellationException
                            // that ended the run, or null on success or any other failure.
                            node.y = true
                            val scrollState = node.r
                            // r_2 receives the v1_2 value, the node, the u.d_2 value and this
                            // coroutine's job, so the block can refer to the job running it.
                            val block = r_2(secondCapture as v1_2, node, thirdCapture as u.d_2, job, null, 6)
                            label = 1
                            // scrollState.e runs the block with m0_2.Default and this task as
                            // continuation; only when it returns without suspending does
                            // requests.e run on this path.
                            if (scrollState.e(m0_2.Default, block, this) === suspended) return suspended
                            requests.e()
                        } catch (e: Throwable) {
                            if (e is CancellationException) cancellation = e
                            node.y = false
                            requests.b(cancellation)
                            node.w = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                            // On a successful resume, requests.e runs before the shared cleanup
                            // below, the same order as the path that did not suspend.
                            requests.e()
                        } catch (e: Throwable) {
                            if (e is CancellationException) cancellation = e
                            node.y = false
                            requests.b(cancellation)
                            node.w = false
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Shared success cleanup; y and w are reset here only after requests.e has been
                // called.
                node.y = false
                requests.b(null)
                node.w = false
                return unit
            }
            8 -> {
                val pointerScope = firstCapture as o1.y_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        // u.p0_2 is built from pointerScope, and r1 receives the outer scope, both
                        // callbacks and that value; l0_2.b then runs the result against
                        // pointerScope.
                        val pressScope = u.p0_2(pointerScope)
                        val gestureBlock = r1(scope, secondCapture as Function3<Any?, Any?, Any?, Any?>, thirdCapture as Function1<Any?, Any?>, pressScope, null)
                        label = 1
                        if (l0_2.b(pointerScope, gestureBlock, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            9 -> {
                val state = secondCapture as MutableStateFlow<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Ordinal 0 collects upstream into state until upstream completes or this
                        // coroutine is cancelled, ordinal 2 writes the initial value to state, and
                        // any other ordinal does nothing.
                        val ordinal = (receiver as SharingCommand).ordinal
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                val initial = thirdCapture as Float?
                                if ((initial as Any?) === u6.s_2.a) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                state.value = initial
                            }
                        } else {
                            val upstream = firstCapture as Flow<Any?>
                            label = 1
                            if (suspendCall { upstream.collect(state) } === suspended) return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            10 -> {
                // Shares upstream into state according to the SharingStarted value kept in
                // receiver; every path either collects upstream into state or feeds commands to a
                // branch 9 task.
                val upstream = firstCapture as Flow<Any?>
                val state = secondCapture as MutableStateFlow<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val started = receiver as SharingStarted
                        // Eagerly collects upstream into state at once. Lazily first waits on
                        // the subscription count, using label 2 and then label 3. Any other value
                        // drives collection from a command flow, using label 4.
                        if (started === SharingStarted.Eagerly) {
                            label = 1
                            if (suspendCall { upstream.collect(state) } === suspended) return suspended
                            return unit
                        }
                        if (started !== SharingStarted.Lazily) {
                            val subscriptions = state.subscriptionCount
                            val commands = u6.x_2(started, null)
                            val context = EmptyCoroutineContext
                            val overflow = BufferOverflow.SUSPEND
                            // The command flow combines u6.x_2's result for started with the
                            // subscription count, using an empty context, the -2 setting and
                            // SUSPEND on overflow.
                            val commandFlow = v6.j_2(commands, subscriptions, context, -2, overflow)
                            val dropFirst = q1_2(2, null, 1)
                            val distinctCommands = d0.r_2(commandFlow, 28, dropFirst).distinctUntilChanged().distinctUntilChanged()
                            // The collector is a branch 9 task over the same upstream, state and
                            // initial value, so commands that reach it start collection or reset
                            // state as branch 9 does.
                            val collector = SuspendLambdaTask(upstream, state, thirdCapture as Float?, null, 9)
                            label = 4
                            val latest = u6.h_2(collector, null)
                            val collected = v6.j_2(latest, distinctCommands, context, -2, overflow)
                                .h(context, 0, overflow)
                                .d(v6.n_2.d, this)
                            // The chain ends in .d with this task as continuation, and label 4
                            // resumes only to rethrow a failure or return Unit.
                            if (collected === suspended) return suspended
                            return unit
                        }
                        // Lazily waits until the subscription count first satisfies u6.l_2's
                        // predicate, then goes on to label 3 and collects upstream into state.
                        val subscriptions = state.subscriptionCount
                        val waitForSubscriber = u6.l_2(2, null)
                        label = 2
                        if (suspendCall { subscriptions.first(waitForSubscriber) } === suspended) return suspended
                    }
                    // Labels 1, 3 and 4 resume after the last call of their path, so they only
                    // rethrow a failure and return Unit.
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                    2 -> result.getOrThrow()
                    3, 4 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after the wait at label 2 returns or resumes without failure; the
                // collection started here is the one that resumes at label 3.
                label = 3
                if (suspendCall { upstream.collect(state) } !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                // sessionRef is shared by every run of one template. Example: when run A is live
                // and run B starts, B puts its session into the slot, cancels A and joins it; A's
                // cleanup then finds B in the slot and leaves it there.
                val sessionRef = secondCapture as AtomicReference<Any?>
                val session: q_2
                var blockResult: Any? = null
                var failure: Throwable? = null
                var blockResumed = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        // The session pairs this coroutine's job with the value firstCapture
                        // builds from the scope, so a later run can cancel and join this one
                        // through sessionRef.
                        session = q_2(scope.coroutineContext.job, (firstCapture as Function1<Any?, Any?>).invoke(scope))
                        // Cancel the previous session and wait for it to finish before running this one.
                        val previous = sessionRef.getAndSet(session) as q_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            receiver = session
                            label = 1
                            // This run's session is published before the join, so a run that
                            // starts meanwhile cancels this one while it is still waiting for the
                            // previous one.
                            previousJob.cancel(null)
                            if (suspendCall { previousJob.join() } === suspended) return suspended
                        }
                    }
                    1 -> {
                        session = receiver as q_2
                        result.getOrThrow()
                    }
                    2 -> {
                        session = receiver as q_2
                        // Marks that action has already run, so the resume at label 2 skips
                        // straight to clearing the slot.
                        blockResumed = true
                        try {
                            result.getOrThrow()
                            blockResult = result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!blockResumed) {
                    try {
                        val action = thirdCapture as Function2<Any?, Any?, Any?>
                        val sessionValue = session.b
                        receiver = session
                        label = 2
                        // action receives session.b and this task as continuation; if it suspends,
                        // the run resumes at label 2 with its value or failure.
                        blockResult = action.invoke(sessionValue, this)
                        if (blockResult === suspended) return suspended
                    } catch (e: Throwable) {
                        // The failure is held until the slot has been cleared, so an action that
                        // throws still leaves sessionRef free for the next run.
                        failure = e
                    }
                }
                // Clear the slot only while it still holds this session.
                while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                }
                // A failure from action is rethrown only after the slot is cleared; otherwise
                // action's value becomes this coroutine's result.
                if (failure != null) throw failure
                return blockResult
            }
        }
    }
}

/**
 * Makes one suspending call of the state machine above with this task as the call's continuation:
 * returns the call's value, or the suspended marker, after which the task resumes with the value.
 */
private fun SuspendLambdaTask.suspendCall(call: suspend () -> Any?): Any? = call.startCoroutineUninterceptedOrReturn(this)
