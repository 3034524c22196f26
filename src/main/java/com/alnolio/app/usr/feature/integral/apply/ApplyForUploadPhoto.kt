/*
 * Renders a photo section of a form: a heading and hint text with a small sample thumbnail on the
 * right, then a grid of chosen photos laid out four per row, led by an add tile.
 * ApplyForUploadPhoto passes the photo list and both callbacks to PhotoLazyRow, which works out
 * the grid cells and fills each with AddPhotoItem or PhotoItem. No state is kept here, so the grid
 * changes only when the caller handles onAddClick or onPhotoClick and recomposes with a new list.
 */
package com.alnolio.app.usr.feature.integral.apply

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.commonlib.widget.showTrackedDetailPhoto
import com.melrovan.core.ui.compose.TextBlack
import com.melrovan.core.ui.compose.TextSecond
import com.alnolio.app.usr.R

/**
 * 积分申请 - 上传照片组件
 * 支持添加、删除照片，显示照片缩略图
 */
@Composable
fun ApplyForUploadPhoto(
    modifier: Modifier = Modifier,
    photos: List<ApplyIntegralViewModel.PhotoInfo> = emptyList(),
    imageUrl: String? = null,
    onAddClick: () -> Unit = {},
    onPhotoClick: (ApplyIntegralViewModel.PhotoInfo) -> Unit = {}
) {

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // SpaceBetween pushes the text column to the start and the sample thumbnail to the far
            // end of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column() {
                    Text(
                        text = "图片",
                        color = TextBlack,
                        fontSize = 14.sp,
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = "信息越全越容易审核通过哦，查看右图示例",
                        color = TextSecond,
                        fontSize = 12.sp,
                    )
                }

                // The sample is a fixed 34×49 dp, cropped to fill. The default placeholder
                // drawable is used for both the loading and error states, so a null or failing
                // imageUrl still shows a tile.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .shadow(elevation = 1.dp, shape = RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .width(34.dp)
                        .height(49.dp)
                        .clickable {
                            // Taps on a null or empty imageUrl are ignored, so the detail view is
                            // opened only with a real sample address.
                            if (!imageUrl.isNullOrEmpty()) {
                                showTrackedDetailPhoto(imageUrl, "CreditApply_Sample_Page", "PhotoDetailPop")
                            }
                        },
                    placeholder = painterResource(id = R.drawable.img_placeholder_default),
                    error = painterResource(id = R.drawable.img_placeholder_default),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.height(12.dp))


            // The same lambdas received from the caller are handed down unchanged, so the caller
            // owns every change to the list.
            PhotoLazyRow(
                photos = photos,
                onAddClick = onAddClick,
                onPhotoClick = onPhotoClick
            )
        }
    }
}

/**
 * 照片列表 - 使用Column + Row实现每行4个
 */
@Composable
private fun PhotoLazyRow(
    photos: List<ApplyIntegralViewModel.PhotoInfo>,
    onAddClick: () -> Unit,
    onPhotoClick: (ApplyIntegralViewModel.PhotoInfo) -> Unit
) {
    // The add tile takes one extra cell only while there are fewer than 9 photos. For example, 5
    // photos gives 6 cells, while 9 or more photos give exactly photos.size cells and no add tile.
    val totalItems = photos.size + (if (photos.size < 9) 1 else 0)
    // This is ceiling division by 4. For example, 6 cells gives (6 + 3) / 4 = 2 rows, and 0 photos
    // gives 1 cell and 1 row.
    val rows = (totalItems + 3) / 4 // 每行4个

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(rows) { rowIndex ->
            val startIndex = rowIndex * 4
            // The last row stops at totalItems. With 6 cells, row 1 covers indices 4 until 6.
            val endIndex = minOf(startIndex + 4, totalItems)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (i in startIndex until endIndex) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // When the add tile is shown it always takes cell 0, so it stays first in
                        // the grid.
                        if (i == 0 && photos.size < 9) {
                            AddPhotoItem(onAdd = onAddClick)
                        } else {
                            // With the add tile present, every cell after it is shifted back by
                            // one. For 5 photos, cells 1–5 map to photos 0–4.
                            val actualIndex = if (photos.size < 9) i - 1 else i
                            // This range check keeps any computed index that falls outside the
                            // list from indexing into it. In that case the cell is left empty.
                            if (actualIndex in photos.indices) {
                                // The delete button reports the photo through onPhotoClick,
                                // passing the whole PhotoInfo rather than its index.
                                PhotoItem(photo = photos[actualIndex], onDelete = { onPhotoClick(photos[actualIndex]) })
                            }
                        }
                    }
                }
                // 填充空位，确保每行4个
                repeat(4 - (endIndex - startIndex)) {
                    // Each cell and each filler has weight 1f, so a short last row keeps the same
                    // cell width as full rows. For example, 2 cells get 2 fillers.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * 单个照片项
 */
@Composable
private fun PhotoItem(
    photo: ApplyIntegralViewModel.PhotoInfo,
    onDelete: () -> Unit
) {
    // Tapping the photo body opens the detail view with photo.uri, even when the thumbnail itself
    // shows uploadedUrl.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.LightGray)
            .clickable(interactionSource = null, indication = null) { showDetailPhoto(photo.uri) },
        contentAlignment = Alignment.TopStart
    ) {
        // The uploaded address is shown once present; otherwise the local uri is used.
        AsyncImage(
            model = photo.uploadedUrl ?: photo.uri,
            contentDescription = "Selected photo",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Delete button
        IconButton(
            onClick = onDelete,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .padding(4.dp),
        ) {
            // The 14 dp icon sits inside a 24 dp button padded by 4 dp, at the tile's top-end
            // corner.
            Icon(
                Icons.Default.Close,
                contentDescription = "Delete",
                tint = Color.White,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}

/**
 * 添加照片项
 */
@Composable
private fun AddPhotoItem(onAdd: () -> Unit) {
    // aspectRatio(1f) makes the tile as tall as the weighted cell is wide, matching PhotoItem
    // tiles.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onAdd() },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.mipmap.upload_image),
            contentDescription = "Upload image",
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * With default arguments the preview gets an empty list, so it shows the header, a placeholder
 * sample and a single add tile followed by three fillers.
 */
@Preview
@Composable
private fun PreviewApplyForUploadPhoto() {
    ApplyForUploadPhoto(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 16.dp)
    )
}
