/*
 * Builds a form screen where the logged-in user writes a group chain post (JieLong): two title
 * fields, an example field, and up to 10 entry rows shown in a RecyclerView. Each row is a
 * JieLongJoinItem whose content is kept current by a TextWatcher that is swapped on every bind.
 * When the soft keyboard hides, blank rows after the first are dropped and focus is cleared.
 * Publishing keeps the non-blank rows, removes duplicates, sends them with the group ID through
 * NalaApi.jieLongAddOrEdit, and closes the screen on success. The keyboard listener is registered
 * in initView and unregistered in onDestroy.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.children
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.custom.bean.JieLongJoinItem
import com.netease.nim.uikit.custom.bean.JieLongRequestBean
import com.netease.nim.uikit.custom.bean.JieLongRequestItemBean
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityJielongBinding
import com.alnolio.app.databinding.ItemJielongJoinBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.InputLengthFilter
import com.alnolio.app.util.KeyboardUtils

@Route(path = "/app/JieLongActivity")
class JieLongActivity : BaseVBActivity<ActivityJielongBinding>() {

    /**
     * 当前登录用户名称
     */
    private val mAccount: String by lazy {
        // Resolved once on first use; the name is shown in the header and passed to every new
        // JieLongJoinItem row.
        NimUIKit.getUserInfoProvider().getUserInfo(NimUIKit.getAccount()).name
    }


    /**
     * 群ID
     */
    private val mGroupId: String by lazy {
        // A missing extra becomes an empty string, which is then sent as the group ID in the
        // request.
        intent.getStringExtra("groupId") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_jielong

    override fun initStatueBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white_f7)
            .statusBarDarkFont(!needUIMode() || !isDarkMode())
            .keyboardEnable(true)
            .init()
    }

    override fun initView() {
        mBinding.tvCount.text = "由${mAccount}发起接龙，参与接龙目前0人"
        //标题和注释限制字符长度
        mBinding.etTitle1.filters = arrayOf(InputLengthFilter(this, 50))
        mBinding.etTitle2.filters = arrayOf(InputLengthFilter(this, 200))
        mBinding.etEg.filters = arrayOf(InputLengthFilter(this, 100))
        //设置头像
        GlideUtils.loadCircleImage(
            this,
            NimUIKit.getUserInfoProvider().getUserInfo(NimUIKit.getAccount()).avatar,
            mBinding.ivAvatar,
            R.mipmap.icon_default_avatar
        )

        mBinding.ivClose.setOnClickListener {
            finish()
        }
        //接龙列表
        mBinding.rv.linear().setup {
            addType<JieLongJoinItem>(R.layout.item_jielong_join)
            onBind {
                val binding = getBinding<ItemJielongJoinBinding>()
                // The row label is 1-based: layoutPosition 0 shows "1".
                binding.tvIndex.text = (layoutPosition + 1).toString()

                // Rows are recycled, so the watcher attached on the previous bind is read back
                // from the tag and removed. Without this, an old watcher would keep writing into
                // another row's model.
                binding.etEg.removeTextChangedListener(binding.etEg.getTag(R.id.et_eg) as? TextWatcher)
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

                    override fun afterTextChanged(s: Editable?) {
                        (getModel<JieLongJoinItem>()).content = s?.toString() ?: ""
                    }

                }
                binding.etEg.addTextChangedListener(textWatcher)
                // The watcher is stored under R.id.et_eg so the next bind of this view can remove
                // it.
                binding.etEg.setTag(R.id.et_eg, textWatcher)
                binding.etEg.filters = arrayOf(InputLengthFilter(this@JieLongActivity, 100))
                // setText runs after the watcher is attached, so it fires afterTextChanged and
                // writes the same content back into the model.
                binding.etEg.setText(getModel<JieLongJoinItem>().content)

            }
        }.models = mutableListOf(JieLongJoinItem(mAccount))

        //添加
        mBinding.ivAdd.setOnClickListener { view ->
            // 800ms内重复点击忽略
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce example: a click accepted at t=1000 is stored; a click at 1700 is ignored
            // (700 ≤ 800) and does not update the stamp; a click at 1900 is accepted.
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            val models = mBinding.rv.models ?: return@setOnClickListener
            // The cap is checked against the current row count, so at 10 rows the click only shows
            // a toast.
            if (models.size >= 10) {
                "最多添加10个接龙".toast()
                return@setOnClickListener
            }
            mBinding.rv.bindingAdapter._data?.add(JieLongJoinItem(mAccount))
            // The row is appended to the adapter's backing list and only that position is
            // notified. For example, with 3 rows the new one is announced at index 3.
            mBinding.rv.bindingAdapter.notifyItemInserted(mBinding.rv.bindingAdapter.modelCount - 1)
        }

        //监听键盘
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            if (height == 0) {
                //重置键盘，如果输入框内容从第一位开始为空，则让其他有值内容跟着一起往前移
                val list = mutableListOf<JieLongJoinItem>()
                mBinding.rv.bindingAdapter._data?.let {
                    // Index 0 is kept whatever its content; later rows survive only if non-empty.
                    // For example, ["a","","b",""] becomes ["a","b"], and ["","x"] stays ["","x"].
                    // If _data is null, list stays empty and the models are left unchanged.
                    for (i in 1 until it.size) {
                        if ((it[i] as JieLongJoinItem).content.isNotEmpty()) {
                            list.add(it[i] as JieLongJoinItem)
                        }
                    }
                    list.add(0, it[0] as JieLongJoinItem)
                }
                if (list.isNotEmpty()) {
                    // Replacing the models rebinds every row, and each bind reattaches its
                    // watcher.
                    mBinding.rv.bindingAdapter.models = list
                }


                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                // Focus is cleared 50 ms after the models are replaced. Only direct children of rv
                // that are themselves EditText are affected by the loop.
                handler.postDelayed(Runnable {
                    // 执行延迟后的代码
                    mBinding.etTitle1.clearFocus()
                    mBinding.etTitle2.clearFocus()
                    mBinding.etEg.clearFocus()
                    mBinding.rv.children.forEach {
                        if (it is EditText) {
                            it.clearFocus()
                        }
                    }

                }, 50)

            }
        }
        //发布接龙
        mBinding.tvPublish.setOnClickListener { view ->
            // 800ms内重复点击忽略
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            sendJieLong()
        }
    }

    /**
     * 发送接龙
     */
    private fun sendJieLong() {
        val title1 = mBinding.etTitle1.text.toString()
        val title2 = mBinding.etTitle2.text.toString()
        val eg = mBinding.etEg.text.toString()
        //去重
        val items = mBinding.rv.bindingAdapter.models?.filter {
            it is JieLongJoinItem && it.content.trim().isNotEmpty()
        }?.distinctBy {
            (it as JieLongJoinItem).content.trim()
        }

        val contentList = mutableListOf<JieLongRequestItemBean>()
        items?.forEach {
            val item = it as JieLongJoinItem
            contentList.add(JieLongRequestItemBean(item.content))
        }
        val recordId = ""
        // Arguments are positional: title2 comes before title1, and the current account is passed
        // before the group ID.
        val request = JieLongRequestBean(
            recordId,
            title2,
            title1,
            NimUIKit.getAccount(),
            mGroupId,
            eg,
            contentList
        )

        // On success the page shows a toast, hides the keyboard from etEg, and finishes 100 ms
        // later.
        NalaApi.jieLongAddOrEdit(request).dispatchTotal()
            .subscribeNext {
                "创建接龙成功".toast()
                KeyboardUtils.hideSoftInput(mBinding.etEg)
                // 延迟100毫秒关闭页面
                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                handler.postDelayed(Runnable {
                    // 执行延迟后的代码
                    finish()
                }, 100)
            }
    }

    /**
     * Returns true at the first exact duplicate after showing a toast. Content is compared
     * untrimmed, so "a" and "a " count as different, unlike the trimmed dedupe in sendJieLong.
     */
    private fun checkRepeat(items: MutableList<JieLongJoinItem>): Boolean {
        val set = mutableSetOf<String>()
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!set.add(item.content)) {
                "包含重复内容，提交后将去掉重复项".toast()
                return true
            }
        }
        return false
    }

    /**
     * Returns true and shows a toast at the first row whose trimmed content is empty; an empty
     * list returns false.
     */
    private fun checkEmptyOrWiteSpace(items: MutableList<JieLongJoinItem>): Boolean {
        items.forEach {
            if (it.content.trim().isEmpty()) {
                "接龙内容不能包含空选项".toast()
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerSoftInputChangedListener in initView, so the callback is not left
        // registered after the page closes.
        KeyboardUtils.unregisterKeyboard(this)
    }

}
