/*
 * Hosts an H5 page in a WebView and answers its bridge calls through a WebMessageChannel. initView
 * reads the "url" extra and decides full-screen mode from the "fs" query parameter. It then builds
 * the channel tied to the activity lifecycle and registers the native handlers, and only after
 * that loads the page, so handlers exist before the page can call them. Each handler receives the
 * page's JSON parameters and returns a JSON reply carrying code and msg, and for several also ok.
 * The top-level JsonObject helpers read fields leniently, returning a default instead of throwing
 * on missing, null or wrongly typed values; getQueryParam does the same for URL query parameters.
 */
package com.melrovan.commonlib.hybird.h5

import android.net.Uri
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melrovan.commonlib.router.app.routes.PageItemSeq
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.R
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.databinding.ActivityH5Binding
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.helper.PackageUtils
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromCommon
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromH5
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromMemberDay
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.CopyLinkTextHelper
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.event.stringPost
import com.melrovan.utils.kotlinext.toast
import com.permissionx.guolindev.PermissionX
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EnchanceWebActivity :  BaseVBActivity<ActivityH5Binding>() {



    companion object {
        const val TAG = "EnchanceWebActivity"

        // 打开页面，url 通过 "url" 参数传入
        fun open(context: Context, url: String) {
            // The URL travels under the "url" extra, which is the key path reads back.
            val intent = Intent(context, EnchanceWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    // 页面地址
    private val path: String by lazy {
        // Evaluated on first use in initView. A missing extra gives "", and then no page is
        // loaded.
        intent.getStringExtra("url") ?: ""
    }
    // bridge
    private lateinit var messageChannel: WebMessageChannel

    override fun initView() {

        // Only the exact value "1" means full-screen. For example, "page?fs=1" hides the title bar
        // and skips the H5 title request, while "fs=0", "fs=" or no fs at all keep the bar, since
        // getQueryParam returns "" for missing or blank values.
        val isFullScreen = getQueryParam(path, "fs") == "1"
        // 全屏
        fullScreen()

        // 防重复点击，800ms 内只响应一次
        mBinding.ivBack.setOnClickListener { view ->
            val lastClick = view.getTag(R.id.key_single_click)
            // The time of the last accepted tap is kept as a tag on the view itself. A tap within
            // 800 ms of it is ignored; for example, taps at 1000 ms and 1700 ms call finish only
            // once.
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(R.id.key_single_click, now)
            finish()
        }

        mBinding.web.apply {
            // JavaScript must be enabled for the H5 page and its bridge calls to run at all.
            settings.javaScriptEnabled = true
        }

        messageChannel = WebMessageChannelBuilder()
            .withWebView(mBinding.web)
            .withLifecycleOwner(this)
            .withLogger(
                WebMessageLogger.DEBUG
            )
            .build{
                // The builder callback receives a title that is only logged here. In title-bar
                // mode it schedules requestTitleFromH5 200 ms later on lifecycleScope, so the
                // request is dropped if the activity is destroyed first.
                title -> LogUtils.e(TAG, "h5 title = $title")

                if (!isFullScreen) {
                    // 延迟 200ms 请求 H5 标题
                    lifecycleScope.launch {
                        delay(200)
                        requestTitleFromH5()
                    }
                }
            }.also {
                it.bindToLifecycle(this)
            }

        // 获取个人信息
        getUserInfo()
        // All of these must run before loadUrl below, so that calls the page makes while loading
        // find a registered handler.
        getStatusBarHeight()
        closePage()
        registerItemPay2()
        toPage()
        copyToClipboard()
        downloadImageToAlbum()
        shareToWXMiniProgram()

        // With an empty path the WebView stays blank, but the title bar and back button still
        // work.
        if (path.isNotEmpty()) {
            mBinding.web.loadUrl(path)
        }
    }

    private fun fullScreen() {
        // Full-screen mode hides the system bars through ImmersionBar and hides the ccTop title
        // container. Otherwise the base class's status bar setup runs via an explicit super call,
        // because this class overrides initStatueBar with an empty body.
        val fullscreen = getQueryParam(path, "fs") == "1"
        LogUtils.e(TAG, "fullscreen = $fullscreen")

        if (fullscreen) {
            // 全屏模式: 隐藏标题栏，设置全屏标志
            ImmersionBar.with(this)
                .fullScreen(true)
                .init()
            mBinding.ccTop.gone()
        } else {
            // 非全屏模式: 使用基类的沉浸式状态栏
            super.initStatueBar()
            mBinding.ccTop.visible()
        }
    }

    /**
     * 从WebView获取标题并更新标题栏
     */
    private fun updateTitleFromWebView() {
        // Uses the title the WebView reports for the current page. A null or blank value leaves
        // the existing text unchanged.
        val webViewTitle = mBinding.web.title
        if (!webViewTitle.isNullOrBlank()) {
            mBinding.tvTitle.text = webViewTitle
        }
    }

    /**
     * 请求 H5 页面获取标题
     * 调用 H5 bridge 的 sendPageData 方法获取页面数据
     */
    private fun requestTitleFromH5() {
        // 创建空 JSON 参数
        val params = JsonObject()

        // Sends an empty object to the page's sendPageData and waits for the reply. On error, or
        // when the reply has no non-blank "title", the WebView title is used instead. For example,
        // {"title":"Rules"} shows "Rules", while {"title":""} or null data fall back.
        messageChannel.call("sendPageData", params) { data, error ->
            if (error != null) {
                // 请求失败,使用 WebView 标题
                LogUtils.e(TAG, "requestTitleFromH5 failed: $error")
                updateTitleFromWebView()
                return@call
            }

            // 从响应数据中提取 title 字段
            val h5Title = data?.let { jsonData ->
                jsonData.optString("title")?.takeIf { it.isNotBlank() }
            }

            if (h5Title != null) {
                mBinding.tvTitle.text = h5Title
            } else {
                updateTitleFromWebView()
            }
        }
    }


    private fun getUserInfo() {
        // The user fields are nested under "data" inside the standard reply envelope. The reported
        // version has any "-debug" text stripped out, so debug builds report the same version
        // string as release ones.
        messageChannel.register("userInfo") { _ ->
            val data = JsonObject().apply {
                addProperty("userId", userApi.usrId())
                addProperty("token", userApi.token())
                addProperty("accid", UserManager.getImAccountId())
                addProperty("version", PackageUtils.getVersion().replace("-debug",""))
                addProperty("phone", userApi.phone())
            }
            JsonObject().apply {
                addProperty("code", 0)
                addProperty("msg", "success")
                add("data", data)
                addProperty("ok", true)
                addProperty("method", "userInfo")
            }
        }
    }

    private fun getStatusBarHeight() {
        messageChannel.register("getStatusBarHeight") { _ ->
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this@EnchanceWebActivity)
            // The status bar height is read in pixels and converted with SizeUtils.px2dp before
            // being returned as "height"; both values are logged.
            val px2d = SizeUtils.px2dp(statusBarHeight.toFloat())
            LogUtils.e(TAG, statusBarHeight)
            LogUtils.e(TAG, px2d)
            val responseData = JsonObject().apply {
                addProperty("height", px2d)
            }
            JsonObject().apply {
                addProperty("code", 0)
                addProperty("msg", "success")
                add("data", responseData)
                addProperty("ok", true)
                addProperty("method", "getStatusBarHeight")
            }
        }
    }


    private fun closePage() {
        // finish is called before the reply is built, and the handler still returns an empty
        // JsonObject as its reply.
        messageChannel.register("closePage") { _ ->
            finish()
            JsonObject()
        }
    }

    // 扩展函数：安全获取 JsonObject 字段
    private fun JsonObject.optObjForPay2(key: String): JsonObject? {
        // Returns the child only when it is present, non-null and an object; anything else gives
        // null, so the caller falls back to an empty JsonObject.
        val element = this.get(key)
        return if (element != null && !element.isJsonNull && element.isJsonObject) {
            element.asJsonObject
        } else {
            null
        }
    }

    private fun registerItemPay2() {
        // AndroidType picks the route. The five listed types pass the whole params re-serialized
        // by Gson to toConfirmOrderFromH5. Any other value, including a missing one (read as ""),
        // is mapped onto GoodsBuyNowRequestBean for toConfirmOrderFromCommon. The
        // associatedActivityBuyReq fields read below feed only the log line.
        messageChannel.register("itemPay") { params ->
            val bunisessType = params.optString("AndroidType")
            // 通用商品购买请求体（携带关联活动字段）
            val buyNowReq = params.optObjForPay2("associatedActivityBuyReq") ?: JsonObject()

            val associatedActivityType = buyNowReq.optString("associatedActivityType")
            val activitySkuId = buyNowReq.optString("activitySkuId")
            val skuId = buyNowReq.optString("skuId")
            val associatedActivityRecordId = buyNowReq.optString("associatedActivityRecordId")
            val associatedActivityId = buyNowReq.optString("associatedActivityId")
            val skuCount = buyNowReq.optInt("skuCount", 1)
            val bindType = buyNowReq.optString("bindType")


            LogUtils.i(
                "itemPay",
                "associatedActivityType=$associatedActivityType" +
                        " bunisessType = $bunisessType" +
                        " skuId=$skuId" +
                        " bindType=$bindType" +
                        " skuCount=$skuCount"
            )
            // Any exception from Gson mapping or navigation is caught and reported to the page as
            // code 1 with ok false, instead of escaping the bridge handler.
            try {
                when (bunisessType) {
                    "normal" -> {
                        // 普通商品购买
                        toConfirmOrderFromH5(Gson().toJson(params))
                    }
                    "redeem" -> {
                        //会员日兑换
                        toConfirmOrderFromH5(Gson().toJson(params))
                    }
                    "package" -> {
                        //套餐购买
                        toConfirmOrderFromH5(Gson().toJson(params))
                    }
                    "game" -> {
                        toConfirmOrderFromH5(Gson().toJson(params))
                    }
                    "group" -> {
                        toConfirmOrderFromH5(Gson().toJson(params))
                    }
                    else -> {
                        val order = Gson().fromJson(params, GoodsBuyNowRequestBean::class.java)
                        toConfirmOrderFromCommon(order)
                    }
                }
                JsonObject().apply {
                    addProperty("code", 0)
                    addProperty("msg", "success")
                    addProperty("ok", true)
                }
            } catch (e: Exception) {
                JsonObject().apply {
                    addProperty("code", 1)
                    addProperty("msg", "fail")
                    addProperty("ok", false)
                }
            }

        }
    }

    // 扩展函数：安全获取 JsonObject 字段
    private fun JsonObject.optObjForPay(key: String): JsonObject? {
        val element = this.get(key)
        return if (element != null && !element.isJsonNull && element.isJsonObject) {
            element.asJsonObject
        } else {
            null
        }
    }

    private fun registerItemPay() {
        // This variant shows a toast before routing. Only "redeem" and the fallback branch
        // navigate; "normal", "package", "game" and "group" do nothing but still reply success.
        messageChannel.register("itemPay") { params ->
            val bunisessType = params.optString("AndroidType")
            // 通用商品购买请求体（携带关联活动字段）
            val buyNowReq = params.optObjForPay("associatedActivityBuyReq") ?: JsonObject()
            val associatedActivityType = buyNowReq.optString("associatedActivityType")
            val activitySkuId = buyNowReq.optString("activitySkuId")
            val skuId = buyNowReq.optString("skuId")
            val associatedActivityRecordId = buyNowReq.optString("associatedActivityRecordId")
            val associatedActivityId = buyNowReq.optString("associatedActivityId")
            val skuCount = buyNowReq.optInt("skuCount", 1)
            val bindType = buyNowReq.optString("bindType")


            LogUtils.i(
                "itemPay",
                "associatedActivityType=$associatedActivityType" +
                        " bunisessType = $bunisessType" +
                        " skuId=$skuId" +
                        " bindType=$bindType" +
                        " skuCount=$skuCount"
            )
            // to 下单页面
            toast("即将跳转下单页面")
            try {
                when (bunisessType){
                    "normal" -> {
                        // 普通商品购买
                    }
                    "redeem" -> {
                        //会员日兑换
                        val memberDayBuyReq = params.optObjForPay("memberDayBuyReq") ?: JsonObject()
                        // These locals shadow the outer skuId and bindType, so redeem uses the
                        // values from memberDayBuyReq and not those from associatedActivityBuyReq.
                        // A missing memberDayBuyReq yields empty strings throughout.
                        val skuId = memberDayBuyReq.optString("skuId")
                        val bindType = memberDayBuyReq.optString("bindType")
                        val memberDayId = memberDayBuyReq.optString("memberDayId")
                        val memberDayType = memberDayBuyReq.optString("memberDayType")
                        toConfirmOrderFromMemberDay(skuId, "", "", bindType, memberDayId, memberDayType)
                    }
                    "package" -> {
                        //套餐购买
                    }
                    "game" -> {

                    }
                    "group" -> {

                    }
                    else -> {
                        val order = Gson().fromJson(params, GoodsBuyNowRequestBean::class.java)
                        toConfirmOrderFromCommon(order)
                    }
                }
                JsonObject().apply {
                    addProperty("code", 0)
                    addProperty("msg", "success")
                    addProperty("ok", true)
                }
            }catch (e : Exception) {
                JsonObject().apply {
                    addProperty("code", 1)
                    addProperty("msg", "fail")
                    addProperty("ok", false)
                }
            }

        }
    }


    private fun toPage() {
        // The ejectTypeEnum value decides the target. "SHOP" returns to the app's MainActivity by
        // class name, posts a string event and closes this page. "H5_URL" opens ejectParam in
        // BrowserActivity through navWeb. Any other value, including "", goes to
        // appTempService.openActive together with skuId.
        messageChannel.register("navigateTo") { params ->
            val ejectTypeEnum = params.optString("ejectTypeEnum")
            val ejectParam = params.optString("ejectParam")
            val ejectName = params.optString("")
            val retData = params.optObj("ext")
            // A missing or non-object "ext" gives an empty skuId instead of null.
            val skuId = retData?.optString("skuId").orEmpty()
            if (ejectTypeEnum == "SHOP"){
                val intent = Intent()
                val pkgName = packageName
                val clsName = "com.alnolio.app.home.MainActivity"
                val comp = ComponentName(pkgName, clsName)
                intent.component = comp
                // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity instance and
                // removes the activities above it, rather than stacking a new instance.
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                stringPost("MAIN_TAB_STORE_HOT")
                finish()
            } else if (ejectTypeEnum == "H5_URL") {
                navWeb(ejectParam)
            } else {
                appTempService.openActive(ejectTypeEnum, ejectParam,ejectName, skuId)
            }
            JsonObject().apply {
                addProperty("code", 0)
                addProperty("msg", "success")
            }
        }
    }

    private fun shareToWXMiniProgram() {
        messageChannel.register("shareToWXMiniProgram") { payload ->
            val picUrl = payload.optString("picUrl")
            val title   = payload.optString("title")
            val path    = payload.optString("path")
            val userName = payload.optString("userName")
            val miniProgramType = payload.optInt("miniProgramType", 0) // 0:正式版,1:开发版,2:体验版
            val payData = JsonObject()
            // userName and path are required. If either is blank, the handler replies code 1 at
            // once and launches no share.
            if (userName.isNullOrBlank() || path.isNullOrBlank()) {
                payData.apply {
                    addProperty("code", 1)
                    addProperty("msg", "invalid params: userName/path empty")
                    addProperty("ok", false)
                }
                return@register payData
            }
            // The share runs in a coroutine and the handler does not wait for it. The reply below
            // therefore reports success before the share is attempted, and later failures are only
            // logged.
            lifecycleScope.launch {
                try {
                    // 在 IO 线程下载封面
                    val thumb: Bitmap? = withContext(Dispatchers.IO) {
                        // Without picUrl the thumbnail is null. Otherwise Glide's blocking get()
                        // fetches a 480x320 bitmap, which is why this runs on Dispatchers.IO.
                        if (picUrl.isNullOrBlank()) return@withContext null
                        Glide.with(this@EnchanceWebActivity)
                            .asBitmap()
                            .load(picUrl)
                            .submit(480, 320)
                            .get()
                    }

                    val wxApi = WXAPIFactory.createWXAPI(this@EnchanceWebActivity, "WX_APP_ID_PLACEHOLDER",true)
                    wxApi.registerApp("WX_APP_ID_PLACEHOLDER")

                    LogUtils.e(TAG, "miniProgramTypeFromH5 = $miniProgramType")

                    // Values other than 1 and 2, including the default 0 when the field is
                    // missing, map to type 0.
                    val mpType = when (miniProgramType) {
                        1 -> 1 // 开发版
                        2 -> 2 // 体验版
                        else -> 0 // 正式版
                    }

                    val miniObj = WXMiniProgramObject().apply {
                        webpageUrl = "https://b2c.mall.example"
                        this.userName = userName
                        this.path = path
                        miniprogramType = mpType
                    }

                    val wxMsg = WXMediaMessage(miniObj).apply {
                        this.title = title
                        thumbData = ImageUtils.compressBitmap2(thumb, 128f)
                    }
                    val sendReq = SendMessageToWX.Req().apply {
                        // 使用唯一事务号
                        transaction = "miniProgram_" + System.currentTimeMillis()
                        message = wxMsg
                        // scene=0 分享到会话
                        scene = SendMessageToWX.Req.WXSceneSession
                    }

                    val ok = wxApi.sendReq(sendReq)
                    LogUtils.i(
                        TAG,
                        "shareToWXMiniProgram sendReq=$ok userName=${userName} path=${path} type=${mpType}"
                    )
                } catch (e: Throwable) {
                    LogUtils.e(TAG, "shareToWXMiniProgram failed: $e")
                }
            }
             payData.apply {
                addProperty("code", 0)
                addProperty("msg", "success")
                addProperty("ok", true)
            }
        }
    }

    private fun copyToClipboard() {
        messageChannel.register("copyToClipboard") { params ->
            val text = params.optString("text")
            // A missing "text" field copies an empty string, and the reply is success in either
            // case.
            CopyLinkTextHelper.getInstance(this).CopyText(text)

            val data: JsonObject = JsonObject().apply {
                addProperty("code", 0)
                addProperty("msg", "success")
            }
            data
        }
    }

    private fun downloadImageToAlbum() {
        messageChannel.register("downloadImageToAlbum") { payload ->
            val url = payload.optString("url")

            // Below Android 10 (Q), writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the
            // permission is requested first and a denial saves nothing, without a toast. From Q
            // on, the MediaStore insert is attempted directly. In both cases the success reply
            // goes back before the image is loaded or saved.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionX.init(this)
                    .permissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            saveImageToGallery(url)
                        }
                    }
            } else {
                saveImageToGallery(url)
            }

            JsonObject().apply {
                addProperty("code", 0)
                addProperty("msg", "success")
            }
        }
    }

    private fun saveImageToGallery(url: String) {
        // Glide loads the image asynchronously and calls onResourceReady on success, which then
        // writes the file and shows a toast. Load failures are not overridden here, so no message
        // is shown for them.
        Glide.with(this).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    val ok = saveBitmapToAlbum(
                        this@EnchanceWebActivity,
                        resource,
                        "photo_${System.currentTimeMillis()}.png"
                    )
                    if (ok) {
                        toast("保存成功")
                    } else {
                        toast("保存失败，请稍后再试")
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        // Inserts a MediaStore row first, then writes the bitmap as a JPEG at quality 100 into the
        // row's output stream. The result is false only when an exception is thrown.
        return try {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH 列仅 Android Q 及以上存在
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Places the file under DCIM/Camera on Q and later. Older versions leave the
                    // location to MediaStore.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
                }
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let { resolver.openOutputStream(it) }?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            true
        } catch (e: Exception) {
            false
        }
    }



    /**
     * The body is empty here, so status bar setup comes only from fullScreen(), which calls the
     * base version in title-bar mode.
     */
    override fun initStatueBar() {

    }
}

/**
 * 获取子对象[key]，如果不存在/为 null/类型不对 -> 返回 null
 */
fun JsonObject.optObj(key: String): JsonObject? {
    val e = this.get(key) ?: return null
    return if (e.isJsonNull || !e.isJsonObject) null else e.asJsonObject
}

/**
 * 获取字符串字段，如果不存在/为 null/非法 -> 返回 [default]
 * 如果元素本身是原子类型（字符串/数字/布尔），返回对应的字符串；
 * 如果是对象/数组，返回其 JSON 文本表示（可能很长）。
 */
fun JsonObject.optString(key: String, default: String = ""): String {
    // For example, {"a":5} gives "5", {"a":true} gives "true" and {"a":{"b":1}} gives "{\"b\":1}".
    // Any conversion exception is caught and returns the default.
    val e = this.get(key) ?: return default
    if (e.isJsonNull) return default
    return runCatching {
        if (e.isJsonPrimitive) e.asJsonPrimitive.asString else e.toString()
    }.getOrElse { default }
}

/**
 * 获取整型字段，如果不存在/为 null/转换失败 -> 返回 [default]
 */
fun JsonObject.optInt(key: String, default: Int = 0): Int {
    // Delegates to optIntValue, so {"skuCount":"2"} gives 2, {"skuCount":true} gives 1 and
    // {"skuCount":"x"} gives the default.
    val e = this.get(key) ?: return default
    return e.optIntValue(default)
}

/**
 * 获取数组字段，如果不存在/为 null/类型不对 -> 返回 null
 */
private fun JsonObject.optArray(key: String): JsonArray? {
    val e = this.get(key) ?: return null
    return if (e.isJsonNull || !e.isJsonArray) null else e.asJsonArray
}

/**
 * 内部用：把元素转字符串，保证非 null
 */
private fun JsonElement.optStringValue(default: String = ""): String {
    if (this.isJsonNull) return default
    return runCatching {
        if (this.isJsonPrimitive) this.asJsonPrimitive.asString else this.toString()
    }.getOrElse { default }
}

/**
 * 把 memberDayBuyReq.childSkuList 解析为 List<PageItemSeq>
 *
 * 字段要求：
 * - skuId: String；缺失/null -> ""
 * - activitySkuId: String；缺失/null -> ""
 * - groupNum: String；缺失/null -> ""
 * - skuCount: Int；缺失/null/非数字 -> 默认 1
 *
 * memberDayBuyReq 或 childSkuList 缺失/类型不符 -> 返回 emptyList()；
 * 不是对象的条目会被跳过
 */
fun JsonObject.parseChildSkuListToPageItemSeq(): List<PageItemSeq> {
    // 1) 定位 memberDayBuyReq
    val memberDayBuyReq = this.optObj("memberDayBuyReq") ?: return emptyList()

    // 2) 取 childSkuList 数组
    val childSkuArray = memberDayBuyReq.optArray("childSkuList") ?: return emptyList()

    // 3) 逐个转换
    val list = ArrayList<PageItemSeq>(childSkuArray.size())
    // Indexed loop; non-object entries are skipped, so the result can be shorter than the array.
    // For example, [{"skuId":"a"}, null, 5] yields one item with skuId "a", activitySkuId "",
    // groupNum "" and skuCount 1.
    for (i in 0 until childSkuArray.size()) {
        val elem = childSkuArray[i]
        if (elem.isJsonNull || !elem.isJsonObject) {
            // 单个条目不合法：跳过这一条
            continue
        }
        val obj = elem.asJsonObject
        val sequence = PageItemSeq(
            skuId = obj.get("skuId")?.optStringValue() ?: "",
            activitySkuId = obj.get("activitySkuId")?.optStringValue() ?: "",
            groupNum = obj.get("groupNum")?.optStringValue() ?: "",
            skuCount = obj.get("skuCount")?.optIntValue(1) ?: 1
        )
        list.add(sequence)
    }
    return list
}

/**
 * 内部用：安全地把 JsonElement 当作 Int 解析
 * - 数字/可转字符串的数字 -> 具体整型
 * - 布尔值按 true=1,false=0
 * - 其它 -> default
 */
private fun JsonElement.optIntValue(default: Int = 0): Int {
    if (this.isJsonNull) return default
    return runCatching {
        if (this.isJsonPrimitive) {
            val p = this.asJsonPrimitive
            when {
                // Any exception thrown by asInt is caught by runCatching and returns the default.
                p.isNumber -> p.asInt
                // toIntOrNull does not trim spaces: "7" gives 7, but " 7" or "7.5" give the
                // default.
                p.isString -> p.asString.toIntOrNull() ?: default
                p.isBoolean -> if (p.asBoolean) 1 else 0
                else -> default
            }
        } else default
    }.getOrElse { default }
}

private fun safeParseUri(url: String?): Uri? {
    // Null, empty and whitespace-only input all count as no URL, and a parse exception also gives
    // null.
    val s = url?.trim().orEmpty()
    if (s.isEmpty()) return null
    return runCatching { Uri.parse(s) }.getOrNull()
}

private fun getQueryParam(url: String?, name: String, default: String = ""): String {
    val uri = safeParseUri(url) ?: return default
    // getQueryParameter throws on opaque URIs such as "mailto:x". The exception is caught here, so
    // those URIs return the default.
    val v = runCatching { uri.getQueryParameter(name) }.getOrNull()
    // A blank value counts as missing, so "?fs=" returns the default just as a URL without fs
    // does.
    return if (v.isNullOrBlank()) default else v
}

private fun getAllQueryParams(url: String?): Map<String, String> {
    val uri = safeParseUri(url) ?: return emptyMap()
    // queryParameterNames also throws on opaque URIs, so those give an empty set. Each remaining
    // name maps to its first value, with "" when there is none.
    val names = runCatching { uri.queryParameterNames }.getOrDefault(emptySet())
    return names.associateWith { k ->
        runCatching { uri.getQueryParameter(k) }.getOrNull().orEmpty()
    }
}
