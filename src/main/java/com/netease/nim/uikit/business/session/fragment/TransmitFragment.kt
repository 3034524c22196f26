/*
 * Shows a full-screen forwarding picker where the user chooses up to 20 conversation targets and
 * passes the chosen list to a callback on send. The companion show() checks the IM login, stores
 * the send callback and a deferred filter setter, then shows the dialog on the top activity.
 * onCreateView sets up the window and binds the layout. onViewCreated applies the filters to the
 * activity-scoped TransmitVm, builds the lists, queries, and redraws the list, letter index and
 * empty view on every transmitsLiveData emission. Selection lives in vm.selectTransmitItem: row
 * taps go through select(), which updates the vm and the selected-avatar strip.
 */
package com.netease.nim.uikit.business.session.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.chat.getChatService
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.getDp
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.R
import com.netease.nim.uikit.databinding.FragmentTransmitBinding
import com.netease.nim.uikit.databinding.RvItemTransmitBinding
import com.netease.nim.uikit.databinding.RvItemTransmitHeadBinding
import com.netease.nim.uikit.databinding.RvItemTransmitTypeBinding
import com.netease.nim.uikit.databinding.RvItemTransmitZmBinding
import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.melrovan.commonlib.ext.wrap_parent
import com.melrovan.utils.kotlinext.black

/**
 * Des: 全屏转发选择弹窗
 */
class TransmitFragment : DialogFragment() {

    lateinit var binding: FragmentTransmitBinding
    /**
     * The provider is scoped to the host activity, so every dialog opened from the same activity
     * gets the same TransmitVm instance; initVm is called on it in onViewCreated.
     */
    private val vm by lazy { ViewModelProvider(requireActivity())[TransmitVm::class.java] }
    /**
     * Filter assignment is wrapped in a lambda because setFilters runs before show(), while the
     * fragment is still unattached; touching vm then would call requireActivity() and throw.
     * onViewCreated runs it right after vm.initVm().
     */
    private var resumeRunnable: (() -> Unit)? = null

    /**
     * Set only through whenClickSend from the companion show(); a null value in onCreate means the
     * system restored the fragment, which is then dismissed.
     */
    private var callback: ((List<TransmitItem>) -> Unit)? = null
    private fun whenClickSend(block: (List<TransmitItem>) -> Unit) {
        callback = block
    }

    private fun initClickListener() {
        // goneIf runs before the switch. If the recent/friends list is shown, the label is hidden
        // and groups are loaded. If groups are shown, the label stays visible and recent/friends
        // are loaded.
        binding.tvMyChatGroup.clickSingle {
            binding.tvMyChatGroup.goneIf { !vm.isShowGroup }
            lifecycleScope
            if (vm.isShowGroup) {
                vm.showRecentAndFriends()
            } else {
                vm.showGroups()
            }
        }
        // In group mode, back returns to the recent/friends list and brings the group label back;
        // only from that list does it close the dialog.
        binding.ivBack.clickSingle {
            if (vm.isShowGroup) {
                vm.showRecentAndFriends()
                binding.tvMyChatGroup.visible()
            } else {
                dismiss()
            }
        }
        // With nothing selected, the dialog stays open with a toast. Otherwise the callback gets a
        // new list copied by toList(), and the dialog closes.
        binding.tvSend.clickSingle {
            if (vm.selectTransmitItem.isEmpty()) {
                toast("请选择转发对象")
                return@clickSingle
            } else {
                callback?.invoke(vm.selectTransmitItem.toList())
            }
            dismiss()
        }
    }

    /** 防抖点击：间隔时间内的重复点击不响应 */
    private inline fun <T : View> T.clickSingle(
        intervalTime: Long = 800,
        crossinline block: (T) -> Unit
    ) {
        // The time of the last accepted click is kept in a view tag. A click within intervalTime
        // of it is dropped without updating the tag. Example with 800 ms: clicks at 0, 500 and 900
        // ms → the first and third run, the second is ignored.
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = it.getTag(com.melrovan.commonlib.R.id.key_single_click)
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= intervalTime) {
                return@setOnClickListener
            }
            it.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            block(this)
        }
    }

    private fun initSelectHeadRV() {
        // Horizontal strip of the selected targets' avatars, filled by updateSelect(). The avatar
        // comes from the team first, then the superTeam, otherwise from logo().
        binding.rvSelectHead.linear(RecyclerView.HORIZONTAL).setup { rv ->
            rv.marginDecoration(width = SizeUtils.dp2px(3f))
            addType<TransmitItem>(R.layout.rv_item_transmit_head)
            onBind {
                val binding = getBinding<RvItemTransmitHeadBinding>()
                val item = getModel<TransmitItem>()
                when {
                    item.team != null -> {
                        binding.ivAvatar.loadTeamIconByTeam(item.team)
                    }
                    item.superTeam != null -> {
                        binding.ivAvatar.loadSuperTeamIconByTeam(item.superTeam)
                    }
                    else -> {
                        binding.ivAvatar.loadAvatar(item.logo())
                    }
                }
            }
        }
    }


    private fun initRv() {
        // The list mixes section titles (TransmitType), index-letter headers (TransmitZm) and
        // selectable targets (TransmitItem). The click listener is attached once per view holder
        // in onCreate, so getModel() reads whichever item is bound at click time.
        binding.rvTransmits.linear().setup {
            addType<TransmitType>(R.layout.rv_item_transmit_type)
            addType<TransmitZm>(R.layout.rv_item_transmit_zm)
            addType<TransmitItem>(R.layout.rv_item_transmit)
            onCreate {
                // Null for header view holders, so only target rows become clickable.
                val binding = getBindingOrNull<RvItemTransmitBinding>()
                binding?.root?.click {
                    val item = getModel<TransmitItem>()
                    // select() returns false when the 20-target limit blocks a new check; the row
                    // is then left unchanged.
                    if (!select(item)) return@click
                    binding.ivCheck.setImageResource(
                        if (item.isChecked) R.drawable.ic_check_yes else R.drawable.ic_check_no
                    )
                    // Every row whose id() matches the clicked target is re-bound, so all rows
                    // holding that target redraw their check mark. The ?: 0 fallback only applies
                    // if models turns null.
                    models?.forEach {
                        if (it is TransmitItem && it.id() == item.id()) {
                            notifyItemChanged(models?.indexOf(it) ?: 0)
                        }
                    }
                }
            }
            onBind {
                when (val item = getModel<Any>()) {
                    is TransmitType -> {
                        getBinding<RvItemTransmitTypeBinding>().tvType.text = item.type
                    }
                    is TransmitZm -> {
                        getBinding<RvItemTransmitZmBinding>().tvZm.text = item.zm
                    }
                    is TransmitItem -> {
                        val binding = getBinding<RvItemTransmitBinding>()
                        binding.tvName.text = item.name
                        binding.ivCheck.setImageResource(
                            if (item.isChecked) R.drawable.ic_check_yes else R.drawable.ic_check_no
                        )
                        // user, team and superTeam are applied in this order, each only if
                        // non-null, so a later non-null one overrides the avatar set by an earlier
                        // one.
                        item.user?.let {
                            binding.ivAvatar.loadBuddyAvatar(it.account)
                        }
                        item.team?.let {
                            binding.ivAvatar.loadTeamIconByTeam(it)
                        }
                        item.superTeam?.let {
                            binding.ivAvatar.loadSuperTeamIconByTeam(it)
                        }
                    }
                }
            }
        }
    }

    private fun initZmList() {
        // Rebuilt on every data emission; clearing first keeps letters from piling up across
        // emissions.
        binding.llZm.removeAllViews()
        vm.zmList.forEach { item ->
            val textView = requireContext().newZm(item)
            // Scrolls to the first TransmitZm header whose letter matches the tapped text. If the
            // current data has no such header, for example no "Q" section, the tap does nothing.
            textView.click {
                val text = textView.text
                val datas = vm.transmitsLiveData.value
                // 跳到第一个对应首字母
                val firstOrNull =
                    datas?.firstOrNull { it is TransmitZm && it.zm == text }
                if (firstOrNull != null) {
                    val indexOf = datas.indexOf(firstOrNull)
                    binding.rvTransmits.smoothScrollToPosition(indexOf)
                }
            }
            binding.llZm.addView(textView)
        }
    }

    /** 设置状态栏透明、文字为黑色 */
    private fun setupStatusBar() {
        try {
            dialog?.window?.let { window ->
                window.statusBarColor = android.graphics.Color.TRANSPARENT // 设置状态栏透明
                window.decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 设置弹窗窗口为全屏透明样式，并绑定视图 */
    private fun measureHeight(v: View) {
        // Makes the dialog window transparent, edge-to-edge, bottom-aligned, undimmed and
        // match_parent in both directions, with a white navigation bar and light system-bar icons.
        // It then binds the lateinit binding, which onCreateView returns right after.
        dialog!!.window!!.run {
            setBackgroundDrawableResource(R.color.transparent)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            navigationBarColor = Color.WHITE
            WindowInsetsControllerCompat(
                this,
                this.decorView
            ).setAppearanceLightNavigationBars(true)
            WindowInsetsControllerCompat(
                this,
                this.decorView
            ).setAppearanceLightStatusBars(true)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM //弹窗底部显示
                dimAmount = 0f //把遮罩层设置为透明
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        binding = FragmentTransmitBinding.bind(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate rather than later.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Restored by the system (e.g. after a rotation) without the callback and filters that
        // show() set: closed, as its send would deliver nothing.
        if (callback == null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Applies light status- and navigation-bar icons again once the dialog window is shown.
        dialog?.window?.let { window ->
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        }
    }

    /**
     * If the fragment already holds a view, it is detached from its old parent and reused instead
     * of inflating a new layout. Either way, measureHeight binds it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 获取缓存的rootView
        val contentView: View = when (view) {
            null -> {
                inflater.inflate(R.layout.fragment_transmit, container, false)
            }
            else -> {
                (view?.parent as? ViewGroup)?.removeView(view)
                view!!
            }
        }
        measureHeight(contentView)
        return binding.root
    }

    fun show(manager: FragmentManager) {
        // The tag is the fragment's canonical class name.
        super.show(manager, javaClass.canonicalName)
    }

    fun setFilters(
        friendsFilter: ((String) -> Boolean)?,
        groupsFilter: ((String) -> Boolean)?
    ) {
        resumeRunnable = {
            vm.friendsFilter = friendsFilter
            vm.groupsFilter = groupsFilter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 使用标准的沉浸式布局实现
        setupImmersiveLayout()
        
        // 处理底部导航栏insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pads the root by the navigation bar height, since the window draws behind the system
            // bars.
            view.updatePadding(bottom = navigationBar.bottom)
            insets
        }

        // Order matters: the vm is initialised before the filters are applied, the adapters exist
        // before query() and before the observer first sets models.
        vm.initVm()
        resumeRunnable?.invoke()
        initClickListener()
        initRv()
        initSelectHeadRV()
        vm.query()
        // On each emission, the letter index is hidden in group mode. The empty view shows only in
        // group mode with an empty list.
        vm.transmitsLiveData.observe(viewLifecycleOwner) {
            binding.llZm.goneIf { vm.isShowGroup }
            initZmList()
            binding.rvTransmits.models = it
            binding.layoutEmpty.root.goneIf { !vm.isShowGroup || it.isNotEmpty() }
        }
    }
    
    /**
     * 设置标准的沉浸式布局
     */
    private fun setupImmersiveLayout() {
        // 获取状态栏高度
        val statusBarHeight = getStatusBarHeight()
        LogUtils.i("statusBarHeight:$statusBarHeight")
        
        // 设置状态栏占位视图高度
        if (statusBarHeight > 0) {
            binding.vStatusBar.layoutParams = binding.vStatusBar.layoutParams.apply {
                height = statusBarHeight
            }
        }
    }
    
    /**
     * 获取状态栏高度
     */
    private fun getStatusBarHeight(): Int {
        return try {
            // Reads the platform's status_bar_height dimension. If it is missing, 25dp is used,
            // and on an exception 25dp is used again through SizeUtils.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                // 默认状态栏高度 (通常为25dp)
                getDp(25)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SizeUtils.dp2px(25f)
        }
    }

    /**
     * The 20-target limit is checked only when adding. Example: with 20 selected, tapping an
     * unchecked row shows a toast and returns false, while tapping a checked row unchecks it and
     * leaves 19.
     */
    private fun select(item: TransmitItem): Boolean {
        val check = !item.isChecked
        if (check && vm.selectTransmitItem.size >= 20) {
            toast("每次转发最多选择20个会话")
            return false
        }
        item.isChecked = check
        vm.updateItem(item)
        updateSelect()
        return true
    }

    /**
     * Hides the selection bar when empty; otherwise shows the count and the avatars of the current
     * selection.
     */
    private fun updateSelect() {
        val selectItems = vm.selectTransmitItem
        binding.rlSelect.goneIf { selectItems.isEmpty() }
        binding.tvSelected.text = "已选择（" + selectItems.size + "）:"
        binding.rvSelectHead.models = selectItems
    }

    companion object {
        /**
         * * Dec：显示TransmitFragment
         *
         * @param friendsFilter 好友列表过滤器
         * @param groupsFilter 群组列表过滤器
         */
        fun show(
            friendsFilter: ((String) -> Boolean)? = null,
            groupsFilter: ((String) -> Boolean)? = null,
            block: (List<TransmitItem>) -> Unit
        ) {
            // Opens only when the IM login succeeded and accountId is non-empty; otherwise it
            // shows a toast. If the top activity is not a FragmentActivity, nothing is shown.
            if (getChatService().isImLoginSuccess()) {
                if (getChatService().accountId.isNullOrEmpty()) {
                    toast("用户IM暂未登陆")
                    return
                }
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
                    TransmitFragment().apply {
                        whenClickSend(block)
                        setFilters(friendsFilter, groupsFilter)
                    }.show(it.supportFragmentManager)
                }
            } else {
                toast("用户IM暂未登陆")
            }
        }
    }

}

// Index letters "A".."Z" followed by "#"
val zmArray by lazy {
    // 'A'.code until 'Z'.code + 1 yields the 26 letters A–Z; with "#" the array has 27 entries.
    ArrayList<String>().also { list ->
        (('A'.code until 'Z'.code + 1)).forEach {
            list.add(it.toChar().toString())
        }
        list.add("#")
    }.toTypedArray()
}

/**
 * Builds one index-letter entry: wrap-content size, 3dp vertical and 9dp horizontal padding, black
 * 12sp text.
 */
private fun Context.newZm(zm: String): TextView {
    return TextView(this).apply {
        val params_wrap_wrap = LinearLayout.LayoutParams(wrap_parent, wrap_parent)
        val px = SizeUtils.dp2px(3f)
        setPadding(px * 3, px, px * 3, px)
        layoutParams = params_wrap_wrap
        setTextColor(black)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        text = zm
    }
}
