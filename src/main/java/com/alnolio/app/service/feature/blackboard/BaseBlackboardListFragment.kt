/*
 * Shows blackboard posts and theme cards together in a two-column staggered RecyclerView, with
 * each row's layout picked by the type of its model. Subclasses provide the RecyclerView and
 * bindData, and may override the post click handler, whether the theme strip shows, or the whole
 * create and bind handlers. initView leads to initBlackboardListRv, which registers one layout per
 * model class, attaches tap handlers when rows are created and fills views when they are bound.
 * formatWan shortens the like and content counts for both row types.
 */
package com.alnolio.app.service.feature.blackboard

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.core.ui.widget.leftDrawable
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.getDp
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.media.RemoteImageLinkThumbnailUtil
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.RvItemBlackBoardBinding
import com.alnolio.app.service.databinding.RvItemBlackBoardThemeBinding
import com.alnolio.app.service.entity.BlackBoardItem
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity
import kotlin.math.floor
import kotlin.math.roundToInt

abstract class BaseBlackboardListFragment : Fragment() {
    abstract fun bindData(blackBoardItems: List<BlackBoardItem>)
    abstract val blackboardListRv: RecyclerView

    /**
     * Left null, post rows do nothing on tap in the default create handler; theme rows always open
     * ThemeActivity.
     */
    protected open val itemClick: ((BlackBoardItem) -> Unit)? = null
    protected open val shouldThemeTitle = true
    /**
     * Overriding itemOnBind or itemCreate replaces the default handler entirely rather than adding
     * to it, so an override must handle both row types itself.
     */
    protected open val itemOnBind: (BindingAdapter.BindingViewHolder.() -> Unit)? = null

    protected open val itemCreate: (BindingAdapter.BindingViewHolder.(Int) -> Unit)? = null

    /**
     * Reads blackboardListRv through initBlackboardListRv, so that property must already be usable
     * when a subclass calls this.
     */
    protected open fun initView() {
        initBlackboardListRv()
    }

    protected open fun initBlackboardListRv() {
        blackboardListRv.staggered(2).setup { rv ->
            (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            val screenWidth = rv.context.getScreenWidth()
            // Column width: half the screen after subtracting 24dp; for example a 1080 px screen
            // at density 3 gives (1080 - 72) / 2 = 504 px, which later sizes each cover.
            val itemWidth = (screenWidth - 24.getDp()) / 2
            // Applies the same 4dp margin on all four sides of every item.
            SizeUtils.dp2px(4F).also {
                rv.marginDecoration(it, it, it, it)
            }
            addType<BlackBoardItem>(R.layout.rv_item_black_board)
            addType<BlackBoardThemeInfo>(R.layout.rv_item_black_board_theme)
            onCreate(itemCreate ?: {
                when (this.itemViewType) {
                    R.layout.rv_item_black_board -> {
                        // Taps are throttled with an 800 ms interval; the model is read at tap
                        // time, so a recycled holder reports its current item.
                        this.itemView.clickSingle(intervalTime = 800) {
                            val model = getModel<BlackBoardItem>()
                            itemClick?.invoke(model)
                        }
                    }

                    R.layout.rv_item_black_board_theme -> {
                        this.itemView.clickSingle(intervalTime = 800) {
                            val model = getModel<BlackBoardThemeInfo>()
                            ThemeActivity.start(requireContext(), model.themeId)
                        }
                    }
                }
            })

            // Each binding type is tried in turn; only the one matching the item's layout is applied
            onBind(itemOnBind ?: {
                getBindingOrNull<RvItemBlackBoardBinding>()?.let { binding ->
                    val model = getModel<BlackBoardItem>()
                    // The strip shows only when a theme title exists and the subclass allows it;
                    // invisible rather than gone keeps its space, so card heights stay the same.
                    if (!model.themeTitle.isNullOrEmpty() && shouldThemeTitle) {
                        binding.rlTheme.setBackgroundColor(Color.parseColor("#77FFFFFF"))
                        binding.tvThemeTag.visible()
                        binding.tvThemeTitle.visible()
                        binding.tvThemeTitle.text = model.themeTitle
                    } else {
                        binding.rlTheme.setBackgroundColor(0)
                        binding.tvThemeTag.invisible()
                        binding.tvThemeTitle.invisible()
                    }
                    binding.tvThemeTitle.text = model.themeTitle
                    binding.tvTitle.text = model.title()

                    val ivCover = binding.ivCover
                    val lp = ivCover.layoutParams
                    // Height is width divided by ratio, clamped to 0.5..2: with width 504, ratio
                    // 1.5 gives 336, ratio 4 clamps to 2 and gives 252, and ratio 0.2 clamps to
                    // 0.5 and gives 1008.
                    lp.height = (itemWidth / model.ratio().coerceIn(0.5f, 2f)).roundToInt()
                    ivCover.layoutParams = lp
                    ivCover.load(RemoteImageLinkThumbnailUtil.generateThumbnailHalfScreenWidth(model.picUrl)) {
                        placeholder(R.drawable.img_default_icon)
                        error(R.drawable.img_default_icon)
                        // Binding the request to the view lifecycle cancels it once the fragment's
                        // view is destroyed.
                        lifecycle(
                            viewLifecycleOwner
                        )
                    }

                    // When several flags are set, answer wins over vote, and vote over PK; with
                    // none set the label is hidden below.
                    binding.tvAnswer.text = when {
                        model.isAnswer -> "答题"
                        model.isVote -> "投票"
                        model.isPk -> "PK"
                        else -> ""
                    }
                    binding.tvAnswer.goneIf {
                        !model.isPk && !model.isVote && !model.isAnswer
                    }
                    binding.ivPlay.goneIf { !model.isVideo }
                    // A null like count is shown as 0.
                    binding.tvLike.text = formatWan(model.likeCount ?: 0)
                    binding.ivIcon.load(data = model.iconUrl) {
                        placeholder(R.drawable.ic_avatar_default)
                        error(R.drawable.ic_avatar_default)
                        transformations(CircleCropTransformation())
                    }
                    // The avatar and like count appear only for user posts.
                    binding.ivIcon.goneIf { !model.isUser }
                    binding.tvLike.visibleIf { model.isUser }
                    binding.tvLike.leftDrawable(
                        if (model.isLike) R.drawable.ic_blackboard_heart_solid else R.drawable.ic_blackboard_heart_hollow
                    )
                }

                getBindingOrNull<RvItemBlackBoardThemeBinding>()?.let { binding ->
                    val model = getModel<BlackBoardThemeInfo>()
                    binding.tvThemeContent.text = model.title
                    binding.ivThemeIcon.load(data = model.picUrl) {
                        placeholder(R.drawable.img_default_icon)
                        error(R.drawable.img_default_icon)
                        transformations(RoundedCornersTransformation(12.getDp().toFloat()))
                    }
                    binding.tvThemeCount.text = "${formatWan(model.contentCount)}条内容"
                    binding.tvActivityTag.goneIf { !model.hasReward }
                }
                // The lambda must end in Unit, because otherwise its last expression would be the
                // let result.
                Unit
            })
        }
    }

    /**
     * At 10000 and above, the value is truncated to tenths of ten thousand: 12345 gives
     * floor(12.345) = 12, then 1.2, so the result is "1.2w+", and 99999 gives "9.9w+", which never
     * rounds up.
     */
    fun formatWan(number: Int): String {
        return if (number < 10000) {
            number.toString()
        } else {
            val formatted = floor(number.toFloat() / 1000).toFloat() / 10.0
            "${"%.1f".format(formatted)}w+"
        }
    }

}
