/*
 * Shows one brand's detail page for the brand id passed in the "searchBid" intent extra. initView
 * wires the header, the scroll behaviour and the authorization button, then calls initData, which
 * fetches the brand and fills the header, the follow button and the info dialog. initLin turns
 * that response into an ordered list of ViewBeans, and initLinView inflates one section per bean,
 * appending it both to ll_brand_detail and to views, which is finally handed to brand_scroll_view.
 * The authorization button runs login and account-status checks, then the storage permission
 * request, then requestAuth, whose server answer chooses between an application screen, a dialog
 * or an image download. Taps on training materials come back through EventBus into toDetailView,
 * so the register in initView must stay paired with the unregister in onDestroy.
 */
package com.alnolio.app.brand


import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.component.CustomizedToast
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.getCompactColor
import com.melrovan.commonlib.ext.getCompactDrawable
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.string2Boolean
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.kotlinext.toast
import com.melrovan.commonlib.helper.FlowLayoutManager
import com.melrovan.commonlib.helper.PackageUtils
import com.melrovan.commonlib.helper.StatusBarUtils
import com.netease.nim.uikit.custom.MessageEvent
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.account.AccountVerifyActivity
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.activity.UserUnpassActivity
import com.alnolio.app.activity.VideoDetailActivity
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.adapter.HomeGoodItemAdapter
import com.alnolio.app.adapter.InformationAdapter
import com.alnolio.app.bean.Action
import com.alnolio.app.bean.BrandDetailVO
import com.alnolio.app.bean.TrainingMaterial
import com.alnolio.app.bean.ViewBean
import com.alnolio.app.bean.req.BrandStarReq
import com.alnolio.app.dialog.AuthorizeDialog
import com.alnolio.app.dialog.BrandDetailDialog
import com.alnolio.app.dialog.CommonDialog
import com.alnolio.app.dialog.VipBuyDialog
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.api.OldNalaApi
import com.alnolio.app.util.ImageLoaderUtil
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager
import com.alnolio.app.widget.StaggeredDividerItemDecoration
import com.alnolio.app.widget.WrapLinearLayoutManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.android.synthetic.main.activity_brand_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this ARouter path, so it can be opened by route; the brand id is still expected
 * in the "searchBid" extra.
 */
@Route(path = "/app/brandDetail")
class BrandDetailActivity : BaseCommonActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Built on the first VIP-gated material tap in toDetailView and reused for later taps.
     */
    private var vipBuyDialog: VipBuyDialog? = null

    /**
     * Inflated section views in the order initLinView appended them; the whole list goes to
     * brand_scroll_view.setViews at the end of initLin.
     */
    private val views = ArrayList<View>()
    /**
     * Section descriptions collected by initLin; each entry produces exactly one view in views, so
     * the two lists stay in the same order.
     */
    private val viewBeans = ArrayList<ViewBean>()

    /**
     * One dialog instance serves every brand card tap, which is why each tap rewrites every text
     * and row visibility it uses.
     */
    private val brandDetailDialog by lazy {
        BrandDetailDialog(this)
    }

    /**
     * Adapter for the authorized channel list, filled through setNewData once the brand detail
     * arrives.
     */
    private val mAdapter by lazy {
        BrandChannelAdapter()
    }


    override fun initView() {
        // Without this registration the Event handler never receives material taps; onDestroy
        // undoes it.
        EventBus.getDefault().register(this)

        // The base activity's toolbar and position view are hidden because this page draws its own
        // header toolbar.
        mToolbar.isShow(false)
        baseBinding.positionView.isShow(false)
        // Picks the next screen from the user state: not logged in goes to login; logged in but
        // not passed goes to UserUnpassActivity with Action.ADD for status REGISTERED_NO_COMMOIT,
        // to account verification for any other status except DISABLED, and only a toast for
        // DISABLED. A passed user starts the storage permission check, which leads into
        // requestAuth. An intent is started only when one was chosen.
        this.search_request_auth.setOnClickListener {
            val intent:Intent?
            if (!MzdkApplication.getInstance().isLogin) {
                intent = Intent(this, LoginActivity::class.java)
            }else if (!MzdkApplication.getInstance().isPass) {
                if("REGISTERED_NO_COMMOIT" == MzdkApplication.getInstance().getUserStatus()){
                    intent= Intent(this, UserUnpassActivity::class.java)
                    intent.putExtra("action", Action.ADD)
                }else if("DISABLED" != MzdkApplication.getInstance().getUserStatus()){
                    intent= Intent(this, AccountVerifyActivity::class.java)
                }else{
                    toast("您的账号已被禁用")
                    intent=null
                }
            } else {
                requestStoragePermissions()
                intent=null
            }
            if(intent!=null) {
                startActivity(intent)
            }
        }
        // The custom toolbar starts fully transparent over the header image; initData switches it
        // to opaque when there is no header image to sit on.
        this.rv_toolbar.background.alpha = 0
        StatusBarUtils.adjustStatusBar(this)
        iv_close.setOnClickListener {
            finish()
        }
        // The toolbar, header block and section container are handed to brand_scroll_view; the
        // header title appears once the page has scrolled more than 200 pixels.
        brand_scroll_view.setToolbar(rv_toolbar)
        this.brand_scroll_view.setEndOffset(250)
        this.brand_scroll_view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            head_title.isShow(scrollY > 200)
        }

        brand_scroll_view.setHeadLin(head_lin)
        brand_scroll_view.setLinHeight(ll_brand_detail)

        rv_brand_channel.layoutManager = FlowLayoutManager(this,true)
        rv_brand_channel.adapter = mAdapter

        // Called last so every view the response fills already has its listeners and adapter.
        initData()
    }

    /**
     * The tag holds the value to send on the next tap, not the current state: tag 1 flips to 0 and
     * shows the followed style, anything else flips to 1 and shows the follow style. Example:
     * server follow = 1 sets tag 1, this call turns it into 0 with the followed text; a tap then
     * sends 0 and, on success, this runs again, leaving tag 1 and the follow style.
     */
    private fun resetStarStatus() {
        if(tv_star_state.tag==1){
            tv_star_state.tag = 0
            tv_star_state.text = "已关注"
            tv_star_state.setTextColor(getCompactColor(R.color.color_666))
            tv_star_state.background = getCompactDrawable(R.drawable.bg_brand_star_yes)
        }else{
            tv_star_state.tag = 1
            tv_star_state.text = "关注"
            tv_star_state.setTextColor(Color.WHITE)
            tv_star_state.background = getCompactDrawable(R.drawable.bg_brand_star_no)
        }
    }

    /**
     * Passed to ApplyAuthorizationActivity as the brand name; keeps its default text until
     * initData replaces it with chName, or with an empty string when chName is null.
     */
    var brandChName: String = "授权图片"
    /**
     * Read once from the launching intent; when the extra is missing, initData sends an empty bid.
     */
    private val bid: String? by lazy {
        intent.getStringExtra("searchBid")
    }

    private fun initData() {
        // All page content is filled inside this success callback; nothing below it runs if the
        // request fails.
        addDispose(OldNalaApi.brandDetail(hashMapOf("bid" to bid.orEmpty())).dispatchDefault().subscribeNext { result ->
            val brandVo = result.singleBrandVO.brand
            ImageLoaderUtil.displayImage(brandVo.logoUrl, this.iv_brand_logo,  R.drawable.default_img)
            brandChName = brandVo.chName.orEmpty()
            brand_name.text = "${brandVo.enName}/${brandChName}"
            // Example: authorizePrice 500 gives "累计购买500元可授权"; a price of 0 or less clears the
            // text.
            tv_req_auth_price.text = if (brandVo.authorizePrice > 0) "累计购买${brandVo.authorizePrice}元可授权" else ""
            // The request-authorization area and the name badge both follow the same
            // brandAuthorize flag after string2Boolean.
            cl_request_auth.isShow(brandVo.brandAuthorize.string2Boolean())
            if(brandVo.brandAuthorize.string2Boolean()){
                val drawable=resources.getDrawable(R.drawable.ic_brand_auth)
                // setCompoundDrawables draws nothing without bounds, so the badge is sized here to
                // 36 by 14 dp converted to pixels.
                drawable.setBounds(0,0, Utils.dp2px(36f), Utils.dp2px(14f))
                brand_name.setCompoundDrawables(null,null,drawable,null)
            }
            result.priceRangeVO?.let {
                // Example: minPrice 99 and maxPrice 399 show "￥99-399"; the separator line below
                // is visible only when a range exists.
                this.tv_brand_price.text = "￥" + it.minPrice + "-" + it.maxPrice
            }
            this.temp_line.isShow(result.priceRangeVO != null)
            this.tv_brand_country.text = brandVo.countryCn.orEmpty()

            mAdapter.setNewData(brandVo.authorizedChannelList)

            if (result.singleBrandVO.brandDetail != null) {
                brand_introduction.text = result.singleBrandVO.brandDetail!!.slogan.orEmpty()
                loadTitleImage(iv_title, result.singleBrandVO.brandDetail!!.appTopPicUrl)
                loadActivityImage(result.singleBrandVO.brandDetail!!.appActivityPicUrl)
                // With neither header picture there is nothing behind the toolbar, so it becomes
                // opaque, the title stays visible, the scroll listener is replaced by one that
                // does nothing so scrolling cannot hide the title again, and the toolbar is
                // detached from the scroll view.
                if (result.singleBrandVO.brandDetail!!.appTopPicUrl.isNullOrEmpty() && result.singleBrandVO.brandDetail!!.appActivityPicUrl.isNullOrEmpty()) {
                    rv_toolbar.background.alpha = 255
                    head_title.isShow(true)
                    brand_scroll_view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                    }
                    brand_scroll_view.setToolbar(null)

                }
            }

            // Same fixed-header setup as above, for brands that come without any detail block.
            if (result.singleBrandVO.brandDetail == null) {
                rv_toolbar.background.alpha = 255
                head_title.isShow(true)
                brand_scroll_view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                }
                brand_scroll_view.setToolbar(null)
            }
            // The dialog is filled from this response at tap time; each row is shown only when its
            // value is non-empty.
            iv_brand_card.setOnClickListener {
                brandDetailDialog.apply {
                    val brandVO = result.singleBrandVO.brand
                    binding.text14.text = brandVO.chName
                    binding.text1.text = brandVO.enName
                    binding.text15.text = brandVO.alias.orEmpty()
                    binding.lin15.isShow(!brandVO.alias.isNullOrEmpty())
                    binding.text16.text = brandVO.websiteUrl.orEmpty()
                    binding.lin16.isShow(!brandVO.websiteUrl.isNullOrEmpty())
                    binding.text6.text = brandVO.countryCn.orEmpty()
                    binding.lin6.isShow(!brandVO.countryCn.isNullOrEmpty())
                    binding.brandDescriptionText.text = brandVO.description.orEmpty()
                    binding.clDescription.isShow(!brandVO.description.isNullOrEmpty())


                    // Rows that come only from the detail block are hidden explicitly, because the
                    // let below does not run when it is null.
                    if (result.singleBrandVO.brandDetail == null) {
                        binding.lin12.isShow(false)
                        binding.lin13.isShow(false)
                        binding.lin5.isShow(false)
                        binding.lin2.isShow(false)
                        binding.lin7.isShow(false)

                        binding.lin3.isShow(false)
                        binding.lin8.isShow(false)
                        binding.clBrandStory.isShow(false)
                    }
                    result.singleBrandVO.brandDetail?.let {

                        binding.text12.text = it.corporation.orEmpty()
                        binding.lin12.isShow(!it.corporation.isNullOrEmpty())
                        binding.text13.text = it.groups.orEmpty()
                        binding.lin13.isShow(!it.groups.isNullOrEmpty())
                        binding.text5.text = it.slogan.orEmpty()
                        binding.lin5.isShow(!it.slogan.isNullOrEmpty())
                        binding.text2.text = it.localization.orEmpty()
                        binding.lin2.isShow(!it.localization.isNullOrEmpty())
                        binding.text7.text = it.history.orEmpty()
                        binding.lin7.isShow(!it.history.isNullOrEmpty())

                        binding.text3.text = it.targetCustomer.orEmpty()
                        binding.lin3.isShow(!it.targetCustomer.isNullOrEmpty())
                        binding.text8.text = it.coverCountry.orEmpty()
                        binding.lin8.isShow(!it.coverCountry.isNullOrEmpty())


                        binding.brandStoryText.text = it.story.orEmpty()
                        binding.clBrandStory.isShow(!it.story.isNullOrEmpty())

                    }
                }.show()
            }
            // Seeds the tag with the server's follow value; resetStarStatus then inverts it into
            // the value the next tap sends.
            tv_star_state.tag=result.follow
            resetStarStatus()
            tv_star_state.setOnClickListener {
                if(!MzdkApplication.getInstance().isLogin){
                    startActivity(Intent(this, LoginActivity::class.java))
                }else {
                    // Sends the current tag as the requested follow value; the button changes only
                    // after the server call succeeds.
                    addDispose(NalaApi.addUserBrandRecord(BrandStarReq(result.singleBrandVO.brand.id,tv_star_state.tag as Int)).dispatchDefault().subscribeNext { resetStarStatus() })
                }
            }

            // The content sections below the header are built from the same response.
            initLin(result)
        })
    }

    private fun loadTitleImage(photo: ImageView, imgPath: String?) {
        Glide.with(this).load(imgPath).into(photo)
    }

    private fun loadActivityImage(imgPath: String?) {
        // dontAnimate makes the activity picture appear without Glide's transition.
        Glide.with(this).load(imgPath).dontAnimate().into(iv_active)
    }

    /**
     * Delivered on the main thread; only the "BrandTrainingMaterialDetail" message acts, the same
     * string initLinView stamps on each material, and every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when (messageEvent.getMsg()) {
            "BrandTrainingMaterialDetail" -> {
                val id = messageEvent.getId()
                toDetailView(id)
            }
        }
    }

    /**
     * Loads a material by id with the user's token, then gates it: VIP material for a user whose
     * vipLevel is neither GOLD nor DIAMOND shows the purchase dialog; otherwise ARTICLE and
     * ARTICLE_NALA open their url in WebViewActivity and every other type is passed whole to
     * VideoDetailActivity. A failed request only shows a toast.
     */
    private fun toDetailView(id: String) {

        val params = RequestParams()
        params.put("token", MzdkApplication.getInstance().getToken())
        params.put("metarialId", id)
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", params, 2) { data, _ ->
            if (!data.isErrorCaught) {
                val json = data.jsonResult
                val model = json.optJSONObject("model")
                val vipLevel = MzdkApplication.getInstance().vipLevel
                val material = TrainingMaterial(model)
                val type = material.type
                if (material.isVip && vipLevel != "GOLD" && vipLevel != "DIAMOND") {
                    if (vipBuyDialog == null) vipBuyDialog = VipBuyDialog(this@BrandDetailActivity)
                    this.vipBuyDialog?.show()
                } else {
                    if (type == "ARTICLE" || type == "ARTICLE_NALA") {
                        val intent = Intent(this@BrandDetailActivity, WebViewActivity::class.java)
                        intent.putExtra("url", material.url)
                        intent.putExtra("name", "文章详情")
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@BrandDetailActivity, VideoDetailActivity::class.java)
                        intent.putExtra("extraVideoInfo", material)
                        startActivity(intent)
                    }
                }
            } else {
                toast("获取资源失败")
            }
        }
    }

    /**
     * Shows the loading dialog, asks the server whether this brand's authorization image can be
     * issued, and branches on the model's isShow value; an error response shows its errorMessage
     * in a toast.
     */
    private fun requestAuth() {
        startProgressDialog()
        mProgressDialog?.setLoadingMessage("努力加载中..")
        val params = RequestParams()
        val stringExtra = intent.getStringExtra("searchBid")
        params.put("brandId", stringExtra)
        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/check", params, 1) { data, _ ->
            if (data.isErrorCaught) {
                CustomizedToast.getInstance().showToast(data.errorMessage, Utils.L1)
            } else {
                val json = data.jsonResult
                val model = json.optJSONObject("model")
                if (model != null) {
                    var authorizationUrl = model.optString("authorizationUrl")
                    val email = model.optString("email")
                    val shopName = model.optString("shopName")
                    val shopUrl = model.optString("shopUrl")
                    val shopKeeperId = model.optString("shopKeeperId")
                    val companyName = model.optString("companyName")
                    val isShowBrandAuth = model.optString("isShow")
                    // "isHovers" and "overdue" both open ApplyAuthorizationActivity with the same
                    // extras, only listed in a different order.
                    if ("isHovers" == isShowBrandAuth) {
                        val intent = Intent(this, ApplyAuthorizationActivity::class.java)
                        intent.putExtra("extraCompanyName", companyName)
                        intent.putExtra("extraShopEmail", email)
                        intent.putExtra("extraShopName", shopName)
                        intent.putExtra("extraShopUrl", shopUrl)
                        intent.putExtra("extraKeeperId", shopKeeperId)
                        intent.putExtra("extraBrandName", brandChName)
                        intent.putExtra("extraBrandId", stringExtra)
                        startActivity(intent)
                    } else if ("overdue" == isShowBrandAuth) {
                        val intent = Intent(this, ApplyAuthorizationActivity::class.java)
                        intent.putExtra("extraBrandId", stringExtra)
                        intent.putExtra("extraCompanyName", companyName)
                        intent.putExtra("extraShopEmail", email)
                        intent.putExtra("extraShopName", shopName)
                        intent.putExtra("extraShopUrl", shopUrl)
                        intent.putExtra("extraBrandName", brandChName)
                        intent.putExtra("extraKeeperId", shopKeeperId)
                        startActivity(intent)
                    } else if ("isSubmit" == isShowBrandAuth) {
                        val jsonResult = data.jsonResult
                        val message = jsonResult.optString("message")
                        val dialog = AuthorizeDialog(this@BrandDetailActivity)
                        dialog.setMessageContent(message)
                        dialog.show()
                    } else if ("nHovers" == isShowBrandAuth) {
                        val stringExtra = intent.getStringExtra("searchBid")
                        if (TextUtils.isEmpty(authorizationUrl)) {
                            val version = PackageUtils.getVersion().replace("-debug", "")
                            val token = MzdkApplication.getInstance().token
                            val nrParams = RequestParams()
                            nrParams.put("brandId", stringExtra)
                            nrParams.put("version", version)
                            nrParams.put("source", "android")
                            nrParams.put("token", token)
                            val createMd5Code = Utils.createMd5Code(nrParams)
                            authorizationUrl = Utils.getRealUrl("app/purchase/authorizeImg/create") + "?brandId=" + stringExtra + "&version=" + version + "&source=android&token=" + token + "&sign=" + createMd5Code
                        }
                        // A download starts only with a non-empty URL and an available SD card;
                        // otherwise control falls through to stopProgressDialog.
                        if (!TextUtils.isEmpty(authorizationUrl) && Utils.isSdCardExist()) {
                                if (mProgressDialog != null) {
                                    mProgressDialog?.setLoadingMessage("正在下载图片..")
                                }
                                startDownloadImage(authorizationUrl)
                                // the progress dialog stays open while the image downloads
                                return@sendRequestTask
                        }
                    } else if ("nAccord" == isShowBrandAuth) {
                        var message: String? = data.jsonResult.optString("message")
                        // Falls back to a fixed message when the server sends none.
                        message = if (TextUtils.isEmpty(message)) "您的账号不满足申请条件" else message
                        val noConditionsDialog = CommonDialog(this)
                        noConditionsDialog.setConfirmButton(null, "知道了")
                        noConditionsDialog.setMessage(message)
                        noConditionsDialog.setHidCancelButton(true)
                        noConditionsDialog.show()
                    }
                }
            }
            // Reached by every branch except the download path, which returns early.
            stopProgressDialog()
        }
    }

    private fun startDownloadImage(downloadImageUrl: String) {
        // The download is handed to ImageDownloadThread together with this activity and started
        // with start().
        val downloadImageThread = ImageDownloadThread(downloadImageUrl, this)
        downloadImageThread.start()
    }

    /**
     * Only the write permission is checked; if it is missing, both storage permissions are
     * requested and requestAuth waits for onRequestPermissionsResult, otherwise requestAuth runs
     * at once.
     */
    private fun requestStoragePermissions() {
            try {
                if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE)
                } else {
                    requestAuth()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }


    /**
     * A grant continues to requestAuth and a denial shows a toast; other request codes go to the
     * base class.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestAuth()
            }else{
                toast("请打开SD卡读写权限后再试")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }



    /**     * 创建一个新文件     *     * @param fileContent 文件内容     * @param fileName 文件名称     */
    internal fun createFileWithByte(fileContent: ByteArray, fileName: String) {
        // Ensures ALBUM_PATH exists; mkdir creates only the last directory level.
        val destDir = File(ALBUM_PATH)
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null

        val file = File(destDir, fileName)
        // An existing file of the same name is deleted first, so the bytes always land in a fresh
        // file. Errors are printed and not rethrown, so the caller gets no signal of failure.
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(fileContent)
            bos.flush()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip the
            // other.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            try {
                bos?.close()
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }

        }

    }

    /**     * 向数据集中添加数据     */
    private fun initLin(brandDetail: BrandDetailVO) {

        // Sections are added in a fixed order that becomes the on-page order: goods,
        // qualifications, PPT pictures, brand modules, then news.
        if (brandDetail.itemList != null && brandDetail.itemList!!.isNotEmpty()){
            val viewBean = ViewBean()
            viewBean.title = "品牌商品"
            viewBean.goodItemVOS = brandDetail.itemList
            viewBean.itemType = VIEW_GOOD_LIST
            viewBeans.add(viewBean)
        }
        val qualifications = brandDetail.singleBrandVO.brand.qualifications
        // A non-empty qualifications string is used as the URL of a web section; an empty one adds
        // nothing.
        if (qualifications != null) {
            val viewBean = ViewBean()
            viewBean.title = "品牌资质"
            if (qualifications.isNotEmpty()) {
                viewBean.url = qualifications
                viewBean.itemType = VIEW_WEBVIEW
                viewBeans.add(viewBean)
            }
        }
        // The PPT pager is added only when the detail block exists and has at least one picture.
        if (brandDetail.singleBrandVO.brandDetail != null && brandDetail.singleBrandVO.brandDetail!!.pptPicList.isNotEmpty()) {
            val viewBean = ViewBean()
            viewBean.urls = brandDetail.singleBrandVO.brandDetail?.pptPicList
            viewBean.itemType = VIEW_BRAND_PPT
            viewBeans.add(viewBean)
        }


        // Each brand module becomes its own web section, titled with the module name.
        if (brandDetail.singleBrandVO.brandModuleList.isNotEmpty()) {
            for (moduleBean in brandDetail.singleBrandVO.brandModuleList) {
                val viewBean = ViewBean()
                viewBean.title = moduleBean.name
                viewBean.url = moduleBean.url
                viewBean.itemType = VIEW_WEBVIEW
                viewBeans.add(viewBean)
            }
        }

        if (brandDetail.materialList.isNotEmpty()) {
            val viewBean = ViewBean()
            viewBean.title = "资讯"
            viewBean.itemMaterialVOList =  brandDetail.materialList
            viewBean.itemType = VIEW_TRAININGMODULE
            viewBeans.add(viewBean)
        }

        // Every collected bean becomes one view; the scroll view receives the full list only after
        // all are built.
        for (view in viewBeans) {
            initLinView(view)
        }
        brand_scroll_view.setViews(views)
    }

    /**     * 初始化view     */
    private fun initLinView(vb: ViewBean) {
        // Type-to-layout map; VIEW_EVALUATE, VIEW_TRAININGMODULE and VIEW_GOOD_LIST share
        // item_recycler_view. VIEW_EVALUATE has no branch in the when below, so it would only be
        // inflated. A type missing from the map makes the !! lookup throw.
        val resId = HashMap<Int, Int>()
        resId.put(VIEW_BRAND_PPT, R.layout.item_brand_ppt)
        resId.put(VIEW_EVALUATE, R.layout.item_recycler_view)
        resId.put(VIEW_WEBVIEW, R.layout.item_web_view)
        resId.put(VIEW_TRAININGMODULE, R.layout.item_recycler_view)
        resId.put(VIEW_GOOD_LIST, R.layout.item_recycler_view)
        val layoutInflater = this.layoutInflater
        val itemView = layoutInflater.inflate(resId[vb.itemType]!!, null)
        itemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        when (vb.itemType) {
            VIEW_BRAND_PPT -> {
                val imgs: MutableList<String> = vb.urls
                val viewPics = ArrayList<View>()

                val viewPager = itemView.findViewById<ViewPager>(R.id.ppt_pager)
                val left = itemView.findViewById<ImageView>(R.id.ppt_left)
                val right = itemView.findViewById<ImageView>(R.id.ppt_right)
                val ppt_index = itemView.findViewById<TextView>(R.id.ppt_index)

                // One ImageView per URL is built up front; the pager adapter only adds and removes
                // these ready views.
                imgs.forEach {
                    val imagePic = ImageView(this)
                    imagePic.scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoaderUtil.displayImage(it, imagePic, -1)
                    viewPics.add(imagePic)
                }
                // The counter is 1-based, so a pager opens on "1/N".
                ppt_index.text = "1/" + imgs.size
                setPPTIndex(ppt_index)
                val myAdapter = PicViewPagerAdapter(viewPics)
                viewPager.adapter = myAdapter
                // Swipes update the counter through PptPageChangeListener, which gets the label,
                // the URL list and this activity.
                viewPager.setOnPageChangeListener(PptPageChangeListener(ppt_index,imgs,this))
                // i is the 1-based current page. Example: currentItem 2 gives i 3, the pager moves
                // to index 1 and shows "2/N"; on the first page i is 1 and nothing happens.
                left.setOnClickListener {
                    val i = viewPager.currentItem + 1
                    if (i > 1) {
                        viewPager.currentItem = viewPager.currentItem - 1
                        ppt_index.text = (i - 1).toString() + "/" + imgs.size
                        setPPTIndex(ppt_index)
                    }
                }
                // Example with 4 pictures: currentItem 0 gives i 1, which is below 4, so the pager
                // moves to index 1 and shows "2/4"; on the last page i equals the size and nothing
                // moves.
                right.setOnClickListener {
                    val i = viewPager.currentItem + 1
                    if (i < imgs.size) {
                        viewPager.currentItem = i
                        ppt_index.text = (i+1).toString() + "/" + imgs.size
                        setPPTIndex(ppt_index)
                    }
                }
            }
            VIEW_WEBVIEW -> {
                val title = itemView.findViewById<TextView>(R.id.title)
                title.text = vb.title
                val webViewIntro = itemView.findViewById<WebView>(R.id.webview)
                // The section's URL is loaded as given.
                webViewIntro.loadUrl(vb.url)
            }
            VIEW_TRAININGMODULE ->{
                val list = vb.itemMaterialVOList
                var title = itemView.findViewById<TextView>(R.id.title)
                title.text = "资讯"
                var planRecycler = itemView.findViewById<RecyclerView>(R.id.recycler_view)

                val planLayout = WrapLinearLayoutManager(this)
                planLayout.orientation = LinearLayoutManager.VERTICAL

                planRecycler.layoutManager = planLayout;
                // Stamps each material with the message the Event handler matches, which is how
                // taps in this list reach toDetailView.
                list.forEach {
                    it.event = "BrandTrainingMaterialDetail"
                }
                planRecycler.adapter = InformationAdapter(R.layout.item_video,list)
            }
            VIEW_GOOD_LIST->{
                itemView.findViewById<RecyclerView>(R.id.recycler_view).isFocusable = false
                // Goods are shown as a two-column vertical staggered grid.
                itemView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                itemView.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(StaggeredDividerItemDecoration(MzdkApplication.getInstance(), 7))
                itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter = HomeGoodItemAdapter(R.layout.home_good_grid_item, vb.goodItemVOS)
            }
        }
        // Added to the container and recorded in views in the same order.
        ll_brand_detail.addView(itemView)

        views.add(itemView)
    }

    /**
     * Pages are the prebuilt ImageViews; the adapter only attaches and detaches them.
     */
    inner class PicViewPagerAdapter(private val list: List<View>?) : PagerAdapter() {

        override fun getCount(): Int {
            // A null or empty list gives zero pages.
            return if (list?.size?:0 > 0) {

                list!!.size
            } else 0
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

            container.removeView(`object` as View)
        }

        /**
         * Returns the view itself as the page key, which isViewFromObject relies on.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(list!![position])
            return list[position]
        }


        override fun getItemPosition(`object`: Any): Int {

            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and create it again.
            return PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity comparison is enough because instantiateItem returns the view itself.
            return view === `object`
        }


    }

    /**
     * Colours and enlarges the part before "/". Example: "3/10" has "/" at index 1, so only "3"
     * gets text_c4 and the sp_17 size. The text must contain "/", since an index of -1 makes
     * setSpan throw.
     */
    internal fun setPPTIndex(view: TextView) {
        //创建一个 SpannableString对象
        val sp = SpannableStringBuilder(view.text.toString())

        //设置字体颜色
        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.text_c4))
        val foregroundColorSpan1 = ForegroundColorSpan(resources.getColor(R.color.text_c10))
        sp.setSpan(foregroundColorSpan, 0, view.text.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置字体大小 （绝对值,单位：像素）
        val ageSpan = AbsoluteSizeSpan(resources.getDimension(R.dimen.sp_17).toInt())
        sp.setSpan(ageSpan, 0, view.text.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = sp
    }

    companion object {
        /**
         * Computed once, when the companion object is first used.
         */
        val ALBUM_PATH = Environment.getExternalStorageDirectory().toString() + "/nala/"
        /**
         * Matched in onRequestPermissionsResult to recognise the storage request.
         */
        private val REQUEST_EXTERNAL_STORAGE = 1

        private val PERMISSIONS_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")


        /**
         * itemType keys shared by ViewBean, the resId map and the when in initLinView.
         */
        val VIEW_BRAND_PPT = 1
        val VIEW_EVALUATE = 2
        val VIEW_WEBVIEW = 3
        val VIEW_TRAININGMODULE = 4
        val VIEW_GOOD_LIST = 5
    }
    /**
     * Built lazily on the main looper and bound to this activity.
     */
    val imageDownloadHandler by lazy { ImageDownloadHandler(this,Looper.getMainLooper()) }
    override fun getLayoutResID(): Int {
        return R.layout.activity_brand_detail
    }


    /**
     * Pairs with the register in initView so a destroyed page no longer receives events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
