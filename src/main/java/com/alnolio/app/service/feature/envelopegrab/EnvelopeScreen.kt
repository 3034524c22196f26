/*
 * Runs a timed full-screen animation in which many small images start just above the right part of
 * the screen and drift down and to the left over a 70%-opaque black backdrop. Each screen
 * composable fills a state list with packets from createRandomRedPacket, then a LaunchedEffect
 * loop moves every packet about every 16 ms, respawning any that leave the area. The Canvas reads
 * that same list, so each element replacement makes it redraw. When the duration runs out the loop
 * clears isAnimating, which blanks the Canvas, and calls onAnimationEnd once. The prescaled
 * variant pairs each packet with one of three bitmaps chosen by its size class.
 */
package com.alnolio.app.service.feature.envelopegrab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * duration is in milliseconds and counts from after the first 40 packets are added and a 100 ms
 * pause, so the callback fires roughly duration + 100 ms after launch.
 */
@Composable
fun RedPacketRainScreen(
    duration: Long = 10000L,
    onAnimationEnd: (() -> Unit)? = null,
    redPacketImageResId: Int? = null
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // These values are in dp and must be positive: the spawn range below needs 0.6 × width to be
    // less than width in whole pixels, or Random.nextInt throws.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val screenHeight = LocalConfiguration.current.screenHeightDp

    val screenWidthPx = with(density) { screenWidth.dp.toPx() }
    val screenHeightPx = with(density) { screenHeight.dp.toPx() }

    // Keyed on the resource id, so a new id rebuilds the image and the same id reuses it across
    // recompositions; a failed load gives null and the Canvas then draws nothing.
    val imageBitmap = remember(redPacketImageResId) {
        if (redPacketImageResId != null) {
            loadImageBitmapFromResource(context, redPacketImageResId)
        } else {
            createDefaultRedPacketImage()
        }
    }

    val redPackets = remember { mutableStateListOf<RedPacket>() }
    var isAnimating by remember { mutableStateOf(true) }

    // Keyed on Unit, so the loop starts once while this composable stays in the composition and
    // keeps the duration, callback and pixel sizes it captured at that moment.
    LaunchedEffect(Unit) {
        repeat(40) { index ->
            redPackets.add(createRandomRedPacket(index, screenWidthPx))
        }

        delay(100)

        val startTime = System.currentTimeMillis()

        // Advance roughly once per frame until the duration has elapsed
        while (isAnimating) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - startTime < duration) {
                updateRedPacketsSafely(redPackets, screenWidthPx, screenHeightPx)

                // With nextFloat above 0.8, about one step in five adds a packet until the list
                // holds 60; the new id is the current size, so ids stay 0, 1, 2 and so on.
                if (redPackets.size < 60 && Random.nextFloat() > 0.8f) {
                    redPackets.add(createRandomRedPacket(redPackets.size, screenWidthPx))
                }

                delay(16)
            } else {
                // Clearing the flag both ends this loop and makes the Canvas return early on its
                // next draw, leaving only the dim backdrop.
                isAnimating = false
                onAnimationEnd?.invoke()
                break
            }
        }
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = 0.7f))) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The draw block reads isAnimating and the state list, so a change to either one
            // triggers a redraw.
            if (!isAnimating || imageBitmap == null) return@Canvas

            redPackets.forEach { redPacket ->
                drawRedPacketImage(redPacket, imageBitmap)
            }
        }
    }
}

/**
 * Returns null when decoding fails; a null bitmap from decodeResource also ends in the catch,
 * because calling asImageBitmap on it throws.
 */
private fun loadImageBitmapFromResource(context: Context, resId: Int): ImageBitmap? {
    return try {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
        bitmap.asImageBitmap()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Builds a 100 × 150 bitmap for use when no resource id is given: a solid fill, a 4-pixel outline
 * in a second colour, a strip 12 pixels high along the top in that colour, and a disc of radius 20
 * at the centre in a third colour.
 */
private fun createDefaultRedPacketImage(): ImageBitmap {
    val width = 100
    val height = 150
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)

    val paint = Paint()
    paint.color = android.graphics.Color.rgb(230, 57, 53)
    paint.style = Paint.Style.FILL
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

    paint.color = android.graphics.Color.rgb(255, 215, 0)
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = 4f
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

    // The paint keeps the outline colour here; only the style changes back to fill for the top
    // strip.
    paint.style = Paint.Style.FILL
    canvas.drawRect(width * 0.1f, 0f, width * 0.9f, 12f, paint)
    paint.color = android.graphics.Color.rgb(255, 235, 59)
    canvas.drawCircle(width / 2f, height / 2f, 20f, paint)

    return bitmap.asImageBitmap()
}

/**
 * Each packet gets a uniformly chosen size class that fixes its speed and scale ranges: small
 * moves 4–7 px per step at scale 0.4–0.6, medium 3–5 at 0.7–0.9, large 2–4 at 1.0–1.3, so larger
 * packets fall more slowly.
 */
private fun createRandomRedPacket(id: Int, screenWidthPx: Float): RedPacket {
    val sizeType = when (Random.nextInt(0, 3)) {
        0 -> SizeType.SMALL
        1 -> SizeType.MEDIUM
        else -> SizeType.LARGE
    }

    // Packets start in the right part of the screen, just above the top edge
    val x = Random.nextInt((screenWidthPx * 0.6).toInt(), screenWidthPx.toInt()).toFloat()
    // nextInt's upper bound is exclusive, so y lies between -199 and -50 and every packet starts
    // off screen above the top edge.
    val y = -Random.nextInt(50, 200).toFloat()

    val (speed, scale) = when (sizeType) {
        SizeType.SMALL -> Pair(Random.nextFloat() * 3 + 4, Random.nextFloat() * 0.2f + 0.4f)
        SizeType.MEDIUM -> Pair(Random.nextFloat() * 2 + 3, Random.nextFloat() * 0.2f + 0.7f)
        SizeType.LARGE -> Pair(Random.nextFloat() * 2 + 2, Random.nextFloat() * 0.3f + 1.0f)
    }

    // An angle of 140–165 degrees gives a negative cosine and a positive sine, so each step moves
    // left and, since Compose y grows downward, down.
    val angle = Random.nextFloat() * 25 + 140
    val alpha = Random.nextFloat() * 0.2f + 0.8f

    val baseWidth = when (sizeType) {
        SizeType.SMALL -> 30f
        SizeType.MEDIUM -> 45f
        SizeType.LARGE -> 60f
    }
    // Height is always 1.5 × width; for a medium packet with scale 0.8, width is 45 × 0.8 = 36 and
    // height is 54.
    val width = baseWidth * scale
    val height = width * 1.5f

    return RedPacket(
        id = id,
        sizeType = sizeType,
        position = Offset(x, y),
        speed = speed,
        angle = angle,
        scale = scale,
        alpha = alpha,
        width = width,
        height = height
    )
}

/**
 * Replaces items through the index setter instead of mutating them, since RedPacket is copied each
 * step; on a state list each replacement notifies the Canvas.
 */
private fun updateRedPacketsSafely(
    redPackets: MutableList<RedPacket>,
    screenWidthPx: Float,
    screenHeightPx: Float
) {
    // The size is read once, so the loop covers only packets that existed at its start; the only
    // caller adds packets between calls, never during one.
    val redPacketsSize = redPackets.size

    for (index in 0 until redPacketsSize) {
        val redPacket = redPackets[index]

        // With speed 4 and angle 150°, dx = 4 × cos 150° ≈ -3.46 and dy = 4 × sin 150° = 2.0
        // pixels per step.
        val radians = Math.toRadians(redPacket.angle.toDouble())
        val dx = (redPacket.speed * cos(radians)).toFloat()
        val dy = (redPacket.speed * sin(radians)).toFloat()

        val newPos = redPacket.position + Offset(dx, dy)

        // Packets that left the visible area are respawned at the top
        if (newPos.y > screenHeightPx + 200 || newPos.x < -100 || newPos.x > screenWidthPx + 100) {
            val newX = Random.nextInt((screenWidthPx * 0.6).toInt(), screenWidthPx.toInt()).toFloat()
            val newY = -Random.nextInt(50, 200).toFloat()

            val newSpeed = when (redPacket.sizeType) {
                SizeType.SMALL -> Random.nextFloat() * 3 + 4
                SizeType.MEDIUM -> Random.nextFloat() * 2 + 3
                SizeType.LARGE -> Random.nextFloat() * 2 + 2
            }

            // A respawn redraws position, speed, angle and alpha, but keeps the id, size class,
            // scale, width and height, so each slot keeps its size for the whole animation.
            redPackets[index] = redPacket.copy(
                position = Offset(newX, newY),
                speed = newSpeed,
                angle = Random.nextFloat() * 25 + 140,
                alpha = Random.nextFloat() * 0.2f + 0.8f,
            )
        } else {
            redPackets[index] = redPacket.copy(position = newPos)
        }
    }
}

/**
 * Called for each packet on every redraw of the first screen's Canvas, with the bitmap remembered
 * there.
 */
private fun DrawScope.drawRedPacketImage(
    redPacket: RedPacket,
    imageBitmap: ImageBitmap
) {
    val x = redPacket.position.x
    val y = redPacket.position.y
    val w = redPacket.width
    val h = redPacket.height

    val width = redPacket.width
    val height = redPacket.height
}

/**
 * Treats the packet's position as the image centre, so the top-left corner is offset by half the
 * width and half the height.
 */
private fun DrawScope.drawRedPacketImageCompat(
    redPacket: RedPacket,
    imageBitmap: ImageBitmap
) {
    val left = redPacket.position.x - redPacket.width / 2
    val top = redPacket.position.y - redPacket.height / 2

    // Looks up drawing overloads by reflection and falls back to a plain drawImage
    val myfunctions = this.javaClass.methods
    val hasDrawImageRect = myfunctions.any { it.name == "drawImageRect" }

    if (hasDrawImageRect) {
        // Float::class.javaPrimitiveType selects a primitive float parameter, so this looks up an
        // overload whose last parameter is a plain float.
        this.javaClass.getMethod(
            "drawImageRect",
            ImageBitmap::class.java,
            Rect::class.java,
            Float::class.javaPrimitiveType
        ).invoke(
            this,
            imageBitmap,
            Rect(left, top, left + redPacket.width, top + redPacket.height),
            redPacket.alpha
        )
        return
    }

    val hasDrawImageWithScale = myfunctions.any {
        it.name == "drawImage" && it.parameterTypes.size >= 4
    }

    if (hasDrawImageWithScale) {
        this.javaClass.getMethod(
            "drawImage",
            ImageBitmap::class.java,
            Offset::class.java,
            Size::class.java,
            Float::class.javaPrimitiveType
        ).invoke(
            this,
            imageBitmap,
            Offset(left, top),
            Size(redPacket.width, redPacket.height),
            redPacket.alpha
        )
        return
    }

    // This last branch draws at the bitmap's own size with full opacity, ignoring the packet's
    // width, height and alpha.
    drawImage(
        image = imageBitmap,
        topLeft = Offset(left, top)
    )
}

/**
 * Uses DrawScope.drawImage's alpha argument, which applies the packet's 0.8–1.0 opacity to the
 * whole image drawn at its own pixel size.
 */
private fun DrawScope.drawRedPacketImageSimple(
    redPacket: RedPacket,
    imageBitmap: ImageBitmap
) {
    drawImage(
        image = imageBitmap,
        topLeft = Offset(
            redPacket.position.x - redPacket.width / 2,
            redPacket.position.y - redPacket.height / 2
        ),
        alpha = redPacket.alpha
    )
}

private fun DrawScope.drawRedPacketImageUniversal(
    redPacket: RedPacket,
    imageBitmap: ImageBitmap
) {
    // Transparency is applied through a modulating white tint
    drawImage(
        image = imageBitmap,
        topLeft = Offset(
            redPacket.position.x - redPacket.width / 2,
            redPacket.position.y - redPacket.height / 2
        ),
        colorFilter = if (redPacket.alpha < 1.0f) {
            // Modulate multiplies each pixel by the tint, and white leaves the colour channels
            // unchanged, so only the image's alpha is scaled; an alpha of 0.85 makes the image 85%
            // opaque.
            ColorFilter.tint(Color.White.copy(alpha = redPacket.alpha), BlendMode.Modulate)
        } else {
            null
        }
    )

}

/**
 * Passes its three arguments through unchanged, so defaults and behaviour are the same as
 * RedPacketRainScreen's.
 */
@Composable
fun RedPacketRainFragmentContent(
    duration: Long = 10000L,
    onAnimationEnd: (() -> Unit)? = null,
    redPacketImageResId: Int? = null
) {
    RedPacketRainScreen(
        duration = duration,
        onAnimationEnd = onAnimationEnd,
        redPacketImageResId = redPacketImageResId
    )
}

private fun loadAndScaleBitmap(
    context: Context,
    resId: Int,
    scale: Float
): ImageBitmap? {
    // Returns null when decoding or scaling throws, and the caller then skips every packet of that
    // size class.
    return try {
        val options = BitmapFactory.Options().apply {
            inScaled = true
        }
        val bitmap = BitmapFactory.decodeResource(context.resources, resId, options)
        // The target size is truncated to whole pixels, so a 0.4 scale of a 125-pixel-wide image
        // gives 50 pixels; a scale of exactly 1.0 returns the decoded bitmap itself.
        val scaledBitmap = if (scale != 1.0f) {
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(),
                (bitmap.height * scale).toInt(),
                true
            )
        } else {
            bitmap
        }
        scaledBitmap.asImageBitmap()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

@Composable
fun RedPacketRainScreenWithPrescaled(
    duration: Long = 10000L,
    onAnimationEnd: (() -> Unit)? = null,
    redPacketImageResId: Int? = null
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val screenHeight = LocalConfiguration.current.screenHeightDp

    val screenWidthPx = with(density) { screenWidth.dp.toPx() }
    val screenHeightPx = with(density) { screenHeight.dp.toPx() }

    // The three factors match the smallest scale of the small, medium and large ranges. Without a
    // resource id, all three slots get separately built copies of the same default image.
    val smallImage = remember(redPacketImageResId) {
        if (redPacketImageResId != null) {
            loadAndScaleBitmap(context, redPacketImageResId, 0.4f)
        } else {
            createDefaultRedPacketImage()
        }
    }

    val mediumImage = remember(redPacketImageResId) {
        if (redPacketImageResId != null) {
            loadAndScaleBitmap(context, redPacketImageResId, 0.7f)
        } else {
            createDefaultRedPacketImage()
        }
    }

    val largeImage = remember(redPacketImageResId) {
        if (redPacketImageResId != null) {
            loadAndScaleBitmap(context, redPacketImageResId, 1.0f)
        } else {
            createDefaultRedPacketImage()
        }
    }

    // Each entry pairs a packet with the bitmap of its size class, chosen once here and carried
    // through every update and respawn.
    val redPackets = remember { mutableStateListOf<Pair<RedPacket, ImageBitmap?>>() }
    var isAnimating by remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        repeat(40) { index ->
            val redPacket = createRandomRedPacket(index, screenWidthPx)
            val imageBitmap = when (redPacket.sizeType) {
                SizeType.SMALL -> smallImage
                SizeType.MEDIUM -> mediumImage
                SizeType.LARGE -> largeImage
            }
            redPackets.add(Pair(redPacket, imageBitmap))
        }

        delay(100)

        val startTime = System.currentTimeMillis()

        // Unlike the first screen, this loop never adds packets, so the count stays at 40 for the
        // whole run.
        while (isAnimating) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - startTime < duration) {
                updateRedPacketsWithImageSafely(redPackets, screenWidthPx, screenHeightPx)
                delay(16)
            } else {
                isAnimating = false
                onAnimationEnd?.invoke()
                break
            }
        }
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = 0.7f))) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Images are drawn at their prescaled pixel size. The packet's width and height only
            // move the top-left corner, so two packets of the same class look the same size.
            if (!isAnimating) return@Canvas

            redPackets.forEach { (redPacket, imageBitmap) ->
                if (imageBitmap != null) {
                    drawRedPacketImageUniversal(redPacket, imageBitmap)
                }
            }
        }
    }
}

/**
 * Follows the same movement and respawn rules as updateRedPacketsSafely, but rebuilds each pair so
 * the bitmap stays attached to its packet.
 */
private fun updateRedPacketsWithImageSafely(
    redPackets: MutableList<Pair<RedPacket, ImageBitmap?>>,
    screenWidthPx: Float,
    screenHeightPx: Float
) {
    val redPacketsSize = redPackets.size

    for (index in 0 until redPacketsSize) {
        // The size class never changes on respawn, so the stored bitmap remains the right one for
        // the packet.
        val (redPacket, imageBitmap) = redPackets[index]

        val radians = Math.toRadians(redPacket.angle.toDouble())
        val dx = (redPacket.speed * cos(radians)).toFloat()
        val dy = (redPacket.speed * sin(radians)).toFloat()

        val newPos = redPacket.position + Offset(dx, dy)

        // Packets that left the visible area are respawned at the top
        if (newPos.y > screenHeightPx + 200 || newPos.x < -100 || newPos.x > screenWidthPx + 100) {
            val newX = Random.nextInt((screenWidthPx * 0.6).toInt(), screenWidthPx.toInt()).toFloat()
            val newY = -Random.nextInt(50, 200).toFloat()

            val newSpeed = when (redPacket.sizeType) {
                SizeType.SMALL -> Random.nextFloat() * 3 + 4
                SizeType.MEDIUM -> Random.nextFloat() * 2 + 3
                SizeType.LARGE -> Random.nextFloat() * 2 + 2
            }

            redPackets[index] = Pair(
                redPacket.copy(
                    position = Offset(newX, newY),
                    speed = newSpeed,
                    angle = Random.nextFloat() * 25 + 140,
                    alpha = Random.nextFloat() * 0.2f + 0.8f,
                ),
                imageBitmap
            )
        } else {
            redPackets[index] = Pair(redPacket.copy(position = newPos), imageBitmap)
        }
    }
}
