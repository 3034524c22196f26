/*
 * Shows one red-packet round's rewards in a bottom popup. The companion's show opens it over the
 * top activity through XPopup. onCreate sets the title and then shows either the reward list or
 * the no-reward text. Closing the popup hands control back to the caller through onNext.
 */
package com.alnolio.app.service.feature.envelopegrab

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.data.entity.RedPackReward
import com.melrovan.commonlib.data.entity.RedPackRewardItem
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.isZero
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ItemRedPackRewardBinding
import com.alnolio.app.service.databinding.PopEnvelopRewardBinding

class EnvelopRewardPop(context: Context,val reward:RedPackReward,val onNext:()->Unit): BottomPopupView(context) {

    companion object{
        /**
         * The popup is built with topActivity as both the XPopup host and its own context, so
         * callers need no Context of their own.
         */
        fun show(reward:RedPackReward,onNext:()->Unit){
            val activity = topActivity()
            XPopup.Builder(activity).asCustom(EnvelopRewardPop(activity,reward,onNext))
                .show()
        }
    }

    /**
     * The binding is made on first access in onCreate and is bound to popupImplView, the inflated
     * pop_envelop_reward layout, not to the whole popup.
     */
    private val binding: PopEnvelopRewardBinding by lazy {
        PopEnvelopRewardBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_envelop_reward
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 70% of the screen height. For example, a 2400 px screen gives 1680,
        // and toInt drops any fraction.
        return (context.getScreenHeight()*0.7).toInt()
    }
    override fun onCreate() {
        super.onCreate()
        binding.tvTitle.text = "${reward.date} 本轮红包雨"

        initClick()
        // A null or empty list shows tvNoReward, and the RecyclerView is never set up.
        if(!reward.redPacketPrizeSubVOList.isNullOrEmpty()){
            binding.tvNoReward.gone()
            initRv()
        }else{
            binding.tvNoReward.visible()
        }
    }

    // Swallows taps on the root so they don't dismiss the popup
    private fun initClick(){
        binding.llRoot.clickSingle {

        }
    }

    private fun initRv(){
        binding.rvRewardList.linear().setup {
            addType<RedPackRewardItem>(R.layout.item_red_pack_reward)
            onBind {
                val binding= getBinding<ItemRedPackRewardBinding>()
                val model=getModel<RedPackRewardItem>()
                // The quantity suffix is left off when quantity isZero, equals "1", or the type is
                // INTEGRAL. For example, name "Coupon" with quantity "3" shows "Coupon *3".
                binding.tvName.text = if(model.quantity.isZero()||model.quantity=="1"||model.type=="INTEGRAL"){
                    model.name ?:""
                }else{
                    "${model.name} *${model.quantity}"
                }
                binding.tvDesc.text = model.description ?:""
            }
        }.setModels(reward.redPacketPrizeSubVOList)
    }

    override fun onDismiss() {
        super.onDismiss()
        // onNext runs after super.onDismiss, on every dismissal of this popup.
        onNext.invoke()
    }

}
