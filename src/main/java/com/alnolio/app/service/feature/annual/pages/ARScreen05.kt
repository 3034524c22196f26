/*
 * Builds a three-page vertical pager for one annual-review section, plus a scrolling overlay of
 * floating comment items (the danmu), all driven by ViewModelAnnualReview. ARScreen05 owns the
 * pager state and passes the same view model to each page. Each page collects review.uiState and
 * turns its counts into styled text lines, hiding any line whose count is zero. The second page
 * embeds DanmuScreen, which starts the view model's danmu sending when it enters composition,
 * stops it when it leaves, draws the current list on a Canvas and writes measured widths back to
 * the view model.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.isZero
import com.melrovan.core.ui.compose.annual_number
import com.melrovan.core.ui.compose.debounceClick
import com.melrovan.core.ui.compose.purpleMain
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview
import kotlinx.coroutines.launch

/**
 * Entry composable of the section: the pager has exactly three pages, matching the three branches
 * of the when below, and only page 2 receives onNext. The default viewModel() argument takes the
 * view model from the current ViewModelStoreOwner, so the pages share one instance unless a caller
 * passes its own.
 */
@Composable
fun ARScreen05(modifier: Modifier, onNext:()->Unit,review: ViewModelAnnualReview = viewModel()){
    // initialPage 0 means a newly created state always opens the section on its first page.
    // pageCount is a lambda read by the pager, here the constant 3.
    val state = rememberPagerState(initialPage = 0, pageCount = { 3 })
    // The scope follows this composable's lifetime and is needed because a BackHandler callback is
    // a plain lambda, not a coroutine.
    val scope = rememberCoroutineScope()
    // The back handler is composed only while the pager is past page 0. On the first page, system
    // back reaches whatever handler sits outside this screen; on pages 1 and 2, back is consumed
    // here and the pager steps back instead. Because currentPage is state, swiping adds or removes
    // the handler on recomposition.
    if (state.currentPage > 0) {
        BackHandler {
            scope.launch {
                scrollToPreviousPage(state)
            }
        }
    }
    // The caller's modifier is used both on the pager and, with fillMaxSize, inside every page, so
    // any padding or background in it is applied twice.
    VerticalPager(
        state = state,
        modifier = modifier.fillMaxSize(),) {page ->
        when(page){
            0-> ARScreen05_00(modifier.fillMaxSize(),review)
            1-> ARScreen05_01(modifier.fillMaxSize(),review)
            2-> ARScreen05_02(modifier.fillMaxSize(),onNext,review)//最后点击进入下一个模块
        }
    }
}

/**
 * First page: reads four participation counts and lists each non-zero one under a title. Each row
 * has its own isNotZero guard, so when all four are zero only the title's complete message
 * remains.
 */
@Composable
fun ARScreen05_00(modifier: Modifier,review: ViewModelAnnualReview = viewModel()) {
    //会员，积分兑换，试用报名
    val state = review.uiState.collectAsState()
    // The counts come from the latest collected uiState value; each new emission recomposes the
    // page. They are appended to the annotated text as they are, without conversion.
    val memberDayCount = state.value.memberDayCount
    val integralExchangeCount = state.value.integralExchangeCount
    val trialApplicationCount = state.value.trialApplicationCount
    val selectedTrialCount = state.value.selectedTrialCount

    // Children stack in order: the stretched background first, then the text column, and the
    // slide-hint image last, on top.
    Box(modifier){
        Image(
            painter = painterResource(R.drawable.bg_annual_04_00),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The text area is the right-hand 60% of the width and half the height, centred vertically
        // at the end edge; content starts at its top after a 40dp gap.
        Column(
            modifier = Modifier.fillMaxWidth(0.6f).fillMaxHeight(0.5f).align(Alignment.CenterEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(40.dp))
            //没有会员日，积分兑换，试用报名，被选中时展示文案
            val title = if (memberDayCount.isZero() && integralExchangeCount.isZero() &&
                trialApplicationCount.isZero() && selectedTrialCount.isZero()){
                "入学后，你从未参与会员日、学分兑换、试用报名\n\n\n希望2026多多参与并为青禾的研发工作提出宝贵意见！"
            }else{
                "入学后，你共成功参与"
            }
            // The title has two forms. If all four counts are zero, it is a complete sentence with
            // blank lines built in. Otherwise it is a short lead-in that the rows below finish.
            // Example: memberDayCount zero but selectedTrialCount non-zero still takes the lead-in
            // form.
            Text(
                text = title,
                modifier = Modifier.padding(end = 12.dp),
                color = purpleMain,
                fontSize = 16.sp,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
            )

            // Each count row follows one pattern: a label, the number in a 24sp italic serif span
            // coloured annual_number, then a unit suffix in the Text's base 16sp purple style.
            // Rows are independent, so any subset can appear. Each spacer sits inside its guard,
            // so a hidden row leaves no gap.
            if (memberDayCount.isNotZero()){
                Spacer(Modifier.height(12.dp))
                // For a count of 3, this builds one AnnotatedString: the label, then 3 in the
                // large highlighted span, then the suffix, all shown by a single Text.
                val str = buildAnnotatedString {
                    append("会员日")
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append(memberDayCount)
                    }
                    append("次")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
            if (integralExchangeCount.isNotZero()){
                Spacer(Modifier.height(8.dp))
                val str = buildAnnotatedString {
                    append("学分兑换")
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append(integralExchangeCount)
                    }
                    append("次")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
            // The 18dp gap, larger than the 8dp and 12dp gaps around it, visually separates the
            // trial-related rows from the two rows above.
            if (trialApplicationCount.isNotZero()){
                Spacer(Modifier.height(18.dp))
                val str = buildAnnotatedString {
                    append("试用报名")
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append(trialApplicationCount)
                    }
                    append("次")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
            if (selectedTrialCount.isNotZero()){
                Spacer(Modifier.height(8.dp))
                val str = buildAnnotatedString {
                    append("被选中试用官")
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append(selectedTrialCount)
                    }
                    append("次")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
            // This closing line depends only on trialApplicationCount being non-zero. The other
            // three counts affect only which of its two texts is chosen.
            if (trialApplicationCount.isNotZero()){
                Spacer(Modifier.height(18.dp))
                Text(
                    text = if (memberDayCount.isZero() && integralExchangeCount.isZero() &&
                        trialApplicationCount.isZero() && selectedTrialCount.isZero()){
                        "希望2026多多参与并\n为青禾的研发工作提出\n的宝贵意见！"
                    }else{
                        "感谢你为青禾的研发工作\n提出的宝贵意见！"
                    },
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
        }
        // A slide hint pinned bottom-centre, 60dp above the edge. It has no click handler; moving
        // on here happens by swiping the pager.
        Image(
            painter = painterResource(R.drawable.ic_annual_next_page_slide),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp).size(60.dp)
        )
    }
}

/**
 * Second page: shows the year line, the group-buy, quick-grab and flip counts, and, when there are
 * won items, a title plus the DanmuScreen overlay filling the rest of the column.
 */
@Composable
fun ARScreen05_01(modifier: Modifier,review: ViewModelAnnualReview = viewModel()) {
    //年度群内抽奖奖品，翻翻乐，
    val state = review.uiState.collectAsState()
    // quickGroupItemTime is only inserted into the quick-grab row's suffix and is never tested for
    // zero itself.
    val groupItemCount = state.value.groupItemCount
    val quickGroupItemCount = state.value.quickGroupItemCount
    val quickGroupItemTime = state.value.quickGroupItemTime
    val flipCount = state.value.flipCount

    //弹幕所需要的列表
    val danmuList = state.value.groupItems + state.value.flipProducts

    // danmuList merges groupItems and flipProducts only to test whether anything exists to show.
    // The overlay itself draws review.danmus, which the view model fills once DanmuScreen starts
    // it.
    Box(modifier){
        Image(
            painter = painterResource(R.drawable.bg_annual_04_01),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The column is 70% wide and 80% tall, top-centred. Its 20dp padding is applied after
        // align, so it shrinks the content inside that area rather than moving the area.
        Column(
            modifier = Modifier.fillMaxWidth(0.7f).fillMaxHeight(0.8f).align(Alignment.TopCenter).padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(120.dp))
            // The year line is shown unconditionally on this page, with the number in the
            // highlighted span and the suffix plain.
            val str = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = annual_number,
                        fontSize = 24.sp,
                        fontStyle = FontStyle.Italic,
                        fontFamily = FontFamily.Serif,
                    )
                ) {
                    append("2025")
                }
                append("年")
            }
            Text(
                text = str,
                color = purpleMain,
                fontSize = 16.sp,
            )
            if (groupItemCount.isNotZero()){
                Spacer(Modifier.height(4.dp))
                val str = buildAnnotatedString {
                    append("你参加群内购捡漏")
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append(groupItemCount)
                    }
                    append("场")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
            // This row starts with the highlighted count and inserts quickGroupItemTime into the
            // suffix. Example: count 2 and time 5 read as 2 followed by a suffix containing 5
            // seconds.
            if (quickGroupItemCount.isNotZero()){
                Spacer(Modifier.height(4.dp))
                val str = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append(quickGroupItemCount)
                    }
                    append("次在${quickGroupItemTime}秒内抢到")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
            if (flipCount.isNotZero()){
                Spacer(Modifier.height(18.dp))
                val str = buildAnnotatedString {
                    append("参与翻翻乐活动")
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append(flipCount)
                    }
                    append("次")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
            // The title and the overlay below use the same non-empty test, so they appear and
            // disappear together.
            if (danmuList.isNotEmpty()){
                Spacer(Modifier.height(20.dp))
                // The empty-loot wording is picked when group buys, quick-grab count and flips are
                // all zero. It still appears only because the danmu list is non-empty.
                val title = if (groupItemCount.isZero() && quickGroupItemCount.isZero() && flipCount.isZero()){
                    "你还未参加过群内购和\n翻翻乐获得战利品，要\n积极参与呀！"
                }else{
                    "这些都是 天选幸运鹅\n你的战利品"
                }
                Text(
                    text = title,
                    color = purpleMain,
                    fontSize = 16.sp,
                    letterSpacing = 0.2.sp,
                    lineHeight = 24.sp,
                )
            }
            // rows counts how many of the three guarded stat rows above are visible; the year line
            // is not counted. The spacer is rows*40 + 40 dp. Example: group and flip non-zero but
            // quick-grab zero gives rows 2 and a 120dp gap.
            if (danmuList.isNotEmpty()){
                var rows = 0
                if (groupItemCount.isNotZero()) rows++
                if (quickGroupItemCount.isNotZero()) rows++
                if (flipCount.isNotZero()) rows++
                Spacer(Modifier.height((rows*40+40).dp))
                // weight(1f) gives the overlay box whatever column height is left after the
                // spacers and text. clipToBounds stops danmu drawn past that box from painting
                // over the rest of the page.
                Box(
                    Modifier.fillMaxWidth().weight(1f).clipToBounds(),
                ){
                    // DanmuScreen is composed only while danmuList is non-empty. Its start and
                    // stop calls to the view model therefore follow both this condition and
                    // whether the pager keeps this page composed.
                    DanmuScreen(
                        review,
                        modifier.fillMaxHeight().fillMaxWidth(0.6f).padding(top = 80.dp)
                    )
                }
            }
            // This message depends only on groupItemCount and flipCount. It is evaluated
            // independently of the danmuList branches above, so it can appear alongside them.
            if (groupItemCount.isZero() && flipCount.isZero()){
                Spacer(Modifier.height(20.dp))
                Text(
                    text = "你还未参加过群内购和翻翻乐获得战利品，要积极参与呀！",
                    color = purpleMain,
                    fontSize = 16.sp,
                    letterSpacing = 0.2.sp,
                    lineHeight = 24.sp,
                )
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_annual_next_page_slide),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp).size(60.dp)
        )
    }
}

/**
 * Last page: ranks three game play counts, then reports the most-played game, any other games with
 * plays, and the dropped goods and coupons. If every count is zero, it shows the year line and an
 * invitation instead.
 */
@Composable
fun ARScreen05_02(modifier: Modifier,onNext:()->Unit,review: ViewModelAnnualReview = viewModel()) {
    //消消乐，拼一拼，寻香之旅， 共掉落商品 优惠券
    val state = review.uiState.collectAsState()
    // Pairs each Int play count with its display name so the two stay together when ranked.
    val items = listOf(
        state.value.matchThreeCount to "消消乐",
        state.value.puzzleCount to "拼一拼",
        state.value.smallGameCount to "寻香之旅"
    )
    // sortedByDescending is stable, so equal counts keep their listing order. Example: counts 3,
    // 5, 5 in listing order sort to the second entry (5), the third (5), then the first (3),
    // making the second entry the favourite.
    val sortedItems = items.sortedByDescending { it.first }
    // The list always has exactly three entries, so indices 0 to 2 always exist. Top, middle and
    // low are ranks only, and any rank can hold a zero count.
    val topCount = sortedItems.get(0).first
    val topName = sortedItems.get(0).second
    val middleCount2 = sortedItems.get(1).first
    val middleName2 = sortedItems.get(1).second
    val lowCount = sortedItems.get(2).first
    val lowName = sortedItems.get(2).second

    // The drop counts are tested with isZero/isNotZero and appended as text, unlike the play
    // counts above, which are Ints compared with 0 and converted with toString.
    val gameItemCount = state.value.gameItemCount
    val gameCouponCount = state.value.gameCouponCount

    Box(modifier){
        Image(
            painter = painterResource(R.drawable.bg_annual_04_02),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxWidth(0.7f).fillMaxHeight(0.6f).align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(140.dp))
            // The summary branch runs when any play count or either drop count is non-zero;
            // otherwise the else branch shows the fallback. Because the list is sorted descending,
            // with non-negative counts any non-zero play count lifts topCount above zero.
            if (topCount!=0 || middleCount2!=0 || lowCount!=0 || !gameItemCount.isZero() || !gameCouponCount.isZero()){
                Text(
                    text = "在青禾学园游戏厅",
                    color = purpleMain,
                    fontSize = 14.sp,
                )
                // In the favourite-game block, the name is a 24sp normal-style span in purpleMain
                // and the count is the highlighted italic serif span.
                if (topCount>0){
                    Spacer(Modifier.height(12.dp))
                    val str = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = annual_number,
                                fontSize = 24.sp,
                                fontStyle = FontStyle.Italic,
                                fontFamily = FontFamily.Serif,
                            )
                        ) {
                            append("2025")
                        }
                        append("年，你最爱玩的小游戏是")
                    }
                    Text(
                        text = str,
                        color = purpleMain,
                        fontSize = 16.sp,
                    )
                    Spacer(Modifier.height(6.dp))
                    val str2 = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = purpleMain,
                                fontSize = 24.sp,
                                fontStyle = FontStyle.Normal,
                            )
                        ) {
                            append(topName)
                        }
                        append(" 共完成")
                        withStyle(
                            SpanStyle(
                                color = annual_number,
                                fontSize = 24.sp,
                                fontStyle = FontStyle.Italic,
                                fontFamily = FontFamily.Serif,
                            )
                        ) {
                            append(topCount.toString())
                        }
                        append("局")
                    }
                    Text(
                        text = str2,
                        color = purpleMain,
                        fontSize = 16.sp,
                    )
                }
                // The "besides" header appears when either lower-ranked game has plays; each row
                // below is then guarded on its own. Example: counts 7, 2, 0 show the header and
                // only the middle row.
                if (middleCount2>0 || lowCount>0){
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = "另外，",
                        color = purpleMain,
                        fontSize = 14.sp,
                    )
                    if (middleCount2>0){
                        Spacer(Modifier.height(4.dp))
                        val str3 = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = purpleMain,
                                    fontSize = 24.sp,
                                    fontStyle = FontStyle.Normal,
                                )
                            ) {
                                append(middleName2)
                            }
                            append(" 完成")
                            withStyle(
                                SpanStyle(
                                    color = annual_number,
                                    fontSize = 24.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = FontFamily.Serif,
                                )
                            ) {
                                append(middleCount2.toString())
                            }
                            append("局")
                        }
                        Text(
                            text = str3,
                            color = purpleMain,
                            fontSize = 16.sp,
                        )
                    }
                    if (lowCount>0) {
                        Spacer(Modifier.height(4.dp))
                        val str2 = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = purpleMain,
                                    fontSize = 24.sp,
                                    fontStyle = FontStyle.Normal,
                                )
                            ) {
                                append(lowName)
                            }
                            append(" 完成")
                            withStyle(
                                SpanStyle(
                                    color = annual_number,
                                    fontSize = 24.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = FontFamily.Serif,
                                )
                            ) {
                                append(lowCount.toString())
                            }
                            append("局")
                        }
                        Text(
                            text = str2,
                            color = purpleMain,
                            fontSize = 16.sp,
                        )
                    }
                }
                // When both drop counts are non-zero, they share one line. Otherwise only the
                // non-zero one follows the common lead-in. Example: goods 4 and coupons 0 takes
                // the else branch and appends only the goods part.
                if (gameItemCount.isNotZero() || gameCouponCount.isNotZero()){
                    if (gameItemCount.isNotZero() && gameCouponCount.isNotZero()){
                        Spacer(Modifier.height(24.dp))
                        val str = buildAnnotatedString {
                            append("共掉落商品")
                            withStyle(
                                SpanStyle(
                                    color = annual_number,
                                    fontSize = 24.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = FontFamily.Serif,
                                )
                            ) {
                                append(gameItemCount)
                            }
                            append(" 次  优惠券")
                            withStyle(
                                SpanStyle(
                                    color = annual_number,
                                    fontSize = 24.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = FontFamily.Serif,
                                )
                            ) {
                                append(gameCouponCount)
                            }
                            append("次")
                        }
                        Text(
                            text = str,
                            color = purpleMain,
                            fontSize = 16.sp,
                        )
                    }else{
                        Spacer(Modifier.height(24.dp))
                        val str = buildAnnotatedString {
                            append("共掉落")
                            if (gameItemCount.isNotZero()){
                                append("商品")
                                withStyle(
                                    SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif,
                                    )
                                ) {
                                    append(gameItemCount)
                                }
                                append("次")
                            }
                            if (gameCouponCount.isNotZero()){
                                append("优惠券")
                                withStyle(
                                    SpanStyle(
                                        color = annual_number,
                                        fontSize = 24.sp,
                                        fontStyle = FontStyle.Italic,
                                        fontFamily = FontFamily.Serif,
                                    )
                                ) {
                                    append(gameCouponCount)
                                }
                                append("次")
                            }
                        }
                        Text(
                            text = str,
                            color = purpleMain,
                            fontSize = 16.sp,
                        )
                    }
                }
            }else{
                // Fallback when every play and drop count is zero: the same year line as page two,
                // followed by a plain invitation text.
                val str = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = annual_number,
                            fontSize = 24.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif,
                        )
                    ) {
                        append("2025")
                    }
                    append("年")
                }
                Text(
                    text = str,
                    color = purpleMain,
                    fontSize = 16.sp,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "你还未进入过青禾学园最受欢迎的游戏厅，立刻进入玩两局！！",
                    color = purpleMain,
                    fontSize = 16.sp,
                )
            }
        }

        //页面最底部按钮，点击进入下一个模块
        Image(
            painter = painterResource(R.drawable.ic_annual_click_to_next),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp).size(60.dp).debounceClick{
                // This click is the only place the section calls onNext; the hint images on the
                // earlier pages have no handler.
                onNext.invoke()
            }
        )
    }
}

/**
 * Draws the view model's current danmu list on a full-size Canvas. Each item's offsetX and offsetY
 * are fractions of the canvas size, not pixels.
 */
@Composable
fun DanmuScreen(review: ViewModelAnnualReview = viewModel(),modifier: Modifier = Modifier){
    // Keyed on Unit, the effect runs once when DanmuScreen enters composition, and onDispose runs
    // once when it leaves. Every sendDanmu call is therefore paired with a stopSend, for example
    // when the list empties or the pager disposes the page.
    DisposableEffect(Unit) {
        review.sendDanmu()  //开始自动加载弹幕列表
        onDispose { review.stopSend() }
    }

    // Each new danmus emission recomposes this screen, so positions the view model updates are
    // redrawn on the canvas.
    val danmus = review.danmus.collectAsState()

    // The measurer is remembered across recompositions, so measure calls on every draw can reuse
    // its cache.
    val textMeasure = rememberTextMeasurer()
    BoxWithConstraints(modifier.fillMaxSize()) {
        // Maximum width in pixels from the incoming constraints. It is captured before drawing and
        // handed to the view model at the end of this block.
        val boxMaxWidth = constraints.maxWidth.toFloat()
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each item is measured at 12sp in purpleMain during the draw pass, so its size always
            // matches the style actually drawn.
            danmus.value.forEachIndexed {index,drawItem->
                val result = textMeasure.measure(
                    drawItem.text,
                    style = TextStyle(
                        color = purpleMain,
                        fontSize = 12.sp,
                    )
                )
                // The measured pixel width is written back only when it differs from the stored
                // width. Once an item's width is recorded, later frames skip the call instead of
                // updating view model state on every draw.
                if(drawItem.width != result.size.width.toFloat()){
                    review.updateDanmuWidth(index, result.size.width.toFloat())
                }
                // topLeft scales the fractional offsets by the canvas size. Example: offsetX 0.5
                // on a 400px-wide canvas puts the text's left edge at x 200. The Canvas does not
                // clip, so text past its edges relies on the caller's clipToBounds box.
                drawText(
                    result,
                    topLeft =  Offset(
                        size.width  * drawItem.offsetX,
                        size.height * drawItem.offsetY
                    )
                )
            }
        }
        // boxWidth is assigned every time this constraints block composes, giving the view model
        // the available width in pixels.
        review.boxWidth = boxMaxWidth
    }
}
