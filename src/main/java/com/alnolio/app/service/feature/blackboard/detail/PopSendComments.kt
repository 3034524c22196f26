/*
 * A bottom-sheet popup for writing a blackboard comment with an optional image. The text is
 * mirrored into commentContent as it changes, and updatePhoto attaches a picked image. On the
 * keyboard's send action, preSend blocks a repeat send, shows a loading popup, uploads any
 * attached image, then hands the text and upload result to the shared VmBlackBoard. A successful
 * send is broadcast on LiveEventBus and clears the form, and a failure writes the returned string
 * back into the input. Both outcomes dismiss the popup, which runs the hook set through
 * whenDismiss.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.melrovan.commonlib.dialog.PrivacyExplainPop
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.getAppService
import com.melrovan.commonlib.upload.UploadCallback
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.core.ui.widget.leftDrawable
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.UriUtils
import com.melrovan.utils.event.stringPost
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.media.Album
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopSendCommentsBinding
import com.alnolio.app.service.entity.HbbComment
import com.alnolio.app.service.feature.blackboard.VmBlackBoard

class PopSendComments(context: Context) : BottomPopupView(context) {
    /**
     * The view model comes from the host context cast to ViewModelStoreOwner, so the popup shares
     * the host's VmBlackBoard instance. A context that is not a ViewModelStoreOwner throws on
     * first access.
     */
    private val vm: VmBlackBoard by lazy { ViewModelProvider(context as ViewModelStoreOwner).get(VmBlackBoard::class.java) }

    private var commentContent = ""

    /**
     * Built once and kept across dismissals, so the same loader is reused for every send. Touching
     * outside does not hide it while a send is running.
     */
    private val loadingPop: LoadingPopupView by lazy {
        XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    companion object {
        /**
         * Registers the popup with XPopup but does not show it, so the caller must call show().
         * isDestroyOnDismiss(false) keeps the view, with its text and photo, alive between
         * showings.
         */
        fun obtain(context: Context): PopSendComments {
            val comments = PopSendComments(context)
            XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(comments)
            return comments
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_send_comments
    }

    /**
     * Binds to popupImplView, so it is only usable once the layout is inflated, from onCreate on.
     */
    private val binding by lazy { PopSendCommentsBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                commentContent = s.toString()
            }
        })
        // The hint depends on the view model's isSubject flag, read once when the popup is
        // created.
        if (vm.isSubject) {
            binding.etInput.hint = "答题有机会加学分哦..."
        } else {
            binding.etInput.hint = "说点什么.."
        }

        // Without both permissions, an explanation popup is shown and the request follows 500 ms
        // later. If only some permissions are granted, the permission settings page opens. Only
        // onGranted is handled, so a full denial does nothing here.
        binding.ivActionSelectPic.clickSingle {
            if (!hasPermission()) {
                XPopup.Builder(it.context)
                    .asCustom(
                        PrivacyExplainPop(
                            it.context,
                            it.resources.getString(R.string.com_privacy_album_explain_title),
                            it.resources.getString(R.string.com_privacy_album_explain_content),
                        )
                    )
                    .show()
                binding.root.postDelayed({
                    startPermission(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            if (all) {
                                actionSelectPhoto()
                            } else {
                                XXPermissions.startPermissionActivity(activity, permissions)
                            }
                        }
                    })
                }, 500)
                return@clickSingle
            }
            actionSelectPhoto()
        }

        binding.ivSubImage.clickSingle {
            KeyboardUtils.hideSoftInput(binding.etInput)
            // The preview opens only when an image is attached.
            val path = showPhotoPath ?: return@clickSingle
            path.showDetailPhoto()
        }

        // Removing the attachment clears only the path and hides the views. The loaded bitmap
        // stays in ivSubImage until a new image replaces it.
        binding.ivActionClose.clickSingle {
            showPhotoPath = null
            binding.cardThumbAlbum.gone()
            binding.ivActionClose.gone()
        }

        binding.tvZan.clickSingle {
            vm.changeZan()
        }

        // The like count text comes from blackBoardInfo, and the update is skipped while that
        // value is null.
        vm.isZan.observe(this) {
            val blackBoard = vm.blackBoardInfo.value ?: return@observe
            binding.tvZan.text = blackBoard.zanCount()
            binding.tvZan.leftDrawable(
                if (it) R.drawable.sr_ic_zan_yes
                else R.drawable.sr_ic_zan_no
            )
        }
    }

    // Ignores clicks that come within 800 ms of the previous accepted click
    private inline fun <T : View> T.clickSingle(crossinline block: (T) -> Unit) {
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // The tag is only updated on accepted clicks, so the window counts from the last
            // accepted one. For example, clicks at 1000, 1700 and 1900 ms run, skip (700 ≤ 800),
            // and run (900 > 800).
            if (lastTime is Long && currentTimeMillis - lastTime <= 800L) return@setOnClickListener
            view.setTag(key, currentTimeMillis)
            block(this)
        }
    }

    private fun storagePermission(): String {
        return Permission.READ_MEDIA_IMAGES
    }

    /**
     * Returns true only when both camera and READ_MEDIA_IMAGES are granted.
     */
    private fun hasPermission(): Boolean {
        return XXPermissions.isGranted(
            context,
            Permission.CAMERA,
            storagePermission(),
        )
    }

    private fun startPermission(callback: OnPermissionCallback) {
        XXPermissions.with(activity)
            .permission(Permission.CAMERA)
            .permission(storagePermission())
            .request(callback)
    }


    /**
     * The picked image is not applied here. It is posted under "toEditor", and the keyboard is
     * hidden right after the picker starts.
     */
    private fun actionSelectPhoto() {
        Album.selectImage {
            stringPost("toEditor", it)
        }
        KeyboardUtils.hideSoftInput(binding.etInput)
    }


    /**
     * Attaches an image: it stores the path that interceptSendByImg will upload, shows the
     * thumbnail with 8 dp rounded corners, and reopens the keyboard.
     */
    fun updatePhoto(path: Uri) {
        showPhotoPath = path
        binding.cardThumbAlbum.visible()
        binding.ivActionClose.visible()
        Glide.with(context)
            .load(path)
            .transform(RoundedCorners(SizeUtils.dp2px(8f)))
            .into(binding.ivSubImage)
        KeyboardUtils.showSoftInput(binding.etInput)
    }


    private var showPhotoPath: Uri? = null

    override fun doAfterShow() {
        super.doAfterShow()
        // Set on every show. Only IME_ACTION_SEND triggers a send, and other actions return false
        // so the editor handles them as usual.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                preSend()
                true
            } else {
                false
            }
        }
    }

    private var isSending = false
    private fun preSend() {
        // isSending blocks a second send while one is in flight. It is cleared by the view model
        // callback and when an upload ends without a send.
        if (isSending) {
            "评论发送中".toast()
            return
        }
        KeyboardUtils.hideSoftInput(binding.etInput)
        loadingPop.show()
        // The flag is raised before any upload starts, so a second send during the upload is
        // rejected too.
        isSending = true
        interceptSendByImg(::sendComments)
    }

    private fun sendComments(comments: String, urls: String?) {
        // The callback clears the flag and the loader before choosing success or failure.
        vm.sendComments(comments, urls) { comment, errorMessage ->
            isSending = false
            loadingPop.dismiss()
            if (comment != null) {
                sendSuccess(comment)
            } else {
                sendFailure(errorMessage)
            }
        }
    }

    private fun interceptSendByImg(block: (String, String?) -> Unit) {
        // With no photo attached, the comment is sent at once with null for urls.
        val imgPath = showPhotoPath ?: kotlin.run {
            block.invoke(commentContent, null)
            return
        }
        val file = UriUtils.uri2File(imgPath)
        getAppService().uploadFile(file!!, context as FragmentActivity, object : UploadCallback {
            override fun onSuccess(value: String) {
                // If the popup was dismissed during the upload, the comment is not sent, and the
                // flag and loader are reset.
                if (isDismiss) {
                    isSending = false
                    loadingPop.dismiss()
                    return
                }
                block.invoke(commentContent, value)
            }

            override fun onFailed(error: String) {
                isSending = false
                loadingPop.dismiss()
                if (isDismiss) return
                // An empty error string falls back to a fixed message.
                val message = if (error.isNullOrEmpty()) "上传图片失败" else error
                message.toast()
            }
        })
    }

    private fun sendSuccess(result: HbbComment) {
        // Uses the same string as KEY_HBB_SEND_COMMENTS_SUCCESS.
        LiveEventBus.get<HbbComment>("key_hbb_send_comments").post(result)
        commentContent = ""
        showPhotoPath = null
        binding.etInput.setText(null)
        binding.cardThumbAlbum.gone()
        binding.ivActionClose.gone()
        dismiss()
    }

    private fun sendFailure(replaceStr: String?) {
        // A null or empty errorMessage gives an empty input. Otherwise the input is replaced by
        // that string, while the attached photo is kept.
        val inputStr = replaceStr?.ifEmpty { "" } ?: ""
        commentContent = inputStr
        binding.etInput.setText(inputStr)
        dismiss()
    }

    private var whenDismiss: (PopSendComments.() -> Unit)? = null
    /**
     * Only one hook is stored, so a later call replaces the earlier one.
     */
    fun whenDismiss(block: (PopSendComments.() -> Unit)) {
        whenDismiss = block
    }

    override fun dismiss() {
        super.dismiss()
        // The hook runs after every dismissal, including those after a send.
        whenDismiss?.invoke(this)
    }
}

const val KEY_HBB_SEND_COMMENTS_SUCCESS = "key_hbb_send_comments"
const val KEY_HBB_SEND_COMMENTS_ERROR = "key_hbb_send_comments_error"
