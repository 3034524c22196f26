/*
 * Renders a two-sided vote card with a header, a bar of two tappable halves whose widths follow
 * the vote shares, and a percentage row once a vote exists. PKScreen reads PKState from the view
 * model's pkState on each composition. It passes hasVoted, the selection and an animated width
 * weight to two PKOptionItem calls. Each item draws its colored half and a side decoration, and
 * leaves the label or checkmark to PKOptionContent. A tap passes a one-second debounce in
 * PKOptionItem and then calls viewModel.vote with that side's option id.
 */
package com.alnolio.app.service.feature.blackboard.vote

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.model.PKOption
import com.alnolio.app.service.feature.blackboard.model.PKState

/**
 * Draws one half of the vote bar. The inner box is padded by 20dp on its inner side (end for the
 * left half, start for the right), so its colored background stops short of the join. The
 * decoration image is aligned to that same inner edge at full height and covers the gap. Clicks
 * are disabled once hasVoted is true, and no indication is drawn on press.
 */
@Composable
fun PKOptionItem(
    option: PKOption,
    hasVoted: Boolean,
    isSelected: Boolean,
    isLeft: Boolean,
    onVote: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each side has a deeper color while voting is open and a lighter tone of it after a vote.
    val backgroundColor = if (isLeft) {
        if (hasVoted) Color(0xFFFFB777) else Color(0xFFFF8A00)
    } else {
        if (hasVoted) Color(0xFF7AA6FF) else Color(0xFF006AFF)
    }
    
    // Debounce logic
    val lastClickTime = remember { mutableStateOf(0L) }

    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = !hasVoted,
                onClick = {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime.value > 1000) {
                        // A tap counts only if more than 1000 ms have passed since the last
                        // accepted tap. For example, taps at t=5000, t=5800 and t=6100 fire onVote
                        // at 5000 and 6100, because 800 is not over 1000 but 1100 is. The
                        // timestamp is remembered per item, so each side debounces on its own.
                        lastClickTime.value = now
                        onVote()
                    }
                }
            )
    ) {
        // Background with padding to show decoration
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .padding(
                    PaddingValues(
                        start = if (isLeft) 0.dp else 20.dp,
                        end = if (isLeft) 20.dp else 0.dp
                    )
                )
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // The content fills the colored area left after the inner padding, so text and
            // checkmark stay clear of the decoration.
            PKOptionContent(
                text = option.text,
                hasVoted = hasVoted,
                isSelected = isSelected,
                isLeft = isLeft
            )
        }
        
        // Decoration Image (Drawable)
        Image(
            painter = painterResource(
                id = if (isLeft) {
                    // The drawable is chosen by hasVoted, not isSelected, so both halves switch to
                    // the "selected" art as soon as any vote is cast.
                    if (hasVoted) R.drawable.ic_pk_left_selected else R.drawable.ic_pk_left_unselected
                } else {
                    if (hasVoted) R.drawable.ic_pk_right_selected else R.drawable.ic_pk_right_unselected
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .align(if (isLeft) Alignment.CenterEnd else Alignment.CenterStart)
                .fillMaxHeight(),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Shows the option text while voting is open. After a vote it shows a 14dp checkmark only on the
 * chosen side. onSizeChanged records whether the box is wider than 1.4 times the checkmark. When a
 * half gets too narrow, for example one held at the 10% minimum, the checkmark is hidden rather
 * than squeezed.
 */
@Composable
private fun PKOptionContent(
    text: String,
    hasVoted: Boolean,
    isSelected: Boolean,
    isLeft: Boolean
) {
    val density = LocalDensity.current
    val checkSizeDp = 14.dp
    // For example, at a density of 2.0, 14dp is 28px, so the box must be wider than 39.2px for the
    // checkmark to show.
    val checkSizePx = with(density) { checkSizeDp.toPx() }
    
    // Dynamic text size
    var fontSize by remember { mutableStateOf(14f) }
    // This holds true until the first measurement, so a selected checkmark can appear before
    // onSizeChanged has run.
    var isWideEnough by remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                isWideEnough = size.width > checkSizePx * 1.4
            }
    ) {
        // Hide text if voted
        if (!hasVoted) {
            // text.lines() splits on line breaks. A label containing one break may therefore take
            // two layout lines at full size, and only a third, wrapped line starts the shrinking.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Normal,
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.lineCount > text.lines().size && fontSize > 0.5f) {
                        // Each wrap shrinks the font by 0.5sp and triggers another layout, which
                        // repeats until no line wraps beyond the text's own line breaks, while
                        // the size stays above zero. The size is remembered, so it
                        // stays reduced on later compositions.
                        fontSize -= 0.5f
                    }
                }
            )
        }

        // Checkmark
        if (hasVoted && isSelected && isWideEnough) {
            // The checkmark sits on the inner edge of its half, next to the decoration, mirroring
            // the side.
            val containerAlignment = if (isLeft) Alignment.CenterEnd else Alignment.CenterStart
            
            Image(
                painter = painterResource(id = R.drawable.ic_pk_checked),
                contentDescription = "Selected",
                modifier = Modifier
                    .size(checkSizeDp)
                    .align(containerAlignment)
            )
        }
    }
}

/**
 * State is read straight from pkState.value. Every branch below is derived from that one snapshot:
 * header, widths, click targets and percentages.
 */
@Composable
fun PKScreen(viewModel: PKViewModel = viewModel()) {
    val state: PKState = viewModel.pkState.value
    val leftOption = state.leftOption
    val rightOption = state.rightOption

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = Color(0xFFF7F4F0),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
        ) {
            // Title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Any selectedOptionId that does not match the left id falls back to the right
                // option's text, so the header always names one of the two options.
                val headerText = if (state.hasVoted) {
                    val selectedText = if (state.selectedOptionId == state.leftOption.id) {
                        state.leftOption.text
                    } else {
                        state.rightOption.text
                    }
                    "已选择 \"$selectedText\""
                } else {
                    "请选择"
                }

                Text(
                    text = headerText,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color(0xFF898989),
                        fontSize = 12.sp
                    ),
                )
                
                // The participant count uses state.totalVotes, while the bar widths below use the
                // sum of the two options' votes. The two figures are not tied together here.
                Text(
                    text = if (state.hasVoted) "${state.totalVotes}人参与" else "",
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color(0xFF898989),
                        fontSize = 12.sp
                    ),
                )
            }

            // PK Area
            val totalVotes = leftOption.votes + rightOption.votes
            // Calculate width based on votes with min/max constraints
            // If not voted, show equal
            // If voted, show proportion. 
            // If one side has 0 votes, it takes max available (e.g., 90%), other takes min (e.g., 10%)
            val weightLeftBase = if (!state.hasVoted || totalVotes == 0) 0.5f else {
                // Worked values: not voted, or 0 total votes, gives 0.5. Left 0 gives 0.1, and
                // right 0 gives 0.9. Left 3 and right 1 gives 3/4 = 0.75. Left 1 and right 99
                // gives 0.01, which the coercion below raises to 0.1. The zero-total check comes
                // first, so 0 against 0 stays even.
                if (leftOption.votes == 0) 0.1f else if (rightOption.votes == 0) 0.9f else leftOption.votes.toFloat() / totalVotes
            }
            // Ensure weight is within [0.1, 0.9]
            val weightLeft = weightLeftBase.coerceIn(0.1f, 0.9f)
            
            // Animate weight
            val animatedWeightLeft by animateFloatAsState(
                targetValue = weightLeft,
                animationSpec = tween(durationMillis = 500, delayMillis = 100),
                label = "leftWidth"
            )
            // The right weight is the complement, so the two always sum to 1. Animating between
            // targets in [0.1, 0.9] keeps both weights positive, which Modifier.weight requires.
            val animatedWeightRight = 1f - animatedWeightLeft

            // The negative spacing makes the two halves overlap by 8dp, so the decorations meet at
            // the join.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .animateContentSize(
                        animationSpec = tween(durationMillis = 500, delayMillis = 100)
                    ),
                horizontalArrangement = Arrangement.spacedBy((-8).dp),
                verticalAlignment = Alignment.Top
            ) {
                // Left Option
                PKOptionItem(
                    option = leftOption,
                    hasVoted = state.hasVoted,
                    isSelected = state.selectedOptionId == state.leftOption.id,
                    isLeft = true,
                    onVote = { viewModel.vote(state.leftOption.id) },
                    modifier = Modifier.weight(animatedWeightLeft)
                )

                // Right Option
                PKOptionItem(
                    option = rightOption,
                    hasVoted = state.hasVoted,
                    isSelected = state.selectedOptionId == state.rightOption.id,
                    isLeft = false,
                    onVote = { viewModel.vote(state.rightOption.id) },
                    modifier = Modifier.weight(animatedWeightRight)
                )
            }

            // Percentages
            val percentLeftStr = if(state.hasVoted) "${leftOption.per}% ${leftOption.text}" else ""
            // Percentages come from each option's per field as given in the state. They are not
            // computed from the vote counts used for the widths.
            val percentRightStr = if(state.hasVoted) "${rightOption.per}% ${rightOption.text}" else ""
            
            // Both strings are empty unless hasVoted is true, so this row only appears after a
            // vote.
            if (percentLeftStr.isNotEmpty() && percentRightStr.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    val percentFontSize by remember { mutableFloatStateOf(10f) }

                    // Left % Text
                    val fontFamilyValue = FontFamily.SansSerif
                    // SpaceBetween pushes the left label to the start and the right label to the
                    // end of the row.
                    Text(
                        text = percentLeftStr,
                        color = Color.Black,
                        fontSize = percentFontSize.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamilyValue,
                    )

                    // Right % Text
                    Text(
                        text = percentRightStr,
                        color = Color.Black,
                        fontSize = percentFontSize.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamilyValue,
                    )
                }
            }

        }
    }
}

/**
 * Renders PKScreen with its default viewModel() argument.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPKScreen() {
    PKScreen()
}
