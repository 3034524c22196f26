/*
 * Builds the compose screen for publishing a blackboard post: media picking, title and content
 * input, extra tags, related goods and the publish button. Screen state comes from a
 * ViewModelPublishes obtained from the context, and each user action is forwarded to one of its
 * methods. Most dialogs show while a flag is true, either a local remembered variable or a flag
 * held by the view model, and their dismiss callbacks clear that flag. addPhoto runs the album
 * picker, passes media within the size and duration limits to the view model, and puts oversized
 * ones into tooLargeMedias, which drives the size warning dialog. ConfirmDialog and LoadingDialog
 * are the shared dialog shells used here.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.core.ui.compose.black00
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.LogUtils
import com.melrovan.utils.NetworkUtils
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.media.Album
import com.melrovan.utils.media.AlbumMediaInfo
import com.alnolio.app.service.feature.blackboard.model.PublishesBlackboardUiState
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo
import com.alnolio.medias.extras.SingleEditorResultContract
import java.util.Calendar

/**
 * Computed on each read: local midnight of the current day. It is stored under
 * "wifi_tips" and compared by equality.
 */
val todayTime: Long get() = run {
    // Because the getter runs on each read, two reads on the same day (say 09:15 and 23:59) give
    // equal values, while a read after midnight gives a new value, so the stored day no longer
    // matches and the Wi-Fi tip can show again.
    Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

/**
 * 发布面板
 */
@Composable
fun PublishesScreen(
    onNavigateToPreview: (PublishesMediaInfo) -> Unit = {},
    onCoverSelector: (PublishesMediaInfo) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val publishesViewModel: ViewModelPublishes = context.publishesViewModel()
    // UI State
    val uiState by publishesViewModel.uiState.collectAsState()
    // theme stays null until the LiveData emits, so every later use falls back to a default, such
    // as 0 credits, 200 MB per video and 10 MB per image.
    val theme by publishesViewModel.themeData.observeAsState()

    val scrollState = rememberScrollState()
    // wifi提示
    var showWifiTips by remember { mutableStateOf(false) }
    // 上一次缓存内容
    val lastCacheShow = publishesViewModel.lastCacheShow

    val isSubmitting = uiState.isSubmitting
    val shouldShowPermission = publishesViewModel.shouldShowPermission
    var isShowBottomCommodity by remember { mutableStateOf(false) }

    // derivedStateOf recomputes when the state it reads changes. addPhoto appends to
    // tooLargeMedias to raise the warning dialog, and that dialog's dismiss clears the list to
    // hide it.
    val hasLargeFile by remember { derivedStateOf { publishesViewModel.tooLargeMedias.isNotEmpty() } }

    var showQuitDialog by remember { mutableStateOf(false) }

    // 视频下载进度
    val downloadProgress = publishesViewModel.downloadVideoStatus.observeAsState().value ?: 0

    val selectedPhotos = uiState.selectedPhotos
    // Keyed on the selectedPhotos instance, so the check reruns only when the list changes. An
    // item counts as failed only when it has tried to upload and is not successful, so items that
    // have never tried do not block publishing.
    val hasTryUploadFailed = remember(selectedPhotos) {
        uiState.selectedPhotos.any { it.hasTryUploaded && !it.isUploadSuccess() }
    }
    // The launcher is registered during composition. onEdit calls preEditorMedia before it
    // launches the editor, and doneEditorMedia then receives the editor's result.
    val editorResult = rememberLauncherForActivityResult(contract = SingleEditorResultContract()) {
        publishesViewModel.doneEditorMedia(it)
    }

    Scaffold(
        topBar = {},
        bottomBar = {
            Column(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // 隐私卡片
                PublishesBlackboardPrivacyCard(publishesViewModel)
                // 发布按钮
                PublishesBlackboardButton(
                    hasTryUploadFailed,
                    Modifier.padding(bottom = 30.dp)
                ) {
                    // While any upload has failed, tapping the button does nothing. Publishing
                    // runs only if checkThemeValid invokes its callback.
                    if (!hasTryUploadFailed) {
                        publishesViewModel.checkThemeValid {
                            publishesViewModel.publishesBlackboard(context)
                        }
                    }
                }
            }
        },
        containerColor = Color.White
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .verticalScroll(scrollState)
        ) {
            // 顶部 标签卡片
            PublishesTopTagCard(theme?.strategyId, theme?.successIntegral ?: 0)
            // 媒体选择
            MediaSelectScreen(
                publishes = publishesViewModel,
                onAddClick = {
                    if (!NetworkUtils.getWifiEnabled()) {
                        //mmkv本日没有弹出过一次提示
                        if (mmkv.getLong("wifi_tips", 0L) != todayTime) {
                            // On mobile data the tip shows in place of the picker the first time
                            // each day. This path does not call checkPermissionIntro; the tip's
                            // confirm button calls addPhoto directly.
                            showWifiTips = true
                        } else if (publishesViewModel.checkPermissionIntro()) {
                            // The picker opens only when checkPermissionIntro returns true.
                            addPhoto(uiState, theme, publishesViewModel, context)
                        }
                    } else if (publishesViewModel.checkPermissionIntro()) {
                        addPhoto(uiState, theme, publishesViewModel, context)
                    }
                },
                onRemove = {
                    publishesViewModel.removePhoto(it)
                },
                onSelectCover = {
                    if (it.isVideo && it.uri == null) {
                        // 正在下载中
                        publishesViewModel.showDownloadProgress()
                    } else {
                        // A video with no uri is treated as still downloading, so the progress
                        // dialog shows and cover selection does not open.
                        onCoverSelector(it)
                    }
                },
                onEdit = {
                    publishesViewModel.preEditorMedia(it)
                    it.uri?.let { uri -> editorResult.launch(uri) }
                },
                onItemClick = {
                    onNavigateToPreview(it)
                },
                onRetry = {
                    publishesViewModel.uploadCurrentMedia(context, it)
                },
            )
            // 帖子标题
            TitleInputCard(uiState.title, modifier = Modifier.padding(top = 12.dp)) {
                publishesViewModel.updateTitle(it)
            }
            // 帖子内容
            ContentInputCard(uiState.content) {
                publishesViewModel.updateContent(it)
            }
            // 额外标签控制
            ExtrasTagCard(publishesViewModel)
            // 相关商品
            RelateGoodsCard(
                products = uiState.relatedGoods,
                credits = theme?.relatedItemIntegral ?: 0,
                onClick = {
                    isShowBottomCommodity = true
                }
            )
        }


    }

    // 返回键：先关闭商品弹窗
    BackHandler(true) {
        // One back press closes the goods sheet. The next back press leaves the screen through
        // onBack.
        if (isShowBottomCommodity) {
            isShowBottomCommodity = false
        } else {
            onBack()
        }
    }

    // 底部商品弹窗
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isShowBottomCommodity) black00.copy(alpha = 0.3f) else Color.Transparent)
            .then(if (isShowBottomCommodity) Modifier.clickable(
                interactionSource = null,
                indication = null,
                onClick = {}
            ) else Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // While the sheet is open, the empty clickable on the parent Box consumes taps on the
        // dimmed area with no ripple. On dismiss, the hotProduct of each selected product is
        // written back as the post's related goods.
        AnimateBottomCommodity(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = isShowBottomCommodity,
            viewModel = publishesViewModel,
            onDismiss = {
                LogUtils.i("dismiss")
                isShowBottomCommodity = false
                val relatedProducts =
                    publishesViewModel.selectedProducts.map { it.hotProduct }
                publishesViewModel.updateRelatedCommodity(relatedProducts)
            })
    }

    // 弹窗

    // loading
    if (isSubmitting) {
        // The dialog stays shown while isSubmitting is true. A back press asks
        // quitCheckedSubmitting, and the quit confirmation opens only if it returns true.
        LoadingDialog(progress = 0, onDismissRequest = {
            if (publishesViewModel.quitCheckedSubmitting()) {
                showQuitDialog = true
            }
        }, tipTags = "发布中")
    }
    // 重新上传中
    if (publishesViewModel.isReUploading.value) {
        // Dismissing this dialog only sets isReUploading to false, which hides it.
        LoadingDialog(progress = 0, onDismissRequest = {
            publishesViewModel.isReUploading.value = false
        }, tipTags = "重新上传中")
    }

    // 退出发布确认弹窗
    if (showQuitDialog) {
        // After onConfirm, ConfirmDialog also calls onDismissRequest, so showQuitDialog is reset
        // after onBack.
        ConfirmDialog(confirmText = "退出", text = "退出将中断发布", onConfirm = {
            onBack()
        }, onDismissRequest = {
            showQuitDialog = false
        })
    }

    // 上一次缓存内容 确认弹窗
    if (lastCacheShow.value) {
        // Both buttons also run onDismissRequest, so the prompt closes after either loading or
        // clearing the draft. Dismissing it by tapping outside or pressing back runs neither
        // action.
        ConfirmDialog(text = "继续编辑上一次未发布内容？", onConfirm = {
            publishesViewModel.loadCacheDraft()
        }, onCancel = {
            publishesViewModel.clearCacheDraft()
        }, onDismissRequest = {
            lastCacheShow.value = false
        })
    }

    // 图片编辑 退出二次弹窗
    if (publishesViewModel.editNoSaveTips.value) {
        // Confirming finishes the host only when the context is an Activity; otherwise confirming
        // just closes the prompt.
        ConfirmDialog(confirmText = "退出", text = "退出后不会保存当前编辑内容，确认退出？", onConfirm = {
            (context as? Activity)?.finish()
        }, onDismissRequest = {
            publishesViewModel.editNoSaveTips.value = false
        })
    }

    // 媒体大小超过上限 警告弹窗
    if (hasLargeFile) {
        // The title depends only on the first oversized item. For example, the list [video, image]
        // gets the video message with the video limit.
        val tooLargeMedias = publishesViewModel.tooLargeMedias
        val title = if (tooLargeMedias[0].isVideo()) {
            val videoSizeLimit = theme?.videoSizeLimit ?: 200
            "下列视频大小超过${videoSizeLimit}MB，添加失败"
        } else {
            val imageSizeLimit = theme?.imageSizeLimit ?: 10
            "下列图片大小超过${imageSizeLimit}MB，添加失败"
        }
        // Clearing the list when the dialog is dismissed makes hasLargeFile false, which closes
        // the dialog.
        MediaTooLargeDialog(title, imageResIds = tooLargeMedias, onNavigateToPreview = onNavigateToPreview) {
            publishesViewModel.tooLargeMedias.clear()
        }
    }

    // 是否有下载中的视频
    if (downloadProgress in 1..99) {
        // Shown only for progress 1 to 99, so 0 and 100 hide it. A back press finishes the
        // activity only at 1 to 90; at 95, for example, it does nothing and the dialog stays.
        LoadingDialog(progress = downloadProgress, onDismissRequest = {
            if (downloadProgress in 1..90) {
                (context as? Activity)?.finish()
            }
        }, tipTags = "loading..")
    }

    // 非wifi提示
    if (showWifiTips) {
        // ConfirmDialog calls onDismissRequest after onConfirm too, so either button, or
        // dismissing the dialog, records today's date and hides the tip until the next day.
        ConfirmDialog(confirmText = "继续", text = "检测到您正在使用移动数据，建议切换至 Wi-Fi 上传图片/视频避免产生高额流量费用", onConfirm = {
            addPhoto(uiState, theme, publishesViewModel, context)
        }, onDismissRequest = {
            mmkv.putLong("wifi_tips", todayTime)
            showWifiTips = false
        })
    }

    // 权限提示
    if (shouldShowPermission.value) {
        // The trailing lambda is onDismissRequest. Because ConfirmDialog runs it after onConfirm,
        // confirming calls updateShowPermissionIntro twice and then opens the picker, while
        // cancelling calls it once.
        ConfirmDialog(
            confirmText = "继续",
            cancelText = "取消",
            text = "我们需要获取您的相机、媒体权限，用于获取照片和视频上传黑板报。",
            onConfirm = {
                publishesViewModel.updateShowPermissionIntro()
                addPhoto(uiState, theme, publishesViewModel, context)
            }) {
            publishesViewModel.updateShowPermissionIntro()
        }
    }

}

/**
 * Each button runs its own action and then onDismissRequest, so callers clear their visibility
 * flag in onDismissRequest. Tapping outside or pressing back calls only onDismissRequest, never
 * onCancel. The cancel button is not shown when cancelText is null or empty.
 */
@Composable
fun ConfirmDialog(
    title: String = "提示",
    confirmText: String = "确认",
    cancelText: String? = "取消",
    text: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    onDismissRequest: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(onClick = {
                onConfirm()
                onDismissRequest()
            }) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            if (!cancelText.isNullOrEmpty()) {
                Button(onClick = {
                    onCancel()
                    onDismissRequest()
                }) {
                    Text(text = cancelText)
                }
            }
        },
        title = { Text(text = title) },
        text = { Text(text = text) }
    )
}

/**
 * 添加视频或者图片
 */

private fun addPhoto(
    uiState: PublishesBlackboardUiState,
    theme: BlackBoardThemeInfo?,
    viewModel: ViewModelPublishes,
    context: Context
) {
    // At most 9 items can be selected. With 3 already selected, restMaximum is 6. first is true
    // only when nothing is selected yet, and the function returns when 9 or more are already
    // selected.
    val restMaximum = 9 - uiState.selectedPhotos.size
    val first = restMaximum == 9
    if (restMaximum < 1) return
    val videoSizeLimit = theme?.videoSizeLimit ?: 200
    // With no theme, video length is not limited.
    val videoTimeLimit = theme?.videoTimeLimit ?: Int.MAX_VALUE
    val imageSizeLimit = theme?.imageSizeLimit ?: 10
    Album.selectMedias(restMaximum, first) { medias ->
        val tooLargeMedias = arrayListOf<AlbumMediaInfo>()
        val remainMedias = arrayListOf<AlbumMediaInfo>()
        medias.forEach { media ->
            LogUtils.i(media)
            // 类型判断
            if (media.isVideo()) {
                // 视频时间限制
                if ((media.duration?.toInt() ?: 0) / 1000 > videoTimeLimit) {
                    toast("上传视频不可超过${videoTimeLimit / 60}分钟")
                    return@forEach
                }
                // 视频大小限制
                if (media.sizeMB > videoSizeLimit) {
                    tooLargeMedias.add(media)
                } else {
                    remainMedias.add(media)
                }
            } else {
                // 图片大小限制
                if (media.sizeMB > imageSizeLimit) {
                    tooLargeMedias.add(media)
                } else {
                    remainMedias.add(media)
                }
            }
        }
        // 添加及上传图片列表
        if (remainMedias.isNotEmpty()) viewModel.addMedias(context, remainMedias)
        // 添加太大的视频图片数组
        if (tooLargeMedias.isNotEmpty()) viewModel.tooLargeMedias.addAll(tooLargeMedias)
    }
}

@Composable
fun LoadingDialog(
    progress: Int,
    onDismissRequest: () -> Unit = {},
    dismissOnClickOutside: Boolean = false,// 点击外部是否关闭弹窗
    dismissOnBackPress: Boolean = true,// 按后退键是否关闭弹窗
    tipTags: String = ""
) {
    // By default a back press dismisses the dialog and a tap outside does not. Either way, closing
    // it depends on the caller's onDismissRequest clearing the flag that shows it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        Card(
            modifier = Modifier
                .wrapContentSize()
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(8.dp)
                ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Black.copy(alpha = 0.9f)
            )
        ) {
            LoadingDialogContent(progress = progress, tipTags)
        }
    }
}

@Preview(widthDp = 376, heightDp = 812)
@Composable
private fun PreviewPublishesScreen() {
    Box(modifier = Modifier.background(Color.White)) {
        PublishesScreen()
    }
}
