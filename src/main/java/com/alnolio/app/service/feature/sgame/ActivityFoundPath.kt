/*
 * Hosts a game screen that first shows a loading fragment, swaps in the path game once the
 * activity-scoped GameViewModel reports the game prepared, and shows a completion popup when it
 * reports completion. The activity and its fragments share that one view model, and fragments
 * reach the audio through IGameControl. isNewGame is set on the view model before the observers
 * and the loading fragment start, so the query it triggers can see it.
 */
package com.alnolio.app.service.feature.sgame

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.utils.activities.postDelay
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.sgame.pop.CompletePop

@Deprecated(
    message = "不再使用",
    replaceWith = ReplaceWith("FoundPathActivity")
)
@Route(path = ServicesPath.ACTIVITY_SGAME)
class ActivityFoundPath : AppCompatActivity(), IGameControl {
    private val vm: GameViewModel by lazy { ViewModelProvider(this)[GameViewModel::class.java] }

    //打开时间
    val startTime = System.currentTimeMillis()

    //声音控制
    private val audioControl by lazy {
        GameAudioControl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent, missing extras or missing key all yield false.
        val isNewGame = intent?.extras?.getBoolean("isNewGame", false) ?: false
        vm.isForNewGame = isNewGame
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        setContentView(R.layout.activity_game)
        audioControl.initAudioControl(this)
        observe()
        prepare()
    }

    private fun prepare() {
        // allowStateLoss lets the commit go ahead after state has been saved instead of throwing.
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.game_root, FragmentPrepare())
        }
    }

    private fun preGame() {
        control().playBackground()
        // Background audio starts at once, and the game fragment replaces the loading fragment 500
        // ms later.
        postDelay({
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.game_root, FragmentPathGame())
            }
        }, 500L)
    }

    private fun observe() {
        vm.gamePrepared.observe(this) {
            preGame()
        }
        vm.gameCompleted.observe(this) {
            audioControl.playCompletion()
            showCompleted(it)
        }
    }

    override fun control(): GameAudioControl = audioControl

    private fun showCompleted(hasMoreTimes: Int) {
        // A true result navigates to "/services/ActivitySGame" with isNewGame true, but only when
        // hasMoreTimes is nonzero, and then always finishes this activity; a false result finishes
        // only if the game is not in the prepared state.
        CompletePop.show(hasMoreTimes) {
            if (it) {
                if (hasMoreTimes != 0) {
                    navActivityDefault("/services/ActivitySGame") {
                        putBoolean("isNewGame", it)
                    }
                }
                finish()
            } else {
                // If gamePrepared holds 1, the activity stays open; any other value, including
                // null, closes it.
                if (vm.gamePrepared.value != 1) {
                    finish()
                }
            }
        }
    }
}
