/*
 * A debug dialog anchored to the screen bottom lists four environment wrappers and lets the user
 * switch the app's environment. onCreateView builds the list in code and sizes the dialog window,
 * and onViewCreated adds margins, decoration, the adapter and the layout manager. The inner
 * adapter uses the shared envs list both for row labels and for clicks, and it highlights the row
 * whose env equals EnvConfig.getEnv(). Picking a different row stores it through EnvConfig.setEnv,
 * then relaunchApp logs out through RestClient and restarts the app while the dialog dismisses
 * itself.
 */
package com.alnolio.app.home.component.debug

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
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
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.config.EnvConfig
import com.melrovan.commonlib.config.EnvWrapper
import com.melrovan.commonlib.config.LocalEnvWrapper
import com.melrovan.commonlib.config.PreEnvWrapper
import com.melrovan.commonlib.config.ProdEnvWrapper
import com.melrovan.commonlib.config.YunceEnvWrapper
import com.melrovan.commonlib.ext.match_parent
import com.melrovan.commonlib.ext.wrap_parent
import com.melrovan.utils.AppUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.green
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.txtBlack
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.api.RestClient
import com.alnolio.app.imtest_logic.util.IMHelper
import com.alnolio.app.util.Utils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import rv.decoration.marginDecoration

class EnvChangePop : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var control: RecyclerView

    /**
     * The order of this list fixes the row order and which wrapper each adapter position maps to;
     * being lazy, it is built once per dialog instance on first access.
     */
    val envs: List<EnvWrapper> by lazy {
        listOf(
            LocalEnvWrapper(),
            YunceEnvWrapper(),
            PreEnvWrapper(),
            ProdEnvWrapper()
        )
    }

    /**
     * 测量高度并赋值
     */
    private fun measureHeight() {
        // The !! assertions throw if the dialog or its window does not exist yet; here this is
        // called only from onCreateView.
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawableResource(R.color.transparent)
        // A transparent background and zero decor padding let the list's own rounded white
        // background reach the window edges.
        window.decorView.setPadding(0, 0, 0, 0)

        val wl = window.attributes
        val percent = 0.34f
        // For example, a 2400 px tall screen gives (2400 * 0.34).toInt() = 816 px of window
        // height.
        val height = (resources.displayMetrics.heightPixels * percent).toInt()
        wl.gravity = Gravity.BOTTOM
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT//横向撑满屏幕
        wl.height = height
        window.attributes = wl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Despite its name, dp8 holds 4 dp in pixels; the corner radius below doubles it.
        val dp8 = SizeUtils.dp2px(4F)
        val radius = dp8.toFloat()
        control = RecyclerView(requireContext()).apply {
            background = with(GradientDrawable()) {
                shape = GradientDrawable.RECTANGLE
                // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two top corners are rounded, which suits a sheet
                // attached to the bottom edge.
                cornerRadii = floatArrayOf(
                    radius * 2,
                    radius * 2,
                    radius * 2,
                    radius * 2,
                    0F,
                    0F,
                    0F,
                    0F
                )
                setColor(Color.WHITE)
                this
            }

            setPadding(0, dp8 * 2, 0, dp8 * 2)
        }
        measureHeight()
        return control
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dp8 = SizeUtils.dp2px(4F)
        (control.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.also {
                it.marginStart = dp8
                it.marginEnd = dp8
            }
        // Passes 8, 12, 12 and 8 dp expressed in pixels.
        control.marginDecoration(dp8 * 2, dp8 * 3, dp8 * 3, dp8 * 2)
        control.adapter = ChangeEnvAdapter()
        control.layoutManager = LinearLayoutManager(requireContext())
    }

    fun show(manager: FragmentManager) {
        super.show(manager, javaClass.canonicalName)
    }

    inner class ChangeEnvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val dp4 = SizeUtils.dp2px(4F)
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Every row gets the same 8 dp corner radius, and dp4 is computed once per adapter.
            val radius = (dp4 * 2).toFloat()
            return object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                background = with(GradientDrawable()) {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = radius
                    // The stroke width truncates: with dp4 at 12 px it is 1 px, and below 10 px it
                    // becomes 0.
                    setStroke((dp4 * 0.1).toInt(), black)
                    setColor(Color.WHITE)
                    this
                }

                textSize = 16F
                setTextColor(txtBlack)
                layoutParams = RecyclerView.LayoutParams(match_parent, wrap_parent)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setPadding(0, dp4 * 2, 0, dp4 * 2)
            }) {}.apply {
                // The time of the last accepted click is kept as a tag on the row view itself.
                val key = com.melrovan.commonlib.R.id.key_single_click
                itemView.setOnClickListener { view ->
                    // Ignore repeated clicks within 800 ms
                    val now = System.currentTimeMillis()
                    val last = view.getTag(key)
                    // For example, a click at 1000 stores 1000, a click at 1700 is ignored (700 ≤
                    // 800) without updating the tag, and a click at 2000 is accepted.
                    if (last is Long && now - last <= 800L) {
                        return@setOnClickListener
                    }
                    view.setTag(key, now)
                    // bindingAdapterPosition maps the clicked row back into envs; the same index
                    // feeds setEnv below.
                    val currentEnv = this@EnvChangePop.envs[bindingAdapterPosition].env
                    if (EnvConfig.getEnv() == currentEnv) {
                        toast("当前环境就是 $currentEnv")
                        return@setOnClickListener
                    }
                    // The new env is set before relaunchApp starts the logout, and relaunchApp
                    // calls requireContext(), so it runs before dismiss while the fragment is
                    // still attached.
                    EnvConfig.setEnv(this@EnvChangePop.envs[bindingAdapterPosition].env)
                    this@EnvChangePop.relaunchApp()
                    this@EnvChangePop.dismiss()
                }
            }
        }

        override fun getItemCount(): Int {
            // This count always matches envs, so positions stay inside that list.
            return envs.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val wrapper = envs[position]
            (holder.itemView as TextView).apply {
                // Any wrapper type not listed gets an empty label.
                text = when (wrapper) {
                    is LocalEnvWrapper -> "本地"
                    is YunceEnvWrapper -> "云测"
                    is PreEnvWrapper -> "预发"
                    is ProdEnvWrapper -> "线上"
                    else -> ""
                }
                setTextColor(
                    if (EnvConfig.getEnv() == wrapper.env) {
                        green
                    } else {
                        black
                    }
                )
            }
        }
    }

    fun relaunchApp() {
        // If getInstanse returns null, the safe call skips the logout, so no cleanup or relaunch
        // happens.
        RestClient.getInstanse(requireContext())?.logout(object : Observer<Boolean> {
            override fun onError(throwable: Throwable) {
                // Routing errors into onComplete means the local cleanup and relaunch run whether
                // or not the logout request succeeds.
                onComplete()
            }

            // Completion, and an error through it, clears the stored session and relaunches;
            // onNext and onSubscribe do nothing.
            override fun onComplete() {
                Utils.showToast("退出成功")
                IMHelper.getInstance().logout()
                MzdkApplication.getInstance().doExit()
                // Overwrites the stored tempToken, tempUserId and authType values before the
                // relaunch.
                PreferenceUtils.saveString("tempToken", "")
                PreferenceUtils.saveString("tempUserId", "")
                val USER_NOT_LOGIN = ""
                PreferenceUtils.saveString("authType", USER_NOT_LOGIN)
                MzdkApplication.getInstance().saveClubUser(false)
                AppUtils.relaunchApp(true)
            }

            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onNext(aBoolean: Boolean) {
            }
        })
    }

    companion object {
        /**
         * Creates an instance with an empty arguments Bundle, shows it on the activity's
         * supportFragmentManager and returns it.
         */
        fun show(activity: FragmentActivity): EnvChangePop {
            return EnvChangePop().apply {
                arguments = Bundle().apply {

                }
                // Inside apply, this call resolves to the instance's show(FragmentManager), which
                // tags the transaction with the class's canonical name.
                show(activity.supportFragmentManager)
            }
        }
    }
}
