/*
 * Shows a full-screen pop-up, anchored to the bottom, where the user picks a quantity of one
 * activity package and adds it to the cart. The caller must call setCartInfo before the view is
 * created, and setOnConfirmClickListener before a confirm can succeed, because both fill lateinit
 * fields. Typing and the plus and minus buttons all pass through the text watcher. The watcher
 * clamps the quantity to stock, redraws the icons and total, and stores the result in
 * mCurrentNumber, which the confirm button sends to the cart API.
 */
package com.alnolio.app.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.bean.PackageInfoModel
import com.alnolio.app.bean.req.CartBuyReq
import com.alnolio.app.bean.req.PackageReq
import com.alnolio.app.event.CartCountRefreshEvent
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.ImageLoaderUtil
import com.alnolio.app.util.Utils

import org.greenrobot.eventbus.EventBus

class PackageCartDialogFragment : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var detailData: PackageInfoModel
    /**
     * Called only after a successful cart request; if it is never set, that success path throws,
     * because the field is lateinit.
     */
    internal lateinit var mOnConfirmClickListener: OnConfirmClickListener
    protected lateinit var rootView: View
    /**
     * Quantity last set by the text watcher or the plus and minus buttons; confirm reads it and
     * does nothing while it is 0.
     */
    private var mCurrentNumber = 0

    /**
     * Must run before onCreateView, which reads detailData right away.
     */
    fun setCartInfo(detailData: PackageInfoModel) {
        this.detailData = detailData
    }

    override fun onStart() {
        super.onStart()

        // The window is sized when the dialog starts rather than in onCreateView. MATCH_PARENT
        // with a transparent background lets the inflated layout fill the screen instead of a
        // default dialog frame.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before content is set, so this comes before the view
        // is built and returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = inflater.inflate(R.layout.package_cart_pop_up, container, false)
        // The package's name, price, saving and stock (the texts its data binding filled).
        rootView.findViewById<TextView>(R.id.package_pop_name).text = detailData.activityPackageInfo.name
        rootView.findViewById<TextView>(R.id.package_pop_price).text = "¥" + detailData.activityPackageInfo.totalPriceToString
        rootView.findViewById<TextView>(R.id.package_pop_province).text = "立省¥" + detailData.activityPackageInfo.savingPriceToString
        rootView.findViewById<TextView>(R.id.sku_storage).text = "库存:" + detailData.activityPackageInfo.minStorage

        // Only the first picture is shown; a null or empty list leaves the image view as inflated.
        detailData.activityPackageInfo.picList?.let {
            if (it.size > 0) {
                ImageLoaderUtil.displayImage(detailData.activityPackageInfo.picList.get(0), rootView!!.findViewById(R.id.good_image) as ImageView, -1)
            }
        }

        rootView!!.findViewById<TextView>(R.id.package_pop_price).typeface = MzdkApplication.getInstance().priceTextType
        rootView!!.findViewById<TextView>(R.id.package_pop_province).typeface = MzdkApplication.getInstance().priceTextType
        // The summary starts at 0 items and a 0 total until the watcher or a button sets a
        // quantity.
        var cartHtml = "共<font color='#ef2635'>" + 0 + "</font>件，总额："
        cartHtml = cartHtml + "<font color='#ef2635'>¥" + Utils.formatMoney(0.0) + "</font>"
        rootView!!.findViewById<TextView>(R.id.cart_popup_total_tv).text = Html.fromHtml(cartHtml)
        rootView!!.findViewById<ImageView>(R.id.detail_sku_number_down).setOnClickListener { processNubmerOnClick(TYPE_SUB) }
        rootView!!.findViewById<View>(R.id.pop_layout).setOnClickListener { dismiss() }
        rootView!!.findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
        rootView!!.findViewById<ImageView>(R.id.detail_sku_number_up).setOnClickListener { processNubmerOnClick(TYPE_ADD) }
        rootView!!.findViewById<EditText>(R.id.detail_sku_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // An empty field counts as 0, so clearing the text shows a 0 total and the
                // inactive minus icon.
                val number = rootView!!.findViewById<EditText>(R.id.detail_sku_number).text.toString().length
                var quatity: Int = if (number > 0)
                    Integer.parseInt(rootView!!.findViewById<EditText>(R.id.detail_sku_number).text.toString())
                else
                    0

                // Clamp the typed quantity to the available stock
                if (quatity > detailData.activityPackageInfo.minStorage) {
                    quatity = detailData.activityPackageInfo.minStorage
                    Utils.showToast("库存不足")
                    // setText re-enters this watcher, but the second pass sees quatity equal to
                    // minStorage, not above it, so it does not loop. Example: with minStorage 5,
                    // typing 8 shows a toast, resets the field to 5 and shows the total for 5.
                    rootView!!.findViewById<EditText>(R.id.detail_sku_number).setText(quatity.toString() + "")
                    rootView!!.findViewById<ImageView>(R.id.detail_sku_number_up).setImageResource(R.drawable.cart_number_up_invalid)
                } else {
                    rootView!!.findViewById<ImageView>(R.id.detail_sku_number_up).setImageResource(R.drawable.cart_number_up)
                }

                if (quatity > 0) {
                    rootView!!.findViewById<ImageView>(R.id.detail_sku_number_down).setImageResource(R.drawable.cart_number_down)
                } else {
                    rootView!!.findViewById<ImageView>(R.id.detail_sku_number_down).setImageResource(R.drawable.cart_number_down_invalid)
                }

                mCurrentNumber = quatity

                var cartHtml = "共<font color='#ef2635'>" + quatity + "</font>件，总额："
                // The total is totalPrice divided by 100, times the quantity. For example,
                // totalPrice 12990 and 3 items give 129.9 × 3, about 389.7, before formatMoney.
                cartHtml = cartHtml + "<font color='#ef2635'>¥" + Utils.formatMoney(detailData.activityPackageInfo.totalPrice.toDouble() / 100 * quatity) + "</font>"
                rootView!!.findViewById<TextView>(R.id.cart_popup_total_tv).text = Html.fromHtml(cartHtml)
            }
        })

        // Ignored while the quantity is 0. On success it posts a cart-count refresh event, shows a
        // success toast, then calls the confirm listener.
        rootView!!.findViewById<TextView>(R.id.action_confirm).setOnClickListener {
            if (mCurrentNumber > 0) {
                NalaApi.cartBuy(CartBuyReq("normal", null, PackageReq(mCurrentNumber, detailData.activityPackageInfo.id)))
                        .dispatchTotal()
                        .subscribeNext {
                            EventBus.getDefault().post(CartCountRefreshEvent("PackageCartDialogFragment"))
                            Utils.showSuccessToast("已成功加入采购车")
                            mOnConfirmClickListener.onConfirmClick()
                        }
            }
        }

        immerseStatusBar()
        return rootView
    }

    // Lets the dialog content draw behind a transparent status bar
    private fun immerseStatusBar() {
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        // The flags keep the layout stable and extend it under the status bar.
        val decorView = dialog?.window?.decorView
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Plus steps up only while stock exceeds the current number and otherwise shows a toast; minus
     * steps down, and the result is floored at 0. Example: with minStorage 3 and a field of 3,
     * plus leaves 3 and shows a toast; with a field of 0, minus stays at 0.
     */
    private fun processNubmerOnClick(type: Int) {
        val number = rootView!!.findViewById<EditText>(R.id.detail_sku_number).text.toString()
        var num = if (number.length > 0) Integer.parseInt(number) else 0
        when (type) {
            TYPE_ADD -> {
                if (detailData.activityPackageInfo.minStorage > num) {
                    num++
                } else {
                    Utils.showToast("库存不足")
                }
            }
            TYPE_SUB -> num--
        }
        if (num < 0) num = 0
        // setText also fires the text watcher, which refreshes the icons, mCurrentNumber and
        // total; the lines below then set the same values again.
        rootView!!.findViewById<EditText>(R.id.detail_sku_number).setText(num.toString() + "")
        mCurrentNumber = num

        var cartHtml = "共<font color='#ef2635'>" + num + "</font>件，总额："
        cartHtml = cartHtml + "<font color='#ef2635'>¥" + Utils.formatMoney(detailData.activityPackageInfo.totalPrice.toDouble() / 100 * num) + "</font>"
        rootView!!.findViewById<TextView>(R.id.cart_popup_total_tv).text = Html.fromHtml(cartHtml)
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
    }

    companion object {
        /**
         * Codes passed to processNubmerOnClick to choose plus or minus.
         */
        private const val TYPE_ADD = 1
        private const val TYPE_SUB = 2
    }
}
