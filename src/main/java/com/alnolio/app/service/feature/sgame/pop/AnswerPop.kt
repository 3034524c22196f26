/*
 * Shows a centered quiz popup for one game node, with the question title, a list of answer
 * options, a reward hint and a submit button. The companion's show builds the popup on the top
 * activity, stores the node and the callback, and ties the popup's lifetime to an optional
 * lifecycle owner; onDismiss removes that observer again. onCreate sets up the option list and its
 * handlers, and clicks flip each option's isSelect flag. checkAnswer compares the picked options
 * with the ones marked isTrue, records the result, plays sounds, redraws through refreshQuestion
 * and then invokes answerCallback. Text colours, check icons and backgrounds all depend on
 * isAnswered, which is read from the node's nodeQuestion.
 */
package com.alnolio.app.service.feature.sgame.pop

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.green
import com.melrovan.utils.kotlinext.red
import com.melrovan.utils.kotlinext.screenHeight
import com.melrovan.utils.kotlinext.screenWidth
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.txtBlack
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.RvItemGameQuestionBinding
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.entity.NodeOptionItem
import com.alnolio.app.service.entity.NodeQuestionItem
import com.alnolio.app.service.feature.fdpath.IFdSound
import com.alnolio.app.service.feature.sgame.IGameControl

class AnswerPop(context: Context) : CenterPopupView(context) {

    /**
     * Invoked at the end of each checkAnswer that passes the empty-selection check, after the view
     * has already been refreshed.
     */
    var answerCallback: (() -> Unit)? = null
    /**
     * Assigned by show before the popup is displayed; onCreate and every helper read it, so a
     * popup built without show fails on first access.
     */
    private lateinit var gameNodeItem: GameNodeItem

    /**
     * Kept so that onDismiss can remove the observer from the same owner it was added to.
     */
    private var observedOwner: LifecycleOwner? = null

    // Dismisses the popup when the observed lifecycle owner is destroyed
    private val lifecycleevent = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            dismiss()
        }
    }

    companion object {
        /**
         * Builds and shows the popup; gameNodeItem is assigned before XPopup shows it, which the
         * lateinit reads in onCreate require. With no lifecycleOwner, only other dismissal paths
         * close the popup.
         */
        fun show(
            item: GameNodeItem,
            lifecycleOwner: LifecycleOwner? = null,
            block: (() -> Unit)? = null
        ) {
            val context: Context = topActivity()
            val pop = AnswerPop(context)
            pop.gameNodeItem = item
            pop.answerCallback = block
            pop.observedOwner = lifecycleOwner
            lifecycleOwner?.lifecycle?.addObserver(pop.lifecycleevent)
            XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(pop).show()
        }
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow(
            "Game_SmallGame_Answer_Page",
            "AnswerPop",
            options = DialogTrackingOptions(true)
        )
    }

    /**
     * The observer is removed before the base dismissal, so a later onDestroy of the owner does
     * not call dismiss again; clearing observedOwner drops the reference to the owner.
     */
    override fun onDismiss() {
        observedOwner?.lifecycle?.removeObserver(lifecycleevent)
        observedOwner = null
        trackPopupDismiss()
        super.onDismiss()
    }

    /**
     * These lazy lookups can only be used once the layout from getImplLayoutId has been inflated,
     * that is, from onCreate on.
     */
    val tvQuestion by lazy<TextView> { findViewById(R.id.tv_question) }
    val tvTips by lazy<TextView> { findViewById(R.id.tv_tips) }
    val tvAnswerTips by lazy<TextView> { findViewById(R.id.tv_answer_tips) }
    val tvPush by lazy<TextView> { findViewById(R.id.tv_push) }
    val tvtag by lazy<TextView> { findViewById(R.id.tv_tag) }
    val rvContent by lazy<RecyclerView> { findViewById<RecyclerView>(R.id.rv_content)!! }

    /**
     * Decides whether a click first clears the earlier pick, and also chooses the single or
     * multiple tag text.
     */
    private fun isSingle() =
        gameNodeItem.isSingleOption()
    /**
     * Both getters assert non-null: questionContent reads nodeContent.questionItem, while
     * isAnswered reads nodeQuestion, so the node must carry both for the popup to render.
     */
    private val questionContent: NodeQuestionItem get() = gameNodeItem.nodeContent!!.questionItem!!
    private fun isAnswered() = gameNodeItem.nodeQuestion!!.isAnswered

    /**
     * The height is 60% of the screen both as the maximum and as the actual height, for example
     * 1200 px on a 2000 px screen; the width is capped at 80%.
     */
    override fun getMaxHeight(): Int {
        return (context.screenHeight * 0.6).toInt()
    }

    override fun getPopupHeight(): Int {
        return (context.screenHeight * 0.6).toInt()
    }

    override fun getMaxWidth(): Int {
        return (context.screenWidth * 0.8).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_game_answer
    }

    override fun onCreate() {
        super.onCreate()

        LogUtils.i(Gson().toJson(questionContent))

        // Change animations are turned off so that the notifyItemChanged calls made on clicks
        // redraw rows in place.
        rvContent.linear().setup {
            (rvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            SizeUtils.dp2px(1f).let { v ->
                marginDecoration(rvContent,0,v*8,v*8,v*4)
            }
            addType<NodeOptionItem>(R.layout.rv_item_game_question)
            onCreate {
                val binding = getBinding<RvItemGameQuestionBinding>()
                // Clicks do nothing once the question is answered. In single mode the currently
                // picked option is cleared and its row notified; only then does the clicked option
                // toggle between 0 and 1. As a result, clicking the already picked option in
                // single mode leaves it picked: it goes from 1 to 0 and back to 1. Only the
                // clicked row's check icon is set directly here.
                binding.root.click {
                    val model = getModel<NodeOptionItem>()
                    if (isAnswered()) return@click
                    if (isSingle()) {
                        // Single choice: clear the previously selected option first
                        val models = adapter.models?.filterIsInstance<NodeOptionItem>()
                        val selectItem = models?.find { it.isSelect == 1 }
                        if (selectItem != null) {
                            // The index within the filtered list serves as the adapter position;
                            // the two match because the only rows added are the NodeOptionItem
                            // entries.
                            val modelsIndex = models.indexOf(selectItem)
                            selectItem.isSelect = 0
                            adapter.notifyItemChanged(modelsIndex)
                        }
                    }
                    model.isSelect = when (model.isSelect) {
                        0 -> 1
                        else -> 0
                    }
                    binding.ivCheck.setImageResource(
                        when (model.isSelect) {
                            1 -> R.drawable.ic_check_yes
                            else -> R.drawable.ic_check_no
                        }
                    )
                }
                // Opens only the option's first picture URL.
                binding.ivPics.clickSingle {
                    val model = getModel<NodeOptionItem>()
                    val firstOrNull = model.picUrls.firstOrNull()
                    firstOrNull.showDetailPhoto()
                }
            }
            onBind {
                val model = getModel<NodeOptionItem>()
                val binding = getBinding<RvItemGameQuestionBinding>()
                // The picture is hidden unless the first URL exists and is non-empty, and Glide
                // loads it only in that case, using the same placeholder for loading and for
                // errors.
                binding.ivPics.run {
                    goneIf {
                        !(model.picUrls.isNotEmpty()
                                && model.picUrls.firstOrNull().isNullOrEmpty().not())
                    }
                    model.picUrls.firstOrNull()?.let { url ->
                        if (url.isNotEmpty()) {
                            Glide.with(context).load(url).placeholder(R.mipmap.default_img_small)
                                .error(R.mipmap.default_img_small).into(this)
                        }
                    }
                }
                binding.tvName.run {

                    // Once the question is answered, correct options show green and bold, a wrong
                    // pick shows red, and the rest show black. Because isTrue is checked first, a
                    // picked correct option stays green.
                    when {
                        isAnswered() -> {
                            when {
                                (model.isTrue) -> {
                                    setTextColor(green)
                                    setTypeface(
                                        Typeface.defaultFromStyle(Typeface.BOLD)
                                    )
                                }

                                (model.isSelect == 1) -> {
                                    setTextColor(red)
                                    setTypeface(
                                        Typeface.defaultFromStyle(Typeface.NORMAL)
                                    )
                                }

                                else -> {
                                    setTextColor(txtBlack)
                                    setTypeface(
                                        Typeface.defaultFromStyle(Typeface.NORMAL)
                                    )
                                }
                            }
                        }

                        else -> {
                            setTextColor(txtBlack)
                            Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                    }
                    text = model.content
                    goneIf {
                        model.content.isEmpty()
                    }
                }
                // After answering, correct options get the true icon whether picked or not, and a
                // picked wrong option gets the false icon; before answering, the icon simply
                // mirrors isSelect.
                binding.ivCheck.run {
                    setImageResource(
                        when {
                            isAnswered() -> {
                                when {
                                    (model.isTrue) -> {
                                        R.drawable.ic_game_true
                                    }

                                    (model.isSelect == 1) -> {
                                        R.drawable.ic_game_false
                                    }

                                    else -> {
                                        R.drawable.ic_check_no
                                    }
                                }
                            }

                            else -> {
                                when {
                                    else -> {
                                        when (model.isSelect) {
                                            1 -> R.drawable.ic_check_yes
                                            else -> R.drawable.ic_check_no
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
                // Only picked options of an answered question get a coloured shape, chosen by
                // isTrue. Every other case yields null, which skips getDrawable and sets the
                // background to null, so recycled rows do not keep an earlier shape.
                binding.root.run {
                    background =
                        when {
                            isAnswered() -> {
                                if (model.isSelect == 1) {
                                    when {
                                        model.isTrue -> {
                                            R.drawable.shape_game_answer_option_true
                                        }

                                        else -> {
                                            R.drawable.shape_game_answer_option_false
                                        }
                                    }
                                } else {
                                    null
                                }
                            }

                            else -> {
                                null
                            }
                        }?.run {
                            ContextCompat.getDrawable(context, this)
                        }
                }
            }
        }
        // The NodeOptionItem objects added here are the models whose isSelect flags the click
        // handler flips and onBind reads.
        rvContent.addModels(gameNodeItem.nodeQuestion?.answerList)

        tvQuestion.text = gameNodeItem.nodeQuestion?.title
        tvPush.clickSingle {
            checkAnswer()
        }
        // Fills every state-dependent view, so a node that is already answered opens in its result
        // view with the submit button hidden.
        refreshQuestion()
    }

    /**
     * Recomputes the hint, the knowledge points, the submit visibility and the tag, then notifies
     * the whole list so that row colours and icons follow isAnswered after a submit.
     */
    private fun refreshQuestion() {
        tvTips.run {
            when {
                isAnswered() -> {
                    // An answeredResult of 1 shows the green message with nodeContent.quantity
                    // credits; any other value, including the -1 that checkAnswer writes, shows
                    // the red message.
                    when (gameNodeItem.nodeQuestion!!.answeredResult) {
                        1 -> {
                            setTextColor(green)
                            text =
                                "恭喜，答对啦！获得" + " ${gameNodeItem.nodeContent!!.quantity} " + "学分"
                        }

                        else -> {
                            setTextColor(red)
                            text = "很遗憾 回答错误"
                        }
                    }
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }

                else -> {
                    // Before the question is answered, the hint is built from spans in which only
                    // the quantity is bold and green.
                    SpanUtils.with(this)
                        .append("答对获得")
                        .append(" ${gameNodeItem.nodeContent!!.quantity} ").setBold()
                        .setForegroundColor(green)
                        .append("学分")
                        .create()
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
            }

        }

        // Knowledge points appear only after answering, and only when the text is non-empty.
        tvAnswerTips.run {
            goneIf {
                when {
                    isAnswered() -> questionContent.knowledgePoints.isNullOrEmpty()
                    else -> true
                }
            }
            text = questionContent.knowledgePoints.toString()
        }
        tvPush.run {
            goneIf {
                isAnswered()
            }
        }
        // The tag text follows isSingle and shows the single-choice label or the multiple-choice
        // label.
        tvtag.text = when {
            isSingle() -> {
                "单选"
            }

            else -> {
                "多选"
            }
        }
        rvContent.adapter?.notifyDataSetChanged()
    }

    /**
     * A pass requires the picked set to equal the set of correct options: the sizes must match and
     * every pick must be correct. For example, with A and C correct, picking A and C passes,
     * picking A alone fails on size, and picking A and B fails because B is not correct. An empty
     * pick only shows a toast and returns, with no grading and no callback.
     */
    internal fun checkAnswer() {
        val models =
            questionContent.answerList.filter { it.isSelect == 1 }
        if (models.isEmpty()) {
            toast("请选择你的答案")
            return
        }
        val answerOption =
            questionContent.answerList.filter { it.isTrue }
        val isOk = answerOption.size == models.size
                && models.all { answerOption.contains(it) }
        questionContent.answeredResult = (if (isOk) 1 else -1)
        (context as? IGameControl)?.control()?.run {
            when {
                isOk -> playAnsweredTruth()
                else -> playAnsweredWrong()
            }
        }
        (context as? IFdSound)?.soundPool()?.run {
            when {
                isOk -> playAnsweredTruth()
                else -> playAnsweredWrong()
            }
        }
        // The refresh runs before the callback, so the caller sees a popup that already shows its
        // result.
        refreshQuestion()
        answerCallback?.invoke()
    }
}
