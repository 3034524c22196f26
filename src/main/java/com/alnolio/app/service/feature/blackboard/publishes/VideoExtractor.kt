/*
 * Reads a video's duration and still frames through Android's MediaMetadataRetriever. parseVideo
 * must run first: it frees any earlier retriever, makes a new one, points it at the uri and caches
 * the duration in ms. Frame calls use that retriever until release. After release they return null
 * and duration reports -1, and a failed load or a failed frame read also releases it.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.net.toUri

class VideoExtractor {
   private var _retriever: MediaMetadataRetriever? = null
    /**
     * Throws when read while no retriever exists, so it is used only inside loadVideoData.
     */
    private val retriever get() = _retriever!!

    private var videoDuration = 0
    private var videoUri: Uri = "content://media/external_primary/video/media/1000025288".toUri()

     fun parseVideo(context: Context, uri: Uri) {
        release() // 先释放以前的资源
        initializeRetriever()
        loadVideoData(context, uri)
    }

    /**
     * 初始化视频检索器
     */
    private fun initializeRetriever() {
        _retriever = MediaMetadataRetriever()
    }

    /**
     * 加载视频数据
     */
    private fun loadVideoData(context: Context, uri: Uri) {
        try {
            videoUri = uri
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                videoDuration = it.toInt()
            }
        } catch (e: IllegalArgumentException) {
            Toast.makeText(context, "无法加载视频", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            release()
        }
    }

    /**
     * 在[timeUs] 时间戳取视频帧
     */
    fun getVideoFrameAtTime(timeUs: Long): Bitmap? {
            return try {
             // OPTION_CLOSEST_SYNC picks the key frame nearest the time, not an exact frame; with
             // no retriever this yields null.
             _retriever?.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // 如果获取失败，尝试释放资源
                try {
                    release()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                null
            }
    }

    /**
     * 视频总时长 ms
     */
    val duration:Int  get() = if(_retriever==null)-1 else videoDuration

    /**
     * 根据要求的[framesCount]均匀提取视频中间 图
     * */
    fun extractorFramesEven(framesCount:Int): List<Bitmap> {
        val frames = mutableListOf<Bitmap>()
        // 均匀时间段的间隔
        val delta = videoDuration / (framesCount - 1).coerceAtLeast(1)
        for (i in 0 until framesCount) {
            // getFrameAtTime takes microseconds.
            val randomTimeUs = (i*delta).toLong() * 1000
            val bitmap = getVideoFrameAtTime(randomTimeUs)
            // Missing frames are skipped, so the list can be shorter than framesCount.
            if( bitmap!=null) {
                frames.add(bitmap)
            } else {
                Log.w("VideoExtractor", "在时间 ${randomTimeUs / 1000}ms 未能获取到帧。")
            }
        }

        return frames
    }

    fun release(){
        _retriever?.release()
        _retriever = null
    }
}
