/*
 * Builds a poll-creation screen with a subject field, a single or multiple choice switch and a
 * list of option rows, each holding text and an optional uploaded image, then submits the poll for
 * a group. Option rows live as PollItem models in the RecyclerView adapter. The bind, add, delete
 * and image handlers change those models directly and then refresh views, and the publish handler
 * reads the options back from that list. Typed text reaches a row's model only while that row has
 * focus, and the soft-keyboard listener clears focus when the keyboard closes. Publishing drops
 * blank rows, checks the option count and duplicates, sends one request and closes the screen
 * after the success block.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.melrovan.commonlib.R as CommonR
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.picselector.selectPic
import com.melrovan.commonlib.router.app.getAppService
import com.melrovan.commonlib.upload.UploadCallback
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityPollBinding
import com.alnolio.app.databinding.ItemPollCreateBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.bean.PollRequestBean
import com.alnolio.app.msg.bean.PollRequestItem
import com.alnolio.app.util.InputLengthFilter
import com.alnolio.app.util.KeyboardUtils
import java.io.File

@Route(path = "/app/PollActivity")
class PollActivity : BaseVBActivity<ActivityPollBinding>() {
    /**
     * Toggled by the switch icon; the poll request gets "2" when this is true and "1" when it is
     * false.
     */
    var mutilChoose = false
    /**
     * Read once on first use; falls back to an empty string when the launching intent has no
     * "groupId" extra.
     */
    val groupId by lazy { intent.getStringExtra("groupId") ?: "" }
    override fun initStatueBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white_f7)
            .statusBarDarkFont(!needUIMode() || !isDarkMode())
            .keyboardEnable(true)
            .init()
    }

    override fun initView() {
        // Caps the subject at 50 through InputLengthFilter; option rows get a cap of 100 in
        // onBind.
        mBinding.etSubject.filters = Array(1) { InputLengthFilter(this, 50) }
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.ivSwitch.setOnClickListener {
            mutilChoose = !mutilChoose
            mBinding.ivSwitch.setImageResource(if (mutilChoose) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)
        }
        mBinding.tvPublish.setOnClickListener { view ->
            // ignore repeated taps within 800 ms
            val lastClick = view.getTag(CommonR.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            if (lastClick is Long && currentTimeMillis - lastClick <= 800L) {
                return@setOnClickListener
            }
            view.setTag(CommonR.id.key_single_click, currentTimeMillis)
            var titleString = mBinding.etSubject.text.toString()
            // An empty subject stops publishing with a prompt toast before any option is checked.
            if (TextUtils.isEmpty(titleString)) {
                toast("请输入主题")
                return@setOnClickListener
            }
            val rv = mBinding.rv
            // Options are read from the adapter models, which the row handlers keep current; a
            // null model list ends the tap without a message.
            val models = (rv.models ?: return@setOnClickListener) as List<PollItem>
            // A row counts if it has text or an image, e.g. rows ("A",""), ("","url") and ("","")
            // leave two options, which passes the next check.
            var options = models.filter { !(it.content == "" && it.urls == "") }
            if (options.size < 2) {
                toast("您需要至少填写2选项内容")
                return@setOnClickListener
            }
            // checkRepeat shows its own toast, so this line only stops the publish.
            if (checkRepeat(options)) return@setOnClickListener
            // Each kept row becomes one request item with its text and image path, in list order.
            val newModels: List<PollRequestItem> = options.map { model ->
                PollRequestItem(model.content, model.urls)
            }
            // Bundles subject, choice mode, the signed-in NIM account and groupId with the option
            // items.
            var pushParam = PollRequestBean(
                titleString, if (mutilChoose) "2" else "1", NimUIKit.getAccount(), groupId,
                newModels
            )
            showLoading()
            // The first two blocks hide the loading indicator, the first also toasting the message
            // it receives; the last block reports success, hides the keyboard and finishes the
            // screen 100 ms later.
            NalaApi.voteAdd(pushParam).dispatchTotal().subscribeNext({
                toast(it.message)
                hideLoading()
            }, {
                hideLoading()
            }) {
                toast("创建投票成功")
                KeyboardUtils.hideSoftInput(mBinding.etSubject)
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 100)
            }
        }
        // Installs the adapter and its two starting rows, which the add handler and the publish
        // handler read.
        initRv()
        mBinding.ivAdd.setOnClickListener {
            val rv = mBinding.rv
            val models = rv.models ?: return@setOnClickListener
            // Caps the list at 20 rows; at 20 the tap only shows a toast.
            if (models.size >= 20) {
                toast("最多添加20个选项")
                return@setOnClickListener
            }
            // New rows are deletable, and once the list has more than two rows every row is marked
            // deletable, e.g. adding a third row unlocks the first two as well.
            mBinding.rv.bindingAdapter._data?.add(PollItem(deleteAble = true))
            val sources = mBinding.rv.bindingAdapter._data ?: return@setOnClickListener
            if (sources.size > 2) {
                sources.onEach { (it as PollItem).deleteAble = true }
            }
            // Full refresh so every row rebinds and redraws its delete icon.
            mBinding.rv.bindingAdapter.notifyDataSetChanged()
        }
        // When the keyboard height drops to 0, focus is cleared from the subject and every
        // attached option row; losing focus also detaches that row's text watcher.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it == 0) {
                mBinding.etSubject.clearFocus()
                mBinding.rv.children.forEach {
                    val etOption = it.findViewById<EditText>(R.id.et_option)
                    etOption?.clearFocus()
                }
            }
        }
    }

    private fun initRv() {
        // The list starts with two rows built with PollItem's defaults, assigned as models once
        // setup returns.
        mBinding.rv.linear().setup {
            addType<PollItem>(R.layout.item_poll_create)
            onBind {
                setIsRecyclable(false)
                val binding = getBinding<ItemPollCreateBinding>()
                binding.etOption.filters = Array(1) { InputLengthFilter(this@PollActivity, 100) }
                // This bind's watcher is not attached yet, so restoring the text here does not go
                // through it.
                binding.etOption.setText(getModel<PollItem>().content)
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Keeps the model's content in step with the field, so publishing and later
                    // binds see what was typed.
                    override fun afterTextChanged(s: Editable?) {
                        getModel<PollItem>().content = (s?.toString() ?: "")
                    }

                }
                // Drops the listener from an earlier bind before installing one tied to this
                // bind's watcher.
                binding.etOption.setOnFocusChangeListener(null)
                // the watcher is attached only while the option has focus
                binding.etOption.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        binding.etOption.addTextChangedListener(textWatcher)
                    } else {
                        binding.etOption.removeTextChangedListener(textWatcher)
                    }
                }
                // Loads the row's image through GlideUtils with a corner value of 8 and the upload
                // icon as placeholder.
                GlideUtils.loadRoundCornerImageWithPlaceHolder(
                    this@PollActivity,
                    getModel<PollItem>().urls,
                    binding.ivPic,
                    8,
                    R.mipmap.ic_pic_upload
                )
                // The remove-image button is shown only when the row has an image path.
                if (TextUtils.isEmpty(getModel<PollItem>().urls)) {
                    binding.ivDeletePic.visibility =
                        View.GONE
                } else {
                    binding.ivDeletePic.visibility =
                        View.VISIBLE
                }
                // The minus icon's look follows deleteAble, the same flag the iv_delete click
                // handler checks before removing.
                if (getModel<PollItem>().deleteAble) {
                    Glide.with(this@PollActivity)
                        .load(R.mipmap.ic_poll_minus_able)
                        .into(binding.ivDelete)
                } else {
                    Glide.with(this@PollActivity)
                        .load(R.mipmap.ic_poll_minus)
                        .into(binding.ivDelete)
                }
            }
            // Clears the row's image and updates only this holder's views, without refreshing the
            // list.
            onClick(R.id.iv_delete_pic) {
                val binding = getBinding<ItemPollCreateBinding>()
                KeyboardUtils.hideSoftInput(mBinding.etSubject)
                getModel<PollItem>().urls = ""
                GlideUtils.loadRoundCornerImageWithPlaceHolder(
                    this@PollActivity,
                    getModel<PollItem>().urls,
                    binding.ivPic,
                    8,
                    R.mipmap.ic_pic_upload
                )
                // urls was just cleared, so this check always hides the remove-image button.
                if (TextUtils.isEmpty(getModel<PollItem>().urls)) {
                    binding.ivDeletePic.visibility =
                        View.GONE
                } else {
                    binding.ivDeletePic.visibility =
                        View.VISIBLE
                }
            }
            onClick(R.id.iv_pic) {
                // A pick starts only when the row has no image; an existing image must be removed
                // first.
                if (getModel<PollItem>().urls.isEmpty()) {
                    val binding = getBinding<ItemPollCreateBinding>()
                    KeyboardUtils.hideSoftInput(mBinding.etSubject)
                    // Uses the first selected item's availablePath; a null or empty selection does
                    // nothing.
                    this@PollActivity.selectPic(1, false, true) { select ->
                        select?.firstOrNull()?.let { media ->
                            media.availablePath?.let { imgPath ->
                                showLoading()
                                // The loading indicator appears only once a path exists, and
                                // either callback hides it.
                                getAppService().uploadFile(File(imgPath), this@PollActivity,
                                    object : UploadCallback {
                                        override fun onSuccess(path: String) {
                                            // A result that arrives after the screen is
                                            // destroyed is dropped entirely, and no further step in
                                            // this callback runs.
                                            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                                            hideLoading()
                                            // Storing the path makes the row count as an option at
                                            // publish even when it has no text.
                                            getModel<PollItem>().urls = (path)
                                            Log.e(
                                                "PollActivityRV",
                                                "modelPosition: ${modelPosition}"
                                            )
                                            GlideUtils.loadRoundCornerImageWithPlaceHolder(
                                                this@PollActivity,
                                                getModel<PollItem>().urls,
                                                binding.ivPic,
                                                8,
                                                R.mipmap.ic_pic_upload
                                            )
                                            if (TextUtils.isEmpty(getModel<PollItem>().urls)) {
                                                binding.ivDeletePic.visibility =
                                                    View.GONE
                                            } else {
                                                binding.ivDeletePic.visibility =
                                                    View.VISIBLE
                                            }
                                            // Scrolls the list back to this row after its image
                                            // has changed.
                                            mBinding.rv.scrollToPosition(modelPosition)
                                        }

                                        override fun onFailed(msg: String) {
                                            // Same destroyed-screen guard as onSuccess, then a
                                            // failure toast.
                                            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                                            hideLoading()
                                            Toaster.show("上传图片失败")
                                        }
                                    })
                            }
                        }
                    }
                }
            }
            onClick(R.id.iv_delete) {
                val models = mBinding.rv.bindingAdapter._data ?: return@onClick
                if (getModel<PollItem>().deleteAble) {
                    // Removes the row at the holder's position; when two or fewer rows remain, all
                    // are locked, e.g. deleting from three rows leaves two non-deletable rows, so
                    // taps cannot shrink the list below two.
                    models.removeAt(modelPosition)
                    if (models.size <= 2) {
                        models.onEach { (it as PollItem).deleteAble = false }
                    }
                    mBinding.rv.bindingAdapter.notifyDataSetChanged()
                }
            }
        }.models = mutableListOf(PollItem(), PollItem())
    }

    /**
     * Returns true after a toast when two different option objects have equal text and neither has
     * an image; rows with an image are never reported, e.g. ("A","") twice is a repeat but
     * ("A","url") with ("A","") is not. The identity check skips pairing a row with itself, and
     * the return inside onEach leaves checkRepeat itself.
     */
    fun checkRepeat(options: List<PollItem>): Boolean {
        options.onEach { first ->
            options.onEach { second ->
                if (first === second) {

                } else if (first.content == second.content && second.urls.isEmpty() && first.urls.isEmpty()) {
                    toast("请检查提交选项是否有重复内容")
                    return true
                }
            }
        }
        return false
    }
}
