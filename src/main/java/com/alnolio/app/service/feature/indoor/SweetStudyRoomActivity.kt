/*
 * Screen with a four-page image banner linked to four head thumbnails, a header, a vertical list
 * of nine part images, and play, back and share buttons. onCreate sizes and fills the banner
 * first, then applies the bar style and loads the remaining images and the list. When a page is
 * selected, its thumbnail becomes opaque and the previously highlighted one is dimmed to 0.4, with
 * showHead tracking the current one. Tapping thumbnail i moves the banner to item i+1.
 */
package com.alnolio.app.service.feature.indoor

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.feature.videov2.play
import com.melrovan.commonlib.router.app.getAppService
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ActivityGardenWindowBinding
import com.youth.banner.listener.OnPageChangeListener

@Route(path = ServicesPath.ACTIVITY_GARDEN_WINDOW)
class SweetStudyRoomActivity : AppCompatActivity() {
    private val binding by lazy { ActivityGardenWindowBinding.inflate(layoutInflater) }
    private val videoUrl = "https://cdn.example/sm/xcsp/zxs.mov"
    /**
     * The thumbnail currently highlighted; it stays null until the first page-selected callback.
     */
    private var showHead: ImageView? = null
    /**
     * Listed in the same order as the banner images, so a page position indexes both lists.
     */
    private val heads by lazy { listOf(binding.ivHead1, binding.ivHead2, binding.ivHead3, binding.ivHead4) }
    private val spellBottomImages by lazy {
        listOf(
            R.mipmap.pic_garden_part_01, R.mipmap.pic_garden_part_02,
            R.mipmap.pic_garden_part_03, R.mipmap.pic_garden_part_04,
            R.mipmap.pic_garden_part_05, R.mipmap.pic_garden_part_06,
            R.mipmap.pic_garden_part_07, R.mipmap.pic_garden_part_08,
            R.mipmap.pic_garden_part_09
        )
    }

    companion object {
        fun show() {
            // Starts the screen from whichever activity is on top, so callers need no context of
            // their own.
            val activity = topActivity()
            activity.startActivity(Intent(activity, SweetStudyRoomActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBanner()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        Glide.with(this).load(R.mipmap.pic_garden_window_head).into(binding.ivHead)
        Glide.with(this).load(R.mipmap.pic_garden_window_spell_head).into(binding.ivSpellHead)
        initSpellBottomRecyclerView()
        binding.ivPlay.clickSingle { videoUrl.play() }
        binding.ivBack.clickSingle { finish() }
        binding.ivShare.clickSingle { getAppService().shareIndoor("制香室") }
    }

    // Ignores clicks that come within 800 ms of the last handled click on the same view
    private inline fun View.clickSingle(crossinline action: () -> Unit) {
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            // Example: clicks at 1000 and 1700 ms make the second one ignored, because 700 is
            // within 800. A click at 1900 passes, because ignored clicks never update the tag (900
            // > 800). A first click finds no Long and always passes.
            val lastTime = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            if (lastTime is Long && currentTimeMillis - lastTime <= 800L) {
                return@setOnClickListener
            }
            // The timestamp is stored before action runs.
            view.setTag(key, currentTimeMillis)
            action()
        }
    }


    private fun initSpellBottomRecyclerView() {
        binding.rvSpellBottom.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSpellBottom.adapter = SpellBottomAdapter(spellBottomImages)
    }

    private fun initBanner() {
        // If decoding returns null, the banner container keeps its layout height and no background
        // image is set.
        BitmapFactory.decodeResource(this.resources, R.mipmap.bg_garden_window_banner_item)?.let {
            // Scaling the height by the same factor as the width keeps the aspect ratio. Example:
            // a 1080x540 image on a 720 screen gives s = 1.5, so the height is 360.
            val s = it.width.toFloat() / getScreenWidth(this)
            val height = it.height/s
            val clBanner = binding.flBanner
            val layoutParams = clBanner.layoutParams
            layoutParams.height = height.toInt()
            clBanner.layoutParams = layoutParams
            binding.ivBannerBg.setImageBitmap(it)
        }
        val res = listOf(
            R.mipmap.pic_garden_window_banner1,
            R.mipmap.pic_garden_window_banner2,
            R.mipmap.pic_garden_window_banner3,
            R.mipmap.pic_garden_window_banner4
        )
        binding.banner.setAdapter(InnerBannerAdapter(res))
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // position indexes heads directly. The new thumbnail is lit before the old one is
                // dimmed, and only then is showHead replaced.
                heads[position].alpha = 1f
                showHead?.alpha = 0.4f
                showHead = heads[position]
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Opens on item 1 without animation; the thumbnail taps below use the same offset, mapping
        // index i to item i+1.
        binding.banner.setCurrentItem(1, false)
        // Hands the banner the activity's lifecycle through the library's observer.
        binding.banner.addBannerLifecycleObserver(this)
        heads.forEachIndexed { i,it->
            it.click{
                // Any exception from the jump is printed, and the tap otherwise has no effect.
                try {
                    binding.banner.setCurrentItem(i+1)
                }catch (e:Exception)
                {
                    e.printStackTrace()
                }
            }
        }
    }
}
