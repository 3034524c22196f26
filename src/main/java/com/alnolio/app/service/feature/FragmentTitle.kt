/*
 * A fragment inflates a title bar, sets a fixed title text and wires the back button to call
 * back(). Repeated taps on that button are filtered out. The binding is created in onCreateView,
 * so onViewCreated must run after it. withBackground only stores the given drawable in a field.
 */
package com.alnolio.app.service.feature

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melrovan.commonlib.R
import com.melrovan.commonlib.base.fragment.back
import com.alnolio.app.service.databinding.ServicesFragmentTitleBinding

//标题栏布局
class FragmentTitle : Fragment() {

    private lateinit var binding: ServicesFragmentTitleBinding
    private var withBackGround: Drawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ServicesFragmentTitleBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = "学园黑板报"
        binding.ivBack.setOnClickListener { v ->
            // Ignore repeated clicks within 800 ms of the last accepted one
            val currentTimeMillis = System.currentTimeMillis()
            // The last accepted time is kept on the view under a tag key, so it persists between
            // listener calls; for example, taps at 1000 and 1700 ms call back() once, and a third
            // tap at 1900 ms is dropped as well.
            val lastClickTime = v.getTag(R.id.key_single_click)
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) return@setOnClickListener
            v.setTag(R.id.key_single_click, currentTimeMillis)
            back()
        }
    }

    fun withBackground(backGround: Drawable?) {
        this.withBackGround = backGround
    }
}
