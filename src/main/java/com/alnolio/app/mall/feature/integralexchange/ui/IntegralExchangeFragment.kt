/*
 * Shows a two-column grid of points-exchange entries for the one `type` passed in the arguments,
 * with pull-to-refresh and load-more, all backed by IntegralExchangeVM. initView hands the type to
 * the view model and wires both gestures to fetchList, which takes true for a refresh and false
 * for load-more. initData starts the first refresh-style fetch. initObserve swaps in each list the
 * view model emits and closes the active refresh or load-more animation according to noMoreData.
 * Each row is bound by its `type`: "flip" rows show only a card that opens the raffle page, while
 * other rows show a picture, price, sold-out state and a kind tag.
 */
package com.alnolio.app.mall.feature.integralexchange.ui

import android.os.Bundle
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.fragment.BaseVmVbFragment
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromScore
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.isZero
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.media.RemoteImageLinkThumbnailUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentIntegralExchangeBinding
import com.alnolio.app.mall.databinding.ItemIntegralExchangeBinding
import com.alnolio.app.mall.feature.integralexchange.data.IntegralExchangeListBean
import com.alnolio.app.mall.feature.integralexchange.vm.IntegralExchangeVM

class IntegralExchangeFragment: BaseVmVbFragment<IntegralExchangeVM, FragmentIntegralExchangeBinding>() {
    companion object {
        /**
         * Stores the type under the "type" key, which the lazy `type` property reads back.
         */
        fun newInstance(type: String): IntegralExchangeFragment {
            val fragment = IntegralExchangeFragment()
            fragment.arguments = Bundle().apply {
                putString("type", type)
            }
            return fragment
        }
    }

    /**
     * With no arguments or no "type" entry, an empty string is handed to the view model unchanged.
     */
    private val type: String by lazy { arguments?.getString("type") ?: "" }

    override fun initView() {
        // Assigned here, before either listener below can trigger fetchList.
        mViewModel.type = type
        initRv()
        mBinding.refresh.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Clears the footer's no-more-data state left by finishLoadMoreWithNoMoreData, so
                // load-more works again after a refresh.
                setNoMoreData(false)
                mViewModel.fetchList(true)
            }
        }
        mBinding.refresh.run {
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                mViewModel.fetchList(false)
            }
        }
    }

    private fun initRv() {
        // Sets a 7 dp margin between grid cells.
        mBinding.recyclerView.marginDecoration(SizeUtils.dp2px(7f), SizeUtils.dp2px(7f))
        mBinding.recyclerView.grid(2).setup { rv ->
            addType<IntegralExchangeListBean>(R.layout.item_integral_exchange)
            // The listener is attached once per created holder, so the row's model is read at
            // click time through getModel rather than captured here.
            onCreate {
                getBinding<ItemIntegralExchangeBinding>().tvExchange.setOnClickListener { view ->
                    // 800毫秒内的重复点击不处理
                    val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    val now = System.currentTimeMillis()
                    // Example: tag 1000, click at 1700 gives 700 ≤ 800, so the click is ignored
                    // and the tag stays 1000. A click at 1900 gives 900, so it passes and the tag
                    // becomes 1900.
                    if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)

                    val item = getModel<IntegralExchangeListBean>()

                    // flip类型的{点击->跳转抽奖页}再做处理
                    if (item.type == "flip") return@setOnClickListener
                    if (item.isOver == "1") { // 已领完
                        Toaster.show("已领完")
                        return@setOnClickListener
                    }
                    // Looks up the exchange detail by activityPackageId and passes the result to
                    // the confirm-order route.
                    mallApi.integralDetail(item.activityPackageId) { toConfirmOrderFromScore(it) }
                }
            }
            onBind {
                // Reads the model by layoutPosition; a missing entry or a non-bean model leaves
                // the row unbound.
                val item = rv.models?.get(layoutPosition) as? IntegralExchangeListBean ?: return@onBind
                val binding = getBinding<ItemIntegralExchangeBinding>()

                // 特殊处理抽奖类型
                if (item.type == "flip"){
                    binding.cardView.visible()
                    GlideUtils.loadRoundCornerImage(context, R.drawable.bg_flip_exchange, binding.ivFlip, 12)
                    // Set again on every bind, with the same 800 ms guard keyed on the ivFlip
                    // view's own tag.
                    binding.ivFlip.setOnClickListener { view ->
                        // 800毫秒内的重复点击不处理
                        val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                        val now = System.currentTimeMillis()
                        if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                        view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                        navActivityDefault("/Mall/Raffle")
                    }
                    // Flip rows skip all of the binding below.
                    return@onBind
                } else binding.cardView.gone()

                // 图片预处理与图片显示
                val pic = RemoteImageLinkThumbnailUtil.generateThumbnail(item.picUrl, 600, 600)
                GlideUtils.loadTopCornerImage(context, pic, binding.ivPic, 12f)

                // 标题&售罄状态处理
                if (item.isOver == "1") {
                    binding.tvSoldOut.visible()
                    binding.tvExchange.background = context.resources.getDrawable(R.drawable.bg_purple_invalide_r25)
                } else {
                    binding.tvSoldOut.gone()
                    binding.tvExchange.background = context.resources.getDrawable(R.drawable.bg_purple_r25)
                }
                binding.tvTitle.text = item.name

                // 价格分类处理：总价&积分都不为零显示a学分+￥b；都为0显示￥0；积分为0显示￥b；总价为0显示a学分；其它情况为空
                val price = when {
                    item.totalPrice.isNotZero() && item.integral.isNotZero() ->
                        "${item.integral}学分+￥${"%.2f".format(item.totalPrice)}"
                    item.totalPrice.isZero() && item.integral.isZero() -> "￥0"
                    item.totalPrice.isNotZero() && item.integral.isZero() -> "￥${"%.2f".format(item.totalPrice)}"
                    item.totalPrice.isZero() && item.integral.isNotZero() -> "${item.integral}学分"
                    else -> ""
                }
                binding.tvPrice.text = price

                // Hidden on every bind so recycled rows never keep a store name; only
                // "STORE_COUPON" shows it again.
                binding.tvStore.gone()
                // 支持多种类型的显示
                when (item.type) {
                    "ITEM" -> {
                        binding.tvTag.visible()
                        binding.tvTag.text = "商品"
                        binding.tvTag.background = binding.tvTag.context.resources.getDrawable(R.drawable.bg_tag_goods)
                    }

                    "COUPON" -> {
                        binding.tvTag.visible()
                        binding.tvTag.text = "优惠券"
                        binding.tvTag.background = binding.tvTag.context.resources.getDrawable(R.drawable.bg_tag_coupon)
                    }
                    "STORE_COUPON" -> {
                        binding.tvTag.gone()
                        binding.tvTag.visible()
                        binding.tvTag.text = "优惠券"
                        binding.tvTag.background = binding.tvTag.context.resources.getDrawable(R.drawable.bg_tag_coupon)

                        // 优惠券条目中间多显示门店名称
                        binding.tvStore.text = item.storeName ?: ""
                        binding.tvStore.visible()
                    }

                    "CHAT_BACKGROUND" -> {
                        binding.tvTag.visible()
                        binding.tvTag.text = "聊天背景"
                        binding.tvTag.background = binding.tvTag.context.resources.getDrawable(R.drawable.bg_tag_chatbg)
                    }

                    "AVATAR_PENDANT" -> {
                        binding.tvTag.visible()
                        binding.tvTag.text = "头像挂件"
                        binding.tvTag.background = binding.tvTag.context.resources.getDrawable(R.drawable.bg_tag_avatar)
                    }

                    else -> binding.tvTag.gone()
                }

            }
        }
    }

    override fun initData() {
        // The first load uses the refresh path (true), like a pull-to-refresh.
        mViewModel.fetchList(true)
    }

    override fun initObserve() {
        mViewModel.items.observe(this) {
            // Stops the header animation when a list arrives during a refresh.
            if (mBinding.refresh.isRefreshing) mBinding.refresh.finishRefresh()
            // The whole model list is replaced, not appended to; a null or empty list shows
            // emptyView.
            mBinding.recyclerView.models = it
            if (it.isNullOrEmpty()) mBinding.emptyView.visible() else mBinding.emptyView.gone()
        }

        mViewModel.noMoreData.observe(this) {
            // Closes whichever of refresh or load-more is running. When there is no more data, the
            // footer stops offering load-more until the refresh listener resets it.
            if (mBinding.refresh.isRefreshing) {
                if (it) mBinding.refresh.finishRefreshWithNoMoreData()
                else mBinding.refresh.finishRefresh()
            }
            if (mBinding.refresh.isLoading) {
                if (it) mBinding.refresh.finishLoadMoreWithNoMoreData()
                else mBinding.refresh.finishLoadMore()
            }
        }
    }
}
