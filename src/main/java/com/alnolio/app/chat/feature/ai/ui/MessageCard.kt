/*
 * Renders one chat message card in Compose, choosing the layout from item.isUser and the
 * MessageCardContent variant. User text and user questions with images are drawn right-aligned;
 * every other card goes through AssistantMessageCard, which draws the avatar only on the card
 * whose cardIndexInMessage is 1 and indents later cards by the same width so they line up under
 * it. Interrupt cards skip that row and draw a full-width white overlay that is pulled up over the
 * cards above through the custom layout modifiers at the end. Callbacks receive the card's chatId,
 * never the card itself.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.demo.markdown.compose.LocalMarkdownComponents
import com.demo.markdown.compose.MarkdownElement
import com.melrovan.core.ui.compose.Black00
import com.melrovan.core.ui.compose.Colorf9d7
import com.melrovan.core.ui.compose.PurpleMain
import com.melrovan.core.ui.compose.TextSecond
import com.alnolio.app.chat.R
import com.alnolio.app.chat.domain.model.MessageCardContent

/**
 * Equals ConversationHorizontalPadding, so a scrolling image row can run 16dp past the end edge.
 * The matching end contentPadding lets its last item still scroll back to the normal edge.
 */
private val ConversationQuestionImageEndOverflow = 16.dp
private val ConversationHorizontalPadding = 16.dp
private val UserQuestionOuterVerticalPadding = 4.dp
private val QuestionToAnswerSpacing = 24.dp
private val AssistantAvatarSize = 32.dp
private val AssistantContentStartPadding = 8.dp
/**
 * Same height as the avatar, so a label or the first answer line sits level with the 32dp avatar.
 */
private val AssistantThinkingLabelHeight = AssistantAvatarSize
private val AssistantDirectAnswerTopPadding = 6.dp
/**
 * 24dp - 4dp = 20dp. The user question already adds 4dp of vertical padding below itself, so the
 * visible gap from question to answer comes out at QuestionToAnswerSpacing.
 */
private val AssistantFirstCardTopPadding = QuestionToAnswerSpacing - UserQuestionOuterVerticalPadding
private val InterruptFadeHeight = 56.dp
private val InterruptContentTopOverlap = 20.dp
private val InterruptContentHeight = 120.dp

@Composable
fun MessageCard(
    item: MessageCardContent,
    avatarUrl: String? = null,
    imageLayout: QuestionImageLayout = QuestionImageLayout.Conversation,
    showRefresh: Boolean = true,
    onRefresh: (chatId: String) -> Unit = {},
    onCopy: (chatId: String) -> Unit = {},
    onShare: (chatId: String) -> Unit = {},
    onEdit: (chatId: String) -> Unit = {},
) {
    // User cards fill the width and pin their content to the end edge. Assistant cards lay
    // themselves out from the start.
    if (item.isUser) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            when (item) {
                is MessageCardContent.Text -> {
                    Card(
                        modifier = Modifier
                            .padding(vertical = UserQuestionOuterVerticalPadding)
                            .widthIn(max = 300.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Colorf9d7
                        )
                    ) {
                        Text(
                            text = item.text, modifier = Modifier.padding(12.dp), textAlign = TextAlign.Start, style = MaterialTheme.typography.bodyMedium.copy(
                                textDirection = TextDirection.ContentOrLtr
                            )
                        )
                    }
                }

                is MessageCardContent.UserQuestion -> {
                    // Passes imageLayout through, so one card can render either as a scrolling
                    // strip or as a wrapped grid.
                    UserQuestionContent(item, imageLayout)
                }

                else -> {
                    Text(text = "not set yet for ${item::class.simpleName}")
                }
            }
        }
    } else {
        // All callbacks default to no-ops, so callers that pass none get cards whose buttons do
        // nothing.
        AssistantMessageCard(
            content = item,
            avatarUrl = avatarUrl,
            showRefresh = showRefresh,
            onRefresh = onRefresh,
            onCopy = onCopy,
            onShare = onShare,
            onEdit = onEdit,
        )
    }
}

@Composable
private fun AssistantMessageCard(
    content: MessageCardContent,
    avatarUrl: String?,
    showRefresh: Boolean,
    onRefresh: (chatId: String) -> Unit,
    onCopy: (chatId: String) -> Unit,
    onShare: (chatId: String) -> Unit,
    onEdit: (chatId: String) -> Unit,
) {
    // Interrupt returns before the avatar row is built, so it gets no avatar, no indent and no
    // bottom padding.
    if (content is MessageCardContent.Interrupt) {
        InterruptContent(
            hasAssistantContent = content.hasAssistantContent,
            onEdit = { onEdit(content.chatId) },
        )
        return
    }

    // Only the card with index 1 gets the avatar, the extra 20dp top padding and the label or
    // minimum-height box. Any other index is treated as a continuation of the same answer.
    val isAssistantAnswerStart = content.cardIndexInMessage == 1
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (isAssistantAnswerStart) AssistantFirstCardTopPadding else 0.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (isAssistantAnswerStart) {
            val context = LocalContext.current
            // The request is rebuilt only when context or avatarUrl changes, not on every
            // recomposition.
            val imageRequest = remember(context, avatarUrl) {
                // A null or blank avatarUrl is turned into null data, so the ic_ai_bot fallback
                // painter is shown instead of a failed load.
                ImageRequest.Builder(context)
                    .data(avatarUrl.takeIf { !it.isNullOrBlank() })
                    .allowHardware(false)
                    .build()
            }
            AsyncImage(
                model = imageRequest,
                contentDescription = "AI头像",
                modifier = Modifier
                    .size(AssistantAvatarSize)
                    .clip(CircleShape),
                placeholder = painterResource(R.mipmap.ic_ai_bot),
                error = painterResource(R.mipmap.ic_ai_bot),
                fallback = painterResource(R.mipmap.ic_ai_bot),
                contentScale = ContentScale.Crop,
            )
        } else {
            // A continuation card reserves the avatar's width, so its content column starts at the
            // same x as the first card's.
            Spacer(modifier = Modifier.width(AssistantAvatarSize))
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = AssistantContentStartPadding, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A first card of type Thinking shows a one-line state label, picked by isThinking,
            // centred against the avatar. The thinking text itself then follows through the else
            // branch below.
            if (isAssistantAnswerStart && content is MessageCardContent.Thinking) {
                Box(
                    modifier = Modifier.height(AssistantThinkingLabelHeight),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = if (content.isThinking) "思考中..." else "已思考",
                        color = TextSecond,
                    )
                }
            }
            // A first card of any other type has no label. Its content is pushed down 6dp and
            // given at least the avatar's height, so short answers do not end above the avatar's
            // bottom edge.
            if (isAssistantAnswerStart && content !is MessageCardContent.Thinking) {
                Box(
                    modifier = Modifier
                        .heightIn(min = AssistantThinkingLabelHeight)
                        .padding(top = AssistantDirectAnswerTopPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    AssistantMessageContent(
                        content = content,
                        showRefresh = showRefresh,
                        onRefresh = onRefresh,
                        onCopy = onCopy,
                        onShare = onShare,
                    )
                }
            } else {
                AssistantMessageContent(
                    content = content,
                    showRefresh = showRefresh,
                    onRefresh = onRefresh,
                    onCopy = onCopy,
                    onShare = onShare,
                )
            }
        }
    }
}

@Composable
private fun AssistantMessageContent(
    content: MessageCardContent,
    showRefresh: Boolean,
    onRefresh: (chatId: String) -> Unit,
    onCopy: (chatId: String) -> Unit,
    onShare: (chatId: String) -> Unit,
) {
    // Dispatches on the variant. Interrupt and UserQuestion draw nothing here: Interrupt has
    // already returned in AssistantMessageCard, and user questions are routed by MessageCard.
    when (content) {
        is MessageCardContent.Text -> {
            Text(text = content.text, style = MaterialTheme.typography.bodyMedium)
        }

        is MessageCardContent.Markdown -> {
            val components = LocalMarkdownComponents.current
            MarkdownElement(content.markdown, components, content.rawText)
        }

        is MessageCardContent.Image -> {
            ImageContent(content)
        }

        is MessageCardContent.Thinking -> {
            // Blank thinking text draws no card, but a first card still shows its label above.
            if (content.thinking.isNotBlank()) {
                ThinkingCard(content.thinking)
            }
        }

        is MessageCardContent.Goods -> {
            AiAnsweredGoodsCard()
        }

        is MessageCardContent.Actions -> {
            // The zero-argument lambdas capture this card's chatId, so AnswerActions never needs
            // to know which message it belongs to.
            AnswerActions(
                showRefresh = showRefresh,
                onRefresh = { onRefresh(content.chatId) },
                onCopy = { onCopy(content.chatId) },
                onShare = { onShare(content.chatId) },
            )
        }

        is MessageCardContent.Interrupt -> {
            Unit
        }

        is MessageCardContent.UserQuestion -> {
            Unit
        }
    }
}

@Composable
private fun InterruptContent(hasAssistantContent: Boolean, onEdit: () -> Unit) {
    // Example: after assistant output the overlay is pulled up 56 + 20 = 76dp, so the fade covers
    // the end of the answer. With no output it is pulled up 32dp, which is only the avatar height.
    val contentTopOverlap = if (hasAssistantContent) {
        InterruptFadeHeight + InterruptContentTopOverlap
    } else {
        AssistantAvatarSize
    }
    // Modifier order matters. The width is widened first and the top overlap applied next, then
    // the fixed 56 + 120 = 176dp height. After the 76dp overlap the list is told it is 100dp tall.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .extendHorizontalBy(ConversationHorizontalPadding)
            .overlapTopBy(contentTopOverlap)
            .height(InterruptFadeHeight + InterruptContentHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Transparent-to-white gradient, so the content underneath fades out instead of being cut
        // off at a hard edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(InterruptFadeHeight)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.White.copy(alpha = 0f),
                            Color.White,
                        )
                    )
                ),
        )
        // The start padding is 32 + 16 + 8 = 56dp. The 16dp adds back the horizontal padding that
        // extendHorizontalBy removed, so the text starts at the same x as an assistant content
        // column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(InterruptContentHeight)
                .background(Color.White)
                .padding(
                    start = AssistantAvatarSize + ConversationHorizontalPadding + AssistantContentStartPadding,
                    end = ConversationHorizontalPadding,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "停止生成了本次回答",
                color = Black00,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Only this second label is clickable. It calls onEdit, which AssistantMessageCard
            // bound to the card's chatId.
            Text(
                text = "重新编辑问题",
                modifier = Modifier.clickable(onClick = onEdit),
                color = PurpleMain,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
    }
}

@Composable
private fun AnswerActions(
    showRefresh: Boolean,
    onRefresh: () -> Unit,
    onCopy: () -> Unit,
    onShare: () -> Unit,
) {
    // Refresh is optional, but copy and share are always shown.
    Row(
        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showRefresh) {
            // The outer end padding sits outside the click area. size(32dp), followed by the inner
            // 6dp padding, leaves a 32dp touch target around a 20dp icon.
            Image(
                painter = painterResource(R.mipmap.ic_refresh_ai),
                contentDescription = "刷新回答",
                modifier = Modifier
                    .padding(end = 14.dp)
                    .size(32.dp)
                    .clickable(onClick = onRefresh)
                    .padding(6.dp),
            )
        }
        Image(
            painter = painterResource(R.mipmap.ic_copy_ai),
            contentDescription = "复制回答",
            modifier = Modifier
                .padding(end = 12.dp)
                .size(32.dp)
                .clickable(onClick = onCopy)
                .padding(6.dp),
        )
        Image(
            painter = painterResource(R.mipmap.ic_share_ai),
            contentDescription = "分享回答",
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = onShare)
                .padding(6.dp),
        )
    }
}

@Composable
private fun UserQuestionContent(
    question: MessageCardContent.UserQuestion,
    imageLayout: QuestionImageLayout,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = UserQuestionOuterVerticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // BoxWithConstraints supplies maxWidth, so the image helpers can size items from the real
        // row width instead of the screen width.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            when (imageLayout) {
                QuestionImageLayout.Conversation -> {
                    ConversationQuestionImages(
                        list = question.imageUrls,
                        spacing = 8.dp,
                        availableWidth = maxWidth,
                    )
                }

                QuestionImageLayout.SharePreview -> {
                    SharePreviewQuestionImages(
                        list = question.imageUrls,
                        spacing = 8.dp,
                        availableWidth = maxWidth,
                    )
                }
            }
        }
        // The text bubble is only drawn when the text is not blank, so an image-only question
        // shows just the images.
        if (question.text.isNotBlank()) {
            Card(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .widthIn(max = 300.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Colorf9d7
                )
            ) {
                Text(
                    text = question.text,
                    modifier = Modifier.padding(12.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textDirection = TextDirection.ContentOrLtr,
                    ),
                )
            }
        }
    }
}

@Composable
private fun ConversationQuestionImages(
    list: List<String>,
    spacing: Dp,
    availableWidth: Dp,
) {
    // Example with availableWidth 360dp and spacing 8dp. Four or more images give rowWidth 376 and
    // itemSize (376 - 24) / 3.25 ≈ 108.3dp. Up to three give (360 - 16) / 3 ≈ 114.7dp, the same
    // size for one, two or three.
    val rowWidth = if (list.size > 3) {
        availableWidth + ConversationQuestionImageEndOverflow
    } else {
        availableWidth
    }
    val itemSize = if (list.size > 3) {
        // 3.25 columns, so a quarter of the next item peeks in
        (rowWidth - spacing * 3) / 3.25f
    } else {
        (rowWidth - spacing * 2) / 3
    }
    // One or two images sit in a plain Row, end-aligned under the question, with no scrolling.
    if (list.size < 3) {
        // Images aligned to the end of the row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = spacing,
                alignment = Alignment.End,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            list.forEachIndexed { index, imageUrl ->
                UserQuestionImage(imageUrl, itemSize, list, index)
            }
        }
    } else {
        // Exactly three images fit the width, so the overflow is 0dp and extendEndBy leaves the
        // modifier unchanged. Only four or more images get the 16dp overflow.
        val rowEndOverflow = if (list.size > 3) ConversationQuestionImageEndOverflow else 0.dp
        LazyRow(
            modifier = Modifier.extendEndBy(rowEndOverflow).fillMaxWidth(),
            contentPadding = PaddingValues(end = rowEndOverflow),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // The index prefix keeps keys unique even when the same URL appears twice in the list.
            itemsIndexed(items = list, key = { index, imageUrl -> "$index-$imageUrl" }) { index, imageUrl ->
                UserQuestionImage(imageUrl, itemSize, list, index)
            }
        }
    }
}

@Composable
private fun SharePreviewQuestionImages(
    list: List<String>,
    spacing: Dp,
    availableWidth: Dp,
) {
    // Up to three images look the same as in a conversation. Only larger sets switch to a
    // non-scrolling grid.
    if (list.size <= 3) {
        ConversationQuestionImages(list, spacing, availableWidth)
        return
    }

    // Four images form a 2x2 grid of (360 - 8) / 2 = 176dp items. Five or more use three columns
    // of about 114.7dp, with a shorter last row, for example 3 + 2 for five.
    val columns = if (list.size == 4) 2 else 3
    val itemSize = (availableWidth - spacing * (columns - 1)) / columns
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        list.chunked(columns).forEachIndexed { rowIndex, row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top,
            ) {
                // The index is rebuilt from the chunk position, for example row 1, item 1 with 3
                // columns gives 4. The preview therefore opens at the same image as in the flat
                // list.
                row.forEachIndexed { rowImageIndex, imageUrl ->
                    UserQuestionImage(imageUrl, itemSize, list, rowIndex * columns + rowImageIndex)
                }
            }
        }
    }
}

@Composable
private fun UserQuestionImage(
    imageUrl: String,
    imageSize: Dp,
    list: List<String>,
    index: Int
) {
    val context = LocalContext.current
    // The request is keyed on the URL, so recomposition reuses it while the URL stays the same.
    val imageRequest = remember(context, imageUrl) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .build()
    }
    // The clip comes before the background, so the surfaceVariant fill behind a loading image
    // keeps the rounded corners.
    AsyncImage(
        model = imageRequest,
        contentDescription = "提问图片",
        modifier = Modifier
            .size(imageSize)
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = remember(context, list, index) {
                { context.openAiImagePreview(list, index) }
            }),
        placeholder = painterResource(R.mipmap.default_img),
        error = painterResource(R.mipmap.default_img),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun ImageContent(imageContent: MessageCardContent.Image) {
    val context = LocalContext.current
    // Images are shown at a fixed 16:9 aspect with a crop, whatever the source size.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .aspectRatio(16f / 9f)
                .clickable(onClick = remember(context, imageContent) {
                    {
                        // The preview gets a single-item list, so it has only this image to show.
                        context.openAiImagePreview(listOf(imageContent.url))
                    }
                }),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = imageContent.url,
                contentDescription = imageContent.description ?: "图片",
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.mipmap.default_img),
                error = painterResource(R.mipmap.default_img),
                contentScale = ContentScale.Crop,
            )
        }
        // A null description hides the caption, and the accessibility text falls back to a generic
        // label. An empty string still draws the spacer and an empty Text.
        if (imageContent.description != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = imageContent.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

// Lets the content measure wider by [extraWidth] and overflow past the end edge.
private fun Modifier.extendEndBy(extraWidth: Dp): Modifier {
    // A zero extension returns the original modifier, so no layout node is added.
    if (extraWidth == 0.dp) return this
    return layout { measurable, constraints ->
        val extraWidthPx = extraWidth.roundToPx()
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = constraints.maxWidth + extraWidthPx,
            )
        )
        // The reported width stays the parent's maxWidth, so siblings are not pushed. The extra
        // pixels are drawn past the end edge, and placeRelative mirrors this in RTL.
        layout(constraints.maxWidth, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}

// Lets the content measure wider by [horizontal] on both sides, cancelling parent horizontal padding.
private fun Modifier.extendHorizontalBy(horizontal: Dp): Modifier {
    // A zero value returns the original modifier, so no layout node is added.
    if (horizontal == 0.dp) return this
    return layout { measurable, constraints ->
        val horizontalPx = horizontal.roundToPx()
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = constraints.maxWidth + horizontalPx * 2,
            )
        )
        layout(constraints.maxWidth, placeable.height) {
            // Measured 2 x 16dp = 32dp wider and placed 16dp to the left, the content extends 16dp
            // on each side while reporting the original width.
            placeable.placeRelative(-horizontalPx, 0)
        }
    }
}

// Shifts the content up by [overlap] so it covers the item above, shrinking the reported height accordingly.
private fun Modifier.overlapTopBy(overlap: Dp): Modifier {
    // A zero overlap returns the original modifier, so no layout node is added.
    if (overlap == 0.dp) return this
    return layout { measurable, constraints ->
        val overlapPx = overlap.roundToPx()
        val placeable = measurable.measure(constraints)
        // The height is clamped at 0, so an overlap larger than the content cannot report a
        // negative size. Placing at -overlapPx draws the content over whatever sits above it.
        layout(placeable.width, (placeable.height - overlapPx).coerceAtLeast(0)) {
            placeable.placeRelative(0, -overlapPx)
        }
    }
}
