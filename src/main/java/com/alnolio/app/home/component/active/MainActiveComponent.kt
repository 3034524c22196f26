/*
 * Decides what the home screen pops up after launch: a red-envelope pop-up or the highest-sequence
 * main activity pop-up, and counts activity pop-ups per user per day. create registers the
 * component as a lifecycle observer, and onCreate subscribes to string events. When highlight case
 * 4 applies, highLightDismiss goes straight to queryActive. Otherwise updateDismiss and
 * notificationEnter feed check, which starts at most one path. The activity path loads stored
 * items from mmkv, fetches fresh ones, filters them by date window and remaining quota, bumps
 * today's count for the winner and saves the list back.
 */
package com.alnolio.app.home.component.active

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrovan.commonlib.data.entity.MainActiveItem
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.event.stringObserve
import com.alnolio.app.home.component.AbsMainComponent
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.service.feature.envelopegrab.EnvelopePop
import com.alnolio.app.service.feature.envelopegrab.envelopApi
import com.alnolio.app.util.ACache
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActiveComponent : AbsMainComponent(), DefaultLifecycleObserver {

    companion object {
        /**
         * Millisecond units; DAY (86,400,000) is the step used to look back one day at a time in
         * the quota count.
         */
        const val MIN = 1000 * 60
        const val HOUR = MIN * 60
        const val DAY = HOUR * 24
        const val SECOND = 1000
    }

    private val mACache by lazy { ACache.get(main) }
    /**
     * Parsing is wrapped in synchronized because filterActiveByTime runs both on
     * Dispatchers.Default inside cacheActive and in the request callback.
     */
    private val dateFormatDetail = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Set by check before a request starts, so later updateDismiss or notificationEnter events
     * cannot start a second path.
     */
    private var hasRequested = false

    /**
     * Null means the event has not arrived yet.
     */
    private var updateDismiss: Boolean? = null

    /**
     * While null, check returns without doing anything, so no path starts until this event has
     * been received.
     */
    private var notificationEnter: Boolean? = null

    /**
     * Items saved by a previous queryActive, keyed by id and refreshed at the start of every
     * queryActive; they supply earlier pop-up counts.
     */
    private var cacheActives: Map<String, MainActiveItem> = mapOf()

    /**
     * The key includes the user id, so pop-up counts are kept apart for each account.
     */
    private val keyCacheMainActive: String
        get() = "${userApi.usrId()}_MAIN_ACTIVE_CACHE"


    override fun create(context: Context) {
        // Only a LifecycleOwner context gets onCreate called, so any other context subscribes to
        // no events.
        super.create(context)
        (context as? LifecycleOwner)?.let {
            it.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // In this branch the updateDismiss, notificationEnter and redPackEnd events are never
        // observed.
        if (RoopyHighLight.isShouldLighting(4)) {
            owner.stringObserve("highLightDismiss") {
                queryActive(owner)
            }
        } else {
            LogUtils.e("ManActiveComponent...4444444 hasRequested = $hasRequested")
            owner.stringObserve("updateDismiss") {
                LogUtils.e("ManActiveComponent...updateDismiss hasRequested = $hasRequested")
                if (!hasRequested) {
                    LogUtils.e("ManActiveComponent...66666 hasRequested = $hasRequested")
                    updateDismiss = true
                    check(owner)
                }
            }
            owner.stringObserve("notificationEnter") {
                // Any value other than "true" is stored as false.
                notificationEnter = it == "true"
                LogUtils.e("ManActiveComponent...notificationEnter --${it}")
                // Covers notificationEnter arriving after updateDismiss; in the other order, the
                // updateDismiss observer calls check itself.
                if (updateDismiss == true) {
                    check(owner)
                }
            }
            owner.stringObserve("redPackEnd") {
                queryActive(owner)
            }
        }
    }

    private fun check(owner: LifecycleOwner) {
        LogUtils.e("ManActiveComponent... most---   body = $this -- hasRequested = $hasRequested , updateDismiss = $updateDismiss , notificationEnter = $notificationEnter")
        if (hasRequested) {
            return
        }

        if (notificationEnter == null) {
            return
        }


        // Example: updateDismiss true with notificationEnter false takes the red-pack path.
        // notificationEnter true takes the activity path whatever updateDismiss is. updateDismiss
        // null with notificationEnter false starts nothing.
        if (updateDismiss == true && notificationEnter == false) {
            hasRequested = true
            queryRedPackCount(owner)
        } else if (notificationEnter == true) {
            hasRequested = true
            queryActive(owner)
        }


    }

    private fun queryRedPackCount(owner: LifecycleOwner) {
        owner.lifecycleScope.launchRequest({
            envelopApi.fetchRedPackCount()

        }) {
            // The count result itself is not examined; success moves on to the config fetch, and
            // failure falls back to activities.
            onSuccess {
                queryRedPack(owner)
            }
            onError {
                queryActive(owner)
            }
        }
    }

    private fun queryRedPack(owner: LifecycleOwner) {
        owner.lifecycleScope.launchRequest({
            envelopApi.fetchRedPackConfig()
        }) {
            onSuccess {
                // A null config shows nothing and does not fall back to queryActive.
                it?.apply {
                    EnvelopePop.show(it)
                }
            }
            onError {
                LogUtils.i(it.errorMsg)
                queryActive(owner)
            }
        }
    }

    private fun queryActive(owner: LifecycleOwner) {
        owner.lifecycleScope.launchRequest({
            // Loaded inside the request block before the network call, so the quota filter in
            // onSuccess sees the stored counts.
            cacheActives = cacheActive()
            return@launchRequest NalaApi.getMainActive()

        }) {
            onSuccess {
                it?.let { actives ->
                    val mActives = actives.toMutableList()
                    // Time filtering runs first; only items that survive it get stored counts
                    // copied on by the quota filter.
                    filterActiveByTime(mActives)
                    filterActiveWithUsefulTimes(mActives)
                    // Only the highest-sequence survivor is shown; on a tie maxByOrNull keeps the
                    // first.
                    mActives.maxByOrNull { at -> at.sequence }?.let { at ->
                        LogUtils.i(at)
                        // Counts are keyed by local midnight, so a first showing today sets that
                        // entry from 0 to 1.
                        val cacheTime = toDayMillions()
                        (at.cacheTimes as MutableMap<Long, Int>)[cacheTime] = (at.cacheTimes!![cacheTime] ?: 0) + 1

                        // The whole fetched list is saved, not just the filtered one. The items
                        // are the same objects as in mActives, so copied and incremented counts
                        // are written back.
                        mmkv.encode(keyCacheMainActive, Gson().toJson(actives.toList()))

                        MainActivePop.show(at)

                    }

                }

            }
            onError {
                LogUtils.i(it.errorMsg)
            }
        }
    }

    private fun toDayMillions(): Long {
        // Uses the default time zone, so the key is the start of the device's local day.
        val now = run {
            val cl = Calendar.getInstance()
            cl[Calendar.SECOND] = 0
            cl[Calendar.MINUTE] = 0
            cl[Calendar.HOUR_OF_DAY] = 0
            cl[Calendar.MILLISECOND] = 0
            cl
        }
        return now.timeInMillis
    }

    private fun filterActiveByTime(actives: MutableList<MainActiveItem>) {
        val iterator = actives.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            val now = System.currentTimeMillis()
            val startTime = synchronized(dateFormatDetail) { dateFormatDetail.parse(it.startTime)?.time ?: 0 }
            val endTime = synchronized(dateFormatDetail) { dateFormatDetail.parse(it.endTime)?.time ?: 0 }
            // Bounds are inclusive: an item is kept while startTime <= now <= endTime.
            if (startTime > now || now > endTime) {
                iterator.remove()
            }
        }
    }

    // Drops actives whose pop-up count over the last ejectFrequencyFewDay days has used up ejectFrequencyFewNum.
    private fun filterActiveWithUsefulTimes(actives: MutableList<MainActiveItem>) {
        val iterator = actives.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            // Stored counts replace whatever counts the fetched item carried.
            cacheActives[it.id]?.let { ca -> it.cacheTimes = ca.cacheTimes }
            it.cacheTimes = it.cacheTimes ?: mutableMapOf()
            it.cacheTimes?.let { cts ->
                val cacheTime = toDayMillions()
                var usefulTimes = it.ejectFrequencyFewNum
                // Example: ejectFrequencyFewNum 2 and ejectFrequencyFewDay 3, with counts of 1
                // today and 1 yesterday, leave 0, so the item is removed. With
                // ejectFrequencyFewDay 0 only ejectFrequencyFewNum <= 0 removes the item.
                for (i in 0 until it.ejectFrequencyFewDay) {
                    usefulTimes -= (cts[cacheTime - DAY.toLong() * i] ?: 0)
                }

                if (usefulTimes <= 0) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Returns an empty map when nothing is stored. Expired items are dropped before keying, and a
     * later item with the same id overwrites an earlier one.
     */
    private suspend fun cacheActive(): Map<String, MainActiveItem> = withContext(Dispatchers.Default) {
        val old = mutableMapOf<String, MainActiveItem>()
        val oldStr = mmkv.decodeString(keyCacheMainActive)
        if (!oldStr.isNullOrEmpty()) {
            val oldItems = Gson().fromJson<ArrayList<MainActiveItem>>(oldStr, object : TypeToken<ArrayList<MainActiveItem>>() {}.type).toMutableList()
            LogUtils.i(oldStr)
            filterActiveByTime(oldItems)
            oldItems.forEach {
                LogUtils.i(it)
                old[it.id] = it
            }
        }
        return@withContext old
    }

}
