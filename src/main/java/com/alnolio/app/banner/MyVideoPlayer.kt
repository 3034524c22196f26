/*
 * Adapts the standard GSY player for a banner: it inflates its own layout, starts muted, and sends
 * every click to start/pause. On each UI state change the base class updates its controls first,
 * and then hide() conceals the bars, progress, thumbnail, lock and cover. The pause, complete and
 * normal states then bring back the start button alone. Mute is written to the shared
 * GSYVideoManager, not to this instance.
 */
package com.alnolio.app.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.melrovan.utils.LogUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.alnolio.app.R

class MyVideoPlayer(context: Context, attrs: AttributeSet?) :
    StandardGSYVideoPlayer(context, attrs) {

    /**
     * Looked up on first access; hide() sets it GONE in every UI state.
     */
    val ivCover: ImageView by lazy {
        findViewById(R.id.iv_cover)
    }

    init {
        setMute(true)
    }

    /**
     * Sets the global manager flag, so it affects the active player no matter which instance calls
     * it.
     */
    fun setMute(mute: Boolean) {
        LogUtils.e("videoPlayer setMute:" + mute)
        GSYVideoManager.instance().setNeedMute(mute)
    }

    /**
     * The preparing, playing, buffering, error and all clear states leave every control hidden.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        LogUtils.e("myVideoPlayerinner changeUiToPreparingShow")
        hide()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        LogUtils.e("myVideoPlayerinner changeUiToPauseShow")
        hide()
        setViewShowState(mStartButton, View.VISIBLE)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        LogUtils.e("myVideoPlayerinner changeUiToError")
        hide()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        LogUtils.e("myVideoPlayerinner changeUiToCompleteShow")
        hide()
        setViewShowState(mStartButton, View.VISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        LogUtils.e("myVideoPlayerinner changeUiToPlayingBufferingShow")
        hide()
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        LogUtils.e("myVideoPlayerinner changeUiToPrepareingClear")
        hide()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        LogUtils.e("myVideoPlayerinner changeUiToPlayingClear")
        hide()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        LogUtils.e("myVideoPlayerinner changeUiToPauseClear")
        hide()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        LogUtils.e("myVideoPlayerinner changeUiToPlayingBufferingClear")
        hide()
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        LogUtils.e("myVideoPlayerinner changeUiToClear")
        hide()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        LogUtils.e("myVideoPlayerinner changeUiToCompleteClear")
        hide()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        LogUtils.e("myVideoPlayerinner changeUiToPlayingShow")
        hide()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        LogUtils.e("myVideoPlayerinner changeUiToNormal")
        hide()
        setViewShowState(mStartButton, View.VISIBLE)
    }

    /**
     * Clears the base flag that is set when pause is requested during preparation, so the player
     * does not pause itself once prepared.
     */
    override fun onVideoPause() {
        super.onVideoPause()
        mPauseBeforePrepared = false
    }

    /**
     * The lock and cover are GONE and take no space, while the other views stay INVISIBLE and keep
     * theirs.
     */
    private fun hide() {
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(ivCover, View.GONE)
    }

    /**
     * Any click on a registered view toggles play or pause through clickStartIcon, in place of the
     * base per-view handling.
     */
    override fun onClick(v: View) {
        clickStartIcon()
    }

    override fun getLayoutId(): Int {
        return R.layout.video_layout_banner
    }

    /**
     * Left empty so a double tap does nothing.
     */
    override fun touchDoubleUp(e: MotionEvent?) {

    }
}
