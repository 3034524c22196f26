package com.alnolio.app.mall.feature.active.member_day

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.core.network.api.livedatareq.vmObserver
import com.melrovan.data.model.MemberDayDetailInfo
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityMemberActiveBinding
import com.alnolio.app.mall.widget.FragmentTitle

import java.util.Calendar
import java.util.Date

class ActivityMemberDayActive : AppCompatActivity(), TrackablePage {
    override val trackingPage: PageDescriptor = PageCatalog.get("MembersDay_Page", "ActivityMemberDayActive")

    private val memberDayId: String by lazy {
        intent.extras?.getString("memberDayId").orEmpty()
    }

    override fun trackingProperties(): Map<String, Any> = mapOf("id" to memberDayId)

    private val binding: ActivityMemberActiveBinding by lazy {
        ActivityMemberActiveBinding.inflate(layoutInflater)
    }

    private val memberDayVm: ViewModelMemberDay by lazy {
        ViewModelProvider(this)[ViewModelMemberDay::class.java]
    }

    private val handlerForScreenBg by lazy {
        Handler(Looper.getMainLooper())
    }

    private var contentHeight = 0
        get() {
            // Zero means not yet computed. The first read uses screen height plus status bar
            // height, and later writes only come from the layout listener when content grows
            // taller.
            if (field == 0) field = getScreenHeight() + ImmersionBar.getStatusBarHeight(this)
            return field
        }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = //Activity的全局监听
        ViewTreeObserver.OnGlobalLayoutListener {
            val height = binding.llContent.measuredHeight
            // The height only ever grows. A shorter measurement never shrinks the background crop.
            if (contentHeight < height) {
                contentHeight = height
                postScreenBg(contentHeight)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .titleBar(binding.vTitle)
            .statusBarDarkFont(!isDarkMode()).init()

        supportFragmentManager.beginTransaction()
            .replace(R.id.flTitle, FragmentTitle.newInstance("会员日"), "FragmentTitle")
            .commit()

        // Draws the background at the default height before any data arrives. The layout listener
        // re-cuts it later.
        screenBg(contentHeight)

        dataObserve()

        // A missing extra gives an empty id. In that case no query is sent and the empty view is
        // shown.
        if (memberDayId.isEmpty()) {
            toast("查询不到会员日ID")
            binding.llEmpty.visible()
        } else {
            memberDayVm.queryMemberDay(memberDayId)
        }
    }

    private fun dataObserve() {
        memberDayVm.memberDayDetail.vmObserver(this) {
            onSuccess {
                // A null body leaves the page as it is. It neither shows llEmpty nor hides any
                // section.
                if (it == null) return@onSuccess
                //设置视图自适应完成监听
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                setTitlePic(it)
                memberDayVm.myScore = it.myIntegral
                val transaction = supportFragmentManager.beginTransaction()
                val scoreGoodsAvatarBgList = it.scoreGoodsAvatarBgList
                val scoreDiscountCouponList = it.scoreDiscountCouponList
                // Each section's fragment is added only when its list has entries. All of them go
                // into one commit.
                if (scoreGoodsAvatarBgList.isNullOrEmpty() && scoreDiscountCouponList.isNullOrEmpty()) {
                    binding.flScoreExchange.gone()
                } else {
                    transaction.replace(R.id.fl_score_exchange, FragmentScoreExchange())
                }
                val sourceScorePlusMoneyList = it.sourceScorePlusMoneyList
                if (sourceScorePlusMoneyList.isNullOrEmpty()) {
                    binding.flScoreBuy.gone()
                } else {
                    transaction.replace(R.id.fl_score_buy, FragmentScoreBuy())
                }
                val timeLimitedPurchaseList = it.timeLimitedPurchaseList
                if (timeLimitedPurchaseList.isNullOrEmpty()) {
                    binding.flTimeLimit.gone()
                } else {
                    transaction.replace(R.id.fl_time_limit, FragmentTimeLimitBuy())
                }
                // The wheel needs both a positive per-person count and a picture URL.
                if (it.lotteryTimesPerPerson > 0 && !it.lotteryPicUrl.isNullOrEmpty()) {
                    transaction.replace(R.id.fl_wheel, FragmentWheel())
                } else {
                    binding.flWheel.gone()
                }
                transaction.commit()
            }
            onError {
                toast(it.errorMsg)
                binding.llEmpty.visible()
            }
        }
    }

    private fun postScreenBg(contentHeight: Int) {
        // Clears any pending re-cut so a burst of layout passes decodes and crops the background
        // only once, for the last height.
        handlerForScreenBg.removeCallbacksAndMessages(null)
        handlerForScreenBg.postDelayed({
            // The listener is detached only once a re-cut actually runs, so it keeps measuring
            // until the layout has been quiet for 500 ms.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            screenBg(contentHeight)
        }, 500)
    }

    private fun screenBg(contentHeight: Int) {
        val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.bg_member_active)
        if (null != bitmap) {
            // Rows are cropped in the bitmap's own pixel scale. For example, a 1080-wide bitmap on
            // a 720-wide screen gives a ratio of 1.5, so 2000 px of content needs 3000 bitmap
            // rows.
            val ratio = bitmap.width.toFloat()/getScreenWidth()
            val cutHeight = (contentHeight * ratio).toInt()
            val bitmapTemp = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                if (cutHeight>bitmap.height) bitmap.height else cutHeight   //防止切割后的图片大于原图
            )
            binding.ivMemberBackground.setImageBitmap(bitmapTemp)
        }
    }

    private fun initActiveTime(model: MemberDayDetailInfo) {
        val signStartTime = memberDayVm.simpleDateFormat.parse(model.memberDayDate)
        // When the date does not parse, startTime is 0 and the month label falls back to the
        // current date.
        memberDayVm.startTime = signStartTime?.time ?: 0L
        val mCalendar = Calendar.getInstance()
        mCalendar.time = signStartTime ?: Date()
        // Calendar.MONTH is zero-based.
        val month: Int = mCalendar[Calendar.MONTH] + 1
        binding.tvMemberTitleV2.text = "${month}月会员日"
        // The tag must match the one given when FragmentTitle is added in onCreate.
        val fragmentTitle = supportFragmentManager.findFragmentByTag("FragmentTitle")
        if (fragmentTitle is FragmentTitle) {
            fragmentTitle.title("${month}月会员日")
        }
    }


    private fun setTitlePic(model: MemberDayDetailInfo) {
        // Keeps the decoded size at the file's native pixels, so the 1224-based offsets below are
        // not distorted by density scaling.
        val options = BitmapFactory.Options().apply { this.inScaled = false }
        val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.icon_member_title, options)
        if (null != bitmap) {
            val width = bitmap.width
            val height = bitmap.height
            // The slices scale with the image height. At 2448 rows the ratio is 2, giving a
            // 299-row title strip from the top and a 1698-row content strip ending at the bottom.
            val ratio = height / 1224f
            val titleShowHeight = (150 * ratio).toInt() - 1
            val contentShowHeight = (850 * ratio).toInt() - 2
            LogUtils.i("width-height:$width-$height", "ratio:$ratio", "option:${options.outWidth}-${options.outHeight}")

            var bitmapTemp1: Bitmap? = null
            var bitmapTemp2: Bitmap? = null
            // If anything here throws, including initActiveTime, the whole rlTitleV2 block is
            // hidden.
            try {
                bitmapTemp1 = Bitmap.createBitmap(bitmap, 0, 0, width, titleShowHeight)
                bitmapTemp2 = Bitmap.createBitmap(bitmap, 0, height - contentShowHeight, width, contentShowHeight)
                binding.ivTitle.setImageBitmap(bitmapTemp1)
                binding.ivContent.setImageBitmap(bitmapTemp2)
                initActiveTime(model)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.rlTitleV2.gone()
            }
        }
    }
}
