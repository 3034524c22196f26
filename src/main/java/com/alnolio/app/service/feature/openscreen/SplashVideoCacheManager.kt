/*
 * Keeps a disk cache of splash-screen videos and chooses which cached file to play now. init
 * restores the last saved configuration and URL-to-path map from key-value storage into memory.
 * The two lookup methods scan that in-memory list under a mutex and block their caller.
 * updateVideoInfo fetches a fresh configuration with retries and compares it with the current
 * list. It deletes files whose URLs disappeared, downloads missing videos only on Wi-Fi, and then,
 * under the same mutex, merges local paths, persists everything and swaps in the new list and
 * bean.
 */
package com.alnolio.app.service.feature.openscreen

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrovan.commonlib.network.v2.NetworkManager
import com.melrovan.commonlib.network.v2.NetworkType
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.utils.LogUtils
import com.melrovan.utils.file.getSplashCache
import com.alnolio.app.service.feature.download.VideoDownloader
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SplashVideoCacheManager {
    private const val TAG = "SplashVideoCacheTAG"
    /**
     * These lateinit fields are set only by init, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kv: MMKVHelper
    private lateinit var gson: Gson
    private lateinit var appContext: Context
    private lateinit var scope: CoroutineScope

    /**
     * Guards cacheVideoList during lookups and the merge-and-swap in updateVideoInfo; kotlinx
     * Mutex is not reentrant, so code already inside withLock, such as saveVideoList, must not
     * lock it again.
     */
    private val mutex = Mutex() // 保证写入安全

    // 本地缓存的视频列表（内存 + MMKV）
    private var cacheVideoList: MutableList<VideoInfo> = mutableListOf()

    /**
     * Last configuration loaded or applied; its typeList sets the priority order of video types
     * during lookup.
     */
    private var cacheBean: SplashCacheBean? = null

    /**
     * Staging copy of the configuration that saveVideoList serializes; it is set just before each
     * save.
     */
    private var newBean: SplashCacheBean? = null

    /**
     * Staging list that saveVideoList writes out; it is refilled with the server's newest entries
     * right before saving.
     */
    private val newVideoList = mutableListOf<VideoInfo>()


    /**
     * Three attempts with doubling waits: 1000 ms after the first failure, 2000 ms after the
     * second, then give up.
     */
    private const val MAX_FETCH_ATTEMPTS = 3
    private const val FETCH_RETRY_BASE_DELAY_MS = 1000L

    /**
     * Stores the application context instead of the passed one, so this singleton does not hold on
     * to a shorter-lived context.
     */
    fun init(context: Context, coroutineScope: CoroutineScope) {
        appContext = context.applicationContext
        kv = MMKVHelper.getInstance()
        gson = Gson()

        scope = coroutineScope
        loadFromStorage()
    }

    /**
     * Rebuilds memory state from storage: the bean gives the list, then each entry's localPath
     * comes from the saved map by videoUrl. A URL missing from the map gets "", which lookups
     * treat as not cached.
     */
    private fun loadFromStorage() {

        val json = kv.decodeString(KEY_VIDEO_CACHE_BEAN)

        if (!json.isNullOrEmpty()) {
            val bean = gson.fromJson(json, SplashCacheBean::class.java)
            cacheBean = bean
            if (bean != null) {
                // A null list in the stored bean becomes an empty list rather than leaving the
                // previous contents.
                cacheVideoList = (bean.appSplashScreenVOList ?: emptyList()).toMutableList()
            }
        }

        val mapJson = kv.decodeString(KEY_PATH_MAP)

        if (!mapJson.isNullOrEmpty()) {
            val type = object : TypeToken<Map<String, String>>() {}.type
            // Malformed stored JSON makes fromJson throw, and the exception propagates out of
            // init.
            val map: Map<String, String> = gson.fromJson(mapJson, type)

            cacheVideoList.forEach {
                it.localPath = map[it.videoUrl] ?: ""
            }
        }
    }

    /**
     * Persists the staging fields on the IO dispatcher; updateVideoInfo calls it while holding the
     * mutex, after filling newVideoList and newBean.
     */
    private suspend fun saveVideoList() {
        withContext(Dispatchers.IO) {
            val json = gson.toJson(newVideoList)
            // 写入本地存储
            kv.encode(KEY_VIDEO_LIST, json)
            // associate keeps the last pair per key, so duplicate URLs store the path of the later
            // entry.
            val pathMap = newVideoList.associate { it.videoUrl to it.localPath }

            val mapJson = gson.toJson(pathMap)
            kv.encode(KEY_PATH_MAP, mapJson)

            kv.encode(KEY_VIDEO_CACHE_BEAN, gson.toJson(newBean))
        }
    }

    /**
     * Blocks the calling thread through runBlocking until the mutex is free. It returns null
     * unless BIRTHDAY appears anywhere in typeList. A match needs start <= now <= end, with both
     * ends inclusive, and an existing local file.
     */
    fun getBirthdayVideoPath(): String? {
        val now = System.currentTimeMillis()
        val typeOrders = cacheBean?.typeList ?: emptyList()

        return runBlocking {
            mutex.withLock {
                if (!typeOrders.contains("BIRTHDAY")) {
                    return@runBlocking null
                }


                // 找到第一个匹配项
                val match = cacheVideoList.firstOrNull { video ->
                    video.type == "BIRTHDAY" &&
                            now >= video.startTimestampMs &&
                            now <= video.endTimestampMs &&
                            !video.localPath.isNullOrEmpty() &&
                            File(video.localPath!!).exists() // 确保文件存在
                }
                if (match != null) {

                    LogUtils.e(TAG,"hit BIRTHDAY -- url = "+match.videoUrl)
                    return@runBlocking match.localPath
                }

                null
            }
        }

    }

    /**
     * 核心：获取当前应播放的视频本地路径
     * @return 视频文件绝对路径 或 null
     */
    fun getCurrentVideoPath(isBirthDay:Boolean): String? {
        // Time is read once before locking, so waiting for the mutex does not shift the time
        // window being checked.
        val now = System.currentTimeMillis()
        val typeOrders = cacheBean?.typeList ?: emptyList()

        LogUtils.e(TAG,"typeOrders == "+typeOrders.joinToString { it })

        LogUtils.e(TAG,"videoList == "+cacheVideoList.size)

        // If updateVideoInfo holds the mutex during its storage write, this caller's thread waits
        // for it to finish.
        return runBlocking {
            mutex.withLock {
                // 规则 1: 如果是生日且类型列表首项为 BIRTHDAY，优先播放生日视频
                if (isBirthDay && typeOrders.firstOrNull() == "BIRTHDAY") {
                    val birthdayMatch = cacheVideoList.firstOrNull { video ->
                        video.type == "BIRTHDAY" &&
                                now >= video.startTimestampMs &&
                                now <= video.endTimestampMs &&
                                !video.localPath.isNullOrEmpty() &&
                                File(video.localPath!!).exists() // 确保文件存在
                    }
                    if (birthdayMatch != null) {
                        LogUtils.e(TAG,"hit BIRTHDAY -- url = "+birthdayMatch.videoUrl)
                        return@withLock birthdayMatch.localPath
                    }
                    // 生日视频未命中，继续向下查找其他类型的常规视频
                }

                // Types are tried in typeList order, and the first type with a playable video
                // wins; within a type, list order decides. Example: typeList [BIRTHDAY, AD,
                // DEFAULT] with isBirthDay false checks AD, then DEFAULT. BIRTHDAY is skipped
                // here, so a birthday video can only come from rule 1.
                typeOrders.forEach { type ->
                    if (type != "BIRTHDAY") {
                        // 根据类型和时间过滤出可播放视频
                        val match = cacheVideoList.firstOrNull { video ->
                            video.type == type &&
                                    now >= video.startTimestampMs &&
                                    now <= video.endTimestampMs &&
                                    !video.localPath.isNullOrEmpty() &&
                                    File(video.localPath!!).exists() // 确保文件存在
                        }
                        if (match != null) {

                            LogUtils.e(TAG,"hit type = "+match.type+" -- url = "+match.videoUrl)

                            return@withLock match.localPath
                        }
                    }
                }

                // Reached when no type has a playable file, including when typeList is empty.
                null
            }

        }
    }

    /**
     * 从服务器拉取最新配置并更新本地缓存
     */
    suspend fun updateVideoInfo(): Boolean = withContext(Dispatchers.IO) {
        // Every Exception, including the IOException thrown after all fetch retries, ends here and
        // returns false without touching the cache.
        return@withContext try {
            // 1. 拉取最新配置
            val newVideoBean = fetchVideoInfoFromApi()
            val newList = newVideoBean.appSplashScreenVOList
            if (newList.isNullOrEmpty()) {
                LogUtils.e(TAG, "response /splash/list is empty, keep local cache unchanged")
                return@withContext false
            }
            // A snapshot taken under the lock lets the diff, deletes and downloads run without
            // holding the mutex, so lookups are not blocked meanwhile.
            val oldList = mutex.withLock { cacheVideoList.toList() }

            // 2. 对比差异：需要下载此片 / 已失效需删除的文件
            val (toDownload, toDelete) = diffVideoLists(oldList, newList)
            LogUtils.e(TAG, "diff result: toDownload=${toDownload.size}, toDelete=${toDelete.size}")

            // 3. 删除已下线视频
            toDelete.forEach { file ->
                try {
                    // Deleting happens before the swap, so lookups may still list these entries,
                    // but their File.exists check skips them.
                    if (file.exists()) file.delete()
                } catch (e: Throwable) {
                    LogUtils.e(TAG, "delete file failed: ${file.absolutePath}", e)
                }
            }

            // 4. 下载新视频（会填充 localPath）
            val refreshedDownloads = if (!isOnWifi()) {
                LogUtils.e(TAG, "wife un usuable ")
                emptyList()
            } else {
                downloadVideos(toDownload)
            }


            // 5. 根据最新配置合并 localPath：已有文件优先复用，新下载的使用最新 local path
            mutex.withLock {
                // Path priority per URL: fresh download, then the old entry's path, then "". Old
                // paths are reused only for URLs still present, which are never in toDelete.
                val oldMap = oldList.associateBy { it.videoUrl }
                val downloadedMap = refreshedDownloads.associate { it.videoUrl to it.localPath }

                // 只使用接口最新返回的视频，其余数据由新视频覆盖或复用
                newList.forEach { video ->
                    video.localPath = downloadedMap[video.videoUrl]
                        ?: oldMap[video.videoUrl]?.localPath
                                ?: ""

                }

                newVideoList.clear()
                newVideoList.addAll(newList)

                newBean = newVideoBean

                // 保存缓存
                saveVideoList()

                // Memory is swapped only after saveVideoList returns, so a failed write leaves the
                // old in-memory list in place.
                cacheVideoList = newList.toMutableList()

                cacheBean = newVideoBean
            }


            LogUtils.d(TAG, "updateVideoInfo success")
            true
        } catch (e: Exception) {
            LogUtils.e(TAG, "updateVideoInfo failed", e)
            false
        }
    }


    private fun isOnWifi(): Boolean{
        val networkType = NetworkManager.getCurrentNetworkType()
        LogUtils.e(TAG, "current network type = $networkType")
        return networkType == NetworkType.WIFI
    }

    // 拉取新的视频配置，失败时按指数退避重试
    private suspend fun fetchVideoInfoFromApi(): SplashCacheBean = withContext(Dispatchers.IO) {
        var lastError: Exception? = null

        // Example: attempts 1 and 2 fail and wait 1000 then 2000 ms; attempt 3 fails without
        // waiting, and the loop ends with the IOException below.
        repeat(MAX_FETCH_ATTEMPTS) { index ->
            val attempt = index + 1
            try {
                LogUtils.e(TAG, "request /splash/list, attempt=$attempt/$MAX_FETCH_ATTEMPTS ...")
                val result = getVideoApi().fetchVideoList()
                val responseBean = result.model
                if (responseBean == null) {
                    throw IOException("response /splash/list model is null")
                }
                LogUtils.e(TAG, "response /splash/list typeList=${responseBean.typeList} size=${responseBean.appSplashScreenVOList?.size}")
                return@withContext responseBean
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                LogUtils.e(TAG, "fetchVideoInfoFromApi failed, attempt=$attempt/$MAX_FETCH_ATTEMPTS", e)
                if (attempt < MAX_FETCH_ATTEMPTS) {
                    // 1000 * 2^(attempt-1): attempt 1 gives 1000 ms, attempt 2 gives 2000 ms.
                    val delayMs = FETCH_RETRY_BASE_DELAY_MS * (1L shl (attempt - 1))
                    LogUtils.e(TAG, "retry /splash/list after ${delayMs}ms")
                    delay(delayMs)
                }
            }
        }

        throw IOException("fetch /splash/list failed after $MAX_FETCH_ATTEMPTS attempts", lastError)
    }

    /**
     * 对比两个视频视频列表，返回需要下载的新数据以及需要删除的旧文件
     */
    private fun diffVideoLists(
        oldList: List<VideoInfo>,
        newList: List<VideoInfo>
    ): Pair<List<VideoInfo>, List<File>> {
        // Example: old {A with file, B with file}, new {B, C}. A is outdated and its file is
        // deleted. C must be downloaded, and so would B if its path were blank or its file gone.
        val oldMap = oldList.associateBy { it.videoUrl }
        val newUrls = newList.map { it.videoUrl }.toSet()

        val outdatedFiles = oldList
            .filter { it.videoUrl !in newUrls && !it.localPath.isNullOrEmpty() }
            .map { File(it.localPath) }
            .filter { it.exists() }

        val needDownload = newList.filter { newVideo ->
            val oldVideo = oldMap[newVideo.videoUrl]
            oldVideo == null || oldVideo.localPath.isNullOrBlank() || !File(oldVideo.localPath!!).exists()
        }

        return needDownload to outdatedFiles
    }


    // 依次下载视频，只返回下载成功的项
    private suspend fun downloadVideos(videos: List<VideoInfo>): List<VideoInfo> =
        withContext(Dispatchers.IO) {
            val result = mutableListOf<VideoInfo>()
            for (video in videos) {
                // Cancellation is checked only between videos, so a download in progress runs to
                // its end. Videos finished before the break are still returned.
                if (!isActive) {
                    LogUtils.d(TAG, "downloadVideos cancelled")
                    break
                }
                try {
                    LogUtils.e(TAG, "start download: ${video.videoUrl}")
                    val file = downloadFile(video.videoUrl)
                    LogUtils.e(TAG, "download success: ${video.videoUrl} -> ${file.absolutePath}")
                    // The same VideoInfo objects belong to updateVideoInfo's newList, so this also
                    // sets their paths directly.
                    video.localPath = file.absolutePath  // 更新本地视频地址
                    result += video // 下载成功才返回
                } catch (e: Exception) {
                    // A timeout from downloadFile is caught here, so one slow video does not stop
                    // the rest of the loop.
                    if (e is TimeoutCancellationException) {
                        LogUtils.e(TAG, "Download timeout for ${video.videoUrl}", e)
                    } else {
                        LogUtils.e(TAG, "Download failed for ${video.videoUrl}", e)
                    }
                }
            }

            result
        }

    // 具体下载逻辑（带超时）
    private suspend fun downloadFile(url: String): File = withContext(Dispatchers.IO) {
        // The name depends only on the full URL, so the same URL always maps to the same file,
        // while URLs differing only in their query get different names.
        val fileName = md5(url) + getFileExtension(url)
        val dir = getSplashCache()
        val dest = File(dir, fileName)

        // The 120-second limit covers the whole downloader call, including whatever repeats it
        // does internally.
        withTimeout(120_000L) {
            LogUtils.e(TAG, "enter downloadFile (okhttp), url=$url, dest=${dest.absolutePath}")
            try {
                val downloaded = VideoDownloader.downloadToFileWithDetailLog(url, dest, 3)
                LogUtils.e(TAG, "okhttp download finished, length=${downloaded.length()}")
                downloaded
            } catch (e: Exception) {
                LogUtils.e(TAG, "okhttp download error for $url", e)
                throw e
            }
        }
    }

    private fun getFileExtension(url: String): String {
        val name = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val lastDot = name.lastIndexOf('.')
        // Everything from the last dot of the file name is used, e.g. "a/b.mp4" gives ".mp4". A
        // file name with no dot gets ".mp4".
        return if (lastDot >= 0) name.substring(lastDot) else ".mp4"
    }

    private fun md5(str: String): String {
        // Kotlin's toByteArray uses UTF-8. Each byte becomes two lowercase hex digits, giving a
        // 32-character name.
        val bytes = MessageDigest.getInstance("MD5").digest(str.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }


    // ---------- Constants ----------
    private const val KEY_VIDEO_LIST = "splash_video_list"
    /**
     * Storage keys; KEY_PATH_MAP must stay in step with KEY_VIDEO_CACHE_BEAN, because
     * loadFromStorage matches the two by videoUrl.
     */
    private const val KEY_VIDEO_CACHE_BEAN = "splash_video_cache_bean"
    private const val KEY_PATH_MAP = "splash_video_path_map"


}
