/*
 * Full-screen popup that shows an invitation code and a QR image of an invite link, and lets the
 * user copy the code, copy a share message, or save a snapshot of the card to the album. Callers
 * go through the companion show, which validates the code and link and builds the QR bitmap. Only
 * after that does show set the popup's fields and display it, because onCreate reads those fields
 * when the view is built. The onShow and onDismiss overrides report show and dismiss tracking
 * events.
 */
package com.alnolio.app.usr.feature.invite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.qrcode.generateQRCode
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.utils.ClipboardUtils
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.R
import com.alnolio.app.usr.databinding.PopInvitePeopleBinding

class PopInvitePeople(context: Context) : FullScreenPopupView(context) {

    private var code = ""

    private var link = ""

    private var imgQRCode: Bitmap? = null

    /**
     * Binds to popupImplView, so it is first touched in onCreate, after the layout is inflated.
     */
    private val binding by lazy {
        PopInvitePeopleBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_invite_people

    override fun onCreate() {
        super.onCreate()
        binding.tvCpyCode.text = code
        // show only displays the popup with a non-null bitmap, so the QR image is always set here.
        binding.ivQrCode.setImageBitmap(imgQRCode)
        binding.tvSaveLink.clickSingle {
            // Hide the button and copy icon so they are not part of the saved image
            invisible()
            binding.ivCpyCode.invisible()
            val bitmap = ImageUtils.view2Bitmap(binding.flInvitePop)
            val saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            // Visibility is restored right after the capture, whether or not the save worked.
            visible()
            binding.ivCpyCode.visible()
            // A null result from save2Album is treated as a failed save.
            toast(if (saved != null) "保存图片成功" else "保存图片失败")
        }

        // Builds a two-line message whose reward amount comes from userApi at creation time.
        SpanUtils.with(binding.tvInviteIntegral)
            .append("好友注册并填写邀请码")
            .append("\n")
            .append("邀请人可得")
            .append(userApi.invitationCodeBindingIntegral().toString())
            .append("学分")
            .create()

        binding.tvCpyCode.clickSingle {
            ClipboardUtils.copyText(code)
            toast("邀请码已复制")
        }
        binding.tvCopyLink.clickSingle {
            // The share message embeds both the link and the code, so both must be non-empty,
            // which show enforces.
            ClipboardUtils.copyText("【示例书院】" + link + " 「好友喊你加入示例书院啦,邀请码 " + code + "」点击链接直接打开，注册后获得学分")
            toast("链接已复制")
        }
        binding.tvCancel.clickSingle {
            dismiss()
        }

    }

    companion object {

         fun show(cod: String , lnk : String){
             val activity = topActivity()
             // The popup is built before validation and is simply dropped if any check below
             // returns early.
             val invite = PopInvitePeople(activity)
             if (cod.isEmpty()) {
                 toast("邀请码为空")
                 return
             }
             if (lnk.isEmpty()) {
                 toast("链接为空")
                 return
             }
             // Only IllegalArgumentException is caught: it is reported to APM and turned into
             // null, so any other exception from QR generation propagates to the caller.
             var bitmap = try{
                 lnk.generateQRCode(4.0f, BitmapFactory.decodeResource(activity.resources, R.drawable.ic_logo))
             }catch (e : IllegalArgumentException){
                 APM.reportException("邀请码异常:$lnk,${e.message}" , "apmUnknownException")
                 null
             }

             if (bitmap == null) {
                 toast("邀请码生成出错")
                 return
             }
             invite.code = cod
             invite.link = lnk
             invite.imgQRCode = bitmap
             XPopup.Builder(activity).hasShadowBg(true)
                 .hasBlurBg(true)
                 .asCustom(invite)
                 .show()
         }
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow(
            "InvitationCode_Page",
            "PopInvitePeople",
            options = DialogTrackingOptions(true)
        )
    }

    override fun onDismiss() {
        // Tracking runs before super.onDismiss.
        trackPopupDismiss()
        super.onDismiss()
    }


}
