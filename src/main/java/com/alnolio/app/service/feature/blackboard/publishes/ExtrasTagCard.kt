/*
 * Renders a one-row topic label: a small rounded square holding "#", followed by the current theme
 * title read from ViewModelPublishes.themeData. The title is observed as LiveData state, so the
 * row recomposes whenever the view model posts new theme data. A preview shows the card on a white
 * background.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * 话题卡片
 */
@Composable
internal fun ExtrasTagCard(viewModel: ViewModelPublishes = viewModel()) {
    val context = LocalContext.current
    // This is null until the LiveData holds a value, and each new value triggers recomposition.
    val themeData by viewModel.themeData.observeAsState()
    // A null theme or a null title both fall back to an empty string, so the badge still renders
    // on its own.
    val themeTitle = themeData?.title ?: ""
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 18dp box with centered text makes a square badge whose background matches the title's
        // color.
        Text(
            text = "#",
            modifier = Modifier
                .size(18.dp)
                .background(
                    color = Color(0xFF61366E),
                    shape = RoundedCornerShape(4.dp)
                ),
            fontSize = 14.sp, color = Color.White,
            textAlign = TextAlign.Center
        )
        // Starts 8dp after the badge.
        Text(
            text = themeTitle,
            modifier = Modifier.padding(start = 8.dp),
            color = Color(0xFF61366E),
            fontSize = 16.sp
        )
    }
}


@Preview(name = "话题小卡片", showBackground = true)
@Composable
private fun PreviewExtrasTagCard() {
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        // No argument is passed, so the card gets its view model from the default viewModel()
        // parameter.
        ExtrasTagCard()
    }
}
