/*
 * Activity opened through an ARouter path. It shows the ARScreenHome Compose screen bound to the
 * view model and starts background music at once. It then keeps the music in step with the view
 * model's playing flow. Each play or pause reports the player's actual state back through
 * updateBgMusic.
 */
package com.alnolio.app.service.feature.annual

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnolio.app.service.feature.annual.pages.ARScreenHome
import kotlinx.coroutines.launch

@Route(path = ServicesPath.ACTIVITY_ANNUAL_REVIEW)
class AnnualReviewActivity : AppCompatActivity() {
    /**
     * ViewModelProvider returns the same instance across configuration changes.
     */
    private val viewModel: ViewModelAnnualReview by lazy { ViewModelProvider(this)[ViewModelAnnualReview::class.java] }
    private val audioControl:AnnualAudioControl by lazy { AnnualAudioControl() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must come before play, since play does nothing until a context is stored.
        audioControl.initAudioControl(this)
        setContent {
            ARScreenHome(review = viewModel)
        }
        audioControl.play { playing ->
            viewModel.updateBgMusic(playing)
        }
        initObserver()
        viewModel.fetchReport()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.playing.collect { playing->
                    if(playing){
                        // A true value starts or resumes the music and a false one pauses it.
                        audioControl.play { playing ->
                            viewModel.updateBgMusic(playing)
                        }
                    }else{
                        audioControl.pause { playing ->
                            viewModel.updateBgMusic(playing)
                        }
                    }
                }
            }
        }
    }
}
