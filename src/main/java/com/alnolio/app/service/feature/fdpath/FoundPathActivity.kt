/*
 * Hosts the find-path game screen by turning the ViewModel's flows into UI. onCreate collects four
 * flows in lifecycleScope: load status swaps fragments in game_root, extra prizes open an award
 * popup, errors are routed by errorType, and completion opens a popup that may reload the game.
 * The ViewModel owns the game state, and the activity reads gameLoadStatus.value only to pick the
 * navigation bar color when focus returns. The sound pool is exposed through IFdSound for other
 * callers. The window is edge to edge, so game_root is padded by the navigation bar height.
 */
package com.alnolio.app.service.feature.fdpath

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.activities.postDelay
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.puzzle.PopPuzzleRealAward
import com.alnolio.app.service.feature.sgame.pop.CompletePop
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = ServicesPath.ACTIVITY_FDPATH)
class FoundPathActivity : AppCompatActivity(), IFdSound {

    companion object {
        private const val TAG = "FoundPathActivity"
    }

    /**
     * Lazy, so the pool is built on the first use in onCreate through initAudioControl, and
     * soundPool() then returns that same instance.
     */
    private val audioControl: FdSoundPool by lazy { FdSoundPool() }
    private val vm: FoundPathViewModel by viewModels { FoundPathViewModel.factoryGet() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content is laid out edge to edge from the start, which
        // is why setupWindowInsets must pad game_root for the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fdpath)

        APM.reportException("onCreate, activity=${System.identityHashCode(this)}, vm=${System.identityHashCode(vm)}, taskId=${taskId} userId =${userApi.usrId()}", "type_fdpath")

        setupWindowInsets()
        audioControl.initAudioControl(this)
        // Each child launch collects one flow independently; all of them are cancelled with
        // lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            // 1: show the prepare screen, 2: start the game
            launch {
                vm.gameLoadStatus.collect {
                    when (it) {
                        1 -> prepare()
                        2 -> preGame()
                        else -> {

                        }
                    }
                }
            }

            launch {
                vm.extraPrize.collect {
                    // Stamps gameType on every emitted prize before showing it, so the popup
                    // always receives "findPath" for this game.
                    it.gameType = "findPath"
                    PopPuzzleRealAward.show(it)
                }
            }

            // 2: init error, 3: complete error, anything else: error while playing
            launch {
                vm.errorState.collect {
                    when (it.errorType) {
                        2 -> {
                            handleGameInitError(it)
                        }

                        3 -> {
                            handleGameCompleteError(it)
                        }

                        else -> {
                            handleGamingError(it)
                        }
                    }
                }
            }

            launch {
                vm.gameCompletedEvent.collect {
                    complete(it)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        APM.reportException("onNewIntent, activity=${System.identityHashCode(this)}, vm=${System.identityHashCode(vm)},userId =${userApi.usrId()} taskId=${taskId}", "type_fdpath")
    }

    /**
     * The query failure, empty_new_rep and unknown codes all show a toast, wait one second in a
     * coroutine so the message can be seen, and then finish the activity.
     */
    private fun handleGameInitError(gameError: GameError) {
        when (gameError.errorCode) {
            "game_db_error_query" -> {
                lifecycleScope.launch {
                    toast(gameError.errorMsg)
                    delay(1000)
                    finish()
                }
            }

            "no_playable_times" -> {
                // Passes 0 with finishOnDismiss true, so a false result from the popup closes the
                // activity instead of leaving it without a playable game.
                complete(0, true)
            }

            "610002" -> {
                toast(gameError.errorMsg)
                reloadGameForOvered()
            }

            "empty_new_rep" -> {
                lifecycleScope.launch {
                    toast(gameError.errorMsg)
                    delay(1000)
                    finish()
                }
            }

            else -> {
                lifecycleScope.launch {
                    toast("初始化游戏失败:${gameError.message}")
                    delay(1000)
                    finish()
                }
            }
        }
    }

    private fun test() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.game_root, TestFragment())
        transaction.commitAllowingStateLoss()
    }

    private fun handleGameCompleteError(gameError: GameError) {
        // Uses the same mapping as handleGamingError: 610002 reloads a new game through reLoadNew,
        // and any other code only shows the message and keeps the current screen.
        when (gameError.errorCode) {
            "610002" -> {
                toast(gameError.errorMsg)
                reloadGameForOvered()
            }

            else -> {
                toast(gameError.errorMsg)
            }
        }
    }

    private fun handleGamingError(gameError: GameError) {
        when (gameError.errorCode) {
            "610002" -> {
                toast(gameError.errorMsg)
                reloadGameForOvered()
            }

            else -> {
                toast(gameError.errorMsg)
            }
        }
    }

    private fun reloadGameForOvered() {
        vm.reLoadNew()
    }
    /**
     * CompletePop reports a Boolean. true reloads through the ViewModel, and false finishes only
     * when finishOnDismiss is set. For example, complete(3) from gameCompletedEvent leaves the
     * activity open on false.
     */
    private fun complete(hasMoreTimes: Int, finishOnDismiss: Boolean = false) {
        CompletePop.show(hasMoreTimes) {
            if (it) {
                vm.reLoadNew()
            } else {
                if (finishOnDismiss) {
                    finish()
                }
            }
        }
    }

    private fun prepare() {
        // The prepare screen uses a white navigation bar, while preGame keeps the default game
        // color.
        setupSystemUI(whiteColor)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.game_root, PrepareFragment())
        transaction.commitAllowingStateLoss()
    }

    private fun preGame() {
        // The fragment swap runs 500 ms later. commitAllowingStateLoss lets it go ahead even if
        // state was saved in the meantime, at the cost of that change being lost on restore.
        postDelay({
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            setupSystemUI()
            transaction.replace(R.id.game_root, ContainerFragment())
            transaction.commitAllowingStateLoss()
        }, 500)
    }

    override fun soundPool() = audioControl

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplies the bar colors 500 ms after focus returns, because popups or leaving the
            // app can change them. Status 2 means the game is showing, so it gets the game color,
            // and every other status gets white.
            postDelay({
                setupSystemUI(if (vm.gameLoadStatus.value == 2) {
                    Color.rgb(0xF8, 0xF0, 0xC8)
                } else whiteColor)
            }, 500)
        }
    }

    private fun setupSystemUI(color: Int = Color.rgb(0xF8, 0xF0, 0xC8)) {
        window.apply {
            // With a transparent status bar, content shows beneath it. The light appearance flags
            // below give dark icons on both bars to suit the light colors used here.
            statusBarColor = android.graphics.Color.TRANSPARENT
            navigationBarColor = color
        }

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.game_root)) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            )
            // Only the bottom inset is applied, so content still extends under the status bar.
            // Returning the insets unconsumed lets child views receive them too.
            view.setPadding(0, 0, 0, insets.bottom)
            windowInsets
        }
    }

}
