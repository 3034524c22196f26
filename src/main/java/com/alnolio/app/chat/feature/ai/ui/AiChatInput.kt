/*
 * Chat input bar whose data belongs to the caller: the text, the selected image uris, their upload
 * statuses and the round status all come in as parameters, and every change goes out through a
 * callback. Inside, it keeps only whether the plus panel is open and the uri handed to the camera.
 * Images arrive through the album or camera launcher, both gated by pick, and are passed on
 * through onAddImage. Each thumbnail reports a remove, a retry or a preview request. The
 * right-hand button always calls onSend, whether it shows send or stop, so the caller decides what
 * a tap means from the round status.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import com.alnolio.app.chat.domain.repository.ImageUploadStatus
import com.alnolio.app.chat.domain.repository.MessageRepository
import java.io.File

/**
 * Accent for the send/stop button while it is active; the inactive state uses a paler lilac.
 */
private val InputPurple = Color(0xFF7C5CE6)

/**
 * AI 对话输入栏：文本输入、发送/停止按钮、"+" 面板（相册、拍照）以及已选图片（上传中、失败重试、删除）。
 * [shouldDismissPlusPanel] 每次变化都收起 "+" 面板。
 */
@Composable
fun AiChatInput(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    images: List<Uri>,
    imageUploadStatus: Map<Uri, ImageUploadStatus>,
    onAddImage: (List<Uri>) -> Unit,
    onRemoveImage: (Uri) -> Unit,
    onRetryUploadImage: (Uri) -> Unit,
    messageStatus: MessageRoundStatus,
    shouldDismissPlusPanel: Int,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    var mediaPanelVisible by remember { mutableStateOf(false) }
    // rememberSaveable keeps the camera's target uri across activity recreation, which can happen
    // while the camera app is in front, so the result callback can still find it. The panel flag
    // uses plain remember and comes back closed after a recreation.
    var pendingCameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // Both Questing and Streaming count as answering, and either one switches the button to the
    // stop glyph.
    val answering = messageStatus == MessageRoundStatus.Questing || messageStatus == MessageRoundStatus.Streaming
    // Slots left under the repository limit; this reaches zero, or goes below it, once images.size
    // meets MAX_IMAGE_COUNT, and pick treats both cases the same.
    val remaining = MessageRepository.MAX_IMAGE_COUNT - images.size

    // Keyed on the counter's value, so the effect runs on first composition and again on every
    // change, closing the panel each time.
    LaunchedEffect(shouldDismissPlusPanel) { mediaPanelVisible = false }

    // The picker returns an empty list when the user leaves without choosing, so nothing is added
    // in that case.
    val albumLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) onAddImage(uris)
    }
    // TakePicture writes into the uri given at launch and reports only whether it saved. The
    // pending uri is used on success and cleared whatever the outcome.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = pendingCameraUri
        if (saved && uri != null) onAddImage(listOf(uri))
        pendingCameraUri = null
    }

    // Shared gate for both panel actions. With no slot left it only shows the limit toast;
    // otherwise it hides the keyboard, drops focus and closes the panel before starting the picker
    // or the camera.
    fun pick(action: () -> Unit) {
        if (remaining <= 0) {
            toast("最多选择${MessageRepository.MAX_IMAGE_COUNT}张图片")
            return
        }
        keyboardController?.hide()
        focusManager.clearFocus()
        mediaPanelVisible = false
        action()
    }

    Column(modifier = modifier.fillMaxWidth().background(Color.White)) {
        if (images.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are keyed by the uri string, so a thumbnail keeps its state when others
                // are removed. indexOf gives -1 for a uri no longer in the list, and coerceAtLeast
                // turns that into 0 as the preview's start index.
                items(images, key = { it.toString() }) { uri ->
                    SelectedImage(
                        uri = uri,
                        status = imageUploadStatus[uri],
                        onOpenPreview = {
                            context.openAiImagePreview(images.map { it.toString() }, images.indexOf(uri).coerceAtLeast(0))
                        },
                        onRemove = { onRemoveImage(uri) },
                        onRetry = { onRetryUploadImage(uri) },
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggles the panel and shows × while it is open; the keyboard is hidden first so the
            // keyboard and the panel are not both up.
            RoundButton(label = if (mediaPanelVisible) "×" else "+", color = Color(0xFFF2F2F2), textColor = Color(0xFF262626)) {
                keyboardController?.hide()
                focusManager.clearFocus()
                mediaPanelVisible = !mediaPanelVisible
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the field all the width left between the two 36 dp buttons and
            // their 8 dp spacers.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFFF5F5F5))
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint is drawn in the same box, beneath the field, only while the text is
                // empty, serving as the placeholder BasicTextField does not have.
                if (text.isEmpty()) {
                    Text("有问题，尽管问", color = Color(0xFFAAAAAA), fontSize = 15.sp)
                }
                BasicTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 15.sp),
                    maxLines = 5,
                )
            }
            Spacer(Modifier.width(8.dp))
            // Colour is the only cue here: the button stays clickable even with nothing to send,
            // and a tap reaches onSend either way. Text made only of spaces counts as empty unless
            // an image is selected.
            val canSend = text.isNotBlank() || images.isNotEmpty()
            RoundButton(
                label = if (answering) "■" else "↑",
                color = if (answering || canSend) InputPurple else Color(0xFFD6CCF7),
                textColor = Color.White,
                onClick = onSend,
            )
        }
        if (mediaPanelVisible) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                PanelItem("相册") { pick { albumLauncher.launch("image/*") } }
                PanelItem("拍照") {
                    // Building the target file and its content uri can throw, for example when the
                    // FileProvider paths do not cover this folder; any such failure ends in a
                    // toast instead of a launch.
                    pick {
                        runCatching {
                            // under files/, a directory the app's FileProvider paths share
                            val dir = File(context.filesDir, "ai_camera").apply { mkdirs() }
                            val file = File(dir, "camera_${System.currentTimeMillis()}.jpg")
                            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                        }.onSuccess { uri ->
                            pendingCameraUri = uri
                            // The uri is stored before launching, so the result callback can match
                            // the saved photo to it.
                            cameraLauncher.launch(uri)
                        }.onFailure { toast("无法打开相机") }
                    }
                }
            }
        }
    }
}

/**
 * A 64 dp thumbnail tile: tapping the image opens the preview, an overlay shows the upload status,
 * and the remove badge is drawn last so it stays on top and can still be tapped.
 */
@Composable
private fun SelectedImage(
    uri: Uri,
    status: ImageUploadStatus?,
    onOpenPreview: () -> Unit,
    onRemove: () -> Unit,
    onRetry: () -> Unit,
) {
    Box(modifier = Modifier.size(64.dp)) {
        AsyncImage(
            model = uri,
            contentDescription = "已选图片",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFEEEEEE))
                .clickable(onClick = onOpenPreview)
        )
        // Uploading dims the tile under a spinner. UploadFailure dims it more, and the overlay
        // itself takes taps as a retry, covering the preview click. A null status, or any other,
        // leaves the plain image.
        when (status) {
            is ImageUploadStatus.Uploading -> Box(
                Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).background(Color(0x66000000)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp, color = Color.White)
            }

            is ImageUploadStatus.UploadFailure -> Box(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0x99000000))
                    .clickable(onClick = onRetry),
                contentAlignment = Alignment.Center
            ) {
                Text("重试", color = Color.White, fontSize = 12.sp)
            }

            else -> Unit
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(18.dp)
                .clip(CircleShape)
                .background(Color(0x99000000))
                .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center
        ) {
            Text("×", color = Color.White, fontSize = 12.sp)
        }
    }
}

@Composable
private fun RoundButton(label: String, color: Color, textColor: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(36.dp).clip(CircleShape).background(color).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = textColor, fontSize = 18.sp)
    }
}

@Composable
private fun PanelItem(label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(52.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFFF2F2F2)),
            contentAlignment = Alignment.Center
        ) {
            // The tile shows the first character of the label as its glyph.
            Text(label.take(1), color = Color(0xFF262626), fontSize = 18.sp)
        }
        Text(label, modifier = Modifier.padding(top = 6.dp), color = Color(0xFF666666), fontSize = 12.sp)
    }
}
