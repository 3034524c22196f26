/*
 * Lets the user pick a cover for a video, either a frame taken from the video or an image chosen
 * from the album, and hands the choice to the publishes view model. VideoCoverSelectScreen loads
 * the media info, pulls a strip of thumbnails through one VideoExtractor, and keeps the selected
 * frame, the album Uri and which of the two is in use. FrameLazyRow draws the album tile, the
 * thumbnail strip and a draggable slider; a drag turns a pixel offset into a timestamp and asks
 * the same extractor for that exact frame. Confirming passes the flag, the Uri and the frame
 * bitmap to addCoverForVideo.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melrovan.utils.media.Album
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

private const val maxProgress = 200
/**
 * Number of thumbnail widths the strip is sized for; it divides the available width and sets how
 * far the slider may travel.
 */
private const val thumbnailSize = 7

/**
 * Screen state lives here and flows down. FrameLazyRow only reports selections through callbacks,
 * and this function decides whether the album or a frame is the active cover.
 */
@Composable
fun VideoCoverSelectScreen(
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    val context = LocalContext.current
    val publishes = context.publishesViewModel()
    // Starts true and only turns false once extraction finishes, so the loading text shows and
    // both buttons stay disabled until then.
    var isLoading by remember { mutableStateOf(true) }
    // A single extractor per composition, shared with FrameLazyRow for later single-frame
    // extraction and released in the DisposableEffect below.
    val videoExtractor by remember { mutableStateOf(VideoExtractor()) }
    var videoFrames by remember { mutableStateOf<List<ImageBitmap?>>(emptyList()) }
    val mediaInfo by publishes.routeMediaInfo.collectAsState()
    var currentFrame by remember { mutableStateOf<ImageBitmap?>(null) }
    // Seeded once from the initial media info; remember has no key, so a later change to
    // coverInAlbumUri does not reset it.
    var albumUri by remember { mutableStateOf(mediaInfo.coverInAlbumUri) }
    // An existing album cover makes the album the active source when the screen opens.
    var isUseAlbum by remember { mutableStateOf(albumUri != null) }

    // With no video Uri no extraction runs, so isLoading stays true and the screen keeps showing
    // the loading text.
    mediaInfo.uri?.let { uri ->
        LaunchedEffect(uri) {
            isLoading = true

            // 提取封面，使用提取到的第一放视频封面
            videoExtractor.parseVideo(context, mediaInfo.uri!!)
            // Written into the shared media info object; FrameLazyRow reads it to map slider
            // positions to timestamps.
            mediaInfo.duration = videoExtractor.getDuration()
            // 如果 coverFromFrameUri 为空，提取第一帧
            try {
                // Thumbnail extraction runs on the IO dispatcher so decoding does not block the
                // main thread.
                val frames = withContext(Dispatchers.IO) {
                    extractFrames(videoExtractor)
                }
                videoFrames = frames.map { it?.asImageBitmap() }
                // With no stored frame cover, the first thumbnail becomes the selection, but only
                // if it decoded to a non-null bitmap.
                if (mediaInfo.coverFromFrameUri == null) {
                    if (frames.isNotEmpty() && frames[0] != null) {
                        currentFrame = videoFrames[0]
                    }
                } else {
                    // 加载 coverFromFrameUri
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(mediaInfo.coverFromFrameUri!!)
                        .build()
                    val result = imageLoader.execute(request)
                    val drawable = result.drawable
                    // If Coil returns no drawable, the first extracted thumbnail is used instead;
                    // an empty list makes this index throw, and the catch below handles it.
                    currentFrame = drawable?.toBitmap()?.asImageBitmap() ?: videoFrames[0]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success and on a caught exception, so the UI leaves the loading state
                // either way.
                isLoading = false
            }
        }
    }

    // Keyed on Unit, so it runs once; leaving the screen frees the extractor's native resources
    // and drops the bitmaps.
    DisposableEffect(Unit) {
        onDispose {
            videoExtractor.release()
            videoFrames = emptyList()
        }
    }

    Scaffold(
        topBar = { CoverSelectTopBar() },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                FrameLazyRow(
                    isLoading = isLoading,
                    isUseAlbum = isUseAlbum,
                    frames = videoFrames,
                    currentFrame = currentFrame,
                    albumUri = albumUri,
                    info = mediaInfo,
                    extractor = videoExtractor,
                    onFrameSelected = { frame ->
                        currentFrame = frame
                        isUseAlbum = false
                    },
                    onAlbumSelected = {
                        albumUri = it
                        isUseAlbum = it != null
                    }
                )
                // The flag, the album Uri and the frame bitmap are all passed, so the view model
                // gets both candidates plus the choice between them.
                CoverConfirmButton(
                    onConfirm = {
                        publishes.addCoverForVideo(
                            context,
                            mediaInfo,
                            isUseAlbum,
                            albumUri,
                            currentFrame?.asAndroidBitmap()
                        )
                        onConfirm()
                    },
                    onCancel = onCancel,
                    isLoading = isLoading,
                )
            }
        },
        containerColor = Color.Black,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Order matters: loading first, then an empty thumbnail list, and only then the
                // preview.
                if (isLoading) {
                    Text(
                        "正在提取视频帧...",
                        color = White,
                        style = MaterialTheme.typography.bodyLarge
                    )
                } else if (videoFrames.isEmpty()) {
                    Text(
                        "无法提取视频帧",
                        color = White,
                        style = MaterialTheme.typography.bodyLarge
                    )
                } else {
                    // 显示当前帧
                    currentFrame?.let { frame ->
                        if (isUseAlbum) {
                            // The album preview sits inside currentFrame?.let, so it only appears
                            // once a frame has been selected as well.
                            AsyncImage(
                                model = albumUri,
                                contentDescription = "Current video frame",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(12.dp)),
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            Image(
                                bitmap = frame,
                                contentDescription = "Current video frame",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(12.dp)),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Lays out the album tile and the frame strip. It reports picks through onFrameSelected and
 * onAlbumSelected and keeps only the slider offset and the extraction throttling as its own state.
 */
@Composable
private fun FrameLazyRow(
    isLoading: Boolean,
    isUseAlbum: Boolean,
    frames: List<ImageBitmap?>,
    currentFrame: ImageBitmap?,
    albumUri: Uri?,
    info: PublishesMediaInfo,
    extractor: VideoExtractor,
    onFrameSelected: (ImageBitmap) -> Unit,
    onAlbumSelected: (Uri?) -> Unit
) {
    println("frameLazyRow recompose")

    // Slider offset in pixels from the strip's left edge, kept between 0 and maxOffset.
    var progress by remember { mutableFloatStateOf(0f) }
    val thumbnailPadding = 12.dp
    val sideSpacing = 49.dp
    val itemHeight = 56.dp

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Takes 32dp for the two 16dp paddings of the bottom column, the 49dp side spacing and the
    // 12dp strip padding from the screen width, then splits the rest into seven. Example: 360dp
    // gives (360-32-49-12)/7 ≈ 38.1dp per thumbnail.
    val itemWidth = (screenWidth - 32.dp - sideSpacing - 12.dp) / thumbnailSize

    val density = LocalDensity.current
    val itemWidthPx = with(density) { itemWidth.toPx() }
    // Six thumbnail widths, so at the far right the slider's left edge lines up with the seventh
    // thumbnail. At 38.1dp and density 2.75 that is about 104.9px per item and 629px in total.
    val maxOffset = thumbnailSize * itemWidthPx - itemWidthPx

    // A missing duration makes every slider position map to time 0.
    val videoDuration = info.duration ?: 0L

    // True while a single-frame extraction is running; drag updates are ignored until it clears,
    // so only one extraction runs at a time.
    var isFrameExtracting by remember { mutableStateOf(false) }
    var lastUpdateTime by remember { mutableLongStateOf(0L) }
    // The timestamp waiting to be extracted. Setting it restarts the LaunchedEffect below because
    // it is the effect's key.
    var pendingFrameUpdate by remember { mutableStateOf<Long?>(null) }

    // Restarts on each new key; a null key does nothing.
    LaunchedEffect(pendingFrameUpdate) {
        pendingFrameUpdate?.let { timeUs ->
            if (!isFrameExtracting) {
                // The flag is checked again inside the effect as a second guard, alongside the
                // check in the drag handler.
                isFrameExtracting = true
                try {
                    val frame = withContext(Dispatchers.IO) {
                        extractFrame(extractor, timeUs)
                    }
                    onFrameSelected(frame)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    isFrameExtracting = false
                    // Resetting to null lets the same timestamp trigger a new extraction later,
                    // since setting an unchanged key would not restart the effect.
                    pendingFrameUpdate = null
                }
            }
        }
    }

    // Nothing is drawn until thumbnails exist, so the slider never works with an empty list.
    if (!isLoading && frames.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 相册Item
            Box(
                modifier = Modifier
                    .size(itemWidth, itemHeight)
                    .overLay(isUseAlbum)
                    .background(White.copy(alpha = 0.3f)),
                contentAlignment = Alignment.TopStart,
            ) {
                // With an album image present, tapping it makes it the active cover; without one,
                // the tile opens the picker.
                if (albumUri != null) {
                    AsyncImage(
                        model = albumUri,
                        contentDescription = "相册选择的封面",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                // The same Uri is passed back, so the parent sets isUseAlbum to
                                // true without changing the image.
                                onAlbumSelected(albumUri)
                            },
                        contentScale = ContentScale.Crop
                    )
                    if (isUseAlbum) {
                        Text(
                            "已选",
                            color = Black,
                            fontSize = 10.sp,
                            modifier = Modifier
                                .background(Color(0xFFFFD43C), RoundedCornerShape(4.dp))
                                .padding(horizontal = 2.dp, vertical = 1.dp)
                        )
                    }
                    Image(
                        painterResource(R.drawable.ic_close_circle_16),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(2.dp)
                            .size(16.dp)
                            .clickable {
                                // 删除相册选择的封面
                                onAlbumSelected(null)
                            },
                    )
                } else {
                    Image(
                        painterResource(R.drawable.ic_add_white),
                        contentDescription = "选取相册封面",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                // The picker returns a path string that is parsed into a Uri;
                                // passing it as a non-null value also switches the active source
                                // to the album.
                                Album.selectImage { path ->
                                    onAlbumSelected(Uri.parse(path))
                                }
                            }
                            .padding(12.dp),
                    )
                }
            }
            // 视频帧进度条
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = thumbnailPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Compared by equality against each item to choose rounded corners.
                val firstFrame = frames.first()
                val lastFrame = frames.last()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    val cornerRadius = 8.dp
                    items(frames) { frame ->
                        // 首尾帧显示圆角
                        val shape = when (frame) {
                            // When the list holds one frame, first and last are the same and this
                            // branch wins, so only the left corners are rounded. Null entries
                            // match firstFrame when it is null too.
                            firstFrame -> RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
                            lastFrame -> RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
                            else -> RectangleShape
                        }
                        Box(
                            modifier = Modifier
                                .size(itemWidth, itemHeight)
                                .clip(shape)
                                .clickable {
                                    frame?.let {
                                        // Moves the slider over the tapped thumbnail. indexOf
                                        // returns the first equal element, so a repeated frame
                                        // places the slider at its first occurrence.
                                        progress = frames.indexOf(frame) * itemWidthPx
                                        onFrameSelected(it)
                                    }
                                }
                        ) {
                            frame?.let {
                                Image(
                                    bitmap = it,
                                    contentDescription = "",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }

                // Each drag delta moves the offset within 0..maxOffset, then turns it into a
                // fraction of the duration. Example: offset 314.7 of 629.4 is 0.5, so a 10000
                // duration gives timeMs 5000 and a pending value of 5,000,000.
                val dragState = rememberDraggableState(onDelta = { delta ->
                    progress = (progress + delta).coerceIn(0f, maxOffset)
                    if (!isFrameExtracting) {
                        val progressPercentage = (progress / maxOffset).coerceIn(0f, 1f)
                        val timeMs = (videoDuration * progressPercentage).toLong()
                        // Limits extraction requests to at most one per 16 ms of wall-clock time,
                        // about one per frame at 60 Hz.
                        if (System.currentTimeMillis() - lastUpdateTime > 16) {
                            // Scaled by 1000 because the effect treats the value as microseconds
                            // when it calls extractFrame.
                            pendingFrameUpdate = timeMs * 1000
                            lastUpdateTime = System.currentTimeMillis()
                        }
                    }
                })
                // The slider sits over the strip at TopStart, so offset 0 matches the first
                // thumbnail. It gets the white border only while a video frame is the active
                // cover.
                Box(
                    modifier = Modifier
                        .size(itemWidth, itemHeight)
                        .offset {
                            IntOffset(
                                progress
                                    .coerceIn(0f, maxOffset)
                                    .roundToInt(), 0
                            )
                        }
                        .draggable(
                            state = dragState,
                            orientation = Orientation.Horizontal
                        )
                        .overLay(!isUseAlbum),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The selected frame and its label are shown only when the album is not the
                    // active source, so the slider looks empty in album mode.
                    if (currentFrame != null && !isUseAlbum) {
                        Box {
                            Image(
                                bitmap = currentFrame,
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                            Text(
                                "已选",
                                color = Black,
                                fontSize = 10.sp,
                                modifier = Modifier
                                    .background(Color(0xFFFFD43C), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 2.dp, vertical = 1.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Cancel and confirm split the row evenly, and both are disabled while loading so nothing can be
 * confirmed before a frame exists.
 */
@Composable
private fun CoverConfirmButton(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    isLoading: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // 取消按钮
        Button(
            onClick = { onCancel() },
            modifier = Modifier
                .weight(1f)
                .padding(end = 24.dp)
                .padding(bottom = 24.dp),
            enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = White.copy(alpha = 0.3f)
            )
        ) {
            cancelLabel()
        }
        // 确认按钮
        Button(
            onClick = { onConfirm() },
            modifier = Modifier
                .weight(1f)
                .padding(start = 24.dp)
                .padding(bottom = 24.dp),
            enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFB062C8)
            )
        ) {
            confirmLabel()
        }
    }
}


/**
 * Black top bar with white content, matching the screen's black container.
 */
@Composable
fun CoverSelectTopBar() {
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = Black,
        navigationIconContentColor = White,
        titleContentColor = White,
        actionIconContentColor = White
    )
    CenterAlignedTopAppBar(
        title = { topBarTitle() },
        colors = colors
    )
}

@Preview
@Composable
private fun PreviewVideoCoverSelectScreen() {
    VideoCoverSelectScreen()
}

/**
 * Clips to an 8dp rounded shape and, when showBorder is true, draws a 2dp white border on the same
 * shape. The album tile and the slider use it to mark which source is active.
 */
fun Modifier.overLay(showBorder: Boolean): Modifier {
    return if (showBorder) {
        border(
            2.dp,
            White,
            RoundedCornerShape(8.dp)
        )
            .clip(RoundedCornerShape(8.dp))
    } else {
        clip(RoundedCornerShape(8.dp))
    }
}
