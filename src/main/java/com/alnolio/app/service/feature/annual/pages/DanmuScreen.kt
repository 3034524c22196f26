/*
 * Shows a list of strings scrolling sideways without end inside a clipped strip 60 dp tall, done
 * three ways, plus a sample screen using two of them. SimpleMarquee moves a Row with a coroutine
 * loop that lowers an offset state every 16 ms. SmoothMarquee gets the same kind of offset from an
 * infinite transition. Both lay out two identical rounds of copied text and jump back to zero once
 * half the measured Row width has passed. CanvasMarquee first lays the copies out in a temporary
 * Row to collect their text layouts, then removes that Row and paints the saved layouts on a
 * Canvas at a shifting x position.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

// 方案1: Row + offset 实现横向滚动
@Composable
fun SimpleMarquee(
    texts: List<String>,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    spacing: Dp = 40.dp
) {
    // An empty list returns before any state is created, so nothing is shown at all.
    if (texts.isEmpty()) return
    
    val density = LocalDensity.current
    val spacingPx = with(density) { spacing.toPx() }
    
    // 复制列表以实现无缝循环
    val extendedTexts = remember(texts) {
        val list = mutableListOf<String>()
        // With the two rounds below, the Row holds ten copies of the list, so even one short text
        // is wider than the strip.
        repeat(5) { list.addAll(texts) } // 复制足够的次数
        list
    }
    
    // Both values survive recomposition, and neither is reset when texts change, because they are
    // remembered without a key.
    var offsetX by remember { mutableFloatStateOf(0f) }
    var contentWidth by remember { mutableFloatStateOf(0f) }
    
    // Keyed on Unit, the loop starts once when the composable enters composition and is cancelled
    // only when it leaves.
    LaunchedEffect(Unit) {
        // 持续滚动动画
        while (true) {
            delay(16) // 约60FPS
            // At 2 px per 16 ms tick the text moves about 125 px per second, ignoring how late
            // each delay actually resumes.
            offsetX -= 2f // 滚动速度
            // 当滚动到一半时重置到开头（实现无缝循环）
            if (offsetX < -contentWidth / 2) {
                // Both rounds hold the same texts with the same padding, so at minus half the
                // width the second round sits where the first began, and jumping to 0 shows the
                // same pixels. Before the Row is measured contentWidth is 0, so the first step to
                // -2 resets at once and the text stays still. With a width of 4000 px the reset
                // comes after 1000 ticks, about 16 s.
                offsetX = 0f
            }
        }
    }
    
    // clipToBounds hides the part of the much wider Row that lies outside the strip.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clipToBounds()
            .background(Color.LightGray.copy(alpha = 0.1f)),
        contentAlignment = Alignment.CenterStart
    ) {
        // The unbounded wrapContentWidth lets the Row measure at its full content width instead of
        // the Box width. The offset only moves where it is drawn, so the width reported to
        // onGloballyPositioned stays the full width of both rounds.
        Row(
            modifier = Modifier
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .offset(x = with(density) { offsetX.toDp() })
                .onGloballyPositioned { coordinates ->
                    contentWidth = coordinates.size.width.toFloat()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 第一轮文本
            extendedTexts.forEach { text ->
                Text(
                    text = text,
                    modifier = Modifier.padding(end = spacing),
                    style = style
                )
            }
            
            // 第二轮文本（用于无缝循环）
            extendedTexts.forEach { text ->
                Text(
                    text = text,
                    modifier = Modifier.padding(end = spacing),
                    style = style
                )
            }
        }
    }
}

// 方案2: 更平滑的 InfiniteTransition 版本
@Composable
fun SmoothMarquee(
    texts: List<String>,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
    spacing: Dp = 40.dp
) {
    // As in SimpleMarquee, an empty list shows nothing.
    if (texts.isEmpty()) return
    
    val density = LocalDensity.current
    
    // 复制列表以实现无缝循环
    val extendedTexts = remember(texts) {
        val list = mutableListOf<String>()
        repeat(5) { list.addAll(texts) } // 复制足够的次数
        list
    }
    
    // The transition runs from the first frame, whether or not the Row has been measured yet.
    val infiniteTransition = rememberInfiniteTransition()
    
    // 创建一个持续的进度动画，驱动水平滚动
    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 20000, // 可调整滚动速度
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    
    // Until the first positioning pass this is 0, so the offset stays 0 however far progress has
    // moved.
    var contentWidth by remember { mutableFloatStateOf(0f) }
    
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clipToBounds(),
        contentAlignment = Alignment.CenterStart
    ) {
        // 计算滚动偏移量（基于进度和内容宽度）
        val offsetX = progress * contentWidth
        
        // The offset is progress times the measured width. Progress runs from 0 to -0.5 over 20 s
        // and then restarts at 0, so one cycle covers half the Row, one round. A width of 3000
        // gives 75 per second.
        Row(
            modifier = Modifier
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .offset(x = with(density) { offsetX.toDp() })
                .onGloballyPositioned { coordinates ->
                    contentWidth = coordinates.size.width.toFloat()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 文本重复两轮（用于无缝循环）
            repeat(2) {
                // Because both passes are identical, half of the Row width falls exactly at the
                // seam, which is where progress -0.5 ends each cycle.
                extendedTexts.forEach { text ->
                    Text(
                        text = text,
                        modifier = Modifier.padding(end = spacing),
                        style = style
                    )
                }
            }
        }
    }
}

// 方案3: 基于 Canvas 的版本（更精确控制）
@Composable
fun CanvasMarquee(
    texts: List<String>,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
    spacing: Dp = 40.dp
) {
    if (texts.isEmpty()) return
    
    val density = LocalDensity.current
    val spacingPx = with(density) { spacing.toPx() }
    
    // 复制列表以实现无缝循环
    val extendedTexts = remember(texts) {
        val list = mutableListOf<String>()
        // Here the list is copied three times and drawn once, with no second round.
        repeat(3) { list.addAll(texts) } // 复制足够的次数
        list
    }
    
    var offsetX by remember { mutableFloatStateOf(0f) }
    var isMeasuring by remember { mutableStateOf(true) }
    // This is a plain list, not state. A result is added only when its index equals the current
    // count, so entries follow index order and a repeat callback for an index already recorded is
    // ignored.
    var textLayoutResults = remember { mutableListOf<androidx.compose.ui.text.TextLayoutResult>() }
    var contentWidth by remember { mutableFloatStateOf(0f) }
    
    // 开始滚动动画
    LaunchedEffect(isMeasuring) {
        // While measuring, the effect ends at once. When isMeasuring turns false the key changes,
        // the effect starts again, and this time it runs the loop.
        if (isMeasuring) return@LaunchedEffect
        
        // 持续滚动动画
        while (true) {
            delay(16) // 约60FPS
            offsetX += 2f // 滚动速度
            // 当滚动超过全部文本的总宽度时重置到开头
            val totalWidth = textLayoutResults.sumOf { it.size.width.toDouble() } + 
                            spacingPx * (textLayoutResults.size - 1)
            // Example: three layouts 100 px wide with 40 px spacing give 300 + 2 × 40 = 380, so
            // the offset goes back to 0 once it passes 380.
            if (offsetX > totalWidth) {
                offsetX = 0f
            }
        }
    }
    
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clipToBounds()
            .background(Color.Transparent)
    ) {
        // 使用Canvas进行绘制
        Canvas(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
        ) {
            // The draw block reads isMeasuring and offsetX, so each change to either redraws the
            // Canvas without recomposing it.
            if (isMeasuring) {
                // 在测量阶段不进行绘制
                return@Canvas
            }
            
            // 绘制所有文本
            var currentX = -offsetX
            // Drawing starts at -offsetX and moves right, so a growing offsetX moves the text
            // left. Layouts are matched to strings by index.
            textLayoutResults.forEachIndexed { index, result ->
                val text = extendedTexts[index]
                val textWidth = result.size.width
                val textHeight = result.size.height
                
                // 在Canvas上绘制文本
                drawText(
                    textLayoutResult = result,
                    topLeft = androidx.compose.ui.geometry.Offset(
                        x = currentX,
                        y = (size.height - textHeight) / 2
                    )
                )
                
                // The step adds spacingPx, the same gap the padding gave in the measuring Row.
                // Example: a 120 px text with 40 px spacing puts the next one 160 px further on.
                currentX += textWidth + spacingPx
            }
        }
        
        // 测量阶段需要在非Canvas区域处理文本测量
        if (isMeasuring) {
            // 先测量文本 - 使用Row来布局
            Row(
                modifier = Modifier
                    .wrapContentWidth(align = Alignment.Start, unbounded = true)
                    .onGloballyPositioned { coordinates ->
                        // 记录总宽度
                        contentWidth = coordinates.size.width.toFloat()
                        // The flag turns false only once every copy has reported a layout.
                        // Recomposition then drops this Row and starts the scroll loop, and the
                        // saved layouts stay valid for drawing.
                        if (textLayoutResults.size == extendedTexts.size) isMeasuring = false
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The Row width includes the end padding after every item, while each saved layout
                // width covers only the text itself.
                extendedTexts.forEachIndexed { index, text ->
                    Text(
                        text = text,
                        style = style,
                        onTextLayout = { result ->
                            if (index == textLayoutResults.size) textLayoutResults.add(result)
                        },
                        modifier = Modifier
                            .padding(end = spacing)
                            .drawWithCache {
                                onDrawWithContent {
                                    // 保持默认绘制，我们主要关心的是布局
                                    drawContent()
                                }
                            }
                    )
                }
            }
        }
    }
}

// 使用示例
@Composable
fun MarqueeExample() {
    // The sample passes fixed lists, colours and spacings to show each marquee at a different
    // size.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "SimpleMarquee示例",
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        )
        
        SimpleMarquee(
            texts = listOf(
                "新闻一：科技创新取得重大突破",
                "新闻二：全球市场行情分析报告",
                "新闻三：国际体育赛事精彩回顾",
                "新闻四：文化娱乐产业新发展"
            ),
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            style = TextStyle(color = Color.Blue, fontSize = 16.sp, fontWeight = FontWeight.Medium),
            spacing = 50.dp
        )
        
        Spacer(modifier = Modifier.height(24.dp))
        
        Text(
            text = "SmoothMarquee示例",
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        )
        
        SmoothMarquee(
            texts = listOf(
                "限时促销",
                "新品上市",
                "会员专享",
                "特价优惠"
            ),
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            style = TextStyle(color = Color.Red, fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
            spacing = 60.dp
        )
        
        Spacer(modifier = Modifier.height(24.dp))
        
        Text(
            text = "少量项目示例",
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        )
        
        // A single item is still copied ten times by SimpleMarquee, so it scrolls past as a
        // repeating line.
        SimpleMarquee(
            texts = listOf("单个重要通知"),
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            style = TextStyle(color = Color(0xFF4CAF50), fontSize = 20.sp, fontWeight = FontWeight.Bold),
            spacing = 40.dp
        )
    }
}
