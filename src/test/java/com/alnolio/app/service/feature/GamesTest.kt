package com.alnolio.app.service.feature

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alnolio.app.activity.PlatFormMessageListActivity
import com.alnolio.app.home.MainActivity
import com.alnolio.app.launch.Screens
import com.alnolio.app.service.feature.envelopegrab.RedPacketRainView
import com.alnolio.app.service.feature.fdpath.FoundPathActivity
import com.alnolio.app.service.feature.puzzle.ActivityPuzzle
import com.alnolio.app.service.feature.puzzle.PuzzleGroupView
import com.alnolio.app.service.feature.puzzle.ViewModelPuzzleGame
import android.view.ViewGroup
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.time.Duration

/**
 * The mini games from the 学园 tab's game strip, on the backend stand-in: a puzzle round solved
 * tile by tile (the stand-in replays the moves), its record and the picture's credits; a claw
 * play and its record; a path game walked to its end with its questions answered, its rank and
 * today's record; a red-packet rain round from the main screen's start and its prize notice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
// the main screen's start events are heard once per process (the event bus skips a key's earlier value), so the red-packet rain runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GamesTest {
    private var screens: Screens? = null

    /** The screens of a test close with it, so their observers (app events) don't outlive it. */
    @After
    fun stopServer() {
        com.melrovan.utils.ActivityUtils.finishAllActivities(false)
        screens?.idle(200)
        StubServer.stop()
    }

    private fun main(phone: String = "13800000002"): Screens {
        StubServer.start()
        val screens = Screens("target/launch/games")
        screens.signIn(phone)
        screens.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        this.screens = screens
        return screens
    }

    private fun Screens.has(text: String) = assertTrue("$text in ${texts()}", texts().any { it.contains(text) })

    private fun Screens.hasNot(text: String) = assertTrue("$text not in ${texts()}", texts().none { it.contains(text) })

    /** A puzzle round solved and checked by the stand-in, its record, the picture's credits claimed once. */
    @Test
    fun puzzleRoundRecordAndReward() {
        val screens = main()
        screens.steps("click:学园;wait:2000;click:拼图;wait:4000")
        val activity = screens.current as ActivityPuzzle
        val vm = ViewModelProvider(activity)[ViewModelPuzzleGame::class.java]
        val picName = vm.gameGroup.selectPuzzle!!.picName
        screens.steps("click:开始游戏;wait:1000")
        screens.has("进行中")
        val board = activity.findViewById<PuzzleGroupView>(com.alnolio.app.service.R.id.v_puzzle)
        val cells = vm.currentGame.picDisorderlyOrders.map { it.num }.toIntArray()
        for (tile in solve(cells, vm.gameGroup.puzzleRow)) {
            board.getChildAt(board.childCount - tile).performClick()
            screens.idle(50)
        }
        screens.idle(2000)
        screens.has("拼图成功")
        screens.has("游戏完成")
        val credits = StubServer.state().creditsOf("13800000002")

        screens.steps("back;click:游戏记录;wait:1500")
        screens.has(picName)
        screens.steps("click:我完成的;click:领取;wait:1500")
        assertEquals(credits + 10, StubServer.state().creditsOf("13800000002"))
        assertEquals(1, StubServer.state().gameRecordCount("puzzle", "13800000002"))
    }

    /** The tiles to tap (tile numbers), by breadth-first search over the blank's moves. */
    private fun solve(start: IntArray, cols: Int): List<Int> {
        val n = start.size
        val goal = (1..n).joinToString(",")
        val prev = HashMap<String, Pair<String, Int>?>()
        val queue = ArrayDeque<IntArray>()
        prev[start.joinToString(",")] = null
        queue.add(start)
        while (queue.isNotEmpty()) {
            val cells = queue.removeFirst()
            val key = cells.joinToString(",")
            if (key == goal) break
            val blank = cells.indexOf(n)
            for ((dx, dy) in listOf(0 to -1, 1 to 0, 0 to 1, -1 to 0)) {
                val x = blank % cols + dx
                val y = blank / cols + dy
                if (x < 0 || y < 0 || x >= cols || y >= n / cols) continue
                val next = cells.copyOf()
                val tile = next[y * cols + x]
                next[blank] = tile
                next[y * cols + x] = n
                val nk = next.joinToString(",")
                if (nk in prev) continue
                prev[nk] = key to tile
                queue.add(next)
            }
        }
        val taps = ArrayList<Int>()
        var at = goal
        while (true) {
            val (from, tile) = prev.getValue(at) ?: break
            taps.add(tile)
            at = from
        }
        return taps.reversed()
    }

    /** A claw play costs its credits and wins a drawn prize; the record lists it. */
    @Test
    fun clawPlayAndRecord() {
        val screens = main()
        val before = StubServer.state().creditsOf("13800000002")
        screens.steps("click:学园;wait:2000;scroll:抓娃娃;click:抓娃娃;wait:3000")
        screens.has("剩余次数 5")
        screens.steps("click:剩余次数 5;click:跳过;wait:6000")
        screens.has("剩余次数 4")
        val prize: String = StubServer.state().lastClawPrize("13800000002")
        screens.has(mapOf("20学分" to "20学分", "满100减10券" to "前往【我的礼券】查看奖品发放", "洁面乳小样" to "洁面乳小样", "谢谢参与" to "谢谢参与").getValue(prize))
        val won = if (prize == "20学分") 20 else 0
        assertEquals(before - 10 + won, StubServer.state().creditsOf("13800000002"))

        screens.steps("back;click:记录;wait:2000")
        screens.has(if (prize == "谢谢参与") "未抓到奖品" else "抓到了 $prize")
    }

    /**
     * The match-three game from the game strip deals the stand-in's board
     * (its rounds are played in SheepRoundTest); its rank and weekly tasks open from its buttons.
     */
    @Test
    fun matchThreeFromTheGameStrip() {
        val screens = main()
        screens.steps("click:学园;wait:2000;scroll:消消乐;click:消消乐;wait:3000")
        assertTrue(screens.current is com.alnolio.app.service.feature.sheep.SheepAndSheepActivity)
        screens.has("当前连胜 0 场")
        screens.hasNot("游戏加载中")
        screens.steps("click:#ll_weekly_reward;wait:1500")
        screens.has("未完成")
    }

    /** The path game walked turn by turn to its end, questions answered; the rank and today's record follow. */
    @Test
    fun pathGameToTheEndRankAndRecord() {
        val screens = main()
        val before = StubServer.state().creditsOf("13800000002")
        screens.steps("click:学园;wait:2000;scroll:找路;click:找路;wait:5000")
        assertTrue(screens.current is FoundPathActivity)
        val correct = setOf("雪松与檀香", "精华之后")
        repeat(40) {
            if (screens.texts().any { it.contains("再玩一次") }) return@repeat
            val answer = screens.texts().firstOrNull { it in correct }
            when {
                answer != null -> screens.steps("click:$answer;click:提交;wait:2500;back")
                screens.texts().any { it.startsWith("获得+") } -> screens.steps("back")
                else -> screens.steps("click:#iv_start;wait:4500")
            }
        }
        screens.has("再玩一次")
        val won = StubServer.state().creditsOf("13800000002") - before
        assertTrue("credits won: $won", won > 0)
        screens.steps("back;click:#iv_rank;wait:1500")
        screens.has("李掌柜 ${won}学分")
        screens.steps("back;click:#iv_score;wait:1500")
        screens.has("今日开启游戏1局， 完成 1局，获得学分$won")
    }

    /**
     * The red-packet rain that the main screen opens once its update check is done, for a
     * user with a round left today: the round's taps are signed and sent when it ends (under
     * Robolectric the activity's first draw runs the looper past the round, so no tap is counted),
     * and the stand-in's prize shows; the user has no round left after it. The prize again
     * from the round's platform notice.
     */
    @Test
    fun atMainStartRedPacketRainAndItsNotice() {
        val screens = main("13800000001")
        screens.has("本轮红包雨")
        screens.has("1学分")
        assertEquals(1, StubServer.state().gameRecordCount("redpack", "13800000001"))
        // the round's notice in the platform messages (as the session list opens them) shows its prize again
        screens.start(Intent(RuntimeEnvironment.getApplication(), PlatFormMessageListActivity::class.java).putExtra("id", "clickJump"))
        screens.hasNot("1学分")
        screens.steps("click:红包雨奖励;wait:1500")
        screens.has("1学分")
    }

    /** With the system's animations sped up, the rain still ends and can start again. */
    @Test
    fun redPacketRainEndsUnderAShorterAnimatorScale() {
        // the rain view alone on a screen, under the system's animator duration scale 0.1
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RedPacketRainView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0.1f)
        view.startRain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertFalse(view.isRaining())
        assertEquals(0, view.getCurrentRedPacketCount())
        view.startRain()
        assertTrue(view.isRaining())
        view.stopRain()
    }
}
