/*
 * Runs a group-creation form that collects a name, description, member limit and avatar, and
 * submits them to the server. Tapping the avatar opens the local image picker. A successful pick
 * comes back through onActivityResult and is passed to the photo editor. The edited image is shown
 * as a preview and uploaded, and the returned URL is kept in imagePath. The submit button checks
 * the fields, then createGroup posts them and closes the screen once the server accepts.
 */
package com.alnolio.app.msg.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.Toaster
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.router.app.getAppService
import com.melrovan.commonlib.upload.UploadCallback
import com.melrovan.commonlib.utis.MaxInputFilter
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityGroupCreateBinding
import com.alnolio.app.msg.base.BaseActivity
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.DebounceListener
import com.alnolio.app.msg.util.XLog
import com.alnolio.app.msg.util.XUtils
import com.alnolio.app.util.InputLengthFilter
import com.alnolio.app.util.Utils
import com.alnolio.medias.EditorActivity
import com.tamsiree.rxkit.RxPhotoTool
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateCroupActivity : BaseActivity() {
    private lateinit var mBinding: ActivityGroupCreateBinding
    /**
     * Holds the remote URL returned by the upload, not a local file path, so submission needs a
     * finished upload rather than just a picked image.
     */
    private var imagePath: String = ""

    /**
     * The callback receives the edited image URI, or null when no image comes back.
     */
    private lateinit var photoEditorLauncher: ActivityResultLauncher<Uri>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupCreateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        photoEditorLauncher = EditorActivity.registerEditorSingle(this) { uri ->
            uri?.apply {
                // A null URI skips everything. Otherwise the preview is replaced and the file
                // upload starts at once.
                uploadImage(roadImageView(this))
            }
        }
    }

    private fun initView() {
        initHeadView("创建群组")
        // The length filters are configured with 15 characters for the name and 200 for the
        // description. The member count uses MaxInputFilter configured with 2000.
        mBinding.etName.filters = arrayOf<InputFilter>(InputLengthFilter(this, 15))
        mBinding.etDesc.filters = arrayOf<InputFilter>(InputLengthFilter(this, 200))
        mBinding.etMax.filters = arrayOf<InputFilter>(MaxInputFilter(2000))
        mBinding.ivIvatar.setOnClickListener {
            RxPhotoTool.openLocalImage(this)
        }
        // Checks run in the order name, avatar, description, member limit. The first failure shows
        // one toast and returns, so later fields are not checked on that tap.
        mBinding.tvApply.setOnClickListener(object : DebounceListener() {
            override fun onClick() {
                val name = mBinding.etName.text.toString()
                val desc = mBinding.etDesc.text.toString()
                XLog.e("wuuuuuuuuuu", "name = $name")
                XLog.e("wuuuuuuuuuu", "desc = $desc")
                XLog.e("wuuuuuuuuuu", "imagePath = $imagePath")
                // The literal text "null" is rejected like an empty field. Whitespace-only input
                // passes.
                if (name.isEmpty() || name == "null") {
                    Utils.showToast("请输入群组名称")
                    return
                }
                if (imagePath.isEmpty()) {
                    Utils.showToast("请选择群组头像")
                    return
                }
                if (desc.isEmpty() || desc == "null") {
                    Utils.showToast("请输入群组描述")
                    return
                }

                // The limit is sent as the raw string and is not parsed into a number here.
                val max = mBinding.etMax.text.toString()
                if (max.isEmpty()) {
                    Toaster.show("请输入群人数")
                    return
                }
                createGroup(name, imagePath, desc, max)
            }

        })
    }

    /**
     * userId comes from the "tempUserId" preference and falls back to an empty string when it is
     * not set.
     */
    private fun createGroup(name: String, icon: String, desc: String, max: String) {
        val instance = HttpCall.getInstance()
        val params = mutableMapOf<String, Any>()
        params["userId"] = PreferenceUtils.getString("tempUserId", "")
        params["groupName"] = name
        params["groupIcon"] = icon
        params["groupIntro"] = desc
        params["teamMemberLimit"] = max
        // When getInstance returns null, no request is sent and no progress or toast appears.
        instance?.createGroup(params, object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                processShow()
            }

            override fun onNext(t: String) {
                processDismiss()
                XUtils.showToast("提交申请成功")
                // finish is posted to the main looper 200 ms later instead of being called
                // directly.
                Handler(Looper.getMainLooper()).postDelayed(Runnable { finish() }, 200)
            }

            // The form is left filled in, so the user can tap submit again.
            override fun onError(e: Throwable) {
                processDismiss()
                XUtils.showToast("提交申请失败")
            }

            override fun onComplete() {}
        })
    }

    /**
     * Progress is shown before the upload starts and dismissed in both callbacks.
     */
    private fun uploadImage(file: File) {
        processShow()
        getAppService().uploadFile(file, this, object :
            UploadCallback {
            override fun onSuccess(url: String) {
                Toaster.show("图片上传成功")
                // imagePath is set only on a successful upload. A failed upload clears it and
                // resets the preview, which blocks submission.
                imagePath = url
                processDismiss()
            }

            override fun onFailed(msg: String) {
                Toaster.show("图片上传失败")
                imagePath = ""
                // The preview was already swapped by roadImageView before the upload, so it is
                // reset here to match the cleared imagePath.
                Glide.with(this@CreateCroupActivity).load(R.mipmap.icon_default_avatar).into(mBinding.ivIvatar)
                processDismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is acted on. A non-OK result that still carries data shows an error
        // toast, and one with null data is ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    // The cropped output goes through the same preview-and-upload path as the
                    // editor result.
                    uploadImage(roadImageView(UCrop.getOutput(data!!)))
                }

                //选择图片回调
                5002 -> {
                    // data!! throws if an OK result arrives without an intent.
                    photoEditorLauncher.launch(data!!.data)
                }
            }
        } else if (data != null) {
            Utils.showToast("不支持的图片类型，请重新选择")
        }
    }

    /**
     * Glide loads the preview asynchronously with a default-avatar placeholder, error image and
     * center crop. The File is built right away from the path RxPhotoTool resolves, without
     * waiting for the load to finish.
     */
    private fun roadImageView(uri: Uri?): File {
        val options = RequestOptions()
            .placeholder(R.mipmap.icon_default_avatar)
            .error(R.mipmap.icon_default_avatar)
            .transform(CenterCrop())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        val builder = Glide.with(this).load(uri).apply(options).thumbnail(0.5f)
        builder.into(mBinding.ivIvatar)
        return File(RxPhotoTool.getImageAbsolutePath(this, uri))
    }

    private fun initCrop(data: Uri?) {
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        val destination = Uri.fromFile(File(cacheDir, sdf.format(Date(System.currentTimeMillis())).toString() + ".jpeg"))
        val options = UCrop.Options()
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(
            UCropActivity.SCALE, UCropActivity.ROTATE,
            UCropActivity.ALL
        )
        //设置头部的颜色
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.blue))
        //设置放大缩小的最大倍数
        options.setMaxScaleMultiplier(5f)
        options.setImageToCropBoundsAnimDuration(666)
        if (data == null) {
            return
        }
        UCrop.of(data, destination)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1000, 1000)
            .withOptions(options)
            .start(this)
    }
}
