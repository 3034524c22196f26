/*
 * Feeds a goods-detail banner with video and image pages, picking the holder type from isVideo()
 * and doing all binding in onBindViewHolder. Images and video covers load through Glide with one
 * shared set of request options. Mute lives in isMute and is pushed to the process-wide
 * GSYVideoManager, so all players share one flag. The speaker button flips that flag and mirrors
 * it to the activity. Bound holders are kept in vHMap, and a playback error hands paging back to
 * the banner's auto-loop.
 */
package com.alnolio.app.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.bean.MediaResource
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoodsBannerAdapter(
    private val mContext: Context,
    private val dataList: List<MediaResource>,
    internal val mActivity: GoodsDetailActivity
) : BannerAdapter<MediaResource, RecyclerView.ViewHolder>(dataList) {
    companion object {
        const val VIDEO = 1
        const val IMAGE = 2
    }

    /**
     * Built on first use and shared by page images and video covers; the same default image shows
     * while loading and on failure.
     */
    private val options: RequestOptions by lazy {
        RequestOptions().priority(Priority.HIGH)
            .placeholder(R.mipmap.default_img)
            .error(R.mipmap.default_img)
    }

    /**
     * Writing this goes straight to the shared GSYVideoManager, so it changes mute for whichever
     * player is active rather than one page; it starts as true.
     */
    var isMute: Boolean = true
    set(value) {
        field = value
        GSYVideoManager.instance().setNeedMute(value)
    }

    // Re-applies the mute state after short delays until the player reports it, at most 15 times
    private fun doMute() {
        GSYVideoManager.instance().setNeedMute(isMute)
        var count = 0
        while (isMute != GSYVideoManager.instance().isNeedMute && count < 15) {
            (mContext as GoodsDetailActivity).lifecycleScope.launch {
                delay(200)
                GSYVideoManager.instance().setNeedMute(isMute)
                count++
            }
        }
    }

    /**
     * Keyed by the raw adapter position, not the data index from getRealPosition; a later bind at
     * the same position replaces the entry, and nothing in this adapter removes entries.
     */
    val vHMap = HashMap<Int, RecyclerView.ViewHolder>()

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val holder = when (viewType) {
            VIDEO -> {
                val inflate = inflater.inflate(R.layout.item_banner_video, parent, false)
                val holder = VideoHolder(inflate)
                // New video pages start muted whatever isMute holds; setVideo applies isMute again
                // on every bind.
                holder.video.setMute(true)
                // Ignores taps that come within 800 ms of the last handled one
                holder.ivVoice.setOnClickListener { view ->
                    val key = com.melrovan.commonlib.R.id.key_single_click
                    val lastClick = view.getTag(key)
                    val now = System.currentTimeMillis()
                    // Example: a handled tap at 1000 ms stores 1000; a tap at 1700 ms (700 ≤ 800)
                    // returns without updating the tag, and one at 1900 ms is handled. A missing
                    // or non-Long tag counts as no earlier tap.
                    if (lastClick is Long && now - lastClick <= 800L) {
                        return@setOnClickListener
                    }
                    view.setTag(key, now)
                    // The flip goes through the isMute setter, is copied to the activity, and then
                    // shows the voice-enabled icon only when sound is on.
                    isMute = !isMute
                    mActivity.mute = isMute
                    if (!isMute) {
                        holder.ivVoice.setImageResource(R.mipmap.ic_voice_enable)
                    } else {
                        holder.ivVoice.setImageResource(R.mipmap.ic_voice_not_enable)
                    }
                    holder.video.setMute(isMute)
                }
                holder
            }
            IMAGE -> {
                val inflate = inflater.inflate(R.layout.item_banner_image, parent, false)
                ImageHolder(inflate)
            }
            else -> {
                val inflate = inflater.inflate(R.layout.item_banner_image, parent, false)
                ImageHolder(inflate)
            }
        }
        return holder
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: MediaResource,
        position: Int,
        size: Int
    ) {

    }

    /**
     * The item is looked up by its real data index; anything for which isVideo() is false is
     * treated as an image.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getData(getRealPosition(position))
        return if (data.isVideo()) {
            VIDEO
        } else {
            IMAGE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Setup happens here, while onBindView stays empty; super runs first so the base adapter's
        // own binding still takes place.
        super.onBindViewHolder(holder, position, payloads)
        val realPosition = getRealPosition(position)
        if (holder is VideoHolder) {
            val data = getData(realPosition)
            setVideo(holder, data, position, realPosition, realCount)
            vHMap[position] = holder
        } else if (holder is ImageHolder) {
            val data = getData(realPosition)
            setImage(holder, data, realPosition, realCount)
            vHMap[position] = holder
        }
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.banner_image)
    }

    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val video = itemView.findViewById<MyVideoPlayer>(R.id.banner_vp)
        val ivVoice = itemView.findViewById<ImageView>(R.id.iv_voice)
    }

    private fun setImage(holder: ImageHolder, data: MediaResource, position: Int, size: Int) {
        Glide.with(mContext)
            .load(data.picUrl)
            .apply(options)
            .into(holder.image)
    }

    private fun setVideo(
        holder: VideoHolder,
        data: MediaResource,
        position: Int,
        realPosition: Int,
        size: Int
    ) {
        val video = holder.video
        // The video source is picUrl and the cover is coverUrl; true turns on caching while
        // playing into the app's external cache directory, with no headers and an empty title.
        video.setUp(
            data.picUrl,
            true,
            mContext.externalCacheDir,
            null,
            ""
        )
        // Only the start button stays visible, and the player is disabled, unclickable and has
        // touch gestures off, so the page acts as a display that the banner can swipe over.
        video.titleTextView.visibility = View.GONE
        video.backButton.visibility = View.GONE
        video.fullscreenButton.visibility = View.GONE
        video.startButton.visibility = View.VISIBLE
        video.setMute(isMute)
        video.setReleaseWhenLossAudio(true)
        video.setShowPauseCover(true)
        video.setAutoFullWithSize(false)
        video.setDismissControlTime(0)
        video.isClickable = false
        video.isEnabled = false
        video.isLongClickable = false
        // Copies the shared manager's current play position onto this player.
        video.setPlayPosition(GSYVideoManager.instance().playPosition)
        Glide.with(video)
            .load(data.coverUrl)
            .apply(options)
            .into(video.ivCover)
        video.setIsTouchWiget(false)
        video.setVideoAllCallBack(object : GSYSampleCallBack(){
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
            }

            // When a video fails, auto-loop is re-enabled on the activity's banner and the banner
            // is restarted, so paging continues past the broken page.
            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                mActivity.banner.isAutoLoop(true)
                mActivity.banner.start()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
                super.onComplete(url, *objects)
            }
        })
    }

}
