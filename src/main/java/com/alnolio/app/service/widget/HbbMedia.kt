/*
 * Swaps in its own layout and picks the start-button icon from the current playback state;
 * everything else comes from StandardGSYVideoPlayer.
 */
package com.alnolio.app.service.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.alnolio.app.service.R

class HbbMedia: StandardGSYVideoPlayer {

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.layout_hbb_media
    }



    /**
     * The casts require the start button in this layout to be an ImageView, otherwise
     * setImageResource is never reached and a ClassCastException is thrown.
     */
    override fun updateStartImage() {
        // 播放中的状态，就显示暂停图标；错误状态交给父类处理；
        // 其他状态下，就显示开始播放图标，包括首次>准备播放>播放中的缓冲状态>暂停>播放完毕
        when (mCurrentState) {
            GSYVideoView.CURRENT_STATE_PLAYING -> (startButton as ImageView).setImageResource(R.drawable.sr_icon_pause)
            GSYVideoView.CURRENT_STATE_ERROR -> super.updateStartImage()
            else -> (startButton as ImageView).setImageResource(R.drawable.sr_icon_play_big)
        }
    }
}
