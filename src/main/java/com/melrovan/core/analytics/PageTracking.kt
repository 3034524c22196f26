/*
 * Collects page show and hide events plus custom events, stores each one durably and uploads them
 * in batches. Activity and fragment lifecycle callbacks call enter and leave. Under stateLock
 * these update the active exposures and the dialog-occlusion map, then send events to an unbounded
 * channel. One collector coroutine drains that channel in order: it persists each event, schedules
 * the WorkManager job and starts either a count-triggered flush or the timer. Barrier and
 * timer-reconciliation commands travel on the same channel, so a flush sees every event sent
 * before it. Nothing is collected until initialization has created the runtime, and flushMutex
 * lets only one flush run at a time.
 */
package com.melrovan.core.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.melrovan.core.analytics.internal.EventMapper
import com.melrovan.core.analytics.internal.TimerJobSlot
import com.melrovan.core.analytics.internal.TrackingTransport
import com.melrovan.core.analytics.internal.TransportResult
import com.melrovan.core.analytics.store.EventStore
import com.melrovan.core.analytics.store.TrackingDatabase
import com.melrovan.core.analytics.store.TrackingEventEntity
import java.util.Collections
import java.util.IdentityHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

/**
 * Durable page event collector and uploader.
 */
object PageTracking {
    private const val LOG_TAG = "PageTracking"
    /**
     * SupervisorJob means a failing child such as one flush does not cancel the scope, so the
     * collector loop and later launches keep running.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards activeOwners, occludedOwners, delayedDialogJobs and lastPageKey. Events are sent to
     * the channel only after the lock is released.
     */
    internal val stateLock = Any()
    /**
     * Keyed by identity, so two owners that are equal by equals() still count as separate
     * exposures.
     */
    private val activeOwners = IdentityHashMap<Any, ActiveExposure>()
    /**
     * Maps the owner of an occluding dialog to the exposures it hid. They are restored when that
     * dialog leaves.
     */
    private val occludedOwners = IdentityHashMap<Any, List<ActiveExposure>>()
    /**
     * Pending minimum-visibility jobs, one per dialog owner. leave cancels the job so a
     * short-lived dialog records nothing.
     */
    internal val delayedDialogJobs = IdentityHashMap<Any, Job>()
    /**
     * Taken with tryLock, so a second caller returns at once instead of waiting.
     */
    private val flushMutex = Mutex()
    /**
     * UNLIMITED capacity keeps trySend in collect from failing for lack of room. Commands are
     * handled in the order they were sent.
     */
    private val collectionQueue = Channel<CollectionCommand>(Channel.UNLIMITED)
    private val timer = TimerJobSlot(scope) {
        flush(FlushReason.TIMER)
    }

    /**
     * Everything built during initialization. flushIntervalMs is a volatile var because
     * updateFlushInterval may change it while other threads read it.
     */
    internal data class Runtime(
        val application: Application,
        val config: TrackingConfig,
        val store: EventStore,
        val mapper: EventMapper,
        val transport: TrackingTransport,
        @Volatile var flushIntervalMs: Long
    )

    /**
     * A non-null value means initialization finished. Every collect path checks it first.
     */
    @Volatile private var runtime: Runtime? = null
    /**
     * Saved before the privacy check, so initializeAfterPrivacyGranted can complete setup later
     * from this pair.
     */
    @Volatile private var pendingInitialization: Pair<Application, TrackingConfig>? = null
    /**
     * Key of the most recently shown or left page, used as the from page of the next page_show.
     * Accessed under stateLock, except during initialization.
     */
    private var lastPageKey: String? = null
    private var lifecycleRegistered = false

    /**
     * Starts the single consumer. Commands are processed one at a time in order, so a barrier
     * completes only after every earlier event has been persisted or has failed.
     */
    init {
        scope.launch {
            for (command in collectionQueue) {
                when (command) {
                    is CollectedEvent -> persist(command)
                    is TimerReconciliation -> reconcileTimer(command)
                    is CollectionBarrier -> command.completion.complete(Unit)
                }
            }
        }
    }

    /**
     * When privacy is not yet granted, only the pair is stored. The host must call
     * initializeAfterPrivacyGranted after consent.
     */
    fun initialize(application: Application, config: TrackingConfig) {
        pendingInitialization = application to config
        if (!config.privacyGranted()) return
        initializeAfterPrivacyGranted()
    }

    @Synchronized
    fun initializeAfterPrivacyGranted() {
        if (runtime != null) return
        val (application, rawConfig) = pendingInitialization ?: return
        if (!rawConfig.privacyGranted()) return
        // Throws IllegalStateException listing the catalog problems if validation reports any,
        // before any storage is created.
        check(PageCatalog.validate().isEmpty()) { PageCatalog.validate().joinToString() }
        // Upload settings are replaced by their validated copy before the mapper, transport or
        // interval read them.
        val config = rawConfig.copy(upload = rawConfig.upload.validated())
        val database = TrackingDatabase.create(application)
        val store = EventStore(database)
        // runtime is set before lifecycle registration and the cold-start flush, because both
        // return early without it.
        runtime = Runtime(
            application = application,
            config = config,
            store = store,
            mapper = EventMapper(application, config),
            transport = TrackingTransport(config),
            flushIntervalMs = config.upload.flushIntervalMs
        )
        registerLifecycle(application)
        // This flush uploads at most one batch; see the COLD_START check in flush.
        scope.launch {
            val result = flush(FlushReason.COLD_START)
            if (config.debug) Log.d(LOG_TAG, "cold_start_flush=$result")
        }
        // Compaction failures are ignored.
        scope.launch { runCatching { store.compact() } }
    }

    /**
     * The owner's identity pairs this call with a later leave(owner). A second enter for an owner
     * that is still active is ignored.
     */
    fun enter(
        owner: Any,
        page: PageDescriptor,
        attributes: Map<String, Any?> = emptyMap(),
        source: TrackSource = TrackSource.MANUAL
    ) = enterInternal(owner, page, attributes, source, null)

    /**
     * Records immediately. The minVisibleDurationMs threshold applies only on the automatic
     * fragment path, but occludesParent still hides the current pages.
     */
    fun enterDialog(
        owner: Any,
        page: PageDescriptor,
        options: DialogTrackingOptions = DialogTrackingOptions(),
        attributes: Map<String, Any?> = emptyMap()
    ) = enterInternal(owner, page, attributes, TrackSource.MANUAL, options)

    /**
     * Ends the owner's exposure. If the owner is an occluding dialog, its hidden pages are
     * restored and get a fresh page_show.
     */
    fun leave(owner: Any) {
        val now = System.currentTimeMillis()
        val (removed, restored) = synchronized(stateLock) {
            // Cancels any pending threshold job, so a dialog dismissed before its threshold never
            // emits page_show.
            delayedDialogJobs.remove(owner)?.cancel()
            // An owner that is not active may be a page hidden behind a dialog. Removing it from
            // every occlusion list keeps it from being restored later. No event is emitted and the
            // return leaves the whole method.
            val exposure = activeOwners.remove(owner) ?: run {
                occludedOwners.forEach { (parentOwner, exposures) ->
                    occludedOwners[parentOwner] = exposures.filterNot { it.owner === owner }
                }
                return
            }
            // The leaving page becomes the from page of whatever is entered next.
            lastPageKey = exposure.page.key
            // Example: Home is hidden by an occluding Promo dialog. When Promo leaves, the result
            // is page_hide Promo, then page_show Home with Promo as its from page, and lastPageKey
            // ends as Home.
            val resumed = exposure.dialogOptions?.takeIf { it.occludesParent }?.let {
                occludedOwners.remove(owner).orEmpty().map { parentExposure ->
                    val restoredExposure = parentExposure.copy(
                        eventAttributes = PageEventAttributes.create(
                            parentExposure.page,
                            parentExposure.businessAttributes,
                            exposure.page.key
                        )
                    )
                    activeOwners[restoredExposure.owner] = restoredExposure
                    lastPageKey = restoredExposure.page.key
                    restoredExposure
                }
            }.orEmpty()
            exposure to resumed
        }
        // Events are sent after the lock is released and share one timestamp, with the hide queued
        // before the restores.
        collect("page_hide", removed.eventAttributes, now)
        restored.forEach { collect("page_show", it.eventAttributes, now) }
    }

    @Deprecated(
        message = "Use enter/leave so page_show and page_hide are reported as a pair",
        replaceWith = ReplaceWith("PageTracking.enter(owner, page, attributes)")
    )
    /**
     * Emits only page_show and stores no exposure, so no page_hide ever pairs with it.
     */
    fun trackView(page: PageDescriptor, attributes: Map<String, Any?> = emptyMap()) {
        if (!canCollect(page)) return
        val eventAttributes = synchronized(stateLock) {
            PageEventAttributes.create(page, attributes, lastPageKey.orEmpty()).also {
                lastPageKey = page.key
            }
        }
        collect("page_show", eventAttributes, System.currentTimeMillis())
    }

    /**
     * The attributes are copied so later changes by the caller do not alter the queued event.
     */
    fun trackEvent(eventName: String, attributes: Map<String, Any?> = emptyMap()) {
        if (eventName.isBlank() || !canCollectEvent()) return
        collect(eventName, LinkedHashMap(attributes), System.currentTimeMillis())
    }

    /**
     * Returns silently before initialization or when privacy, collection or upload is off.
     */
    fun trackEventImmediately(eventName: String, attributes: Map<String, Any?> = emptyMap()) {
        if (eventName.isBlank()) return
        val currentRuntime = runtime ?: return
        val config = currentRuntime.config
        if (!config.privacyGranted() || !config.collectionEnabled() || !config.uploadEnabled()) return

        val immutableAttributes = LinkedHashMap(attributes)
        val timestamp = System.currentTimeMillis()
        scope.launch {
            // The event is uploaded directly and never inserted into EventStore.
            val transientEvent = currentRuntime.mapper.create(
                eventName = eventName,
                businessAttributes = immutableAttributes,
                occurredAtMs = timestamp
            )
            // An exception or a Failure both count as not sent. The event is not retried.
            val sent = runCatching {
                currentRuntime.transport.upload(listOf(transientEvent.payloadJson))
            }.getOrNull() == TransportResult.Success
            if (config.debug) {
                Log.d(LOG_TAG, "popup_event_immediate=${transientEvent.payloadJson} sent=$sent")
            }
        }
    }

    /**
     * Returns Disabled when not initialized or upload is off, and JoinedExisting when another
     * flush holds the mutex.
     */
    suspend fun flush(reason: FlushReason = FlushReason.MANUAL): FlushResult {
        val currentRuntime = runtime ?: return FlushResult.Disabled
        if (!currentRuntime.config.privacyGranted() || !currentRuntime.config.uploadEnabled()) {
            return FlushResult.Disabled
        }
        if (!flushMutex.tryLock()) return FlushResult.JoinedExisting
        // The timer is stopped for the duration of the flush. The finally block reschedules it if
        // events remain.
        timer.cancel()
        try {
            // Ensure collection commands accepted before flush are visible to this
            // claim operation; the separate collector only serializes persistence.
            awaitPendingCollections()
            var aggregate: FlushResult = FlushResult.NoData
            // Each pass claims up to maxBatchSize events under a fresh token until claim returns
            // null. Example: with 250 pending and a batch size of 100, three uploads give Success,
            // while a cold start uploads 100 and leaves 150.
            while (true) {
                val batchId = UUID.randomUUID().toString()
                val claimed = currentRuntime.store.claim(
                    limit = currentRuntime.config.upload.maxBatchSize,
                    token = batchId
                ) ?: break
                val payloads = claimed.events.map(TrackingEventEntity::payloadJson)
                when (val result = currentRuntime.transport.upload(payloads)) {
                    TransportResult.Success -> {
                        currentRuntime.store.complete(batchId)
                        aggregate = FlushResult.Success
                    }
                    is TransportResult.Failure -> {
                        // The failed batch is released with the transport code and the loop stops.
                        // Batches completed earlier stay completed.
                        currentRuntime.store.release(batchId, result.code)
                        return FlushResult.Failed(result.code)
                    }
                }
                // A cold start uploads a single batch only.
                if (reason == FlushReason.COLD_START) break
            }
            return aggregate
        } finally {
            // NonCancellable makes reconciliation and unlock happen even if the caller was
            // cancelled. Reconciliation goes through the queue, so it counts events persisted
            // during the flush.
            withContext(NonCancellable) { reconcileTimerAfterFlush() }
            flushMutex.unlock()
        }
    }

    @JvmStatic
    suspend fun queryStoredEvents(limit: Int): List<TrackingStoredEvent> {
        // Waits for the queue to drain first, so events just collected appear in the result.
        if (limit <= 0) return emptyList()
        val currentRuntime = runtime ?: return emptyList()
        awaitPendingCollections()
        return currentRuntime.store.records(limit).map { entity ->
            TrackingStoredEvent(
                eventId = entity.eventId,
                eventType = entity.eventType,
                payloadJson = entity.payloadJson,
                occurredAtMs = entity.occurredAtMs,
                createdAtMs = entity.createdAtMs,
                state = when (entity.state) {
                    // State 1 maps to IN_FLIGHT; every other value maps to PENDING.
                    1 -> TrackingStoredEventState.IN_FLIGHT
                    else -> TrackingStoredEventState.PENDING
                },
                attemptCount = entity.attemptCount,
                lastErrorCode = entity.lastErrorCode
            )
        }
    }

    internal suspend fun flushFromWorker(): FlushResult = flush(FlushReason.WORKER)

    internal fun enterInternal(
        owner: Any,
        page: PageDescriptor,
        attributes: Map<String, Any?>,
        source: TrackSource,
        dialogOptions: DialogTrackingOptions?
    ) {
        // Catalog, allowlist, denylist and privacy rules are checked before any state changes.
        if (!canCollect(page)) return
        val timestamp = System.currentTimeMillis()
        val pair = synchronized(stateLock) {
            if (activeOwners.containsKey(owner)) return
            // An occluding dialog moves every active exposure into occludedOwners under its own
            // key and clears the active map. Each moved exposure gets a page_hide.
            val occludedExposures = if (dialogOptions?.occludesParent == true) {
                activeOwners.values.toList().also {
                    occludedOwners[owner] = it
                    activeOwners.clear()
                }
            } else emptyList()
            val businessAttributes = LinkedHashMap(attributes)
            // The from page is the last hidden exposure in iteration order, otherwise lastPageKey,
            // otherwise empty.
            val fromPageKey = occludedExposures.lastOrNull()?.page?.key
                ?: lastPageKey
                ?: ""
            val exposure = ActiveExposure(
                owner = owner,
                page = page,
                businessAttributes = businessAttributes,
                eventAttributes = PageEventAttributes.create(page, businessAttributes, fromPageKey),
                source = source,
                dialogOptions = dialogOptions
            )
            activeOwners[owner] = exposure
            lastPageKey = page.key
            occludedExposures to exposure
        }
        // The hides are sent before the show with the same timestamp, so they are stored first.
        pair.first.forEach { occluded -> collect("page_hide", occluded.eventAttributes, timestamp) }
        collect("page_show", pair.second.eventAttributes, timestamp)
    }

    private fun enterDialogAfterThreshold(
        owner: Any,
        page: PageDescriptor,
        options: DialogTrackingOptions,
        attributes: Map<String, Any?>
    ) {
        // A threshold of zero or less records right away, with no job.
        if (options.minVisibleDurationMs <= 0L) {
            enterInternal(owner, page, attributes, TrackSource.AUTOMATIC, options)
            return
        }
        synchronized(stateLock) {
            // Replaces any earlier pending job for the same owner, so only the latest resume
            // counts.
            delayedDialogJobs.remove(owner)?.cancel()
            delayedDialogJobs[owner] = scope.launch {
                // Cancellation is represented as a non-exposure.  Therefore short
                // modals neither reveal the parent page nor consume navigation state.
                delay(options.minVisibleDurationMs)
                // Dialog state is read on the main thread. An owner that is not a DialogFragment,
                // or whose dialog is gone, is treated as not visible and records nothing.
                val stillVisible = withContext(Dispatchers.Main) {
                    val dialog = (owner as? DialogFragment)?.dialog
                    dialog != null && dialog.isShowing
                }
                if (stillVisible) {
                    enterInternal(owner, page, attributes, TrackSource.AUTOMATIC, options)
                }
            }
        }
    }

    /**
     * Requires collection to be allowed, the page to be enabled and in the catalog, and not
     * denylisted. A null allowlist permits every key; otherwise the key must be listed.
     */
    private fun canCollect(page: PageDescriptor): Boolean {
        val currentRuntime = runtime ?: return false
        val config = currentRuntime.config
        return canCollectEvent() &&
            page.enabled &&
            PageCatalog.contains(page) &&
            page.key !in config.pageKeyDenylist &&
            (config.pageKeyAllowlist == null || page.key in config.pageKeyAllowlist)
    }

    private fun canCollectEvent(): Boolean {
        val config = runtime?.config ?: return false
        return config.privacyGranted() && config.collectionEnabled()
    }

    /**
     * Drops the event before initialization. The attributes are copied again so the queued command
     * owns its map.
     */
    private fun collect(eventName: String, attributes: Map<String, Any?>, occurredAtMs: Long) {
        if (runtime == null) return
        collectionQueue.trySend(
            CollectedEvent(eventName, LinkedHashMap(attributes), occurredAtMs)
        )
    }

    /**
     * Runs only on the collector coroutine. A mapping or storage exception is swallowed, so that
     * event is not stored and the loop moves on.
     */
    private suspend fun persist(collected: CollectedEvent) {
        val currentRuntime = runtime ?: return
        runCatching {
            val envelope = currentRuntime.mapper.create(
                eventName = collected.eventName,
                businessAttributes = collected.attributes,
                occurredAtMs = collected.occurredAtMs
            )
            val insertedAtMs = System.currentTimeMillis()
            val pendingCount = currentRuntime.store.add(
                TrackingEventEntity(
                    eventId = envelope.eventId,
                    eventType = collected.eventName,
                    payloadJson = envelope.payloadJson,
                    occurredAtMs = collected.occurredAtMs,
                    createdAtMs = insertedAtMs
                )
            )
            if (currentRuntime.config.debug) Log.d(LOG_TAG, "event_added=${envelope.payloadJson}")
            // The KEEP policy leaves an already enqueued job and its original delay in place.
            scheduleWorker()
            // Example: with flushEventCount 50, the insert that brings the pending count to 50
            // starts a flush. The flush runs in a new coroutine because it sends a barrier to this
            // same queue, which this consumer could not process while waiting for it.
            if (pendingCount >= currentRuntime.config.upload.flushEventCount) {
                scope.launch { flush(FlushReason.COUNT) }
            } else {
                scheduleTimer()
            }
        }
    }

    /**
     * Completes once the consumer reaches the barrier, that is, after every command sent earlier.
     */
    private suspend fun awaitPendingCollections() {
        val barrier = CompletableDeferred<Unit>()
        collectionQueue.send(CollectionBarrier(barrier))
        barrier.await()
    }

    private fun scheduleTimer() {
        val intervalMs = runtime?.flushIntervalMs ?: return
        timer.schedule(intervalMs)
    }

    /**
     * Runs on the collector, so pendingCount includes every event persisted before this command.
     */
    private suspend fun reconcileTimer(command: TimerReconciliation) {
        runCatching {
            val currentRuntime = runtime
            when {
                currentRuntime == null -> timer.cancel()
                // This count includes events accepted while the previous flush
                // was running, so the timer cannot remain permanently absent.
                currentRuntime.store.pendingCount() > 0 -> scheduleTimer()
                else -> timer.cancel()
            }
        }.onFailure {
            val currentRuntime = runtime
            if (currentRuntime?.config?.debug == true) {
                Log.w(LOG_TAG, "timer_reconciliation_failed", it)
            }
        }
        // Completed even after a failure, so the awaiting flush in its finally block never hangs.
        command.completion.complete(Unit)
    }

    internal suspend fun reconcileTimerAfterFlush() {
        val completion = CompletableDeferred<Unit>()
        collectionQueue.send(TimerReconciliation(completion))
        completion.await()
    }

    /**
     * The unique work name keeps at most one pending job. It waits the current interval and
     * requires a connected network.
     */
    internal fun scheduleWorker(replaceExisting: Boolean = false) {
        val currentRuntime = runtime ?: return
        val request = OneTimeWorkRequest.Builder(TrackingFlushWorker::class.java)
            .setInitialDelay(currentRuntime.flushIntervalMs, TimeUnit.MILLISECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        WorkManager.getInstance(currentRuntime.application).enqueueUniqueWork(
            "page_tracking_durable_flush",
            if (replaceExisting) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            request
        )
    }

    /**
     * When the interval changes, the timer is restarted and the worker replaced so the new
     * interval takes effect. With nothing pending, both stay idle until the next event.
     */
    internal suspend fun updateFlushInterval(intervalMs: Long) {
        val currentRuntime = runtime ?: return
        if (currentRuntime.flushIntervalMs == intervalMs) return
        currentRuntime.flushIntervalMs = intervalMs
        timer.cancel()
        if (currentRuntime.store.pendingCount() > 0) {
            scheduleTimer()
            scheduleWorker(replaceExisting = true)
        }
    }

    /**
     * Called only from the synchronized initializer. When the whole process goes to the
     * background, onStop triggers a flush with the default MANUAL reason.
     */
    private fun registerLifecycle(application: Application) {
        if (lifecycleRegistered) return
        lifecycleRegistered = true
        application.registerActivityLifecycleCallbacks(TrackingActivityCallbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                scope.launch { flush() }
            }
        })
    }

    /**
     * Both the fragment and its view must be resumed, and every ancestor fragment must be shown
     * and at least STARTED.
     */
    private fun Fragment.isActuallyVisible(): Boolean {
        if (!isAdded || isHidden || view == null) return false
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        // Every ancestor must be shown and at least started.
        var parent = parentFragment
        while (parent != null) {
            if (parent.isHidden || !parent.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return false
            }
            parent = parent.parentFragment
        }
        return true
    }

    /**
     * businessAttributes are kept separately so eventAttributes can be rebuilt with a new from
     * page when the exposure is restored after a dialog.
     */
    private data class ActiveExposure(
        val owner: Any,
        val page: PageDescriptor,
        val businessAttributes: Map<String, Any?>,
        val eventAttributes: Map<String, Any?>,
        val source: TrackSource,
        val dialogOptions: DialogTrackingOptions?
    )

    /**
     * Commands on the collection queue. All three are handled by the single consumer in send
     * order.
     */
    private sealed interface CollectionCommand
    private data class CollectedEvent(
        val eventName: String,
        val attributes: Map<String, Any?>,
        val occurredAtMs: Long
    ) : CollectionCommand
    private data class CollectionBarrier(
        val completion: CompletableDeferred<Unit>
    ) : CollectionCommand
    private data class TimerReconciliation(
        val completion: CompletableDeferred<Unit>
    ) : CollectionCommand

    private object TrackingActivityCallbacks : Application.ActivityLifecycleCallbacks {
        // Identity set so each FragmentManager receives the callbacks only once.
        private val registeredManagers = Collections.newSetFromMap(
            IdentityHashMap<FragmentManager, Boolean>()
        )

        /**
         * The true flag registers the callbacks recursively, so child fragments are reported too.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val fragmentActivity = activity as? FragmentActivity ?: return
            val manager = fragmentActivity.supportFragmentManager
            if (registeredManagers.add(manager)) {
                manager.registerFragmentLifecycleCallbacks(
                    FragmentCallbacks,
                    true
                )
            }
        }

        /**
         * The page comes from TrackablePage.trackingPage, or else from the catalog by simple class
         * name. A null from either means the activity is not tracked.
         */
        override fun onActivityResumed(activity: Activity) {
            val trackable = activity as? TrackablePage
            val page = if (trackable != null) {
                trackable.trackingPage ?: return
            } else {
                PageCatalog.resolve(
                    activity.javaClass.simpleName,
                    PageCarrier.ACTIVITY
                ) ?: return
            }
            enter(
                owner = activity,
                page = page,
                attributes = trackable?.trackingProperties().orEmpty(),
                source = TrackSource.AUTOMATIC
            )
        }

        /**
         * Pause and destroy both call leave. The later call finds no active exposure for the
         * activity.
         */
        override fun onActivityPaused(activity: Activity) = leave(activity)
        override fun onActivityDestroyed(activity: Activity) {
            leave(activity)
            (activity as? FragmentActivity)?.let { registeredManagers.remove(it.supportFragmentManager) }
        }
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }

    private object FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * Only fragments that resolve to a page and pass the visibility check are entered.
         */
        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            val trackable = fragment as? TrackablePage
            val isDialog = fragment is DialogFragment
            val page = if (trackable != null) {
                trackable.trackingPage ?: return
            } else {
                PageCatalog.resolve(
                    fragment.javaClass.simpleName,
                    if (isDialog) PageCarrier.DIALOG else PageCarrier.FRAGMENT
                ) ?: return
            }
            if (!fragment.isActuallyVisible()) return
            // A TrackableDialogPage goes through the threshold path only while its dialog is
            // showing. Other dialog fragments are entered at once with no dialog options, so they
            // never occlude their parent.
            if (isDialog && fragment is TrackableDialogPage) {
                val dialog = (fragment as DialogFragment).dialog
                if (dialog?.isShowing == true) {
                    enterDialogAfterThreshold(
                        owner = fragment,
                        page = page,
                        options = fragment.trackingOptions,
                        attributes = trackable?.trackingProperties().orEmpty()
                    )
                }
                return
            }
            enter(
                owner = fragment,
                page = page,
                attributes = trackable?.trackingProperties().orEmpty(),
                source = TrackSource.AUTOMATIC
            )
        }

        /**
         * Pause, view destruction and detach all call leave, and whichever comes first ends the
         * exposure.
         */
        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) = leave(fragment)
        override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) = leave(fragment)
        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) = leave(fragment)
    }
}
