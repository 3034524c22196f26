/*
 * Renders a poll whose options, selection and totals come from VoteViewModel.voteState. Before
 * voting, each option row is clickable and reports its id through model.vote. Once state.hasVoted
 * is true, rows stop responding and each shows a bar filled to its share of the votes, plus its
 * vote count. A footer shows the chosen option's text, or a prompt, beside the participant total.
 */
package com.alnolio.app.service.feature.blackboard.vote

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.core.ui.compose.textSecond
import com.alnolio.app.service.feature.blackboard.model.VoteOption

/**
 * Preview builds its VoteViewModel through the default viewModel() argument.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewVoteScreen() {
    VoteScreen()
}

@Composable
fun VoteScreen(model: VoteViewModel = viewModel()) {
    // The state is read once per composition, and both the list and the footer render from this
    // same snapshot.
    val state = model.voteState.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .animateContentSize(animationSpec = tween(500, 100))
    ) {
        // Fixed height equals one item's height plus its top and bottom padding, times the option
        // count. That is (32 + 4 * 2) * 3 = 120dp for three options, so every row fits without
        // scrolling; zero options gives 0dp.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height((voteItemHeight + voteItemVerticalPadding * 2) * (state.options.size))
        ) {
            // Each row gets its own lambda bound to its option id, so a click votes for that
            // option only.
            items(state.options) { option ->
                VoteOptionItem(
                    option = option,
                    hasVoted = state.hasVoted,
                    selected = option.id == state.selectedOptionId,
                    onVote = { model.vote(option.id) }
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // find returns null when selectedOptionId matches no option, and the prompt text is
            // shown instead.
            val selectedText = state.options.find { it.id == state.selectedOptionId }?.text?.let { "已选择 \"$it\"" } ?: "请选择一项"
            Text(selectedText, color = textSecond, fontSize = 12.sp)
            Text("${state.totalVotes}人参与", color = textSecond, fontSize = 12.sp)
        }
    }
}

/**
 * These two values are shared by the list height above and each item's layout; changing one
 * without the other makes the list clip or leave a gap.
 */
private val voteItemHeight = 32.dp
private val voteItemVerticalPadding = 4.dp

@Composable
fun VoteOptionItem(
    option: VoteOption,
    hasVoted: Boolean,
    selected: Boolean,
    onVote: () -> Unit
) {
    // The share is taken against the option's own totalVotes and truncated by toInt: 2 of 3 votes
    // gives 66.66, which becomes 66. A zero total yields 0 rather than dividing by zero.
    val targetPercent = if (option.totalVotes > 0) (option.votes.toFloat() / option.totalVotes * 100).toInt() else 0
    // While not voted the target is 0, so the bar grows from empty to targetPercent / 100 (for
    // example 0.66) over 500ms after a 100ms delay once voting happens.
    val animatedPercent by animateFloatAsState(
        targetValue = if (hasVoted) targetPercent / 100f else 0f,
        animationSpec = tween(500, 100),
        label = "percentage"
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = voteItemVerticalPadding)
            .animateContentSize(animationSpec = tween(500, 100))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(voteItemHeight)
                .background(Color(0xFFF7F4F0), RoundedCornerShape(8.dp))
                .clickable(enabled = !hasVoted, onClick = onVote)
        ) {
            // The fill is drawn first inside the Box so the label Row below paints on top of it; a
            // fraction of 0 leaves no visible bar.
            if (hasVoted) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(animatedPercent)
                        .fillMaxHeight()
                        .background(
                            if (selected) Color(0xFFD9BEE1) else Color(0xFFDDDAD6),
                            RoundedCornerShape(8.dp)
                        )
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        option.text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = TextStyle(fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                    )
                    // A check icon follows the label only on the selected option, which is also
                    // the only one shown in bold.
                    if (selected) {
                        Icon(
                            Icons.Default.Check,
                            contentDescription = "已选",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(20.dp),
                            tint = Color.Black
                        )
                    }
                }
                // The raw count is shown only after voting, matching the bar's visibility.
                if (hasVoted) {
                    Text(
                        "${option.votes}",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = TextStyle(fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                    )
                }
            }
        }
    }
}
