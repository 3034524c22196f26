/*
 * Holds the state of the screen that publishes a blackboard report: the selected photos or single
 * video, title, content, privacy consent, related products and theme. Screens get the shared
 * instance through Context.publishesViewModel and call prepareUiAndData, which loads the theme and
 * then either a re-edit report or a cached draft. After that they change state through the update
 * methods. UI state lives in one StateFlow that is replaced by copy, while product lists, flags
 * and download progress use Compose state and LiveData. Publishing validates, uploads every media
 * item, then sends the report through PublishesRepository, which also serves theme lookups and the
 * paged product lists.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.bean.HotBuyInfo
import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.commonlib.bean.SearchCommodityInfo
import com.melrovan.commonlib.config.app
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.core.network.download.DownloadClient
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.UriUtils
import com.melrovan.utils.event.stringPost
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.media.AlbumMediaInfo
import com.alnolio.app.service.feature.blackboard.model.PublishesBlackboardUiState
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo
import com.alnolio.app.service.feature.blackboard.model.SelectableHotProduce
import com.alnolio.app.service.feature.blackboard.repo.Draft
import com.alnolio.app.service.feature.blackboard.repo.EditDraftAdapter
import com.alnolio.app.service.feature.blackboard.repo.PublishesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 从 Context 获取 viewModel
 * */
fun Context.publishesViewModel(): ViewModelPublishes {
    // Throws IllegalStateException unless the context owns a ViewModelStore, as an Activity does;
    // calls with the same owner get the same instance, so screens under it share one state.
    check(this is ViewModelStoreOwner){"Context is not ViewModelStoreOwner"}
    return ViewModelProvider.create(this).get(ViewModelPublishes::class)
}

class ViewModelPublishes : ViewModel() {
    companion object {
        private val TAG = ViewModelPublishes::class.simpleName

        const val MAX_SELECT_RELATE_COMMODITY = 10
    }

    /**
     * Last download progress of the re-edit video: 0 before it starts, the reported value while
     * running, 100 on success and -1 on failure. It is kept even while nobody watches, so
     * showDownloadProgress can replay it.
     */
    private var _downloadProgress = 0
    /**
     * When true, download callbacks also post to downloadVideoStatus; it turns off again once 100
     * or -1 is posted.
     */
    private var _showDownload = false

    /**
     * Media picked by preEditorMedia, waiting for doneEditorMedia to swap in the edited uri.
     */
    private var onEditorMedia: PublishesMediaInfo? = null
    /**
     * Product page last requested, counted from 1; it is incremented before each request, so 0
     * means the next request fetches a first page.
     */
    private var selectableGoodsCurrentPage = 0
    /**
     * Hot-list page saved when a search starts, restored by clearSearch.
     */
    private var hotGoodsCurrentPage = 0

    /**
     * Single source of the editor's state; every change goes through update with a copy so
     * collectors see a new value.
     */
    internal val _uiState = MutableStateFlow(PublishesBlackboardUiState())
    val uiState: StateFlow<PublishesBlackboardUiState> = _uiState.asStateFlow()

    @Deprecated("没用到")
    internal val relatedAlbums = mutableListOf<AlbumMediaInfo>()

    private val _routeMediaInfo = MutableStateFlow(PublishesMediaInfo())
    val routeMediaInfo: StateFlow<PublishesMediaInfo> = _routeMediaInfo

    private val _themeData = MutableLiveData<BlackBoardThemeInfo>()
    val themeData: LiveData<BlackBoardThemeInfo> = _themeData

    /**
     * Hot products gathered over all loaded pages, with the cursor to send for the next page.
     */
    private var _hotProductInfo = HotBuyInfo("", emptyList())
    /**
     * Search results gathered over all loaded pages of the current word.
     */
    private var _searchProductInfo = SearchCommodityInfo(emptyList())
    /**
     * Rows shown in the picker, rebuilt from either the hot or the search results, each flagged
     * selected when its numId is in _selectedProducts.
     */
    private val _selectableHotProducts = mutableStateListOf<SelectableHotProduce>()
    /**
     * Products linked to the report; addProduct refuses a numId already present.
     */
    private val _selectedProducts = mutableStateListOf<SelectableHotProduce>()

    val selectableHots: List<SelectableHotProduce> get() = _selectableHotProducts
    val selectedProducts: List<SelectableHotProduce> get() = _selectedProducts
    val selectableGoodsPageSize = 10
    /**
     * Empty means the picker is in hot-list mode; otherwise the word being searched and paged.
     */
    private var _selectableGoodsSearchWord = ""

    /**
     * True right after a first-page request, because the counter is incremented before the
     * request; then the results replace the list instead of appending.
     */
    private val isGoodsRefresh get() = selectableGoodsCurrentPage == 1
    /**
     * 是否已弹出过权限说明
     */
    private val hasShowPermissionIntro
        get() = mmkv.getBoolean("isPoppedPublishesPermission", false)

    val isLoadingForReqGoods = mutableStateOf(false)
    val isPublishesSuccess = MutableLiveData<String>()
    val lastCacheShow = mutableStateOf(false)
    val editNoSaveTips = mutableStateOf(false)


    val tooLargeMedias = mutableStateListOf<AlbumMediaInfo>()


    /**
     * 编辑画板
     */
    private var editBlackboardId = ""
    /**
     * editBlackboardId is filled only by loadReeditDraft, so a non-empty id means publishing edits
     * that report instead of creating one.
     */
    fun isEdit(): Boolean = editBlackboardId.isNotEmpty()
    /**
     * Re-edit video download progress, posted only while showDownloadProgress is active; 100 means
     * done and -1 means failed.
     */
    val downloadVideoStatus = MutableLiveData(0)
    val shouldShowPermission = mutableStateOf(false)

    val isReUploading = mutableStateOf(false)

    /**
     * Returns true when the intro was already shown; otherwise raises shouldShowPermission and
     * returns false, and the intro stays pending until updateShowPermissionIntro stores the flag.
     */
    fun checkPermissionIntro(): Boolean {
        val isPopped = hasShowPermissionIntro
        if (!isPopped) {
            shouldShowPermission.value = true
        }

        return isPopped
    }

    fun updateShowPermissionIntro() {
        shouldShowPermission.value = false
        mmkv.putBoolean("isPoppedPublishesPermission", true)
    }

    /**
     * The theme always loads; a pending re-edit from PublishesRepository takes priority over a
     * local draft, and a local draft is only checked here and restored later by loadCacheDraft.
     */
    fun prepareUiAndData(initThemeId: String = "") {
        loadThemeData(initThemeId)
        if (PublishesRepository.shouldReedit) {
            loadReeditDraft()
        }else{
            checkedCacheDraft(initThemeId)
        }
    }

    private fun loadThemeData(themeId: String) {
        // A null result leaves themeData unset; saveDraft and publishing read it with !! and need
        // it set.
        with(PublishesRepository) { this@ViewModelPublishes.getThemeDetail(themeId) {
            onSuccess {
                it ?: return@onSuccess
                _themeData.postValue(it!!)
            }
            onError {
                toast(it.errorMsg)
            }
        } }
    }

    private fun checkedCacheDraft(themeId: String) {
        // Draft.loadDraft gives three non-null parts only for a valid stored draft of this theme
        // and caches it in Draft.draft for loadCacheDraft; in every other case it has already
        // cleared storage.
        val cache = Draft.loadDraft(themeId)
        if (cache.first == null || cache.second == null || cache.third == null)
            return
        lastCacheShow.value = true
    }

    /**
     * Restores the draft cached by checkedCacheDraft: it replaces the whole UI state and appends
     * the draft's products as selected. It returns silently when any part is missing.
     */
    fun loadCacheDraft() {
        val cache = Draft.draft ?: return
        val uiInfo = cache.second ?: return
        val products = cache.third ?: return

        _uiState.update { uiInfo }
        _selectedProducts.addAll(products.map {
            SelectableHotProduce(it, mutableStateOf(true))
        })
    }

    fun clearCacheDraft() = Draft.clear()


    private fun loadReeditDraft() {
        // Requires blackboardInfoForReedit to be set whenever shouldReedit is true; the !! throws
        // otherwise.
        val blackboardInfo = PublishesRepository.blackboardInfoForReedit!!

        editBlackboardId = blackboardInfo.blackboardReportId
        val cache = with(EditDraftAdapter) { blackboardInfo.asState() }
        val uiInfo = cache.first
        val products = cache.second

        _uiState.update { uiInfo }
        _selectedProducts.addAll(products.map {
            SelectableHotProduce(it, mutableStateOf(true))
        })

        // An edited video report holds only its uploaded URL, so the file is downloaded to get a
        // local uri, and downloadVideo replaces the selection when done.
        if (uiInfo.isHasVideo){
            val media = uiInfo.selectedPhotos[0]
            downloadVideo(media)
        }
        PublishesRepository.blackboardInfoForReedit = null
    }

    fun setRouteMediaInfo(videoInfo: PublishesMediaInfo) {
        _routeMediaInfo.value = videoInfo
    }

    /**
     * 点击图片列表中的图片用以即将编辑的图片
     *
     * @param media 图片 or 视频
     */
    fun preEditorMedia(media: PublishesMediaInfo) {
        onEditorMedia = media
    }

    /**
     * A null uri or no pending media only drops the pending item. Otherwise each item equal to it
     * becomes a new PublishesMediaInfo carrying just the edited uri and the old width and height,
     * so its other fields take their defaults.
     */
    fun doneEditorMedia(uri: Uri?) {
        if (onEditorMedia == null || uri == null) {
            onEditorMedia = null
            return
        }

        _uiState.update { state ->
            val newList = state.selectedPhotos.mapNotNullTo(mutableListOf()) { photoInfo ->
                if (photoInfo == onEditorMedia) {
                    PublishesMediaInfo(
                        uri = uri, width = onEditorMedia!!.width, height = onEditorMedia!!.height
                    )
                } else {
                    photoInfo
                }
            }
            onEditorMedia = null
            state.copy(selectedPhotos = newList)
        }
    }

    /**
     * 添加封面
     * 分为使用相册中选择的图片和使用从视频中生成的图片
     *
     * @param context
     * @param videoInfo 准备修改封面信息的视频
     * @param useAlbum 是否使用相册中选择的图片作为封面
     * @param albumUri 用户选择的图片
     * @param bitmap 从视频中生成的封面图片，纯内存Bitmap
     */
    fun addCoverForVideo(
        context: Context,
        videoInfo: PublishesMediaInfo,
        useAlbum: Boolean,
        albumUri: Uri? = null,
        bitmap: Bitmap? = null
    ) {
        // Only videos take covers.
        if (!videoInfo.isVideo) return

        // Album mode uses albumUri as it is; frame mode writes the bitmap out through
        // PublishesRepository to get a uri. One of the two must produce a uri, or the !! below
        // throws NullPointerException.
        var coverImage: Uri? = if (useAlbum) albumUri else null
        if (!useAlbum && bitmap != null) {
            coverImage = with(PublishesRepository) { bitmap.toUri(context) }
        }

        // The cover's own dimensions become the item's width and height. Exactly one of the two
        // cover fields is set and the other is cleared.
        val coverInfo = PublishesRepository.getImageInfoFromUri(context, coverImage!!)

        val newInfo = videoInfo.copy(
            coverFromFrameUri = if (useAlbum) null else coverImage,
            coverInAlbumUri = if (useAlbum) coverImage else null,
            width = coverInfo.first,
            height = coverInfo.second
        )

        _uiState.update { state ->
            val list = uiState.value.selectedPhotos.map {
                if (it == videoInfo) {
                    newInfo
                } else {
                    it
                }
            }

            state.copy(
                selectedPhotos = list.toMutableList()
            )
        }
    }

    /**
     * 重新排序已选择的照片
     *
     * @param fromIndex 原下标
     * @param toIndex 想要置换到的下标
     */
    fun resortMedias(fromIndex: Int, toIndex: Int) {
        // Moves the item in a copy of the list, so uiState emits the new order, e.g. moving index
        // 0 to 2 in [a, b, c] gives [b, c, a]. Either index out of range throws.
        _uiState.update { state ->
            state.copy(selectedPhotos = state.selectedPhotos.toMutableList().apply {
                val selectedImage = removeAt(fromIndex)
                add(toIndex, selectedImage)
            })
        }
    }

    fun addMedias(context: Context, albums: List<AlbumMediaInfo>) {
        if (albums.isEmpty()) return
        // One video among the picks switches to video mode: every picked item gets a frame cover,
        // and the result replaces the selection instead of appending to it.
        val videoExist = albums.any { it.isVideo() }

        viewModelScope.launch {
            // A single cover failure aborts the whole batch through runCatching, which leaves the
            // selection unchanged and shows a toast.
            kotlin.runCatching {
                val newMedias = mutableListOf<PublishesMediaInfo>()
                for (it in albums) {
                    var media = PublishesMediaInfo(
                        uri = it.mediaUri,
                        width = it.width.toString(),
                        height = it.height.toString()
                    )
                    if (videoExist) {
                        val cover =
                            PublishesRepository.loadFrameInVideo(context, it.mediaUri)
                                ?: throw IllegalStateException("封面生成失败")
                        val coverUri = with(PublishesRepository) { cover.toUri(context) }
                            ?: throw IllegalStateException("封面生成失败")
                        media = media.copy(
                            isVideo = true,
                            coverFromFrameUri = coverUri,
                            width = it.width.toString(),
                            height = it.height.toString()
                        )
                    }

                    newMedias.add(media)
                }

                val list = if (videoExist) {
                    newMedias
                } else {
                    _uiState.value.selectedPhotos.toList() + newMedias
                }

                list
            }.onSuccess { siteList ->
                relatedAlbums.apply {
                    clear()
                    addAll(albums)
                }
                _uiState.update { state ->
                    state.copy(
                        selectedPhotos = siteList.toMutableList(),
                        isLoading = false
                    )
                }
            }.onFailure {
                it.printStackTrace()
                toast(Exception("媒体添加失败:${it.message}").message)
            }
        }
    }

    fun removePhoto(photoInfo: PublishesMediaInfo) {
        _uiState.update { state ->
            val list = state.selectedPhotos.toMutableList()
            list.remove(photoInfo)

            relatedAlbums.firstOrNull { it.mediaUri == photoInfo.uri }?.let { relatedAlbums.remove(it) }

            state.copy(
                selectedPhotos = list
            )
        }
    }

    /**
     * 更新标题
     *
     * @param title 更新后的标题
     */
    fun updateTitle(title: String) {
        _uiState.update { state ->
            state.copy(
                title = title
            )
        }
    }

    /**
     * 更新描述
     *
     * @param content 更新后的描述
     */
    fun updateContent(content: String) {
        _uiState.update { state ->
            state.copy(
                content = content
            )
        }
    }

    /**
     * 更新关联成功后的商品信息
     *
     * @param items 关联的商品信息
     */
    fun updateRelatedCommodity(items: List<HotProduct>) {
        _uiState.update { state ->
            state.copy(relatedGoods = items)
        }
    }

    fun updatePrivacyChecked(isChecked: Boolean) {
        _uiState.update { state ->
            state.copy(isCheckedPrivacy = isChecked)
        }
    }

    fun cancelSubmitting() {
        _uiState.update { state -> state.copy(isSubmitting = false) }
    }


    /**
     * Does nothing until the theme has loaded. It fetches the theme again and runs callback only
     * when the theme is found, valid and running; each failed check shows its own toast.
     */
    fun checkThemeValid(callback: () -> Unit) {
        if (themeData.value == null) return

        with(PublishesRepository) { this@ViewModelPublishes.getThemeDetail(themeData.value!!.themeId) {
            onSuccess {
                if (it == null) toast("主题数据查询失败")
                else if (!it.isValid) toast("主题已失效")
                else if (!it.isRunning) toast("主题未开启")
                else callback()
            }
            onError { toast(it.errorMsg) }
        } }
    }

    /**
     * 检查是否正在提交
     *
     * @return true-是-还在提交, 禁止退出
     */
    fun quitCheckedSubmitting(): Boolean {
        return _uiState.value.isSubmitting
    }

    /**
     * Rule checks run off the main thread and stop before any state changes. isSubmitting is set
     * only after they pass, then all media upload and the results are written back so failed items
     * can be retried. Only a fully successful upload goes on to internalPublishesUploadInfo, which
     * clears isSubmitting when it finishes.
     */
    fun publishesBlackboard(context: Context) {
        viewModelScope.launch {
            runCatching {
                val checkErrorMsg = withContext(Dispatchers.Default) {
                    checkStandard()
                }
                if (checkErrorMsg.isNotEmpty()) {
                    throw IllegalStateException(checkErrorMsg)
                }
                _uiState.update { state -> state.copy(isSubmitting = true) }

                val medias = _uiState.value.selectedPhotos

                val mediaResult = PublishesRepository.uploadMedias(context, medias)

                val isAllSuccess = mediaResult.all { it.isUploadSuccess() }
                _uiState.update { state ->
                    state.copy(selectedPhotos = mediaResult.toMutableList())
                }

                if (!isAllSuccess) {
                    // Reports the message of the last failed item that has one, e.g. with two
                    // failures only the second error shows; null if none has a message.
                    val error =
                        mediaResult.lastOrNull { !it.uploadErrorMessage.isNullOrEmpty() }?.uploadErrorMessage
                    throw IllegalStateException("媒体文件上传失败($error)")
                }
            }.onSuccess {
                internalPublishesUploadInfo()
            }.onFailure {
                it.printStackTrace()
                if (viewModelScope.isActive) {
                    toast(it.message)
                }
                _uiState.update { state -> state.copy(isSubmitting = false) }
            }
        }
    }

    private fun internalPublishesUploadInfo() {
        // Reads state after the uploads, so the media carry their upload results; when isHasVideo
        // is set, the video is taken as the first item.
        val privacy = _uiState.value
        val themeId = themeData.value?.themeId
        val video = if (privacy.isHasVideo) privacy.selectedPhotos[0] else null
        val medias = privacy.selectedPhotos
        val title = privacy.title
        val content = privacy.content

        // An empty editBlackboardId publishes a new report, otherwise it edits that report;
        // themeId must be loaded or the !! throws.
        PublishesRepository.publishesUploadInfo(
            editBlackboardId,
            themeId!!,
            title,
            content,
            video,
            _selectedProducts,
            medias,
            viewModelScope
        ) {
            onSuccess {
                // Edits broadcast refreshBlackboard with the returned id, and new reports drop the
                // local draft. Either way a non-empty id is posted to isPublishesSuccess.
                if (isEdit()) {
                    toast("编辑成功")
                    stringPost("refreshBlackboard", it ?: "")
                } else {
                    toast("发布成功")
                    clearCacheDraft()
                }
                if (!it.isNullOrEmpty()) isPublishesSuccess.postValue(it)
            }
            onError {
                it.printStackTrace()
                if (viewModelScope.isActive) {
                    toast(it.errorMsg)
                }
            }
            onComplete {
                _uiState.update { state -> state.copy(isSubmitting = false) }
            }
        }
    }

    /**
     * 上传失败了点击重新上传
     *
     * @param mediaInfo 需要重新上传的媒体信息
     */
    fun uploadCurrentMedia(context: Context, mediaInfo: PublishesMediaInfo) {
        // Retries one failed item. The returned media replaces every item with the same uri, even
        // when it carries a new upload error, which is shown as a toast.
        viewModelScope.launch {
            isReUploading.value = true
            kotlin.runCatching {
                PublishesRepository.uploadMedia(context, mediaInfo)
            }.onSuccess {
                if (!it.uploadErrorMessage.isNullOrEmpty())
                    toast(it.uploadErrorMessage)

                _uiState.update { state ->
                    val newList = uiState.value.selectedPhotos.map { photo ->
                        if (photo.uri == mediaInfo.uri) {
                            it
                        } else {
                            photo
                        }
                    }
                    state.copy(selectedPhotos = newList.toMutableList())
                }
                isReUploading.value = false
            }.onFailure {
                it.printStackTrace()
                toast(it.message)
                delay(500)
                isReUploading.value = false
            }

        }

    }

    /**
     * Returns the message of the first failing rule, checked in the order photos, title, consent,
     * or an empty string when all pass. The trim drops every char up to space, so "  " counts as
     * an empty title.
     */
    private fun checkStandard(): String {
        var errorMsg = ""
        kotlin.runCatching {
            val privacy = _uiState.value
            if (privacy.selectedPhotos.isEmpty()) throw IllegalStateException("请选择照片或视频")
            if (privacy.title.trim { it <= ' ' }.isEmpty()) throw IllegalStateException("请输入标题")
            if (!privacy.isCheckedPrivacy) throw IllegalStateException("请查看同意《示例书院用户共创内容协议》")
        }.onFailure { errorMsg = it.message!! }

        return errorMsg
    }

    /**
     * 下拉刷新商品数据
     */
    fun refreshHotProduct() {
        // Setting the page to 0 and clearing the cursor makes the next request page 1, which
        // replaces the list; the search word is dropped, so the picker returns to hot mode.
        selectableGoodsCurrentPage = 0
        _selectableGoodsSearchWord = ""
        _hotProductInfo = HotBuyInfo("", listOf())
        getHotProductList()
    }

    /**
     * 上拉加载更多商品
     */
    fun loadMoreProduct() {
        if (_selectableGoodsSearchWord.isEmpty()) {
            getHotProductList()
        } else {
            search(_selectableGoodsSearchWord)
        }
    }

    private fun getHotProductList() {
        isLoadingForReqGoods.value = true
        // Sends the previous page's cursor and the incremented page, e.g. page 1 after a refresh,
        // then 2, 3 and so on.
        with(PublishesRepository) { this@ViewModelPublishes.getHotProduct(_hotProductInfo.cursor,
            ++selectableGoodsCurrentPage,
            selectableGoodsPageSize
        ) {
            onSuccess {
                if (it == null) return@onSuccess
                // Page 1 replaces the stored list; later pages append to it and keep the new
                // cursor.
                _hotProductInfo = if (!isGoodsRefresh) {
                    it.copy(it.cursor, _hotProductInfo.hotItemList + it.hotItemList)
                } else {
                    it
                }
                // Rows are rebuilt from the full gathered list, and each selection flag is set
                // again by numId.
                _selectableHotProducts.clear()
                _selectableHotProducts.addAll(_hotProductInfo.hotItemList.map { hotProduct ->
                    SelectableHotProduce(
                        hotProduct, mutableStateOf(
                            _selectedProducts.any { it.hotProduct.numId == hotProduct.numId }
                        )
                    )
                })
            }
            onError {
                toast(it.message)
                it.printStackTrace()
            }
            onComplete { isLoadingForReqGoods.value = false }
        } }
    }


    /**
     * Returns false for a numId already selected, or with a toast when 10 are selected. Otherwise
     * it marks the product, adds it, updates the matching picker row and returns true.
     */
    fun addProduct(selectableHotProduce: SelectableHotProduce): Boolean {

        val product = _selectedProducts.firstOrNull {
            it.hotProduct.numId == selectableHotProduce.hotProduct.numId
        }
        if (product != null) return false


        return if (_selectedProducts.size < 10) {
            selectableHotProduce.isSelect.value = true
            _selectedProducts.add(selectableHotProduce)

            replaceProduct(selectableHotProduce)
            true
        } else {
            toast("最多选择${MAX_SELECT_RELATE_COMMODITY}个商品")
            false
        }
    }

    fun removeProduct(selectableHotProduce: SelectableHotProduce) {

        // Matches by numId, so the removed entry may be a different instance from the argument;
        // the argument is what gets unselected and written back to the picker.
        val product = _selectedProducts.firstOrNull {
            it.hotProduct.numId == selectableHotProduce.hotProduct.numId
        }
            ?: return


        selectableHotProduce.isSelect.value = false
        _selectedProducts.remove(product)

        replaceProduct(selectableHotProduce)
    }

    /**
     * Writes a copy into the row with the same numId so the state list registers a change;
     * products that are not shown are left alone.
     */
    private fun replaceProduct(selectableHotProduce: SelectableHotProduce) {
        val index =
            _selectableHotProducts.indexOfFirst { it.hotProduct.numId == selectableHotProduce.hotProduct.numId }
        if (index != -1) {
            _selectableHotProducts[index] = selectableHotProduce.copy()
        }
    }

    fun search(word: String) {
        // A new word restarts paging at page 1, and the hot-list page is saved only when leaving
        // hot mode. Repeating the same word loads its next page, e.g. hot list on page 3, search
        // "x" requests page 1, "x" again page 2, and clearSearch restores page 3.
        if (_selectableGoodsSearchWord != word) {
            if (_selectableGoodsSearchWord.isEmpty()) hotGoodsCurrentPage = selectableGoodsCurrentPage
            selectableGoodsCurrentPage = 0
            _selectableGoodsSearchWord = word
        }
        isLoadingForReqGoods.value = true
        with(PublishesRepository) { this@ViewModelPublishes.searchForWord(++selectableGoodsCurrentPage,
            selectableGoodsPageSize,
            word
        ) {
            onSuccess {
                if (it == null) return@onSuccess
                _searchProductInfo = if (!isGoodsRefresh) {
                    it.copy(_searchProductInfo.itemV2VOList + it.itemV2VOList)
                } else {
                    it
                }
                _selectableHotProducts.clear()
                _selectableHotProducts.addAll(_searchProductInfo.itemV2VOList.map { hotProduct ->
                    SelectableHotProduce(
                        hotProduct,
                        mutableStateOf(
                            _selectedProducts.any {
                                it.hotProduct.numId == hotProduct.numId
                            }
                        )
                    )
                })
            }
            onError {
                toast(it.errorMsg)
            }
            onComplete { isLoadingForReqGoods.value = false }
        } }
    }

    /**
     * Goes back to the cached hot list without a request, rebuilding the rows so selections made
     * during the search show up.
     */
    fun clearSearch() {
        if (_selectableGoodsSearchWord.isEmpty()) return
        _selectableGoodsSearchWord = ""
        selectableGoodsCurrentPage = hotGoodsCurrentPage
        _selectableHotProducts.clear()
        _selectableHotProducts.addAll(_hotProductInfo.hotItemList.map { hotProduct ->
            SelectableHotProduce(
                hotProduct,
                mutableStateOf(_selectedProducts.any {
                    hotProduct.numId == it.hotProduct.numId
                }
                )
            )
        })

    }

    /**
     * Stores the current state, theme and selected products through Draft; themeData must be
     * loaded, or the !! throws.
     */
    fun saveDraft() {
        val uiInfo = _uiState.value
        val themeInfo = _themeData.value!!
        val products = _selectedProducts.toList().map { it.hotProduct }

        Draft.saveDraft(uiInfo, themeInfo, products)
    }

    /**
     * Starts forwarding progress and replays the last value at once, so a view opened mid-download
     * sees where it stands, or 100 or -1 if it has ended.
     */
    fun showDownloadProgress() {
        _showDownload = true
        downloadVideoStatus.postValue(_downloadProgress)
    }

    private fun downloadVideo(media: PublishesMediaInfo) {
        val url = media.uploadedUrl ?: return

        // Saves to the app cache dir under the URL's last path segment, e.g. .../v/clip.mp4
        // becomes clip.mp4.
        val filename = url.substringAfterLast("/")
        val relativePath = app.cacheDir.path

        DownloadClient.download(url, relativePath, filename) {
            onSuccess {
                val videoUri = UriUtils.file2Uri(it)
                // The local file replaces the whole selection as a single video item that keeps
                // its upload fields.
                _uiState.update { state ->
                    state.copy(selectedPhotos = mutableListOf(media.copy(uri = videoUri)))
                }
                _downloadProgress = 100
                if (_showDownload) {
                    downloadVideoStatus.postValue(100)
                    _showDownload = false
                }
            }
            onFailed {
                _downloadProgress = -1
                if (_showDownload) {
                    downloadVideoStatus.postValue(-1)
                    _showDownload = false
                }
            }
            onProgress { progress, downloadSize ->
                _downloadProgress = progress
                if (_showDownload) {
                    downloadVideoStatus.postValue(progress)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        DownloadClient.cancelDown()
    }
}
