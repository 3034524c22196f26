/*
 * Shows the media part of a blackboard item: either a swipeable picture banner or a single video
 * player, chosen by the item's video flag. The item comes from a view model scoped to the
 * activity, so whoever posts blackBoardInfo decides what appears here, and each new value runs the
 * matching setup again. The video path adds a back-press callback that leaves fullscreen before
 * letting the activity handle back. The player is paused, resumed and released along with the
 * fragment's own lifecycle callbacks.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrovan.commonlib.ext.loadUrl
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.widget.showDetailPhoto
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentMediaBinding
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.youth.banner.listener.OnPageChangeListener

class FragmentMedia : Fragment() {

    // Shared with the hosting activity
    private val vm by lazy {
        ViewModelProvider(requireActivity())[VmBlackBoard::class.java]
    }

    private lateinit var binding: FragmentMediaBinding

    /**
     * Kept so that a later video setup can remove the earlier callback before adding a new one;
     * otherwise repeated values would stack callbacks.
     */
    private var backCallback: OnBackPressedCallback? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.requestLayout()

        // A video item needs at least one picture URL, because the first one becomes the cover.
        vm.blackBoardInfo.observe(viewLifecycleOwner) {
            if (it.isVideo) {
                initVideoType(it.picUrls()[0], it.video())
            } else {
                initPicType(it.picUrls())
            }
        }
    }

    private fun initPicType(imageUrls: List<String>) {
        binding.rlImgBanner.visible()

        // The label starts on page one, so three URLs show "1/3".
        binding.ind.count = imageUrls.size
        binding.tvTabIndex.text = "1/${imageUrls.size}"

        // Hidden for zero or one image, when there is nothing to page through.
        binding.tvTabIndex.goneIf { imageUrls.size < 2 }

        val banner = binding.banner
        // Uses the view's lifecycle rather than the fragment's, since the fragment can outlive its
        // view.
        banner.addBannerLifecycleObserver(viewLifecycleOwner)
        banner.setAdapter(MediaPicAdapter(imageUrls).apply {
            // The listener receives the URL of the tapped page, which is then opened in the detail
            // view.
            this.setOnBannerListener { photo, position ->
                photo.showDetailPhoto()
            }
        })

        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.ind.selectedIndex = position
                // The position is zero-based, so index 2 of four images shows "3/4".
                binding.tvTabIndex.text = "${position + 1}/${imageUrls.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }
        })

    }

    private fun initVideoType(cover: String, playUrl: String) {
        // With no play URL, the player stays hidden and no back callback is registered.
        if (playUrl.isEmpty()) return


        val videoPlayer = binding.hbbVideo
        videoPlayer.visible()
        // Back leaves fullscreen first, otherwise falls through to the activity
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Log.d("BlackBoardFragmentLifecycle", "initVideoType: ${videoPlayer.isIfCurrentIsFullscreen}")
            if (videoPlayer.isIfCurrentIsFullscreen) {
                videoPlayer.onBackFullscreen()
            } else {
                // Disabling the callback first stops the activity's onBackPressed from sending
                // back into this same callback again, which would loop.
                this.isEnabled = false
                activity?.onBackPressed()
            }
        }

        // The drawable is set first, then loadUrl is given the cover URL; this view becomes the
        // player's thumbnail.
        val coverImageView = ImageView(requireContext()).also {
            it.setImageResource(R.drawable.video_locked)
            it.loadUrl(cover)
        }

        // The options only reach the player when build runs at the end; touch gestures are off in
        // both the normal and the fullscreen view.
        GSYVideoOptionBuilder().apply {
            setIsTouchWiget(false)
            setUrl(playUrl)
            setCacheWithPlay(false)
            setThumbImageView(coverImageView)
            setIsTouchWigetFull(false)
            setIsTouchWiget(false)
            setSoundTouch(false)
            setShowFullAnimation(false)
            setNeedLockFull(false)
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // Lock to landscape only for wide videos
                    videoPlayer.apply {
                        // A 1920x1080 video gives true and a 1080x1920 one gives false.
                        this.setLockLand(videoPlayer.currentVideoWidth > videoPlayer.currentVideoHeight)
                    }

                    Log.d(
                        "BlackBoardFragmentLifecycle",
                        "onPrepared: (${videoPlayer.currentVideoWidth},${videoPlayer.currentVideoHeight})"
                    )
                }
            })
        }.build(videoPlayer)

        videoPlayer.titleTextView.visibility = View.GONE
        // Back is handled by the dispatcher callback above rather than by the player's own button.
        videoPlayer.backButton.visibility = View.GONE
        videoPlayer.fullscreenButton.setOnClickListener {
            resolveFullBtn(videoPlayer)
        }
    }

    /**
     * 全屏
     */
    private fun resolveFullBtn(standardGSYVideoPlayer: StandardGSYVideoPlayer) {
        // After this, the back callback sees the fullscreen state and calls onBackFullscreen
        // instead of leaving.
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true)
    }

    override fun onPause() {
        super.onPause()
        binding.hbbVideo.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.hbbVideo.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player the library manages, not only this one.
        GSYVideoManager.releaseAllVideos()
    }
}
