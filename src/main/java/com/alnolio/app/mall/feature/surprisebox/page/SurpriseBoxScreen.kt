/*
 * Renders a surprise-box activity page: a top bar with back and share actions, then one scrolling
 * column of three white cards on the container surface. The cards hold the showcase image with a
 * buy button and a gift row, a five-column grid of users who grabbed a box today, and the activity
 * time, box rules and delivery rules. All shown data comes from one state snapshot collected from
 * ViewModelSurpriseBox, and the only call back into the view model is toBuy from the buy button;
 * back and share are passed up to the caller.
 */
package com.alnolio.app.mall.feature.surprisebox.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.purpleInvalid
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.R
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.surprisebox.ViewModelSurpriseBox

/**
 * Stateless apart from the collected view model state; navigation for back and share is left to
 * the caller's lambdas, so this composable can be hosted from any navigation setup that supplies
 * them.
 */
@Composable
fun SurpriseBoxScreen(
    onBack: () -> Unit,
    onShare: () -> Unit,
    viewmodel: ViewModelSurpriseBox,
    modifier: Modifier = Modifier
) {
    // collectAsState subscribes to the view model's state flow, and each new emission recomposes
    // the screen with the latest snapshot, so every value below is read from that same snapshot.
    val uiState by viewmodel.uiState.collectAsState()

    Scaffold(
        topBar = {
            AluTopBar(
                title = uiState.activityTitle,
                onBackClick = onBack,
                actions = {
                    IconButton(onClick = onShare) {
                        Icon(
                            Icons.Default.Share,
                            tint = Color.White,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        containerColor = containerSurface
    ) { innerPadding ->
        val showImg = uiState.showImg
        val buttonType = uiState.buttonType
        val giftImg = uiState.giftImg
        val giftName = uiState.giftName
        val userInfoVos = uiState.userInfoVos
        // Start and end are joined with a fixed separator, so "A" and "B" give "A 至 B"; if either
        // value is empty the separator is still shown.
        val time = "${uiState.startTime} 至 ${uiState.endTime}"
        // Each rule becomes its own line; an empty list yields an empty string, so the header
        // above it still shows with nothing under it.
        val blindBox = uiState.blindBoxRuleList.joinToString("\n")
        val delivery = uiState.deliveryRuleList.joinToString("\n")

        // Only the top of innerPadding is applied to clear the top bar; the bottom inset is taken
        // from navigationBarsPadding instead.
        LazyColumn(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .navigationBarsPadding(),
        ) {
            item {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(whiteFF)) {
                    // Reads the configured screen width in dp so the showcase image below becomes
                    // a square as wide as the screen, cropped to fill it.
                    val configuration = LocalConfiguration.current
                    val screenWidth = configuration.screenWidthDp.dp
                    AsyncImage(
                        model = showImg,
                        contentDescription = null,
                        modifier = Modifier
                            .size(screenWidth)
                            .align(Alignment.CenterHorizontally),
                        placeholder = painterResource(R.mipmap.default_img_small),
                        error = painterResource(R.mipmap.default_img_small),
                        contentScale = ContentScale.Crop,
                    )
                    // Maps the state's button type to its label; any other value, including an
                    // empty one, gives an empty label on a disabled button.
                    val buttonText = when (buttonType) {
                        "BUY_NOW" -> "立即购买"
                        "HAVE_ORDER" -> "你已参与该活动"
                        "HAVE_DONE" -> "抢完啦！明天再来吧"
                        else -> ""
                    }
                    // The click passes the bindType of the snapshot from the latest composition,
                    // and enabled limits clicks to the "BUY_NOW" type, so toBuy is never called
                    // from the other states.
                    Button(
                        onClick = { viewmodel.toBuy(uiState.bindType) },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        enabled = buttonType == "BUY_NOW",
                        shape = RoundedCornerShape(24.dp),
                        contentPadding = PaddingValues(horizontal = 40.dp, vertical = 10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = purpleMain,
                            disabledContainerColor = purpleInvalid,
                        ),
                    ) {
                        Text(
                            buttonText,
                            color = whiteFF,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // The 24.dp spacers above and below the gift row pad it inside the white card,
                    // since this Column has no padding of its own.
                    Spacer(Modifier.height(24.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The gift thumbnail is clipped to rounded corners, and the same small
                        // default image is shown while loading and on error.
                        AsyncImage(
                            model = giftImg,
                            contentDescription = null,
                            modifier = Modifier
                                .size(60.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            placeholder = painterResource(R.mipmap.default_img_small),
                            error = painterResource(R.mipmap.default_img_small),
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(Modifier.width(4.dp))
                        // The fixed prefix and giftName are split by a line break, so the gift
                        // name always sits on its own second line.
                        Text(
                            "购买盲盒用户赠\n$giftName",
                            color = textBlack,
                            fontSize = 14.sp,
                        )
                    }
                    Spacer(Modifier.height(24.dp))
                }
            }
            item {
                // The 8.dp spacer has no background, so the container surface shows through as a
                // grey gap between the white cards; the rules card uses the same gap.
                Spacer(Modifier.fillMaxWidth().height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(whiteFF)
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                ) {
                    Text("今日已抢", Modifier.padding(bottom = 10.dp), textSecond, fontSize = 12.sp)
                    // This vertical grid is nested inside the LazyColumn, which scrolls the same
                    // way, so it must have a bounded height; Compose throws for a vertically
                    // scrolling child measured with infinite height. At 124.dp, rows that do not
                    // fit scroll inside the grid rather than in the page.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(124.dp)
                    ) {
                        // Items are addressed by index into userInfoVos; with an empty list the
                        // grid stays at its fixed height but draws nothing.
                        items(userInfoVos.size) { index ->
                            val item = userInfoVos[index]
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Entries typed "localAdd" show a bundled placeholder drawable and
                                // never load headUrl; all others load headUrl with the default
                                // avatar as placeholder and error image.
                                if (item.type == "localAdd") {
                                    Image(
                                        painterResource(R.drawable.ic_surprise_box_no_body),
                                        null,
                                        Modifier
                                            .size(40.dp)
                                            .clip(CircleShape)
                                    )
                                } else {
                                    AsyncImage(
                                        model = item.headUrl,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(40.dp)
                                            .clip(CircleShape),
                                        placeholder = painterResource(R.drawable.ic_avatar_default),
                                        error = painterResource(R.drawable.ic_avatar_default),
                                        contentScale = ContentScale.Crop,
                                    )
                                }
                                // The name is shown under the avatar for both kinds of entry, so a
                                // "localAdd" entry still shows whatever userName it carries.
                                Text(item.userName, color = textSecond, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
            item {
                Spacer(Modifier.fillMaxWidth().height(8.dp))
                // Modifier order matters here: the bottom padding is applied before the
                // background, so 26.dp of container surface stays uncovered below the card, while
                // the later padding(20.dp) insets the text inside the white area.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 26.dp)
                        .background(whiteFF)
                        .padding(20.dp)
                ) {
                    Text("活动时间：", color = textSecond, fontSize = 12.sp)
                    Text(
                        time,
                        Modifier.padding(top = 8.dp),
                        color = textBlack,
                        fontSize = 14.sp
                    )
                    Text(
                        "盲盒规则：",
                        Modifier.padding(top = 20.dp),
                        color = textSecond,
                        fontSize = 12.sp
                    )
                    Text(
                        blindBox,
                        Modifier.padding(top = 8.dp),
                        color = textBlack,
                        fontSize = 14.sp
                    )

                    // The 20.dp spacer stands in for the top padding the box-rules header uses,
                    // keeping the three sections evenly spaced.
                    Spacer(Modifier.fillMaxWidth().height(20.dp))
                    Text("发货规则：", color = textSecond, fontSize = 12.sp)
                    Text(
                        delivery,
                        Modifier.padding(top = 8.dp),
                        color = textBlack,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
