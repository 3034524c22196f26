/*
 * Shows a full-screen, bottom-anchored dialog for choosing SKU quantities and adding goods to the
 * cart. The caller passes goods details through setCartInfo. onViewCreated then builds a
 * SkuFragment from them, hosts it in a ViewPager, and fills the picture, minimum batch and mix
 * labels. The SkuFragment reports totals back through onMoneyChange, which shows an estimated
 * transaction fee. The confirm button calls addToCart on the current page.
 */
package com.alnolio.app.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.adapter.MzdkFragmentViewPagerAdapter
import com.alnolio.app.bean.GoodsDetailData
import com.alnolio.app.bean.req.ItemReq
import com.alnolio.app.consts.getTransFee
import com.alnolio.app.consts.TransactionFeesRate
import com.alnolio.app.fragment.SkuFragment
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData
import com.alnolio.app.util.ImageLoaderUtil

import kotlinx.android.synthetic.main.cart_pop_up.*

class CartDialogFragment : DialogFragment(), View.OnClickListener, IRequestCallback, TotalMoneyCallBack,
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {
    // Set by setCartInfo. initData dereferences it with !!, so it must be non-null before the view
    // is created.
    private var detailData: GoodsDetailData? = null
    // Pages for the view pager; initData adds one SkuFragment each time it runs.
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    // Bound in initView, so onMoneyChange relies on initView having run.
    private lateinit var tvTransFee: TextView

    // Only stores the reference; nothing is drawn until onViewCreated.
    fun setCartInfo(detailData: GoodsDetailData?) {
        this.detailData = detailData

    }

    // Window settings are applied here because the dialog window exists by onStart. The window
    // fills the screen with a transparent background, so the layout itself covers the whole
    // screen, including the area above the specification panel that the touch listener uses for
    // closing.
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM) // 底部
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) // 设置宽高为全屏
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Kept so initView can look up views that the synthetic properties do not cover.
    private var rootView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the window content is set, which is why it
        // is done in onCreateView.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = LayoutInflater.from(activity).inflate(R.layout.cart_pop_up, null)
        Log.e("wwwwwwwwwww", "dialog rate="+TransactionFeesRate.transactionFeesRate)
        return rootView
    }


    // initView wires the tabs, buttons and tvTransFee first, then initData supplies the pager
    // adapter and goods data.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        immerseStatusBar()

    }



    // The layout flags let the content extend under the transparent status bar.
    @SuppressLint("WrongConstant")
    private fun immerseStatusBar() {
        dialog!!.window?.statusBarColor = Color.TRANSPARENT
        dialog!!.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun initView() {
        cart_popup_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Asks the selected page to recompute its total, then swaps the tab styling. The
            // selected tab gets deep_red text, a white background and a visible underline. The
            // other tab gets text_c4 text, the themed background and an INVISIBLE underline, which
            // keeps its space so the tabs do not shift.
            override fun onPageSelected(position: Int) {

                //tab位置改变时 ,重新计算数据
                val fragment =
                    (cart_popup_viewpager.adapter as FragmentPagerAdapter).getItem(position)
                (fragment as SkuFragment).updateTotalTv()
                // Position 0 highlights the first tab; any other position highlights the second.
                if (position == 0) {
                    indicator_tv1.setTextColor(ContextCompat.getColor(context!!, R.color.deep_red))
                    indicator_tv1.setBackgroundColor(Color.WHITE)
                    indicator_line1.visibility = View.VISIBLE

                    indicator_tv2_text.setTextColor(ContextCompat.getColor(context!!, R.color.text_c4))
                    indicator_tv2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_ff_2_black_12))
                    indicator_line2.visibility = View.INVISIBLE
                } else {
                    indicator_tv2_text.setTextColor(ContextCompat.getColor(context!!, R.color.deep_red))
                    indicator_tv2.setBackgroundColor(Color.WHITE)
                    indicator_line2.visibility = View.VISIBLE

                    indicator_tv1.setTextColor(ContextCompat.getColor(context!!, R.color.text_c4))
                    indicator_tv1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_ff_2_black_12))
                    indicator_line1.visibility = View.INVISIBLE
                }
            }
        })
        indicator_tv1.setOnClickListener(this)
        indicator_tv2.setOnClickListener(this)
        // Cached for onMoneyChange.
        tvTransFee = rootView!!.findViewById(R.id.tv_trans_fee)
        cart_popup_total_tv.typeface = MzdkApplication.getInstance().priceTextType
        rootView!!.findViewById<View>(R.id.close).setOnClickListener(this)
        rootView!!.findViewById<View>(R.id.action_confirm).setOnClickListener(this)
        // 点击规格区域上方的空白处时关闭
        rootView!!.setOnTouchListener { v, event ->
            val topY = rootView!!.findViewById<View>(R.id.goodsRule_imgId).top
            // The tap's y is relative to the root view and is compared with the top of
            // goodsRule_imgId. For example, with the image top at 400 and a release at y=250, the
            // dialog is dismissed. The listener returns true, so it consumes every touch it
            // receives.
            val tapY = event.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                if (tapY < topY) {
                    dismiss()
                }
            }
            true
        }
    }

    private fun initData() {
        val bundle = Bundle()
        // Both SKU lists are turned into string arguments by SkuFragment.buildInParam.
        bundle.putString("skuInParam", SkuFragment.buildInParam(detailData!!.skuAVOList))
        bundle.putString("skuBInParam", SkuFragment.buildInParam(detailData!!.skuBVOList))
        bundle.putString("skuItemVoInfo", detailData!!.itemVOStr)
        // The total callback, parent and total view are set before the fragment is handed to the
        // adapter.
        val skuFragment = SkuFragment(0)
        skuFragment.setTotalMoneyCallBack(this)
        skuFragment.setParentFragment(this)
        skuFragment.arguments = bundle
        skuFragment.setSkuTotalTv(cart_popup_total_tv)
        fragmentList.add(skuFragment)
        val fragmentAdapter =
            MzdkFragmentViewPagerAdapter(childFragmentManager, fragmentList)
        cart_popup_viewpager.adapter = fragmentAdapter
        //设置图片 设置数据
        val imgUrl = detailData!!.itemVO.mainPicUrl
        ImageLoaderUtil.displayImage(imgUrl, good_image, -1)
        // Shows the minimum order quantity, with the number and unit in #333333.
        good_price.text = Html.fromHtml("起批量：<font color='#333333'>" + detailData!!.itemVO.mininum + "件</font>")

        // INVISIBLE rather than GONE keeps the mix label's space in the layout.
        if (detailData!!.itemVO.mix) {
            goods_mix.visibility = View.VISIBLE
        } else {
            goods_mix.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> dismiss()
            R.id.indicator_tv1 -> if (cart_popup_viewpager.adapter != null) {
                cart_popup_viewpager.setCurrentItem(0)
            }
            R.id.indicator_tv2 -> if (cart_popup_viewpager.adapter != null) {
                cart_popup_viewpager.setCurrentItem(1)
            }
            R.id.action_confirm -> {
                // Confirm acts on whichever page is current, fetched from the adapter by the
                // pager's current index.
                val skuFragment = (cart_popup_viewpager.adapter as FragmentPagerAdapter).getItem(cart_popup_viewpager.currentItem) as SkuFragment
                skuFragment.addToCart()
            }
            else -> {}
        }
    }

    // Stored by setOnConfirmClickListener and exposed by its getter; this class never invokes it.
    private var mOnConfirmClickListener: ((ItemReq, Boolean) -> Unit)? = null

    fun getmOnConfirmClickListener(): ((ItemReq, Boolean) -> Unit)? {
        return mOnConfirmClickListener
    }

    // The fee line is shown only for items whose isExternalSupplier is "Y" and only while the
    // first page is current. For example, money 0.0 hides the label, and any other amount is
    // passed to getTransFee and shown in the message. When either of the first two checks returns
    // early, the label keeps its previous visibility and text.
    override fun onMoneyChange(money: Double) {
        val externalSupplier = detailData?.itemVO?.isExternalSupplier
        Log.e("wuuuuuuuuuuu", "ziying "+externalSupplier)
        if (externalSupplier != "Y"){
            return
        }
        val currentItem = cart_popup_viewpager.getCurrentItem()
        if (currentItem == 1) {
            return
        }
        if (money == 0.0){
            tvTransFee.visibility = View.GONE
            return
        }
        tvTransFee.visibility = View.VISIBLE
        val transFee: String = getTransFee(money)
        val transFeeStr = "预估额外收取交易手续费￥${transFee}，以支付时为准"
        tvTransFee.text = transFeeStr

    }

    /**
     * 设置当前要展示的item
     */
    fun setCurrentItem(index: Int) {
        // Uses the synthetic pager view, so it must be called after onViewCreated.
        cart_popup_viewpager.currentItem = index
    }

    fun setOnConfirmClickListener(mOnConfirmClickListener: (ItemReq, Boolean) -> Unit) {
        this.mOnConfirmClickListener = mOnConfirmClickListener
    }

    // Required by IRequestCallback; responses are ignored here.
    override fun callback(data: ResponseData, tag: Int) {
    }

}
