/*
 * Title bar fragment showing a title from its arguments, a back button and an optional right share
 * button. newInstance stores the title under KEY_ACTIVITY_TITLE, and onViewCreated reads it, binds
 * it, and wires both buttons through clickSingle, which drops repeat taps within 800 ms. The share
 * button's visibility is decided only once, in onViewCreated, from whether rightClick is set,
 * while rightClick itself is read on each tap.
 */
package com.alnolio.app.mall.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melrovan.commonlib.R
import com.melrovan.commonlib.base.fragment.back
import com.melrovan.commonlib.ext.invisible
import com.melrovan.utils.LogUtils
import com.alnolio.app.mall.databinding.MallFragmentTitleBinding

class FragmentTitle : Fragment() {
    /**
     * Assigned in onCreateView; calling title() before that fails because binding is lateinit.
     */
    private lateinit var binding: MallFragmentTitleBinding
    /**
     * Read from arguments in onViewCreated and written back in onSaveInstanceState; title()
     * changes only the view, not this field.
     */
    private var title: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MallFragmentTitleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i("onViewCreated")
        arguments?.let {
            title = it.getString(KEY_ACTIVITY_TITLE)
            LogUtils.i("title:$title")
        }
        binding.tvTitle.text = title
        binding.ivBack.clickSingle {
            this@FragmentTitle.back()
        }
        if (rightClick == null) {
            binding.ivShare.invisible()
        }
        binding.ivShare.clickSingle {
            rightClick?.invoke()
        }
    }

    /**
     * 防重复点击：距上次点击不超过800毫秒时忽略，上次点击时间存放在 view 的 tag 中
     */
    private inline fun View.clickSingle(crossinline action: () -> Unit) {
        setOnClickListener { v ->
            val lastClickTime = v.getTag(R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            // Example: taps at 1000 and 1700 ms drop the second (700 ≤ 800); a tap at 1900 ms
            // runs, since the stored time is still 1000.
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            // Time is stored only when the action runs, so dropped taps do not extend the window.
            v.setTag(R.id.key_single_click, currentTimeMillis)
            action()
        }
    }


    /**
     * Must be set before onViewCreated for the share button to stay visible; a null value at tap
     * time does nothing.
     */
    var rightClick: (() -> Unit)? = null
    fun title(title: String) {
        binding.tvTitle.text = title
    }

    fun rightClickListener(rightClick: () -> Unit) {
        this.rightClick = rightClick
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        title?.let {
            outState.putString(KEY_ACTIVITY_TITLE, it)
        }
    }

    companion object {

        private const val KEY_ACTIVITY_TITLE = "KEY_ACTIVITY_TITLE"

        /**
         * 实列化当前类
         */
        fun newInstance(title: String): FragmentTitle {
            val bundle = Bundle().apply {
                putString(KEY_ACTIVITY_TITLE, title) // 写入
            }
            // Arguments are set before the fragment is attached, so onViewCreated can read the
            // title from them.
            return FragmentTitle().apply {
                arguments = bundle
            }
        }
    }
}
