/*
 * Lets the current user join or edit a chain sign-up list identified by the "jieLongID" extra. On
 * start it loads the list's detail from the server and fills the header. The list shows every
 * entry, with only the current account's entries editable, plus a blank-ready row prefilled with
 * the user's name. Edits are written straight into the row beans by text watchers, so the
 * adapter's models are the single source that submitJieLong reads. On publish, changed existing
 * entries and filled-in new entries are sent together, and success is broadcast before the screen
 * closes.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.custom.bean.JieLongRequestBean
import com.netease.nim.uikit.custom.bean.JieLongRequestItemBean
import com.netease.nim.uikit.custom.bean.JieLongResponseBean
import com.netease.nim.uikit.custom.bean.JieLongRspItemBean
import com.netease.nimlib.sdk.NIMClient
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityJielongJoinBinding
import com.alnolio.app.databinding.ItemJielongJoinBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.InputLengthFilter
import com.alnolio.app.util.KeyboardUtils

@Route(path = "/app/JieLongJoinActivity")
class JieLongJoinActivity : BaseVBActivity<ActivityJielongJoinBinding>() {

    private var responseBean: JieLongResponseBean? = null
    /**
     * Display name of the logged-in account, resolved once on first use; it is the default content
     * of every new row.
     */
    private val mAccount by lazy {
        NimUIKit.getUserInfoProvider().getUserInfo(NimUIKit.getAccount()).name
    }
    /**
     * Falls back to an empty string when the extra is missing, so the detail request is still sent
     * with an empty id.
     */
    private val jieLongID: String by lazy { intent.getStringExtra("jieLongID").orEmpty() }

    /**
     * Snapshot of the user's own server-side entries as "id_content" strings, in server order;
     * submitJieLong compares current rows against it by position to detect edits.
     */
    private var mJieLongHistory = listOf<String>()

    companion object {
        // Starts the screen with the list id that fetchJieLongDetail later sends to the server.
        fun open(context: Context, jieLongID: String) {
            val intent = Intent(context, JieLongJoinActivity::class.java)
            intent.putExtra("jieLongID", jieLongID)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jielong
    }

    override fun initStatueBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white_f7)
            .statusBarDarkFont(!needUIMode() || !isDarkMode())
            .keyboardEnable(true)
            .init()
    }

    override fun initView() {
        mBinding.tvTitle1.filters = arrayOf(InputLengthFilter(this, 50))
        mBinding.tvTitle2.filters = arrayOf(InputLengthFilter(this, 200))
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.ivAdd.clickSingle {
            // Counts only the current account's rows, including unsaved ones; if the adapter has
            // no models yet, the click does nothing.
            val list = mBinding.rv.bindingAdapter.models?.filterIsInstance<JieLongRspItemBean>()
                ?.filter { it.accountId == NimUIKit.getAccount() } ?: return@clickSingle
            // Example: with 7 saved and 3 new own rows the count is 10, so an 11th is refused.
            if (list.size >= 10) {
                toast("最多添加10个")
                return@clickSingle
            }
            // New rows have no id, which marks them as additions on submit and lets an emptied one
            // be removed on focus loss.
            mBinding.rv.bindingAdapter._data?.add(JieLongRspItemBean(accountId = NimUIKit.getAccount(), content = mAccount))
            mBinding.rv.bindingAdapter.notifyItemInserted(mBinding.rv.bindingAdapter.itemCount - 1)
        }
        mBinding.tvPublish.clickSingle {
            submitJieLong()
        }
        initRv()
        fetchJieLongDetail()
    }

    /** Ignores clicks arriving within [intervalTime] ms of the last accepted click. */
    private fun View.clickSingle(intervalTime: Long = 800L, block: (View) -> Unit) {
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a click accepted at 1000 ms makes a click at 1500 ms ignored (500 ≤ 800)
            // without moving the stored time, so one at 1900 ms is accepted.
            if (lastTime is Long && currentTimeMillis - lastTime <= intervalTime) return@setOnClickListener
            view.setTag(key, currentTimeMillis)
            block(this)
        }
    }

    private fun initRv() {
        mBinding.rv.linear().setup {
            addType<JieLongRspItemBean>(R.layout.item_jielong_join)
            onBind {
                val bean = getModelOrNull<JieLongRspItemBean>() ?: return@onBind
                getBinding<ItemJielongJoinBinding>().run {
                    // Recycled views still hold the watcher of the bean bound before; detaching it
                    // first stops the following setText from overwriting that other bean's
                    // content.
                    etEg.removeTextChangedListener(etEg.getTag(R.id.et_eg) as? TextWatcher)
                    etEg.setText(bean.content)
                    // Shows a 1-based position, so the first row reads "1".
                    tvIndex.text = "${layoutPosition + 1}"
                    etEg.isEnabled = bean.accountId == NimUIKit.getAccount()
                    Log.e("JieLongJoinActivity", "accountId: ${bean.accountId} currentAccount: ${NIMClient.getCurrentAccount()}")
                    if (bean.accountId == NimUIKit.getAccount()) {
                        etEg.filters = arrayOf(InputLengthFilter(this@JieLongJoinActivity, 100))
                        etEg.setTextColor(resources.getColor(R.color.text_black))
                        etEg.removeTextChangedListener(etEg.getTag(R.id.et_eg) as? TextWatcher)
                        val textWatcher = object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Writes every edit back into the bound bean so submitJieLong sees
                                // it without reading the views.
                                bean.content = s?.toString().orEmpty()
                            }
                        }
                        etEg.addTextChangedListener(textWatcher)
                        // The watcher is stored in the view tag so the next bind can find and
                        // detach it.
                        etEg.setTag(R.id.et_eg, textWatcher)
                        etEg.onFocusChangeListener = null
                        etEg.setOnFocusChangeListener { v, hasFocus ->
                            if (!hasFocus) {
                                val text = (v as EditText).text
                                // Only unsaved rows (no server id) are dropped when left empty; an
                                // emptied saved row stays and later blocks submission.
                                if (text.isNullOrEmpty() && bean.id.orEmpty().isEmpty()) {
                                    //底部输入框失去焦点，且输入框内容为空时
                                    mBinding.rv.bindingAdapter._data?.remove(bean)
                                    // Uses the position captured when this row was bound, so the
                                    // removal animation targets that slot.
                                    mBinding.rv.bindingAdapter.notifyItemRemoved(layoutPosition)
                                }
                            }
                        }
                    } else {
                        // Other members' rows are read-only and greyed out.
                        etEg.setTextColor(resources.getColor(R.color.text_gray))
                        etEg.isEnabled = false
                    }
                }
            }
        }
    }

    private fun fetchJieLongDetail() {
        showLoading()
        val map = mapOf("id" to jieLongID)
        // The first callback hides the loader and toasts the returned message; the third receives
        // the loaded detail.
        NalaApi.fetchJieLongInfo(map).dispatchDefault()
            .subscribeNext({
                hideLoading()
                toast(it.message)
            }, {
                hideLoading()
            }, {
                // Kept for submitJieLong, which refuses to send until this is set.
                responseBean = it
                if (!TextUtils.isEmpty(it.example)) {
                    mBinding.tvEg.text = it.example
                }
                mBinding.tvTitle1.text = it.title
                mBinding.tvTitle2.text = it.content
                GlideUtils.loadCircleImage(this, NimUIKit.getUserInfoProvider().getUserInfo(it.accountId)?.avatar, mBinding.ivAvatar, R.mipmap.icon_default_avatar)
                // If the initiator's user info is missing, the name part is left blank.
                mBinding.tvCount.text = "由" + (NimUIKit.getUserInfoProvider().getUserInfo(it.accountId)?.name ?: "") + "发起接龙，参与接龙目前" + it.userNum + "人"
                val jieLongList = ArrayList<Any>()
                jieLongList.addAll(it.pickDragonSubs)
                val temp = jieLongList.filterIsInstance<JieLongRspItemBean>().filter { itx -> itx.accountId == NimUIKit.getAccount() }
                // Example: with 3 own entries a prefilled row is appended; with 10 none is, which
                // matches the add button's limit.
                if (temp.size < 10) {
                    //达到10条时，不让添加
                    jieLongList.add(JieLongRspItemBean(accountId = NimUIKit.getAccount(), content = mAccount))
                }
                mBinding.rv.models = jieLongList
                // Built from the server list, not jieLongList, so the appended placeholder never
                // appears in the history.
                mJieLongHistory = it.pickDragonSubs.filter { itx -> itx.accountId == NimUIKit.getAccount() }.map { itx -> "${itx.id}_${itx.content}" }
            })
    }

    private fun submitJieLong() {
        // Guards against publishing before the detail has loaded.
        val responseBean = responseBean ?: let {
            toast("接龙信息为空")
            return
        }
        val jieLongRequestList = mutableListOf<JieLongRequestItemBean>()
        // Rows without an id are the ones added on this screen; they become new entries below if
        // non-empty.
        val firstEmptyList = mBinding.rv.models?.filterIsInstance<JieLongRspItemBean>()?.filter { it.id.isNullOrEmpty() }
        // The user's own rows in display order: saved ones first, then any added ones, because
        // rows are only appended and only unsaved ones get removed.
        val jieLongList = mBinding.rv.models?.filterIsInstance<JieLongRspItemBean>()?.filter { it.accountId == NimUIKit.getAccount() }
        if (!jieLongList.isNullOrEmpty()) {
            // Any blank own row, saved or new, stops the whole submission.
            if (jieLongList.any { it.content.orEmpty().isEmpty() }) {
                toast("历史接龙内容不能为空")
                return
            } else {
                val temp = mutableSetOf<JieLongRequestItemBean>()
                // Pairs the i-th own row with the i-th history string; new rows lie past the
                // history's end and are never matched here. Example: history "5_a" and row id 5
                // now "b" gives "5_b", so it is sent as an edit with id 5.
                jieLongList.forEachIndexed { index, it: JieLongRspItemBean ->
                    mJieLongHistory.forEachIndexed { historyIndex, string ->
                        if (index == historyIndex) {
                            if ("${it.id}_${it.content}" != string) {
                                temp.add((JieLongRequestItemBean(it.content, it.id)))
                            }
                        }
                    }
                }
                jieLongRequestList.addAll(temp)
            }
        }
        if (!firstEmptyList.isNullOrEmpty()) {
            firstEmptyList.forEach {
                // Empty new rows are skipped rather than rejected here.
                if ((it.content.orEmpty().isNotEmpty())) {
                    jieLongRequestList.add(JieLongRequestItemBean(it.content))
                }
            }
        }
        // Nothing changed and nothing added, so no request is made and the screen stays open.
        if (jieLongRequestList.isEmpty()) {
            return
        }
        // Resends the list's own fields from the loaded detail with only the changed or added
        // entries attached.
        val bean = JieLongRequestBean(
            id = responseBean.id,
            content = responseBean.content,
            title = responseBean.title,
            accountId = NimUIKit.getAccount(),
            groupId = responseBean.groupId,
            example = responseBean.example,
            pickDragonSubs = jieLongRequestList
        )
        showLoading()
        NalaApi.jieLongAddOrEdit(bean).dispatchTotal().subscribeNext({
            hideLoading()
            toast(it.message)
        }, {
            hideLoading()
        }, {
            toast("接龙成功")
            // Broadcasts the list id on the "im_jielong_success" channel for any observers.
            LiveEventBus.get<String>("im_jielong_success").post(responseBean.id)
            // Closes the keyboard before the activity finishes.
            KeyboardUtils.hideSoftInput(mBinding.tvCount)
            finish()
        })
    }

    private fun checkRepeat(list: List<JieLongRspItemBean>): Boolean {
        val set = mutableSetOf<String>()
        list.forEach {
            if (!set.add(it.content.orEmpty())) {
                toast("包含重复内容，提交后将去掉重复项")
                return true
            }
        }
        return false
    }

    private fun checkEmptyOrWiteSpace(list: List<JieLongRspItemBean>): Boolean {
        list.forEach {
            if (it.content.orEmpty().trim().isEmpty()) {
                toast("接龙内容不能包含空选项")
                return true
            }
        }
        return false
    }

}
