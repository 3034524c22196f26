package com.alnolio.app.feature.actives

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.databinding.PopActivesQuestionListBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.ActiveQuestionItem

/**
 * Bottom sheet listing an activity's after-use questionnaires with their state (去填写 / 已填写 /
 * 已过期). Tapping a waiting one opens it in a web page; checkAnswer(), called when the page comes
 * back into view, asks the server whether that questionnaire is now filled and updates the row.
 */
class PopQuestionList(context: Context) : BottomPopupView(context) {

    private val binding by lazy { PopActivesQuestionListBinding.bind(popupImplView) }
    private val list = mutableListOf<ActiveQuestionItem>()
    private var activityPackageId: String = ""
    private var activeType: String = "tryUse"
    /** The questionnaire opened last, which checkAnswer() checks. */
    private var opened: ActiveQuestionItem? = null
    private var onDismissed: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.pop_actives_question_list

    override fun getMaxHeight(): Int = (resources.displayMetrics.heightPixels * 0.6f).toInt()

    override fun onCreate() {
        super.onCreate()
        binding.tvTitle.text = "填写问卷"
        binding.ivClose.clickSingle { dismiss() }
        binding.rvQuestion.layoutManager = LinearLayoutManager(context)
        binding.rvQuestion.adapter = QuestionAdapter()
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissed()
    }

    /** Shows the sheet over the current screen; block runs when it is dismissed. */
    fun showPop(block: () -> Unit) {
        onDismissed = block
        XPopup.Builder(context).asCustom(this).show()
    }

    /**
     * Asks whether the questionnaire opened last is filled; a "Y" marks it answered. Does nothing
     * when none was opened.
     */
    fun checkAnswer() {
        val item = opened ?: return
        val param = mapOf(
            "activityPackageId" to activityPackageId,
            "userPhone" to userApi.phone(),
            "afterQuestionUrl" to item.afterQuestionUrl
        )
        NalaApi.checkTryAfterQuestion(param.toMutableMap()).dispatchDefault().subscribeNext {
            if (it == "Y") {
                item.afterQuestionStatus = "Y"
                opened = null
                binding.rvQuestion.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun open(item: ActiveQuestionItem) {
        opened = item
        context.startActivity(Intent(context, WebViewActivity::class.java).apply {
            putExtra("url", item.afterQuestionUrl)
            putExtra("name", item.afterQuestionName)
        })
    }

    private inner class QuestionAdapter : RecyclerView.Adapter<QuestionVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionVH {
            val dp8 = SizeUtils.dp2px(8f)
            val row = LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, -2)
                setPadding(2 * dp8, dp8, 2 * dp8, dp8)
            }
            val name = TextView(parent.context)
            val state = TextView(parent.context)
            row.addView(name, LinearLayout.LayoutParams(0, -2, 1f))
            row.addView(state, LinearLayout.LayoutParams(-2, -2))
            return QuestionVH(row, name, state)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: QuestionVH, position: Int) {
            val item = list[position]
            holder.name.text = item.afterQuestionName
            holder.state.text = when {
                item.isAnswered() -> "已填写"
                item.isExpired() -> "已过期"
                else -> "去填写"
            }
            holder.itemView.clickSingle {
                if (item.isWaitAnswer()) open(item)
            }
        }
    }

    private class QuestionVH(view: LinearLayout, val name: TextView, val state: TextView) :
        RecyclerView.ViewHolder(view)

    companion object {
        /**
         * A sheet for the given questionnaires of an activity, on the screen in front; showPop
         * displays it.
         */
        fun obtain(activityPackageId: String, list: List<ActiveQuestionItem>, activeType: String): PopQuestionList {
            return PopQuestionList(ActivityUtils.getTopActivity()).also {
                it.activityPackageId = activityPackageId
                it.activeType = activeType
                it.list.addAll(list)
            }
        }

        /**
         * Loads the activity's questionnaires from its detail and shows them; returns the sheet
         * at once so the caller can check answers on resume.
         */
        fun show(context: Context, activeId: String): PopQuestionList {
            val pop = PopQuestionList(context).also { it.activityPackageId = activeId }
            NalaApi.queryTryoutDetail(activeId).dispatchDefault().subscribeNext {
                pop.list.clear()
                pop.list.addAll(it?.afterQuestionList ?: emptyList())
                pop.showPop { }
            }
            return pop
        }
    }
}
