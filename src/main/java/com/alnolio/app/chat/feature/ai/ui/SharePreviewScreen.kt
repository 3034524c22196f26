/*
 * Previews one chat round as a long card and lets the user share it to a conversation or save it
 * to the gallery as an image. Both bottom actions go through shareImage or saveImage. Each checks
 * the shared isSaving flag and renders the same ShareLongImageContent offscreen into a bitmap
 * through renderShareLongImage. It then passes the bitmap to a file or gallery writer on the IO
 * dispatcher, recycles it and clears the flag. Because the on-screen preview and the exported
 * bitmap come from one composable, they share content and layout. On Android 9 and below, saving
 * first checks for the write-storage permission and requests it if needed.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.melrovan.commonlib.R as commonlibR
import com.melrovan.commonlib.feature.qrcode.generateQRCode
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.R
import com.alnolio.app.chat.feature.ai.ShareRoundUiState
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debounce window for both bottom actions, in milliseconds, passed to debounceClick.
 */
private const val ACTION_DEBOUNCE_MILLIS = 1000L

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SharePreviewScreen(
    round: ShareRoundUiState,
    onBack: () -> Unit,
    onShare: (File) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on round.chatId, so switching to another round starts with the flag cleared. The
    // helpers get the flag through getter and setter lambdas, so they read the current value at
    // call time rather than a captured copy.
    var isSaving by remember(round.chatId) { mutableStateOf(false) }

    // 保存图片 - 权限请求器
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Only a grant continues to saveImage. A denial shows a toast and writes nothing.
            saveImage(scope, { isSaving }, { isSaving = it }, context, round)
        } else {
            toast("需要存储权限才能保存图片")
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(text = "分享预览")
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        BackArrowIcon()
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding()
                    .padding(top = 18.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                SharePreviewAction(
                    text = "分享到会话",
                    enable = !isSaving,
                    icon = { ShareActionIcon() },
                    onClick = {
                        shareImage(scope, { isSaving }, { isSaving = it }, context, round, onShare)
                    },
                    modifier = Modifier.weight(1f)
                )
                SharePreviewAction(
                    text = "保存到相册",
                    enable = !isSaving,
                    icon = { SaveActionIcon() },
                    onClick = {
                        // Android 9 及以下需要请求 WRITE_EXTERNAL_STORAGE 权限
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            val hasPermission = ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                            // When the permission is missing, the click launches the request and
                            // ends here. The save then resumes from the launcher callback above.
                            if (!hasPermission) {
                                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                return@SharePreviewAction
                            }
                        }
                        saveImage(scope, { isSaving }, { isSaving = it }, context, round)
                    },
                    modifier = Modifier.weight(1f)
                )
            }
        },
        containerColor = Color.White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .background(Color(0xFFF7F3F0))
                .padding(horizontal = 24.dp, vertical = 24.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Caps the card at 420dp wide. renderShareLongImage applies the same 420dp cap, so on
            // wide screens the exported image is as wide as this preview.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = 420.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Grey backdrop behind the card. matchParentSize sizes it to the card's measured
                // bounds, and it uses the same 28dp corner radius.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(28.dp))
                        .background(Color(0xFFE9E3DF))
                )
                ShareLongImageContent(
                    round = round,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Renders the round, writes it to a file off the main thread and hands the file to onShare. A null
 * file is reported with a failure toast instead.
 */
private fun shareImage(
    scope: CoroutineScope,
    saving: () -> Boolean,
    setSaving: (Boolean) -> Unit,
    context: Context,
    round: ShareRoundUiState,
    onShare: (File) -> Unit
) {
    // Drops the call while a share or save is already running, since both actions share the one
    // flag.
    if (saving()) return
    scope.launch {
        setSaving(true)
        val bitmap = renderShareLongImage(context, round)
        val file = withContext(Dispatchers.IO) {
            shareImageFile(bitmap, context)
        }
        // Recycled only after the writer on the IO dispatcher has returned, so the pixels are not
        // freed while they are still being written. A null bitmap from a failed render is passed
        // to the writer as is.
        bitmap?.recycle()
        setSaving(false)
        if (file == null) {
            toast("图片生成失败")
        } else {
            onShare(file)
        }
    }
}

/**
 * Same flow as shareImage, but the result goes to the gallery writer. The user only sees a toast
 * that depends on whether a uri came back.
 */
private fun saveImage(
    scope: CoroutineScope,
    saving: () -> Boolean,
    setSaving: (Boolean) -> Unit,
    context: Context,
    round: ShareRoundUiState
) {
    if (saving()) return
    scope.launch {
        setSaving(true)
        val bitmap = renderShareLongImage(context, round)
        val uri = withContext(Dispatchers.IO) {
            saveImageSaved(bitmap, context)
        }
        bitmap?.recycle()
        setSaving(false)
        // A null uri, whether from a failed render or a failed write, is shown as a save failure.
        toast(if (uri != null) "已保存到手机" else "图片保存失败")
    }
}

@Composable
fun ShareLongImageContent(
    round: ShareRoundUiState,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The QR bitmap is rebuilt only when inviteLink changes. A blank link or an exception during
    // generation gives null, and the QR image is then left out.
    val qrBitmap = remember(round.inviteLink) {
        round.inviteLink.takeIf { it.isNotBlank() }?.let { link ->
            runCatching {
                link.generateQRCode(
                    4f,
                    BitmapFactory.decodeResource(
                        context.resources,
                        commonlibR.drawable.ic_logo
                    )
                )
            }.getOrNull()
        }
    }

    // This composable draws both the visible preview and the offscreen capture, so any change here
    // also changes the exported image.
    ChatMarkdownTheme(false) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(28.dp))
                .background(Color.White)
                .padding(horizontal = 18.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_roopy_ai),
                    contentDescription = "AlnoLio AI",
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = "AI for Roopy",
                    modifier = Modifier.padding(start = 10.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // One MessageCard per card, in list order, with the share-preview image layout. An
            // empty list leaves just the header and footer.
            round.cards.forEach { card ->
                MessageCard(
                    card,
                    round.aiAvatarUrl,
                    QuestionImageLayout.SharePreview
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            HorizontalDivider(color = Color(0xFFE5E5E5))
            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "内容由 AI 生成，不能完全保障真实",
                    color = Color(0xFF999999),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Without a QR bitmap the footer shows only the two text lines, which makes the
                // exported image shorter.
                if (qrBitmap != null) {
                    Image(
                        bitmap = qrBitmap.asImageBitmap(),
                        contentDescription = "二维码",
                        modifier = Modifier
                            .padding(top = 18.dp)
                            .size(84.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Text(
                    text = "下载 APP，解锁更多功能",
                    modifier = Modifier.padding(top = 12.dp),
                    color = Color(0xFF222222),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

@Composable
private fun SharePreviewAction(
    text: String,
    enable: Boolean,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .debounceClick(ACTION_DEBOUNCE_MILLIS) {
                // While disabled, the click is swallowed here rather than by disabling the
                // modifier, so the debounce still applies.
                if (enable) onClick()
            }
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Disabled actions dim the icon to 45% opacity and grey out the label.
        Box(
            modifier = Modifier.alpha(if (enable) 1f else 0.45f),
            contentAlignment = Alignment.Center
        ) {
            icon()
        }
        Text(
            text = text,
            modifier = Modifier.padding(top = 10.dp),
            color = Color(if (enable) 0xFF222222 else 0xFF999999),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun BackArrowIcon() {
    Canvas(
        modifier = Modifier.size(28.dp)
    ) {
        val stroke = 3.dp.toPx()
        // Draws two rounded strokes that meet at the left middle point, forming a back chevron. On
        // the 28dp canvas the points are at x 66%, 34% and 66% of the width.
        drawLine(
            color = Color.Black,
            start = Offset(size.width * 0.66f, size.height * 0.18f),
            end = Offset(size.width * 0.34f, size.height * 0.5f),
            strokeWidth = stroke,
            cap = StrokeCap.Round
        )
        drawLine(
            color = Color.Black,
            start = Offset(size.width * 0.34f, size.height * 0.5f),
            end = Offset(size.width * 0.66f, size.height * 0.82f),
            strokeWidth = stroke,
            cap = StrokeCap.Round
        )
    }
}

@Composable
private fun ShareActionIcon() {
    Image(
        painter = painterResource(id = R.mipmap.ic_share_pic_ai),
        contentDescription = "分享到会话",
        modifier = Modifier.size(58.dp)
    )
}

@Composable
private fun SaveActionIcon() {
    Image(
        painter = painterResource(id = R.mipmap.ic_save_pic_album_ai),
        contentDescription = "保存到相册",
        modifier = Modifier.size(58.dp)
    )
}

/**
 * Returns null when no Activity can be found, when the content root is missing, when the measured
 * height is zero or less, or when drawing throws. The caller owns the returned bitmap and must
 * recycle it.
 */
private suspend fun renderShareLongImage(context: Context, round: ShareRoundUiState): Bitmap? {
    // Attaching a view requires an Activity, so a context that does not unwrap to one yields no
    // image.
    val activity = context.findActivity() ?: return null
    // View creation, attachment and measuring must run on the main thread. immediate avoids a
    // second dispatch when the caller is already on it.
    return withContext(Dispatchers.Main.immediate) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@withContext null
        val density = context.resources.displayMetrics.density
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The width matches the preview: the screen width minus 40dp of padding, capped at 420dp
        // and never below 1px. For example, at density 3 and 1080px width, min(1080 − 120, 1260)
        // gives 960px.
        val containerWidth = min(
            screenWidth - (40 * density).toInt(),
            (420 * density).toInt()
        ).coerceAtLeast(1)
        val composeView = ComposeView(activity).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                ShareLongImageContent(round = round)
            }
        }
        // 将视图移出可见区域，避免在渲染完成前出现在屏幕上
        composeView.translationX = -(containerWidth * 2f)
        val layoutParams = FrameLayout.LayoutParams(
            containerWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The view must be attached to a window before composition runs and has content to
        // measure.
        root.addView(composeView, layoutParams)
        try {
            // 多次等待后测量-布局，使高度稳定
            var lastHeight = -1
            // Six passes with an 80ms wait before each (about 480ms in total) give asynchronous
            // content time to settle. Each pass measures and lays out again with the current
            // content.
            repeat(6) { _ ->
                delay(80)
                // The width is forced exactly and the height is unspecified, so the bitmap gets
                // the full content height however long the round is.
                composeView.measure(
                    View.MeasureSpec.makeMeasureSpec(containerWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                composeView.layout(0, 0, containerWidth, composeView.measuredHeight)
                if (composeView.measuredHeight != lastHeight) {
                    lastHeight = composeView.measuredHeight
                }
            }
            // Returning here still runs the finally block, so the view is detached even when there
            // is nothing to draw.
            if (composeView.measuredHeight <= 0) return@withContext null
            val bitmap = Bitmap.createBitmap(
                containerWidth,
                composeView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            // If drawing fails, the new bitmap is recycled before null is returned, so no
            // half-drawn bitmap leaks to the caller.
            runCatching {
                composeView.draw(Canvas(bitmap))
            }.onFailure {
                bitmap.recycle()
                return@withContext null
            }
            bitmap
        } finally {
            // Always detaches and disposes the temporary view, whether rendering succeeded,
            // returned early or threw.
            root.removeView(composeView)
            composeView.disposeComposition()
        }
    }
}

/**
 * Walks down the baseContext chain through ContextWrapper layers until it reaches an Activity. It
 * returns null as soon as it meets a context that is neither.
 */
private fun Context.findActivity(): Activity? {
    var currentContext = this
    while (currentContext !is Activity) {
        if (currentContext is ContextWrapper) {
            currentContext = currentContext.baseContext
        } else {
            return null
        }
    }
    return currentContext
}
