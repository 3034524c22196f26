package com.alnolio.app.service.feature.sheep

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.POST
import stubs.server.StubServer

/**
 * Match-three rounds against the backend stand-in: SheepViewModel deals the board, SheepBoardView
 * plays it as the activity wires it (a covered tile can't be picked, picked tiles go to the 7-slot
 * tray, three of a kind are cleared, a clear board wins, a full tray loses), and the taps go back
 * through the view model; the server replays them and keeps the winning streak.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheepRoundTest {

    interface PasswordLoginApi {
        @POST("api/user/mobileRegLogin")
        suspend fun login(@Body body: Map<String, String>): BaseResult<JsonObject>
    }

    @After
    fun stopServer() = StubServer.stop()

    /** The logged-in user; the request processor (added once, as the app adds it once) reads it. */
    private companion object {
        var user: JsonObject? = null
        var processorAdded = false
    }

    @Test
    fun wonRoundCountsAndFullTrayLoses() {
        signIn()

        val vm = SheepViewModel()
        vm.loadGame()
        val first = vm.gameData.await()
        assertEquals(0, first.winCount)
        assertEquals("1", play(vm, first, win = true).count)

        vm.loadGame()
        val second = vm.gameData.await(first)
        assertEquals(1, second.winCount)
        assertEquals("0", play(vm, second, win = false).count)
    }

    /** A won round ranks the user by the week's best streak and finishes the one-win weekly task, whose credits are claimed once. */
    @Test
    fun weeklyRankAndTaskRewards() {
        signIn()
        val vm = SheepViewModel()
        vm.loadGame()
        val game = vm.gameData.await()
        // before the win no weekly task is finished
        assertEquals(listOf("UNFINISHED", "UNFINISHED"), game.smallGameTaskParamList!![0].smallGameTaskSubParamList!!.map { it.status })
        play(vm, game, win = true)

        vm.fetchRank()
        val rank = vm.rankData.await()
        val me = rank.puzzleRankInfoList!!.single { it.isMe() }
        assertEquals(1, me.rank)
        assertEquals("{\"maxWinCount\":1}", me.gameEndTimeExtInfo)

        vm.fetchWeeklyReward(mapOf("gameType" to "MATCH_THREE"))
        val tasks = vm.weeklyReward.await().smallGameTaskSubParamList!!
        assertEquals(listOf("FINISHED", "UNFINISHED"), tasks.map { it.status })
        val credits = StubServer.state().creditsOf("13800000001")
        vm.acquireReward(tasks[0].id)
        assertEquals(tasks[0].id to true, vm.acquireTaskResult.await())
        assertEquals(credits + 10, StubServer.state().creditsOf("13800000001"))
        // a second claim and an unfinished task's claim are refused and change nothing
        vm.acquireReward(tasks[0].id)
        vm.acquireReward(tasks[1].id)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(credits + 10, StubServer.state().creditsOf("13800000001"))
    }

    private fun signIn() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppConfig.init(app, "prod")
        RemoteApi.init(app, "prod")
        CommonModuleInit.initModule(app)
        user = runBlocking {
            RemoteApi.getApi(PasswordLoginApi::class.java, apiHostWeb).login(mapOf("mobile" to "13800000001", "password" to "abc12345"))
        }.model
        if (processorAdded) return
        processorAdded = true
        // The identity that the user module's processor adds to each request once a user has logged in.
        RemoteApi.addRequestProcessor(processor = object : UnifiedRequestInterceptor.RequestProcessor {
            override fun process(context: UnifiedRequestInterceptor.RequestContext) {
                for (key in listOf("token", "userId")) {
                    context.addHeader(key, user!![key].asString)
                    context.setAttribute(key, user!![key].asString)
                }
            }
        })
    }

    /** Plays [bean] on a board to a clear board ([win]) or a full tray, checking the board after each tap. */
    private fun play(vm: SheepViewModel, bean: SheepBean, win: Boolean): SheepCompleteResp {
        val board = SheepBoardView(ApplicationProvider.getApplicationContext())
        var taps = 0
        var end: Pair<Boolean, List<String>>? = null
        board.onTileTap = { taps++ }
        board.onFinish = { won, ids ->
            end = won to ids
            vm.submit(SheepSubmitBean(bean.matchThreeId, ids))
        }
        board.setGame(bean)
        val tiles = bean.elementList.flatten().sortedBy { it.z }
        val views = tiles.indices.associate { tiles[it] to board.getChildAt(it + 1) }
        val left = tiles.toMutableList()
        val tray = mutableListOf<String>()

        views.getValue(left.first { covered(it, left) }).performClick()
        assertEquals("a covered tile was picked", 0, taps)

        val plan = checkNotNull(plan(tiles, emptyList(), win)) { "no way to play this board" }
        for (tile in plan) {
            views.getValue(tile).performClick()
            left.remove(tile)
            tray.add(tile.matchThreeSettingId)
            if (tray.count { it == tile.matchThreeSettingId } == 3) tray.removeAll { it == tile.matchThreeSettingId }
            // slot background + tiles on the board + tiles in the tray
            assertEquals(1 + left.size + tray.size, board.childCount)
            // only uncovered tiles can be picked, and none once the round is over
            left.forEach { assertEquals(end == null && !covered(it, left), views.getValue(it).isEnabled) }
        }
        assertEquals(plan.size, taps)
        assertEquals(win to plan.map { it.onlyId }, end)
        return vm.submitResult.await(vm.submitResult.value)
    }

    private fun covered(tile: SheepElement, left: Collection<SheepElement>) =
        left.any { it.x == tile.x && it.y == tile.y && it.z > tile.z }

    /** Taps that clear the board ([win]) or fill the tray without a triple, by depth-first search. */
    private fun plan(left: List<SheepElement>, tray: List<String>, win: Boolean): List<SheepElement>? {
        if (if (win) left.isEmpty() else tray.size == SheepBoardView.SLOT_SIZE) return emptyList()
        val free = left.filter { !covered(it, left) }
        val kinds = free.groupingBy { it.matchThreeSettingId }.eachCount()
        val order = if (win) {
            free.sortedWith(compareBy({ -tray.count { k -> k == it.matchThreeSettingId } }, { -kinds.getValue(it.matchThreeSettingId) }))
        } else {
            free.sortedBy { tray.count { k -> k == it.matchThreeSettingId } }
        }
        for (tile in order) {
            val kind = tile.matchThreeSettingId
            val next = (tray + kind).let { t -> if (t.count { it == kind } == 3) t.filter { it != kind } else t }
            if (if (win) next.size >= SheepBoardView.SLOT_SIZE else next.size <= tray.size) continue
            plan(left - tile, next, win)?.let { return listOf(tile) + it }
        }
        return null
    }

    /** The value [this] gets after [old], letting the main looper run the view model's coroutines. */
    private fun <T> LiveData<T>.await(old: T? = null): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (value == null || value === old) {
            check(System.currentTimeMillis() < deadline) { "no answer from the server" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }
}
