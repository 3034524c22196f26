/*
 * Draws a full-width bottom bar holding two equal-width pill buttons over a background that fades
 * in toward the bottom. The optional StoreInfo only gates the bar: both buttons stay disabled and
 * show the invalid colour until a non-null value arrives, and its contents are never read. Clicks
 * go straight to the two caller-supplied lambdas. Every parameter has a default, so the bar can be
 * placed with no arguments.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.purpleInvalid
import com.melrovan.core.ui.compose.purpleMain
import com.alnolio.app.mall.R.string
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

@Composable
fun HomeBottomBar(
    info: StoreInfo? = null,
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
) {
    // Background is applied before navigationBarsPadding, so the gradient reaches down behind the
    // system navigation bar. The 16dp padding then sits inside that inset. The gradient runs from
    // 30% to full opacity of the surface colour, so whatever lies beneath shows through near the
    // top edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        containerSurface.copy(alpha = 0.3f),
                        containerSurface.copy(alpha = 0.7f),
                        containerSurface.copy(alpha = 1.0f),
                    ),
                ),
            )
            .navigationBarsPadding()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons take weight(1f), so they split the row width equally after the 12dp
            // gap.
            Button(
                onClick = onFirstClick,
                modifier = Modifier.weight(1f),
                enabled = (info != null),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = purpleMain,
                    disabledContainerColor = purpleInvalid,
                ),
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                Text(
                    text = stringResource(string.alurecycle_connect_plaza),
                )
            }
            // Styling duplicates the first button exactly, so a visual change has to be made in
            // both places.
            Button(
                onClick = onSecondClick,
                modifier = Modifier.weight(1f),
                enabled = (info != null),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = purpleMain,
                    disabledContainerColor = purpleInvalid,
                ),
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                Text(
                    text = stringResource(string.alurecycle_connect_device),
                )
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun PreviewHomeBottomBar() {
    Surface {
        // With no arguments, info is null, so the preview shows both buttons disabled.
        HomeBottomBar()
    }
}
