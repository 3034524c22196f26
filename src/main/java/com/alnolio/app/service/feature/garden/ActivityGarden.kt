/*
 * Shows a layered garden scene. onCreate sets the system bars, then decodes five layer images on a
 * background thread and scales them against the scene height. It hands the scaled layers to the
 * GardenWindowView on the main thread. Only after the layers are set does it ask GardenVm whether
 * the fountain is open, and it passes the exhibitionHallVrH5 field to the view. The lazy viewmodel
 * and garden are first touched inside the posted block, so both are created on the main thread.
 */
package com.alnolio.app.service.feature.garden

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.getSceneHeight
import com.alnolio.app.service.R
import kotlin.concurrent.thread

@Route(path = ServicesPath.ACTIVITY_GARDEN)
class ActivityGarden : AppCompatActivity() {
    /**
     * ViewModelProvider(this) scopes the GardenVm to this activity, so a configuration change gets
     * the same instance back.
     */
    private val viewmodel: GardenVm by lazy {
        ViewModelProvider(this)[GardenVm::class.java]
    }

    private val garden by lazy {
        findViewById<GardenWindowView>(R.id.garden)
    }

    /**
     * Bound to the main looper so the decode thread can pass its results back to the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garden)
        setupSystemBars()
        parseBitmap()
    }

    private fun setupSystemBars() {
        // On API 35 and up the window draws edge to edge behind transparent bars; older versions
        // hide the status bar through ImmersionBar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // 将状态栏和导航栏颜色设置为透明
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            // 设置导航栏图标为深色
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightNavigationBars = true
        } else {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()
        }
    }

    private fun parseBitmap() {
        // Decoding and scaling five full images runs off the main thread, and no view is touched
        // here until the handler post.
        thread {
            val middle = R.mipmap.pic_garden_middle
            val floor = R.mipmap.pic_garden_floor
            val behind = R.mipmap.pic_garden_behind
            val front = R.mipmap.pic_garden_front
            val fountain = R.mipmap.pic_garden_fountain

            val options = BitmapFactory.Options()

            // 首先获取图片尺寸（不加载图片到内存）
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, middle, options)

            // 然后加载完整图片
            options.inJustDecodeBounds = false
            // Turning off density scaling keeps each bitmap at the pixel size stored in the
            // resource, so the ratio below works on real pixels. The same options object is reused
            // for all five decodes.
            options.inScaled = false // 禁用系统级缩放

            val middleBmp = BitmapFactory.decodeResource(resources, middle, options)
            val floorBmp = BitmapFactory.decodeResource(resources, floor, options)
            val behindBmp = BitmapFactory.decodeResource(resources, behind, options)
            val fountainBmp = BitmapFactory.decodeResource(resources, fountain, options)
            val frontBmp = BitmapFactory.decodeResource(resources, front, options)


            LogUtils.i("middle:${middleBmp.width},${middleBmp.height}", "floor:${floorBmp.width},${floorBmp.height}")


            // The ratio maps 95% of the middle layer's height onto the scene height. For example,
            // a middle image 2000 px tall and a scene height of 1520 give raw 1900 and ratio 0.8,
            // so the middle layer becomes 1600 px tall.
            val raw = (middleBmp.height * 0.95f)  // 0.95
            val ratio = getSceneHeight(this) / raw


            val scaledMiddleBmp = Bitmap.createScaledBitmap(
                middleBmp,
                (middleBmp.width * (ratio)).toInt(),
                (middleBmp.height * (ratio)).toInt(),
                true // 启用抗锯齿
            )
            // Every other layer is scaled by the ratio times its own factor. With ratio 0.8, a
            // 1000×500 behind image at 0.8 becomes 640×320, and toInt truncates any fraction.
            val scaledbehindBmp = Bitmap.createScaledBitmap(
                behindBmp,
                (behindBmp.width * (ratio * 0.8f)).toInt(),
                (behindBmp.height * (ratio * 0.8f)).toInt(),
                true // 启用抗锯齿
            )
            val scaledFrontBmp = Bitmap.createScaledBitmap(
                frontBmp,
                (frontBmp.width * (ratio * 0.75f)).toInt(),
                (frontBmp.height * (ratio * 0.75f)).toInt(),
                true // 启用抗锯齿
            )
            val scaledfloorBmp = Bitmap.createScaledBitmap(
                floorBmp,
                (floorBmp.width * (ratio * 0.6f)).toInt(),
                (floorBmp.height * (ratio * 0.6f)).toInt(),
                true // 启用抗锯齿
            )
            val scaledfountainBmp = Bitmap.createScaledBitmap(
                fountainBmp,
                (fountainBmp.width * (ratio * 0.65f)).toInt(),
                (fountainBmp.height * (ratio * 0.65f)).toInt(),
                true // 启用抗锯齿
            )
            // A zero delay still moves setBitmaps and the view model access onto the main thread.
            // The layers are passed as behind, middle, fountain, front, floor, which is not the
            // decode order.
            handler.postDelayed({
                garden.setBitmaps(
                    scaledbehindBmp,
                    scaledMiddleBmp,
                    scaledfountainBmp,
                    scaledFrontBmp,
                    scaledfloorBmp,
                )

                // The fountain query starts only after the layers are set, so updateFountain
                // always reaches a view that already has its bitmaps.
                viewmodel.queryOpens {
                    garden.updateFountain(it.exhibitionHallVrH5)
                }
            }, 0L)
        }
    }
}
