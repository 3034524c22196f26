/*
 * Shows the debug tools as a bottom-anchored dialog. The companion show attaches a new instance to
 * the top FragmentActivity, and onCreateView builds a RecyclerView and sizes the dialog window.
 * onViewCreated then sets up margins and the adapter. Each row is a TextView built in code;
 * tapping it passes the row's item type to debugFunction, which opens the matching screen or
 * popup. The types list alone supplies both the row count and the labels.
 */
package com.alnolio.app.home.component.debug

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.match_parent
import com.melrovan.commonlib.ext.wrap_parent
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.txtBlack
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.R
import com.alnolio.app.home.component.debug.env.EnvChangePop
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity

// Bottom dialog listing the available debug tools
class DebugControl: DialogFragment() {
    private lateinit var control: RecyclerView

    /**
     * Row order follows this list, and the adapter indexes it by position.
     */
    val types: List<DebugControlItem> by lazy {
        listOf(
            DebugControlItem(DebugControlType.TYPE_ENV, "环境切换"),
            DebugControlItem(DebugControlType.TYPE_BITMAP, "大图检测"),
            DebugControlItem(DebugControlType.TYPE_FUNCTION_DEV, "功能调试"),
            DebugControlItem(DebugControlType.TYPE_MEMORY, "内存检测"),
        )
    }

    /**
     * Makes the window fill the width, sit at the bottom and take 43% of the display height; a
     * 2400 px tall display gives 1032 px. The window!! throws if the dialog has no window yet.
     */
    private fun measureHeight(v: View) {

        dialog?.window!!.run {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)

            with(attributes) {
                val displayHeight = resources.displayMetrics.heightPixels
                val height = (displayHeight * 0.43f).toInt()

                gravity = Gravity.BOTTOM

                width = WindowManager.LayoutParams.MATCH_PARENT
                this.height = height

                // Writing the attributes back is what makes the window apply the changed gravity
                // and size.
                attributes = this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removes the dialog's title area so only the list shows.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val radius = SizeUtils.dp2px(4f).toFloat()

        control = RecyclerView(requireContext()).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The eight values are x/y radius pairs starting top-left and going clockwise, so
                // only the two top corners are rounded, at twice the 4 dp radius.
                cornerRadii = floatArrayOf(radius * 2, radius * 2, radius * 2, radius * 2, 0f, 0f, 0f, 0f)
                setColor(whiteColor)
            }
            (radius * 2).toInt().let {
                // Top and bottom padding equal the corner radius, so the first and last rows stay
                // clear of the rounded corners.
                setPadding(0, it, 0, it)
            }
        }

        measureHeight(control)

        return control
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val margin = SizeUtils.dp2px(4f)
        (control.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = margin
            marginEnd = margin
        }
        (2*margin).let {
            // With a 4 dp margin this passes 8 dp as the first and last values and 12 dp as the
            // middle two.
            control.marginDecoration(it, 3*margin, 3*margin, it)
        }

        control.adapter = DebugControlAdapter()
        control.layoutManager = LinearLayoutManager(requireContext())
    }

    fun show(manager: FragmentManager) {
        // The tag is the fully qualified class name.
        super.show(manager, javaClass.canonicalName)
    }

    fun debugFunction(@DebugControlType item: Int) {
        when(item) {
            DebugControlType.TYPE_BITMAP -> {
                // Opens AluRecycleActivity through its companion, passing "home", then closes the
                // dialog.
                with(AluRecycleActivity) {
                    navAluRecycle(requireContext(), "home")
                }
                dismiss()
            }

            DebugControlType.TYPE_ENV -> {
                // The dialog stays open behind the environment popup. The cast assumes the host is
                // a FragmentActivity, which the companion show checks.
                EnvChangePop.show(context as FragmentActivity)
            }

            DebugControlType.TYPE_FUNCTION_DEV -> {
                // Inside run, dismiss still resolves to this dialog, because Activity has no
                // dismiss method.
                requireActivity().run {
                    DebugActivity.start(this)
                    dismiss()
                }
            }
        }
    }

    class DebugControlVH(val v: TextView): RecyclerView.ViewHolder(v)

    /**
     * It is an inner class so rows can read types and call debugFunction on the enclosing dialog.
     */
    inner class DebugControlAdapter: RecyclerView.Adapter<DebugControlVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugControlVH {
            val context = parent.context
            val radius = SizeUtils.dp2px(4f)
            val arc = (radius * 2).toInt()

            return DebugControlVH(TextView(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE

                    cornerRadius = arc.toFloat()
                    // The stroke is a tenth of the radius in pixels. At density 3 that is 12 × 0.1
                    // = 1 px, but at density 2 it is 8 × 0.1 = 0.8, which truncates to 0.
                    setStroke((radius*0.1).toInt(), black)
                    setColor(whiteColor)
                }
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(txtBlack)

                layoutParams = RecyclerView.LayoutParams(match_parent, wrap_parent)
                textAlignment = TextView.TEXT_ALIGNMENT_CENTER

                setPadding(0, arc, 0, arc)
            }).apply {
                v.clickSingle {
                    // The listener is attached once per holder, so the position is read at click
                    // time and always refers to the row currently shown.
                    debugFunction(types[bindingAdapterPosition].type)
                }
            }
        }

        override fun getItemCount(): Int {
            return types.size
        }

        override fun onBindViewHolder(holder: DebugControlVH, position: Int) {
            holder.v.text = types[position].title
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        /**
         * Does nothing when there is no top activity or when it is not a FragmentActivity.
         */
        fun show() {
            topActivity()?.let {
                if (it is FragmentActivity) {
                    DebugControl().apply {
                        arguments = Bundle()

                    }.show(it.supportFragmentManager)
                }
            }
        }
    }
}
