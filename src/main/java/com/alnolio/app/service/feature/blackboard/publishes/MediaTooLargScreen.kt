/*
 * Shows a modal dialog with a prompt, a sideways-scrolling strip of media thumbnails and one
 * confirm button. Tapping a thumbnail turns its AlbumMediaInfo into a PublishesMediaInfo for the
 * caller's preview callback. The button and any dismiss gesture both go to the same dismiss
 * callback. The composable keeps no state, so the caller decides visibility by composing it or
 * not.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.PurpleMain
import com.melrovan.core.ui.compose.WhiteFF
import com.melrovan.utils.media.AlbumMediaInfo
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo

/**
 * imageResIds holds media entries, not drawable ids; when it is empty the row draws nothing and
 * only the text and button appear.
 */
@Composable
fun MediaTooLargeDialog(
    promptMessage: String,
    imageResIds: List<AlbumMediaInfo>,
    onNavigateToPreview :(PublishesMediaInfo)-> Unit,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // Dialog does not close itself: onDismissRequest only notifies the caller, which must stop
    // calling MediaTooLargeDialog for it to go away.
    Dialog(onDismissRequest = onDismissRequest) {
        // clip precedes background so the white fill follows the 8 dp rounded corners, and padding
        // comes last so the 16 dp inset lies inside the white area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(WhiteFF)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = promptMessage,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                fontSize = 16.sp,
                style = MaterialTheme.typography.bodyMedium
            )



            // The whole row is centered; with few items it sits mid-dialog, with more than fit it
            // scrolls.
            LazyRow(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // mediaUri is the item key, so every entry needs a distinct mediaUri, because
                // LazyRow rejects duplicate keys at runtime.
                items(imageResIds, key = { it.mediaUri }) { info ->
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.LightGray)
                            .clickable {
                                // Only the URI and the video flag are carried into the preview.
                                onNavigateToPreview(PublishesMediaInfo(info.mediaUri, isVideo = info.isVideo()))
                            }
                    ) {
                        // Crop fills the 80 dp square and trims overflow, so every aspect ratio
                        // yields the same tile; the LightGray background shows wherever no image
                        // is drawn.
                        AsyncImage(
                            model = info.mediaUri,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )

                        // Drawn after the image in the Box, the play icon sits on top at the
                        // top-left corner with a 4 dp inset.
                        if (info.isVideo()) {
                            Image(
                                painter = painterResource(id = R.drawable.sr_icon_play),
                                contentDescription = "Video",
                                modifier = Modifier
                                    .padding(4.dp)
                                    .size(24.dp)
                            )
                        }
                    }
                }
            }

            // 确定按钮居中
            Button(
                onClick = { onDismissRequest() },
                modifier = Modifier
                    .fillMaxWidth( 0.5f) // half width
                    .align(Alignment.CenterHorizontally), // center in Column
                colors = ButtonDefaults.buttonColors(
                    containerColor = PurpleMain
                )
            ) {
                // The button's only content is this icon.
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(18.dp)
                )

            }
        }
    }
}
