/*
 * Shows the online sales ranking: it fetches one page of "onlineTop" goods, fills a vertical list
 * whose adapter is set to the top-ranking type, and loads the header image from the response. The
 * share button builds a SharePopup on the first tap and reuses it afterwards. The popup carries
 * the title, a ranking path and a screenshot of the scroll view. Window dimming is lowered while
 * the popup shows and restored when it is dismissed.
 */
package com.alnolio.app.activity

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.adapter.HomeGoodItemAdapter
import com.alnolio.app.bean.ShareBean
import com.alnolio.app.bean.req.GoodsListReq
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.GlideUtil
import com.alnolio.app.util.ImageUtils
import com.alnolio.app.widget.SharePopup
import com.alnolio.app.widget.WrapLinearLayoutManager

class GoodsTopActivity :BaseCommonActivity() {

    companion object {
        var TOP_TYPE: String = "TOP_TYPE"
    }
    private var homeGoodItemAdapter: HomeGoodItemAdapter? = null
    private var sharePopup: SharePopup? = null
    private lateinit var req: GoodsListReq
    private var recyclerView: RecyclerView? = null
    private var title:String? = null
    override fun getLayoutResID(): Int {
        return R.layout.activity_goods_top
    }

    override fun initView() {
        var onlineImg = findViewById<ImageView>(R.id.online_img)
        var topText = findViewById<TextView>(R.id.top_text)

        title = "线上销售排行榜"
        topText.text = "线上销售排行榜"
        setTitle(title)
        var rootView = findViewById<View>(R.id.rootView)
        recyclerView = findViewById(R.id.top_recycler)

        homeGoodItemAdapter = HomeGoodItemAdapter(R.layout.item_home_good_list)

        req = GoodsListReq(20,0)

        // The request starts before the adapter is attached, which works because the adapter
        // already exists. The result is applied whenever it arrives.
        NalaApi.getGoodsListByType("onlineTop",req).dispatchDefault().subscribeNext {
            homeGoodItemAdapter!!.setNewData(it.itemListVOList)
            GlideUtil.setImageViewResource(onlineImg,it.productManagerVo.appImgAddress);
        }

        homeGoodItemAdapter!!.setType(HomeGoodItemAdapter.HOME_TOP_TYPE)
        recyclerView!!.adapter = homeGoodItemAdapter
        val layoutManager = WrapLinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = layoutManager

        setShareOnClickListener(View.OnClickListener {
            // The screenshot is taken only when the popup is first built, so later taps share that
            // same image.
            if (sharePopup==null){
                var shareBean = ShareBean()
                shareBean.shareText=title
                shareBean.setTitle(title)
                // The type parameter is OFFLINE when the title contains the offline text and
                // ONLINE otherwise. With the title set in initView, it is ONLINE.
                shareBean.shareUrl="/pages/rank/index?type="+if(title!!.contains("线下")) "OFFLINE" else "ONLINE"
                shareBean.bitmap=ImageUtils.scrollViewScreenShot(findViewById<NestedScrollView>(R.id.scroll_view),true)
                sharePopup = SharePopup(this@GoodsTopActivity,shareBean)
                // Dismissing the popup restores full window alpha.
                sharePopup!!.setOnDismissListener { darkenBackgroud(1.0f); }
                darkenBackgroud(0.4f);
                sharePopup!!.showAtLocation(findViewById<View>(R.id.scroll_view), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,0, 0)
            }else{
                darkenBackgroud(0.4f);
                sharePopup!!.showAtLocation(findViewById<View>(R.id.scroll_view),Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,0,0)
            }
        })
    }

    /**
     * Sets the window alpha: 0.4 while sharing and 1.0 after dismissal. FLAG_DIM_BEHIND is added
     * on every call and never cleared here.
     */
    private fun darkenBackgroud(bgcolor: Float) {
        val lp = window.attributes
        lp.alpha = bgcolor
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }
}
