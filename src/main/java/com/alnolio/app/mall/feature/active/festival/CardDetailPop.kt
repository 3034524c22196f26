/*
 * Shows a bottom sheet with the details of one card: its image, name and description, then one of
 * two panels picked by the card's type. The companion show builds the popup over the top activity
 * and hands it to XPopup, which inflates getImplLayoutId and then calls onCreate, where binding is
 * first used. The download icon loads the card image again as a bitmap through Glide and writes it
 * to MediaStore as a JPEG, asking for storage permission first below Android 10. Every click
 * handler goes through clickSingle, which drops repeat taps within 800 ms.
 */
package com.alnolio.app.mall.feature.active.festival

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.commonlib.ext.dp2px
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromPackage
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.toast
import com.permissionx.guolindev.PermissionX
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ItemFestivalGoodsBinding
import com.alnolio.app.mall.databinding.PopCardDetailBinding
import com.alnolio.app.mall.feature.active.festival.model.CardDetailItem

/**
 * activityStatus, prizeCredit and prizeTime are only read by synthesisCard, where they are put
 * into strings, so a null credit or time shows up as the text "null".
 */
class CardDetailPop(
    context: Context,
    private val activityStatus: String,
    private val prizeCredit: Int?,
    private val prizeTime: String?,
    private val cardDetail: CardDetailItem,
) : BottomPopupView(context) {

    /**
     * Lazy, so bind first runs in onCreate, after popupImplView has been inflated; using it before
     * then would bind a view that does not exist yet.
     */
    private val binding: PopCardDetailBinding by lazy { PopCardDetailBinding.bind(popupImplView) }

    /**
     * Caps the sheet at 95% of screen height, e.g. a 2000 px screen gives 1900 px.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.95f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_card_detail
    }

    override fun onCreate() {
        super.onCreate()
        val mainPic = cardDetail.url.orEmpty()
        Glide.with(context).load(mainPic).into(binding.ivPic)
        // A joker card gets a fixed label instead of its fragranceName.
        binding.tvName.text = if (cardDetail.jokerCard()) "万能卡" else cardDetail.fragranceName.orEmpty()
        binding.tvDesc.text = cardDetail.fragranceDesc.orEmpty()
        // Basic and joker cards share the product-list panel; a card that passes none of the three
        // checks leaves both panels as the layout defines them.
        if (cardDetail.basicCard() || cardDetail.jokerCard()) {
            usualCard()
        } else if (cardDetail.synthesisCard()) {
            synthesisCard()
        }
        binding.ivClose.clickSingle { dismiss() }
        binding.ivDownload.clickSingle {
            val imageUrl = cardDetail.url
            if (imageUrl != null) {
                // Below Q, saving needs WRITE_EXTERNAL_STORAGE; if any permission is denied
                // nothing is saved and no message is shown; the cast expects the icon's context to
                // be an AppCompatActivity.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    //android10以下需要申请存储权限
                    PermissionX.init(binding.ivDownload.context as AppCompatActivity)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                saveImageToGallery(imageUrl)
                            }
                        }
                } else {
                    // Here mainPic equals imageUrl, since url was just checked non-null.
                    saveImageToGallery(url = mainPic)
                }
            }
        }
    }

    private fun synthesisCard() {
        binding.llSynthesisCard.visible()
        binding.llUsualCard.gone()
        // E.g. status "4" with prizeCredit 20 puts 20 into the title, "2" or "3" gives the title
        // without credit, and any other status leaves title and time empty.
        val complete = when (activityStatus) {
            "2","3" -> "恭喜合成！"
            "4" -> "恭喜合成！已得学分$prizeCredit"
            else -> ""
        }

        val time = when (activityStatus) {
            "2","3","4" -> "开奖时间 $prizeTime"
            else -> ""
        }
        binding.tvCompleteTitle.text = complete
        binding.tvCompleteTime.text = time
        // toString() on a null fragranceDesc gives the text "null", whereas tvDesc above uses
        // orEmpty.
        binding.tvCompleteDesc.text = cardDetail.fragranceDesc.toString()
    }

    private fun usualCard() {
        binding.llUsualCard.visible()
        binding.llSynthesisCard.gone()
        initRv()
    }

    private fun initRv() {
        // With no item list the RecyclerView gets no adapter and stays empty.
        cardDetail.itemList ?: return
        binding.rv.marginDecoration( right = dp2px(14f))
        // onCreate wires the click once per view holder; getModel is read at click time, so a
        // recycled holder opens the product currently bound to it.
        binding.rv.linear(RecyclerView.HORIZONTAL).setup {
            addType<HotProduct>(R.layout.item_festival_goods)
            onCreate {
                itemView.clickSingle {
                    val product = getModel<HotProduct>()
                    // "SKU" opens the detail with itemNumId (empty if null) and id, "SPU" with
                    // numId and an empty second argument; any other bindType, null included, loads
                    // the package and sends it as JSON to order confirmation.
                    if (product.bindType == "SKU") {
                        //跳转详情
                        appTempService.openGoodDetail(itemView.topActivity(), product.itemNumId ?: "", product.id)
                    } else if (product.bindType == "SPU") {
                        appTempService.openGoodDetail(itemView.topActivity(), product.numId, "")
                    } else {
                        //跳转大礼包
                        mallApi.packageGoods(product.id) { req: PageConfirmOrderSeq ->
                            val seqStr = Gson().toJson(req)
                            seqStr.toConfirmOrderFromPackage()
                        }
                    }
                }
            }
            onBind {
                val binding = getBinding<ItemFestivalGoodsBinding>()
                val product = getModel<HotProduct>()
                GlideUtils.loadRoundCornerImage(context, product.mainPicUrl, binding.ivIcon, 4)
                binding.tvName.text = product.flavorName ?: ""
                binding.tvDesc.text = product.categoryName
            }
            // The !! cannot fail, because the early return above covers a null list.
            models = cardDetail.itemList!!
        }
    }

    companion object {
        fun show(activityStatus: String, prizeCredit: Int?, prizeTime: String?, cardDetail: CardDetailItem) {
            // Popup and builder both take topActivity() at the moment show is called.
            val pop = CardDetailPop(topActivity(), activityStatus, prizeCredit, prizeTime, cardDetail)
            XPopup.Builder(topActivity())
                .asCustom(pop)
                .show()
        }
    }

    //保存图片
    private fun saveImageToGallery(url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The millisecond timestamp keeps names distinct between saves.
                    val file = "roopy_${System.currentTimeMillis()}.jpg"
                    val isBoolean = saveBitmapToAlbum(context, resource, file)
                    if (isBoolean) {
                        "保存成功".toast()
                    } else {
                        "保存失败，请稍后再试".toast()
                    }
                }

                // Nothing to release, since the bitmap is not kept after saving.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Returns the result of compress; false if insert or openOutputStream returns null or if
     * anything throws. RELATIVE_PATH is only set on Q and above.
     */
    private fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        return try {
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
                }
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                resolver.openOutputStream(it)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}

// 防重复点击：距上次点击不超过 800ms 时忽略
private inline fun <T : View> T.clickSingle(crossinline block: (T) -> Unit) {
    // The last accepted time is stored in a view tag, so each view keeps its own window.
    setOnClickListener { view ->
        val lastTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
        val currentTime = System.currentTimeMillis()
        // E.g. last accepted at 1000 ms: a tap at 1700 ms is ignored, one at 1801 ms runs; ignored
        // taps do not reset the window.
        if (lastTime is Long && currentTime - lastTime <= 800L) return@setOnClickListener
        view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
        block(this)
    }
}
