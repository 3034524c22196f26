/*
 * Shows a calendar grid of up to 24 day boxes plus a fixed 25th, reloaded from the view model on
 * every resume. fetchData shows loading and asks ChristmasVM for the detail of activeId. The
 * detail observer first stores the current date, timestamp and associatedActivityId, then calls
 * bindView, which reads those fields to pick drawables, place a hat over today's box and wire
 * clicks. The viewStatus observer hides loading. clickSingle debounces taps through a view tag.
 */
package com.alnolio.app.mall.feature.blindboxes

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVmVbActivity
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.constants.christmas_rule
import com.melrovan.commonlib.feature.hybird.SimpleWebViewActivity
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityChristmas2Binding
import com.alnolio.app.mall.feature.alurecycle.ui.components.ChristRewardPop
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.ACTIVITY_CHRISTMAS2)
class ChristmasActivity2 : BaseVmVbActivity<ChristmasVM, ActivityChristmas2Binding>() {
    private var hatIv: ImageView? = null
    /**
     * Falls back to an empty id when the extra is absent; lazy so the intent is read once, after
     * creation.
     */
    private val activeId by lazy { intent.getStringExtra("christmasId") ?: "" }
    private var currentDate = ""
    /**
     * Stays 0 until the first detail arrives; bindView compares every startTimeStamp against it.
     */
    var currentDateTimestamp = 0L
    var associatedActivityId=""
    override fun initView() {
        super.initView()

        LogUtils.e("width == ${getScreenWidth()} height = ${getScreenHeight()}")
        mBinding.ivBack.clickSingle {
            finish()
        }
        mBinding.ivShare.clickSingle {
            appTempService.shareChristmas(activeId)
        }
        mBinding.ivRule.clickSingle {
            val intent = Intent(this, SimpleWebViewActivity::class.java)
            intent.putExtra("url", christmas_rule)
            startActivity(intent)
        }
    }
    override fun initStatueBar() {
        ImmersionBar.with(this).fullScreen(true).init()
    }

    override fun onResume() {
        super.onResume()
        // Refetching here means returning from the rule page or another screen redraws the grid
        // with fresh dates.
        fetchData()
    }

    override fun initObserve() {
        mViewModel.run {
            detail.observe(this@ChristmasActivity2) {
                currentDate = it.currentDate
                currentDateTimestamp = it.currentDateTimestamp
                associatedActivityId=it.associatedActivityId
                bindView(it.christmasMonthWebSubVOList)
            }

            viewStatus.observe(this@ChristmasActivity2) {
                // Loading is hidden on both end states; any other status leaves it showing.
                if (it == ViewStatusEnum.SUCCESS || it == ViewStatusEnum.ERROR) {
                    hideLoading()
                }
            }
        }
    }


    private fun fetchData() {
        LogUtils.e("christActivity2 activeId = $activeId")
        showLoading()
        mViewModel.fetchChrisDetail(activeId)
    }

    private fun bindView(detail: List<ChristmasMonthResp>) {
        val ivList = listOf<ImageView?>(
            mBinding.iv01,
            mBinding.iv02,
            mBinding.iv03,
            mBinding.iv04,
            mBinding.iv05,
            mBinding.iv06,
            mBinding.iv07,
            mBinding.iv08,
            mBinding.iv09,
            mBinding.iv10,
            mBinding.iv11,
            mBinding.iv12,
            mBinding.iv13,
            mBinding.iv14,
            mBinding.iv15,
            mBinding.iv16,
            mBinding.iv17,
            mBinding.iv18,
            mBinding.iv19,
            mBinding.iv20,
            mBinding.iv21,
            mBinding.iv22,
            mBinding.iv23,
            mBinding.iv24
        )


        detail.forEachIndexed { index, christmasMonthResp ->
            ivList.getOrNull(index)?.let { iv ->
                // House drawables are declared consecutively, so the index offsets the first one
                val resId = if (christmasMonthResp.startTimeStamp < currentDateTimestamp) {
                    R.drawable.christ_house_invalide_01
                } else {
                    R.drawable.christ_house_normal_01
                }
                // getOrNull drops any entries past the 24th, so extra data never reaches iv25.
                iv.setImageResource(resId + index)


            }
        }
        // The 25th box always gets the same drawable, whatever the data says.
        mBinding.iv25.setImageResource(R.drawable.christ_house_25)

        // If several entries match the current timestamp, each call removes the previous hat, so
        // only the last match keeps one.
        detail.forEachIndexed { index, data ->
            if (currentDateTimestamp == data.startTimeStamp) {
                addHatOnTodayBox(index)
            }

        }

        initClick(detail)

        mBinding.ivBg.post {
            LogUtils.e("christBg... width = ${mBinding.ivBg.width}, height = ${mBinding.ivBg.height}")
        }


    }

    private fun addHatOnTodayBox(todayIndx: Int) {
        // Removing the old hat first keeps a single hat in the container across repeated
        // refreshes.
        hatIv?.let {
            mBinding.rlContainer.removeView(it)
        }
        val ivList = listOf<ImageView?>(
            mBinding.iv01,
            mBinding.iv02,
            mBinding.iv03,
            mBinding.iv04,
            mBinding.iv05,
            mBinding.iv06,
            mBinding.iv07,
            mBinding.iv08,
            mBinding.iv09,
            mBinding.iv10,
            mBinding.iv11,
            mBinding.iv12,
            mBinding.iv13,
            mBinding.iv14,
            mBinding.iv15,
            mBinding.iv16,
            mBinding.iv17,
            mBinding.iv18,
            mBinding.iv19,
            mBinding.iv20,
            mBinding.iv21,
            mBinding.iv22,
            mBinding.iv23,
            mBinding.iv24,
            mBinding.iv25
        )
        val targetIv = ivList.getOrNull(todayIndx) ?: return

        val imgLocations = IntArray(2)
        // Both positions are in window coordinates, so their difference is the box's offset inside
        // rlContainer.
        targetIv.getLocationInWindow(imgLocations)

        val RelativeLayLocations = IntArray(2)
        mBinding.rlContainer.getLocationInWindow(RelativeLayLocations)

        val leftToRelativeLayout = imgLocations[0] - RelativeLayLocations[0]
        val topToRelativeLayout = imgLocations[1] - RelativeLayLocations[1]

        hatIv = ImageView(this)
        // The hat width scales with screen width. For example, a 1080px screen where 80dp is 240px
        // gives (840 / 1250 * 292) * 1.3, about 255.
        val mScreenL = (((getScreenWidth() - SizeUtils.dp2px(80F)) / 1250F * 292) * 1.3).toInt()
        val hatW = mScreenL
        val hatH = (targetIv.height * 2f).toInt()
        val param = RelativeLayout.LayoutParams(
            hatW,
            hatH
        )

        // Hat drawables are offset by index the same way the house drawables are.
        hatIv?.setImageResource(R.drawable.luckybox_hat_01 + todayIndx)
        // The hat is centred over the box by moving left by half the extra width. Indices 0, 5, 10
        // and so on shift right by a further 10% of the box width. For example, with a box 200
        // wide at left 100 and a hat 255 wide, the margin is 100 - 27 = 73, or 93 at index 5.
        param.leftMargin =
            if (todayIndx % 5 == 0){
                (leftToRelativeLayout - ((hatW - targetIv.width) / 2) + targetIv.width * 0.1).toInt()
            }else{
                leftToRelativeLayout - ((hatW - targetIv.width) / 2)
            }

        // Raising the hat by 34% of its own height makes it overlap the top of the box.
        param.topMargin = topToRelativeLayout - (hatH * 0.34f).toInt()

        hatIv?.layoutParams = param
        mBinding.rlContainer.addView(hatIv)


    }

    private fun initClick(data: List<ChristmasMonthResp>) {
        val ivList = listOf<ImageView?>(
            mBinding.iv01,
            mBinding.iv02,
            mBinding.iv03,
            mBinding.iv04,
            mBinding.iv05,
            mBinding.iv06,
            mBinding.iv07,
            mBinding.iv08,
            mBinding.iv09,
            mBinding.iv10,
            mBinding.iv11,
            mBinding.iv12,
            mBinding.iv13,
            mBinding.iv14,
            mBinding.iv15,
            mBinding.iv16,
            mBinding.iv17,
            mBinding.iv18,
            mBinding.iv19,
            mBinding.iv20,
            mBinding.iv21,
            mBinding.iv22,
            mBinding.iv23,
            mBinding.iv24,
            mBinding.iv25
        )
        data.forEachIndexed { i, d ->
            ivList.getOrNull(i)?.let { iv ->
                if (d.startTimeStamp <= currentDateTimestamp) {
                    iv.isEnabled = true
                    iv.clickSingle {
                        ChristRewardPop.show(associatedActivityId,currentDateTimestamp, i + 1, d)

                    }
                } else {
                    iv.isEnabled = false
                    // Clearing the listener matters because bindView runs again on each resume,
                    // and a box enabled earlier would otherwise keep its old handler.
                    iv.setOnClickListener(null)
                }
            }

        }
    }

    override fun needUIMode(): Boolean {
        return false
    }


}

// Ignores clicks that come within intervalTime of the last accepted one
private inline fun <T : View> T.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit
) {
    // The last accepted time lives in the view's tag under key, and the first click finds no Long,
    // so it passes. Rejected clicks don't update the tag. For example, after a click accepted at
    // 1000 ms, a click at 1700 is dropped and one at 1900 runs.
    setOnClickListener { view ->
        val lastTime = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        if (lastTime is Long && currentTimeMillis - lastTime <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        // The receiver is passed to block, so callers get the typed view rather than a plain View.
        block(this)
    }
}
