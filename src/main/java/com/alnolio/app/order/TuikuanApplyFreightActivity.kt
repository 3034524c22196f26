/*
 * Screen for requesting a refund of an order's freight charge. Order details arrive as intent
 * extras and are shown as read-only text, while the entered amount is capped at the freight
 * whenever the field loses focus, the keyboard hides or the form is submitted. Photos are added
 * through the PhotoUploadView listener: photoPick opens PhotoPickActivity with request code 999,
 * and onActivityResult uploads the returned file and binds both local and uploaded paths into the
 * view. On submit, the amount, description and joined photo list go to NalaApi.applyFreightRefund,
 * and the screen closes after success.
 */
package com.alnolio.app.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.app.getAppService
import com.melrovan.commonlib.upload.UploadCallback
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.PhotoPickActivity
import com.alnolio.app.bean.req.RefundApplyFreightReq
import com.alnolio.app.databinding.ActivityTuikuanFreightApplyBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.OnSoftKeyBoardChangeListener
import com.alnolio.app.util.SoftKeyBoardListener
import com.alnolio.app.widget.PhotoUploadView
import java.io.File

/**
 * Implements the photo upload listener so the upload view can ask this screen to start picking an
 * image.
 */
class TuikuanApplyFreightActivity : BaseCommonActivity(), PhotoUploadView.OnPhotoUploadListener {
    private var _binding: ActivityTuikuanFreightApplyBinding? = null
    /**
     * Local path of the picked file, kept so the upload callback can bind it next to the uploaded
     * path.
     */
    private var mPhotoFile: String? = null

    /**
     * Every view getter below goes through this and throws NullPointerException until onCreate has
     * bound the layout.
     */
    private val binding get() = _binding!!
    private val tvOrderNum: TextView get() = binding.tvOrderNum
    private val tvOrderStatus: TextView get() = binding.tvOrderStatus
    private val tvOrderCreateTime: TextView get() = binding.tvOrderCreateTime
    private val tvOrderFreight: TextView get() = binding.tvOrderFreight
    private val photoUpload: PhotoUploadView get() = binding.photoUpload
    private val flRefundMoney: EditText get() = binding.flRefundMoney
    private val actionSubmit: TextView get() = binding.actionSubmit
    private val edShouhouDesc: EditText get() = binding.edShouhouDesc
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTuikuanFreightApplyBinding.bind(mContentView!!)
    }

    private val orderNum: String? by lazy { intent.getStringExtra("orderNum") }
    private val orderStatus: String? by lazy { intent.getStringExtra("orderStatus") }
    private val orderCreateTime: String? by lazy { intent.getStringExtra("orderCreateTime") }
    /**
     * A missing extra becomes "0.00", so the amount is then capped at zero.
     */
    private val orderFreight: String by lazy { intent.getStringExtra("orderFreight") ?: "0.00" }
    override fun initView() {
        tvOrderNum.text = orderNum
        tvOrderStatus.text = orderStatus
        tvOrderCreateTime.text = "下单时间:${orderCreateTime}"
        tvOrderFreight.text = "运费 ￥${orderFreight}"
        flRefundMoney.hint = "必填，请输入，不超过¥${orderFreight}"
        // When focus leaves the field, an amount above the freight is replaced with the freight
        // text; e.g. freight "12.50" and input "15" give sub = -2.5, so the field is reset to
        // "12.50".
        flRefundMoney.setOnFocusChangeListener { v, hasFocus ->
            try {
                if (!hasFocus) {
                    val sub = orderFreight.toDouble() - flRefundMoney.text.toString().toDouble()
                    // the refund may not exceed the order freight
                    if (sub < 0) {
                        flRefundMoney.setText(orderFreight)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        // Applies the same cap whenever the soft keyboard is hidden, independent of focus changes.
        SoftKeyBoardListener.setListener(this, object : OnSoftKeyBoardChangeListener {
            override fun keyBoardShow() {
            }

            override fun keyBoardHide() {
                try {
                    val sub = orderFreight.toDouble() - flRefundMoney.text.toString().toDouble()
                    if (sub < 0) {
                        flRefundMoney.setText(orderFreight)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        actionSubmit.setOnClickListener {
            var refundMoney = flRefundMoney.text.toString()
            // Empty or non-numeric input is rejected here, and an amount above the freight is
            // capped the same way as in the focus and keyboard listeners.
            if (TextUtils.isEmpty(refundMoney) || refundMoney.toDoubleOrNull()?.isFinite() != true) {
                toast("请输入售后金额")
                return@setOnClickListener
            }
            // A freight extra that is not a number gives null, and the cap is then skipped.
            val freight = orderFreight.toDoubleOrNull()
            if (freight != null && freight - refundMoney.toDouble() < 0) {
                flRefundMoney.setText(orderFreight)
                // The submitted amount becomes the freight string exactly as passed in, not
                // reformatted.
                refundMoney = orderFreight
            }
            val refundDesc = edShouhouDesc.text.toString()
            if (TextUtils.isEmpty(refundDesc)) {
                toast("请输入售后说明")
                return@setOnClickListener
            }
            // A missing order number is sent as an empty string.
            val bean = RefundApplyFreightReq(
                orderNum ?: "",
                refundMoney,
                refundDesc,
                getPhotoFiles(photoUpload.getPhotoList()!!)
            )
            // Each of the three callbacks dismisses this dialog; only the third reports success
            // and closes the screen.
            startProgressDialog()
            NalaApi.applyFreightRefund(bean).dispatchDefault().subscribeNext({
                stopProgressDialog()
                toast("操作失败，请稍后重试")
            }, {
                stopProgressDialog()
            }, {
                stopProgressDialog()
                toast(R.string.refund_upload_success)
                finish()
            })
        }

    }

    /**
     * Joins the entries with ";" and no trailing separator, e.g. ["a", "b"] gives "a;b"; an empty
     * list gives an empty string.
     */
    private fun getPhotoFiles(photoList: List<String>): String {
        if (photoList.isNullOrEmpty()) return ""
        val builder = StringBuffer()
        photoList.forEachIndexed { index, s ->
            if (index > 0) {
                builder.append(";")
            }
            builder.append(s)
        }
        return builder.toString()
    }

    override fun photoPick() {
        val intent = Intent(this, PhotoPickActivity::class.java)
        intent.putExtra("isCropImage", false)
        // The request code 999 must match the check in onActivityResult.
        startActivityForResult(intent, 999)
    }

    override fun getLayoutResID() = R.layout.activity_tuikuan_freight_apply


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns without a message; any other result that is not OK shows a
        // failure toast.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            toast(R.string.get_data_failed)
            return
        }
        if (requestCode == 999) {
            // Expects a File stored under "imageResult"; a null intent throws here.
            val file = data!!.getSerializableExtra("imageResult") as File
            mPhotoFile = file.path
            startProgressDialog()
            getAppService().uploadFile(file, this, object : UploadCallback {
                override fun onSuccess(path: String) {
                    stopProgressDialog()
                    // The dialog is always dismissed; the view is updated unless the screen has
                    // been destroyed.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    // Binds the local path together with the path returned by the upload.
                    photoUpload.bindPhoto(mPhotoFile, path)
                }

                override fun onFailed(msg: String) {
                    stopProgressDialog()
                    // As in onSuccess, the dialog is dismissed first and the toast is skipped once
                    // the screen is destroyed.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    Toaster.show("图片上传失败")
                }

            })
        }
    }
}
