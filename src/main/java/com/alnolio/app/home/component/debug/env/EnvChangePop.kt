/*
 * Shows a bottom-anchored dialog that lists the server environments and switches the app to the
 * one tapped. The companion show creates the fragment. onCreateView builds a RecyclerView root
 * with rounded top corners and sizes the dialog window, and onViewCreated attaches
 * ChangeEnvAdapter over envs. Tapping any environment other than the current one saves it through
 * UrlConfig, then relaunchApp logs out and restarts the app.
 */
package com.alnolio.app.home.component.debug.env

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.commonlib.config.urls.CustomEnvWrapper
import com.melrovan.commonlib.config.urls.EnvWrapper
import com.melrovan.commonlib.config.urls.LocalEnvWrapper
import com.melrovan.commonlib.config.urls.PreEnvWrapper
import com.melrovan.commonlib.config.urls.ProdEnvWrapper
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.config.urls.YunceEnvWrapper
import com.melrovan.commonlib.ext.match_parent
import com.melrovan.commonlib.ext.wrap_parent
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.green
import com.melrovan.utils.kotlinext.txtBlack
import com.melrovan.utils.kotlinext.whiteColor
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.AppUtils
import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.R
import com.alnolio.app.api.RestClient
import com.alnolio.app.util.Utils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class EnvChangePop : DialogFragment() {

    private lateinit var control: RecyclerView

    companion object {

        /**
         * Returns the instance that was shown; its arguments bundle is empty.
         */
        fun show(activity: FragmentActivity): EnvChangePop {
            val bundle = Bundle()
            return EnvChangePop().apply {
                arguments = bundle
            }.run {
                show(activity.supportFragmentManager)
                this
            }
        }
    }

    /**
     * Each row is a plain TextView built in code, so no layout is inflated, and each row indexes
     * into envs by adapter position.
     */
    inner class ChangeEnvAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val dp4 = SizeUtils.dp2px(4f)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val ang = dp4 * 2f
            val it = TextView(parent.context)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = ang
            // The stroke is a tenth of 4 dp, cut to whole pixels: if dp4 is 12 px, (1.2).toInt()
            // gives 1 px.
            drawable.setStroke((dp4 * 0.1).toInt(), black)
            drawable.setColor(whiteColor)
            it.background = drawable
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.setTextColor(txtBlack)
            it.layoutParams = RecyclerView.LayoutParams(match_parent, wrap_parent)
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            it.setPadding(0, dp4*2, 0, dp4*2)

            val vh = object : RecyclerView.ViewHolder(it) {}
            // ignore repeated clicks within 800 ms
            it.setOnClickListener { view ->
                val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                val now = System.currentTimeMillis()
                if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                // bindingAdapterPosition is read at click time, not when the holder is created, so
                // a recycled holder resolves to the row it now shows.
                val env = envs[vh.bindingAdapterPosition].env
                if (UrlConfig.getEnv() == env) {
                    toast("当前环境就是 $env")
                    return@setOnClickListener
                }
                UrlConfig.setEnv(envs[vh.bindingAdapterPosition].env)
                relaunchApp()
                dismiss()
            }
            return vh
        }

        override fun getItemCount() = envs.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val env = envs[position]
            val tv = holder.itemView as TextView
            // The title comes from the wrapper type; any wrapper type not listed gets an empty
            // title.
            tv.text = when (env) {
                is LocalEnvWrapper -> "本地"
                is YunceEnvWrapper -> "云测"
                is PreEnvWrapper -> "预发"
                is ProdEnvWrapper -> "线上"
                is CustomEnvWrapper -> env.getTitle()
                else -> ""
            }
            tv.setTextColor(
                if (UrlConfig.getEnv() == env.env) green else black
            )
        }
    }

    private fun measureHeight() {
        // DialogFragment creates its dialog before onCreateView, which calls this method, so
        // dialog is already set when this runs.
        dialog!!.window!!.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)

            // Assigning the edited attributes back makes the window apply them. On a screen 2400
            // px tall the sheet is 816 px high, pinned to the bottom at full width.
            attributes = attributes.also {
                val height = (resources.displayMetrics.heightPixels * 0.34f).toInt()
                it.gravity = Gravity.BOTTOM
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = height
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this call sits in
        // onCreate; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dp4 = SizeUtils.dp2px(4f).toFloat()
        val view = RecyclerView(requireContext())
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // Radii go in pairs from top-left clockwise, so only the two top corners are rounded, by 8
        // dp.
        drawable.cornerRadii = floatArrayOf(dp4 * 2, dp4 * 2, dp4 * 2, dp4 * 2, 0f, 0f, 0f, 0f)
        drawable.setColor(whiteColor)
        view.background = drawable
        view.setPadding(0, (dp4*2).toInt(), 0, (dp4*2).toInt())
        control = view

        measureHeight()
        return control
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val marginDp = SizeUtils.dp2px(4f)
        (control.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = marginDp
            marginEnd = marginDp
        }
        // The four values are 2, 3, 3 and 2 times marginDp, that is, 8, 12, 12 and 8 dp in pixels.
        control.marginDecoration( marginDp * 2, marginDp * 3, marginDp * 3, marginDp * 2)
        control.adapter = ChangeEnvAdapter()
        control.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * [tag] 不会去重 所以导致弹窗可用重复弹，这里需要改下
     */
    fun show(manager: FragmentManager) {
        super.show(manager, javaClass.canonicalName)
    }

    fun relaunchApp() {
        // If getInstanse returns null, the whole request is skipped, so no logout or relaunch
        // happens.
        RestClient.getInstanse(requireContext())?.logout(object : Observer<Boolean> {
            override fun onNext(result: Boolean) {}
            override fun onSubscribe(d: Disposable) {}
            // The relaunch runs only after the server logout finishes, successfully or not, and
            // the local user is logged out.
            override fun onComplete() {
                Utils.showToast("退出成功")
                userApi.logout()
                AppUtils.relaunchApp(true)
            }

            override fun onError(e: Throwable) {
                // Falls back to fixed text when the error has no message.
                Utils.showToast(e.message ?: "退出失败")
                userApi.logout()
                AppUtils.relaunchApp(true)
            }
        })
    }

    val envs by lazy {
        // This order is the row order; each row's env is compared with UrlConfig.getEnv() to pick
        // its color and to block re-selecting the current environment.
        listOf<EnvWrapper>(
            LocalEnvWrapper(),
            YunceEnvWrapper(),
            PreEnvWrapper(),
            ProdEnvWrapper(),
        )
    }

}
