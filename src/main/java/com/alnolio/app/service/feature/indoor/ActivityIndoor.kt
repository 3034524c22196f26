/*
 * Shows an indoor scene built from two images, a room and a table. onCreate sets the layout and
 * system bars, then a worker thread decodes both images, scales them by one shared factor and
 * posts the results back to the main thread. After 500 ms the posted callback hands both bitmaps
 * to the IndoorV view. The view is looked up lazily, so it is only resolved inside that callback,
 * well after setContentView has run.
 */
package com.alnolio.app.service.feature.indoor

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
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.getSceneHeight
import com.alnolio.app.service.R
import kotlin.concurrent.thread

@Route(path = ServicesPath.ACTIVITY_INDOOR)
class ActivityIndoor : AppCompatActivity() {
    /**
     * Bound to the main looper so the bitmaps decoded on the worker thread reach the view on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val indoorV by lazy { findViewById<IndoorV>(R.id.indoor)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_indoor)
        setupSystemBars()
        val activity = this
        thread {
            val resIdRoom = R.mipmap.pic_indoor_wall
            val resIdTable = R.mipmap.pic_indoor_table
            val options = BitmapFactory.Options()
            // This bounds-only pass fills in the image size in options and decodes no pixels; the
            // same options object is then reused for both full decodes.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(activity.resources, resIdRoom, options)
            options.inJustDecodeBounds = false
            // Turning off density scaling keeps the decoded bitmaps at the resource's own pixel
            // size, so the factor below works on raw dimensions.
            options.inScaled = false
            val originalRoom = BitmapFactory.decodeResource(activity.resources, resIdRoom, options)
            val originalTable = BitmapFactory.decodeResource(activity.resources, resIdTable, options)
            LogUtils.i("room:${originalRoom.width},${originalRoom.height}", "table:${originalTable.width},${originalTable.height}")
            // Scale both images by the factor that makes the room fill the scene height
            val scaleFactor = getSceneHeight(activity).toFloat() / originalRoom.height
            // Worked example: a scene height of 2000 and a 1500x1000 room give a factor of 2.0, so
            // the room becomes 3000x2000 and a 400x300 table becomes 800x600; toInt truncates any
            // fraction.
            val roomWidth = (originalRoom.width * scaleFactor).toInt()
            val roomHeight = (originalRoom.height * scaleFactor).toInt()
            val tableWidth = (originalTable.width * scaleFactor).toInt()
            val tableHeight = (originalTable.height * scaleFactor).toInt()
            val roomBitmap = Bitmap.createScaledBitmap(originalRoom, roomWidth, roomHeight, true)
            val tableBitmap = Bitmap.createScaledBitmap(originalTable, tableWidth, tableHeight, true)
            // Only this delayed callback touches the view; until it runs, IndoorV has no bitmaps.
            handler.postDelayed({
                indoorV.setBitmaps(roomBitmap, tableBitmap)
            }, 500)
        }
    }

    private fun setupSystemBars() {
        // On API 35 and up the window draws edge to edge, with transparent bars and dark
        // navigation icons; on older versions ImmersionBar hides only the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightNavigationBars = true
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        }
    }
}
