/*
 * Renders a "submitting" overlay and two looping loading animations with Jetpack Compose.
 * DefaultSubmittingDialog opens a non-dimmed Dialog only while visible is true, and stacks
 * optional title and content texts above SimpleRotatingAnimation. That composable is a dark
 * rounded tile whose tapered 270-degree arc turns once every 1200 ms. DefaultSubmittingAnimation
 * drives one 4900 ms infinite angle and passes it to GentleWindLetter for each of five logo
 * drawables. GentleWindLetter turns that shared angle, plus a per-letter phase, into sine-based
 * sway, scale, tilt and fade.
 */
package com.melrovan.core.ui.compose.ings

import android.view.WindowManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.melrovan.core.ui.compose.PurpleMain
import com.melrovan.core.ui.compose.TextBlack
import com.alnolio.core.ui.R
import kotlin.math.sin

/**
 * 激活中
 *
 * @param visible 是否显示遮罩
 * @param title 激活中标题
 * @param content 激活中内容
 */
@Composable
fun DefaultSubmittingDialog(
    visible: Boolean = false,
    title: String = "",
    content: String = "",
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismiss: () -> Unit = {}
) {
    // When visible is false nothing inside is composed, so the spinner's infinite transition is
    // dropped and starts again from 0 on the next show.
    if (visible) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside
            )
        ) {
            val view = LocalView.current
            val dialogWindowProvider = view.parent as? DialogWindowProvider
            // The as? cast yields null when the parent is not a DialogWindowProvider, and the dim
            // flag is then left on; otherwise clearing FLAG_DIM_BEHIND keeps the screen behind
            // undarkened.
            dialogWindowProvider?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // 120dp minus 12dp padding on each side leaves 96dp, which the 80dp spinner shares
            // with any title and content texts.
            Column(
                Modifier
                    .size(120.dp)
                    .background(
                        Color.Transparent,
                        RoundedCornerShape(16.dp)
                    )
                    .padding(12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Empty strings skip both the text and its spacer, so a default call shows the
                // spinner alone.
                if (title.isNotEmpty()) {
                    Text(text = title, color = TextBlack, style = MaterialTheme.typography.headlineSmall)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                if (content.isNotEmpty()) {
                    Text(text = content, color = TextBlack, style = MaterialTheme.typography.bodyMedium)
                    Spacer(modifier = Modifier.height(12.dp))
                }
                SimpleRotatingAnimation()
            }
        }
    }
}

/**
 * Full 0 to 360 degree turn every 1200 ms at constant speed, applied to a canvas drawing of 30 arc
 * pieces.
 */
@Composable
fun SimpleRotatingAnimation() {
    val infiniteTransition = rememberInfiniteTransition()
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = LinearEasing
            )
        )
    )

    // 80dp minus 16dp padding per side leaves 48dp, matching the canvas size.
    Box(
        modifier = Modifier
            .size(80.dp)
            .background(
                color = Color(0xFF333333),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // 扇形进度指示器，具有渐进式宽度效果
        Canvas(modifier = Modifier.size(48.dp)) {
            // The last piece gets 1.5 + 4.5 × 29/30 = 5.85dp, because index stops at segments - 1.
            val strokeWidth = 6.dp.toPx() // 最末一个段的宽度
            val strokeWidthMin = 1.5.dp.toPx() // 起始宽度
            // On the 48dp canvas the radius is 24 - 8 = 16dp; with half the widest stroke (about
            // 2.9dp), the arc spans roughly 13 to 19dp from the centre.
            val radius = size.minDimension / 2 - 8.dp.toPx() // 动态计算半径，这种的效果是内外都不接触边界
            val center = Offset(size.width / 2, size.height / 2)
            val segments = 30 // 分成30段
            // 270 / 30 = 9 degrees per piece, leaving a 90-degree gap that makes the spin visible.
            val segmentAngle = 270f / segments // 270度扇形分成30段

            // Rotating the whole draw scope about the centre turns all pieces together, so
            // per-piece angles stay fixed and only the transform changes each frame.
            withTransform(
                transformBlock = {
                    this.rotate(rotation, pivot = center)
                },
                drawBlock = {
                    repeat(segments) { index ->
                        val startAngle = -90f + index * segmentAngle // 起始角度

                        // 根据索引位置，渐进式计算线段宽度和透明度
                        val progressRatio = index.toFloat() / segments // 计算比例
                        // Width grows linearly with index: index 0 gets 1.5dp, and index 15 gets
                        // 1.5 + 4.5 × 0.5 = 3.75dp.
                        val segmentLength =
                            strokeWidthMin + (strokeWidth - strokeWidthMin) * progressRatio
                        // Alpha runs from 0.3 at index 0 to about 0.977 at index 29, so the tail
                        // is faint and the head bright.
                        val alpha = 0.3f + progressRatio * 0.7f // 透明度从0.3逐渐增大
                        val progressiveColor = Color.White.copy(alpha = alpha)

                        // Each piece starts at -90 (top) plus index × 9 and sweeps 10 degrees, so
                        // neighbours overlap by 1 degree and no seams show between them.
                        drawArc(
                            color = progressiveColor,
                            startAngle = startAngle,
                            sweepAngle = segmentAngle + 1,
                            useCenter = false,
                            topLeft = Offset(center.x - radius, center.y - radius),
                            size = androidx.compose.ui.geometry.Size(radius * 2, radius * 2),
                            style = Stroke(
                                width = segmentLength,
                                cap = StrokeCap.Round // 圆角端点
                            )
                        )
                    }
                }
            )
        }
    }
}

/**
 * 默认的激活中动画
 */
@Composable
fun DefaultSubmittingAnimation() {
    // List position is the phase multiplier in GentleWindLetter, and position 1 is the letter that
    // gets the leaf.
    val logoLetters = listOf(
        R.drawable.logo_letter_r,
        R.drawable.logo_letter_o1,
        R.drawable.logo_letter_o2,
        R.drawable.logo_letter_p,
        R.drawable.logo_letter_y
    )

    val infiniteTransition = rememberInfiniteTransition()
    // One 4900 ms cycle is shared by all letters; their motion differs only by the phase each
    // adds.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 4900,
                easing = LinearEasing
            )
        )
    )

    Box(contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index × 45 phase puts the five letters at 0, 45, 90, 135 and 180 degrees apart.
            logoLetters.forEachIndexed { index, letterRes ->
                GentleWindLetter(letterRes, rotation, index)
            }
        }
    }
}

// 微风中轻摇字母
@Composable
private fun GentleWindLetter(letterRes: Int, rotation: Float, letterIndex: Int) {
    // 为每个字母添加不同的相位偏移，使摇晃方向不同
    val letterAngle = (rotation + letterIndex * 45f) % 360f

    // 将角度转换为弧度
    val radian = Math.toRadians(letterAngle.toDouble())

    // 用不同频率的正弦曲线计算偏移量，营造自然微风效果
    val offsetX = (sin(radian) * 4).dp // 水平摆动
    // For example, letterIndex 2 at rotation 300 gives (300 + 90) % 360 = 30 degrees, so offsetX =
    // sin 30° × 4 = 2dp and offsetY = sin 60° × 2.5 ≈ 2.17dp.
    val offsetY = (sin(radian * 2) * 2.5).dp // 垂直轻微摆动

    // 轻微的旋转和缩放变化
    val lightRotation = (sin(radian * 0.5) * 3).toFloat() // 轻微旋转
    // Since radian stays in [0, 2π), sin(radian × 0.5) is never negative, so lightRotation tilts
    // only between 0 and 3 degrees. Scale swings between 0.97 and 1.03, three times per cycle.
    val scaleVariation = 1f + (sin(radian * 3) * 0.03f).toFloat() // 轻微缩放

    // Opacity swings between 0.7 and 1.0.
    val alpha = 0.85f + (sin(radian * 1.5) * 0.15f).toFloat()

    // The Box centres the letter and the leaf over each other, so the leaf's placement comes only
    // from its own offsets.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Padding and size come first, then the sway offset; scale and rotation apply about the
        // shifted icon, and alpha fades the result.
        Icon(
            painter = painterResource(id = letterRes),
            contentDescription = "微风中轻摆的字母",
            modifier = Modifier
                .padding(top = 8.dp)
                .size(21.dp)
                .offset(offsetX, offsetY)
                .scale(scaleVariation)
                .rotate(lightRotation)
                .alpha(alpha),
            tint = PurpleMain
        )

        // 为字母o添加叶子，叶子跟随字母一起动态变化
        if (letterIndex == 1) { // 只有字母o上方显示叶子
            // 叶子的偏移量稍微大一点，产生跟随效果
            val leafOffsetX = offsetX + offsetX * 0.8f
            // The leaf moves 1.8× the letter's horizontal sway and 2.2× its vertical sway, so at
            // offsetX 4dp it shifts 7.2dp and seems to trail.
            val leafOffsetY = offsetY + offsetY * 1.2f

            // 叶子的旋转效果，在原有角度基础上增加微小变化
            val dynamicLeafRotation =
                -30f + (sin(radian * 1.2) * ((sin(radian * 0.8) * 15f).toFloat() + 25f) / 25f * 15f).toFloat()

            // The leaf sits 15dp above the shared centre. In its tilt, the factor ((sin 0.8r × 15)
            // + 25) / 25 × 15 lies between 6 and 24 and is multiplied by sin 1.2r, keeping the
            // angle between -54 and -6. At letterAngle 90 both sines are about 0.951, giving -30 +
            // 0.951 × 23.56 ≈ -7.6 degrees.
            Icon(
                painter = painterResource(id = R.drawable.logo_letter_brow_on_o1),
                contentDescription = "字母o上方的叶子",
                modifier = Modifier
                    .size(width = 15.dp, height = 7.dp)
                    .offset(leafOffsetX, leafOffsetY - 15f.dp) // 稍微向上偏移
                    .scale(scaleVariation) // 跟随字母的缩放
                    .rotate(dynamicLeafRotation), // 动态旋转
                tint = PurpleMain
            )
        }
    }
}
