package app.coroutine

import app.coroutine.b_2
import app.coroutine.g_2
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.lifecycle.f0_2
import androidx.lifecycle.v_2
import b0.p0_2
import b0.r_2
import app.scan.s_2
import e1.i0_2
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import l0.i2_2
import l0.q1_2
import l0.z0_2
import lookup.LookupClient
import lookup.LookupTask
import r6.a0_2
import r6.c0_2
import r6.k0_2
import remote.LookupRecord
import remote.LookupResponse
import s.m0_2
import site.SiteInfo
import site.SiteRepository
import t5.y_2
import u.l0_2
import u.r1
import u.v1_2
import u6.b0_2
import u6.u_2
import v1.n0_2
import x0.q_2

/**
 * Coroutine body shared by several suspend blocks; [switchIndex] selects which one runs.
 */
class SuspendLambdaTask : z5.i, f6.e_2 {
    /**
     * Set before each suspending call so that resuming continues at the right step.
     */
    var label = 0
    /**
     * Fixed at construction. The five-argument and six-argument constructors take it as a
     * parameter. The others set 11, 8 or 1.
     */
    val switchIndex: Int
    var firstCapture: Any? = null
    val secondCapture: Any?
    val thirdCapture: Any?
    var receiver: Any? = null

    constructor(
        block: f6.c_2,
        sessionRef: AtomicReference<*>,
        action: f6.e_2,
        completion: x5.d_2?
    ) : super(2, completion) {
        switchIndex = 11
        firstCapture = block
        secondCapture = sessionRef
        thirdCapture = action
    }

    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: x5.d_2?,
        switchIndex: Int
    ) : super(2, completion) {
        this.switchIndex = switchIndex
        this.receiver = receiver
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: x5.d_2?,
        switchIndex: Int
    ) : super(2, completion) {
        this.switchIndex = switchIndex
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    constructor(
        pointerScope: o1.y_2,
        pressBlock: f6.f_2,
        tapBlock: f6.c_2,
        completion: x5.d_2?
    ) : super(2, completion) {
        switchIndex = 8
        firstCapture = pointerScope
        secondCapture = pressBlock
        thirdCapture = tapBlock
    }

    /**
     * firstCapture starts empty here. Branch 1 later uses it to hold the owner while waiting for
     * the lock.
     */
    constructor(
        mutex: z6.d_2,
        owner: p0_2,
        completion: x5.d_2?
    ) : super(2, completion) {
        switchIndex = 1
        secondCapture = mutex
        thirdCapture = owner
    }

    /**
     * Branch 3 never returns normally; its body ends in a throw. So d reports the suspended marker
     * for it instead of the value of n.
     */
    override fun d(p1: Any?, p2: Any?): Any? {
        return when (switchIndex) {
            3 -> {
                (l(p1 as n0_2, p2 as x5.d_2) as SuspendLambdaTask).n(y_2.a)
                y5.a_2.COROUTINE_SUSPENDED
            }
            9 -> (l(p1 as u_2, p2 as x5.d_2) as SuspendLambdaTask).n(y_2.a)
            else -> (l(p1 as a0_2, p2 as x5.d_2) as SuspendLambdaTask).n(y_2.a)
        }
    }

    /**
     * Builds a fresh instance per invocation, so label and the captures are never shared between
     * runs. Most branches keep value as receiver. Branches 0, 6 and 10 carry over the current
     * receiver and ignore value.
     */
    override fun l(value: Any?, completion: x5.d_2): x5.d_2 {
        return when (switchIndex) {
            0 -> SuspendLambdaTask(
                receiver as g_2,
                firstCapture as ScrollCaptureSession,
                secondCapture as Rect,
                thirdCapture as Consumer<*>,
                completion,
                0
            )
            1 -> SuspendLambdaTask(secondCapture as z6.d_2, thirdCapture as p0_2, completion)
            2 -> SuspendLambdaTask(
                firstCapture as v_2,
                secondCapture as androidx.lifecycle.o_2,
                thirdCapture as p0_2,
                completion,
                2
            ).also { it.receiver = value }
            3 -> SuspendLambdaTask(
                firstCapture as f6.c_2,
                secondCapture as d0.d_2,
                thirdCapture as s_2,
                completion,
                3
            ).also { it.receiver = value }
            4 -> SuspendLambdaTask(
                firstCapture as String,
                secondCapture as SiteRepository,
                thirdCapture as LookupClient,
                completion,
                4
            ).also { it.receiver = value }
            5 -> SuspendLambdaTask(
                firstCapture as LookupClient,
                secondCapture as ArrayList<*>,
                thirdCapture as SiteRepository,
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
                secondCapture as f6.f_2,
                thirdCapture as f6.c_2,
                completion
            ).also { it.receiver = value }
            9 -> SuspendLambdaTask(
                firstCapture as u6.d_2,
                secondCapture as b0_2,
                thirdCapture as Float?,
                completion,
                9
            ).also { it.receiver = value }
            10 -> SuspendLambdaTask(
                receiver as u6.y_2,
                firstCapture as u6.d_2,
                secondCapture as b0_2,
                thirdCapture as Float?,
                completion,
                10
            )
            else -> SuspendLambdaTask(
                firstCapture as f6.c_2,
                secondCapture as AtomicReference<*>,
                thirdCapture as f6.e_2,
                completion
            ).also { it.receiver = value }
        }
    }

    /**
     * Resumes the branch chosen by switchIndex. label records which suspension point to continue
     * from: 0 means first entry. A label with no case throws IllegalStateException. Every branch
     * saves what it needs after resuming in label and the capture fields before it returns the
     * suspended marker.
     */
    override fun n(result: Any?): Any? {
        val unit = y_2.a
        val suspended = y5.a_2.COROUTINE_SUSPENDED
        when (switchIndex) {
            0 -> {
                val area: Any?
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        val callback = receiver as g_2
                        val session = firstCapture as ScrollCaptureSession
                        val rect = secondCapture as Rect
                        // The rect is passed to p2.i edge by edge in the order left, top, right,
                        // bottom.
                        val requested = p2.i(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        area = g_2.a(callback, session, requested, this)
                        if (area === suspended) return suspended
                    }
                    1 -> {
                        t5.a_2.e(result)
                        area = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val onComplete = thirdCapture as Consumer<Any?>
                // The area from g_2.a is converted with i0_2.t before it is handed to the
                // consumer.
                onComplete.accept(i0_2.t(area as p2.i))
                return unit
            }
            1 -> {
                val mutex: z6.a_2
                if (label == 2) {
                    mutex = receiver as z6.a_2
                    try {
                        t5.a_2.e(result)
                    } catch (e: Throwable) {
                        (mutex as z6.d_2).e(null)
                        throw e
                    }
                } else {
                    val owner: p0_2
                    if (label == 1) {
                        owner = firstCapture as p0_2
                        mutex = receiver as z6.a_2
                        t5.a_2.e(result)
                    } else if (label == 0) {
                        t5.a_2.e(result)
                        val lock = secondCapture as z6.d_2
                        owner = thirdCapture as p0_2
                        receiver = lock
                        firstCapture = owner
                        label = 1
                        // If c returns anything but the suspended marker, the lock was taken
                        // without waiting and execution continues straight away.
                        if (lock.c(this) === suspended) return suspended
                        mutex = lock
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The lock is held from here on and must be released on every exit.
                    try {
                        val block = b_2(owner, null, 1)
                        // The lock moves to receiver and the owner is dropped, because on resume
                        // with label 2 only the lock is needed, to release it.
                        receiver = mutex
                        firstCapture = null
                        label = 2
                        if (c0_2.e(block, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        (mutex as z6.d_2).e(null)
                        throw e
                    }
                }
                (mutex as z6.d_2).e(null)
                return unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        val scope = receiver as a0_2
                        // The lifecycle block runs in this context via c0_2.x. This coroutine
                        // waits until the block finishes.
                        val mainContext = w6.m_2.a.i_2
                        val block = f0_2(
                            firstCapture as v_2,
                            secondCapture as androidx.lifecycle.o_2,
                            scope,
                            thirdCapture as p0_2,
                            null,
                            0
                        )
                        label = 1
                        if (c0_2.x(mainContext, block, this) === suspended) return suspended
                    }
                    1 -> t5.a_2.e(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        val pointerScope = receiver as n0_2
                        val block = r_2(
                            pointerScope,
                            firstCapture as f6.c_2,
                            secondCapture as d0.d_2,
                            thirdCapture as s_2,
                            null,
                            3
                        )
                        label = 1
                        if (c0_2.e(block, this) === suspended) return suspended
                    }
                    1 -> t5.a_2.e(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This branch ends with a throw even after the pointer block returns.
                throw l4.c_2()
            }
            4 -> {
                val name: String
                var response: Any? = null
                var failure: Throwable? = null
                if (label == 0) {
                    t5.a_2.e(result)
                    name = firstCapture as String
                    val repository = secondCapture as SiteRepository
                    val client = thirdCapture as LookupClient
                    try {
                        val store = repository.store
                        // The host name is saved before suspending because the name is the key of
                        // the returned pair.
                        receiver = name
                        label = 1
                        response = c0_2.x(k0_2.b, LookupTask(client, name, store, null, 1), this)
                        if (response === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else if (label == 1) {
                    name = receiver as String
                    try {
                        t5.a_2.e(result)
                        response = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure from the lookup and a failure while building SiteInfo both end up
                // wrapped by t5.a_2.b.
                val outcome: Any? = if (failure == null) {
                    try {
                        // When K yields no record, every SiteInfo field is an empty string rather
                        // than null.
                        val record = u5.m_2.K((response as LookupResponse).records) as LookupRecord?
                        SiteInfo(
                            if (record != null) record.primary.title else "",
                            if (record != null) record.secondary.value else "",
                            if (record != null) record.primary.value else "",
                            if (record != null) record.summary else ""
                        )
                    } catch (e: Throwable) {
                        t5.a_2.b(e)
                    }
                } else {
                    t5.a_2.b(failure)
                }
                // A failed lookup is reported as a missing entry.
                return t5.i(name, if (outcome !is t5.k_2) outcome else null)
            }
            5 -> {
                val client = firstCapture as LookupClient
                val results: LinkedHashMap<Any?, Any?>
                val awaited: Any?
                if (label == 0) {
                    t5.a_2.e(result)
                    val scope = receiver as a0_2
                    // A disabled client or an empty host list returns u5.v_2.d without starting
                    // any lookup.
                    if (!client.isEnabled()) {
                        return u5.v_2.d
                    }
                    val names = secondCapture as ArrayList<*>
                    val nonBlank = ArrayList<Any?>()
                    val size = names.size
                    var index = 0
                    while (index < size) {
                        val item = names[index]
                        index++
                        if (!o6.j_2.e1(item as String)) {
                            nonBlank.add(item)
                        }
                    }
                    val lowered = ArrayList<Any?>(u5.o_2.C(nonBlank, 10))
                    val nonBlankSize = nonBlank.size
                    var position = 0
                    while (position < nonBlankSize) {
                        val item = nonBlank[position]
                        position++
                        val text = item as String
                        // Locale.ROOT keeps lowercasing independent of the device locale. For
                        // example, "I" maps to "i" even under Turkish rules.
                        val locale = Locale.ROOT
                        lowered.add(b.b_2.m(locale, "ROOT", text, locale, "toLowerCase(...)"))
                    }
                    // The lowered names pass through u5.m_2.H and then u5.m_2.U with 24. One
                    // lookup starts for each name that remains.
                    val limited = u5.m_2.U(u5.m_2.H(lowered), 24) as List<*>
                    if (limited.isEmpty()) {
                        return u5.v_2.d
                    }
                    val repository = thirdCapture as SiteRepository
                    val pending = ArrayList<Any?>(u5.o_2.C(limited, 10))
                    for (host in limited) {
                        // Each host runs as a branch 4 task on k0_2.b inside scope. All of them
                        // start before any is awaited at the c0_2.c call.
                        pending.add(
                            c0_2.b(scope, k0_2.b, SuspendLambdaTask(host as String, repository, client, null, 4), 2)
                        )
                    }
                    // The result map is kept in receiver so it survives the suspension while
                    // awaiting.
                    results = LinkedHashMap()
                    receiver = results
                    label = 1
                    awaited = c0_2.c(pending, this)
                    if (awaited === suspended) return suspended
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results = receiver as LinkedHashMap<Any?, Any?>
                    t5.a_2.e(result)
                    awaited = result
                }
                for (entry in awaited as Iterable<*>) {
                    val pair = entry as t5.i
                    val host = pair.d as String
                    val info = pair.e as SiteInfo?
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
                        t5.a_2.e(result)
                        // If the target already equals the current value, no animation starts and
                        // the listener is not called.
                        if (g6.i.a(receiver, animatable.e.getValue())) {
                            return unit
                        }
                        val target = receiver
                        val specState: i2_2 = secondCapture as z0_2
                        // The spec is read from its state when the animation starts, so later
                        // changes do not affect a run already in progress.
                        val spec = specState.getValue() as r.i
                        label = 1
                        if (r.c_2.c(animatable, target, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> t5.a_2.e(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val listenerState: i2_2 = thirdCapture as z0_2
                // The listener is read after the animation ends, so the latest listener receives
                // animatable.d().
                val listener = listenerState.getValue() as f6.c_2?
                if (listener != null) {
                    listener.g(animatable.d())
                }
                return unit
            }
            7 -> {
                val node = firstCapture as u.i
                val requests = node.t
                var cancellation: CancellationException? = null
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        val job = c0_2.j((receiver as a0_2).i())
                        try {
                            // y stays true only while the scroll block runs. Every exit resets y
                            // and w and calls requests.b. The cancellation is passed on only when
                            // the failure was a CancellationException, and null is passed on
                            // success.
                            node.y = true
                            val scrollState = node.r
                            val block = r_2(secondCapture as v1_2, node, thirdCapture as u.d_2, job, null, 6)
                            label = 1
                            if (scrollState.e(m0_2.Default, block, this) === suspended) return suspended
                            // requests.e() runs only when the scroll block completed without a
                            // throw.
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
                            t5.a_2.e(result)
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
                node.y = false
                requests.b(null)
                node.w = false
                return unit
            }
            8 -> {
                val pointerScope = firstCapture as o1.y_2
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        val scope = receiver as a0_2
                        // The press scope wraps the same pointer scope the gesture block runs in.
                        val pressScope = u.p0_2(pointerScope)
                        val gestureBlock = r1(scope, secondCapture as f6.f_2, thirdCapture as f6.c_2, pressScope, null)
                        label = 1
                        if (l0_2.b(pointerScope, gestureBlock, this) === suspended) return suspended
                    }
                    1 -> t5.a_2.e(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            9 -> {
                val state = secondCapture as b0_2
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        // Ordinal 0 collects upstream into state. Ordinal 2 writes the initial
                        // value into state instead. Any other ordinal does nothing.
                        val ordinal = (receiver as u_2).ordinal
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                val initial = thirdCapture as Float?
                                if ((initial as Any?) === u6.s_2.a) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                state.j(null, initial)
                            }
                        } else {
                            val upstream = firstCapture as u6.d_2
                            label = 1
                            if (upstream.d(state, this) === suspended) return suspended
                        }
                    }
                    1 -> t5.a_2.e(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            10 -> {
                val upstream = firstCapture as u6.d_2
                val state = secondCapture as b0_2
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        val started = receiver as u6.y_2
                        // u6.v_2.a collects upstream into state at once. u6.v_2.b first waits on
                        // the subscription count, using label 2 and then label 3. Any other value
                        // drives collection from a command flow, using label 4.
                        if (started === u6.v_2.a) {
                            label = 1
                            if (upstream.d(state, this) === suspended) return suspended
                            return unit
                        }
                        if (started !== u6.v_2.b) {
                            val subscriptions = state.f()
                            val commands = u6.x_2(started, null)
                            val context = x5.j_2.d
                            val overflow = t6.a_2.SUSPEND
                            val commandFlow = v6.j_2(commands, subscriptions, context, -2, overflow)
                            val dropFirst = q1_2(2, null, 1)
                            val distinctCommands = u6.s_2.d(u6.s_2.d(d0.r_2(commandFlow, 28, dropFirst)))
                            // Each command is handled by a branch 9 task with the same upstream,
                            // state and initial value.
                            val collector = SuspendLambdaTask(upstream, state, thirdCapture as Float?, null, 9)
                            label = 4
                            val latest = u6.h_2(collector, null)
                            val collected = v6.j_2(latest, distinctCommands, context, -2, overflow)
                                .h(context, 0, overflow)
                                .d(v6.n_2.d, this)
                            if (collected === suspended) return suspended
                            return unit
                        }
                        val subscriptions = state.f()
                        val waitForSubscriber = u6.l_2(2, null)
                        label = 2
                        if (u6.s_2.f(subscriptions, waitForSubscriber, this) === suspended) return suspended
                    }
                    // Labels 1, 3 and 4 each resume after the last suspension of their path, so
                    // they finish here.
                    1 -> {
                        t5.a_2.e(result)
                        return unit
                    }
                    2 -> t5.a_2.e(result)
                    3, 4 -> {
                        t5.a_2.e(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 3
                if (upstream.d(state, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                // The slot holds at most one active session. Each run replaces the previous one
                // and removes its own entry when done.
                val sessionRef = secondCapture as AtomicReference<Any?>
                val session: q_2
                var blockResult: Any? = null
                var failure: Throwable? = null
                var blockResumed = false
                when (label) {
                    0 -> {
                        t5.a_2.e(result)
                        val scope = receiver as a0_2
                        session = q_2(c0_2.j(scope.i()), (firstCapture as f6.c_2).g(scope))
                        // Cancel the previous session and wait for it to finish before running this one.
                        val previous = sessionRef.getAndSet(session) as q_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            // The new session is stored in receiver so it is still available when
                            // execution resumes with label 1.
                            receiver = session
                            label = 1
                            previousJob.c(null)
                            if (previousJob.g(this) === suspended) return suspended
                        }
                    }
                    1 -> {
                        session = receiver as q_2
                        t5.a_2.e(result)
                    }
                    2 -> {
                        session = receiver as q_2
                        blockResumed = true
                        try {
                            t5.a_2.e(result)
                            blockResult = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume with label 2 the action has already run. This flag keeps it from being
                // started a second time.
                if (!blockResumed) {
                    try {
                        val action = thirdCapture as f6.e_2
                        val sessionValue = session.b
                        receiver = session
                        label = 2
                        blockResult = action.d(sessionValue, this)
                        if (blockResult === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Clear the slot only while it still holds this session.
                while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                }
                // The failure is rethrown only after the slot is cleared, so a failed action never
                // leaves its session behind.
                if (failure != null) throw failure
                return blockResult
            }
        }
    }
}
