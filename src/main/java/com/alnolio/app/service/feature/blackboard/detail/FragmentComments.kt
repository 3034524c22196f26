/*
 * Shows the comment list of a blackboard item in a RecyclerView, fed by a VmBlackBoard shared at
 * activity scope. Each emission of vm.comments replaces the list on page 1 or appends on later
 * pages, and the last comment's id is written back to vm.lastCommentsId. A comment posted through
 * LiveEventBus is inserted at the top, and the enclosing NestedScrollView is then scrolled so that
 * row sits at its middle. Row binding loads avatars and picture attachments with Glide and caches
 * the sized picture on the model; tapping the like area toggles the like through
 * vm.changeCommentZan.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.getDp
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentCommentsBinding
import com.alnolio.app.service.databinding.RvItemBlackBoardCommentBinding
import com.alnolio.app.service.entity.HbbComment
import com.alnolio.app.service.entity.IBBComment
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import kotlin.math.roundToInt

class FragmentComments : Fragment() {
    private lateinit var binding: FragmentCommentsBinding
    /**
     * Scoped to requireActivity(), so the instance is created on first access and must not be
     * touched before the fragment is attached.
     */
    private val vm by lazy {
        ViewModelProvider(requireActivity()).get(VmBlackBoard::class.java)
    }
    private var maxWidth = 0
    override fun onAttach(context: Context) {
        super.onAttach(context)
        maxWidth = context.getScreenWidth() / 2
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is assigned here, before onViewCreated and every later callback
        // read it.
        binding = FragmentCommentsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so a recreated view registers a fresh observer. An empty
        // list leaves the previous lastCommentsId in place.
        vm.comments.observe(viewLifecycleOwner) {
            bindData(it)
            if (it.isNotEmpty()) {
                val iBBComment = it.last()
                vm.lastCommentsId = iBBComment.commentId
            }
        }
        binding.emptyView.tvEmptyMsg.text = "暂无评论"
        // Running this after observe() is enough: LiveData only delivers once the view lifecycle
        // is STARTED, which comes after onViewCreated returns, so the adapter exists before the
        // first bindData.
        initRv()
    }

    private fun initRv() {
        binding.rvComments.linear().setup { rv ->
            val rect = Rect()
            val drawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.sr_shape_line) ?: return@setup

            val dp8 = SizeUtils.dp2px(8f)
            // Half of 8dp, using integer division. At 3x density, 8dp = 24 px, so dp4 = 12, which
            // gives a top of 60 px, a bottom of 36 px and 48 px on each side.
            val dp4 = SizeUtils.dp2px(8f) / 2
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = dp4 * 5
                    outRect.bottom = dp4 * 3
                    outRect.left = dp8 * 2
                    outRect.right = dp8 * 2
                }

                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDraw(c, parent, state)
                    c.save()
                    // The divider runs from 64dp in from the left to 16dp short of the right edge.
                    // The clip keeps it inside the list's vertical padding.
                    val left = dp8 * 8
                    val right = parent.width - dp8 * 2
                    c.clipRect(
                        left,
                        parent.paddingTop,
                        right,
                        parent.height - parent.paddingBottom
                    )

                    // The last attached child is skipped, so no divider is drawn under the final
                    // visible row. Each divider is placed flush with the bottom of its row's
                    // decorated bounds, shifted by translationY so it follows item animations.
                    val childCount = parent.childCount - 1
                    for (i in 0 until childCount) {
                        val child = parent.getChildAt(i)
                        parent.getDecoratedBoundsWithMargins(child, rect)
                        val bottom = rect.bottom + child.translationY.roundToInt()
                        val top = bottom - drawable.intrinsicHeight
                        drawable.setBounds(left, top, right, bottom)
                        drawable.draw(c)
                    }
                    c.restore()
                }
            })
            addType<HbbComment>(R.layout.rv_item_black_board_comment)
            // onCreate runs once per view holder, so each listener calls getModel at tap time and
            // acts on whichever comment the recycled holder currently shows.
            onCreate {
                val ivPicContent = itemView.findViewById<ImageView>(R.id.ivPicContent)
                ivPicContent.setOnClickListener { view ->
                    // ignore repeated taps within 800 ms
                    val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    val now = System.currentTimeMillis()
                    if (lastClick is Long && now - lastClick <= 800L) {
                        return@setOnClickListener
                    }
                    // The stored time only advances on an accepted tap. With an accepted tap at
                    // 1000, a tap at 1700 is dropped (700 ≤ 800), and one at 1900 is accepted
                    // (900).
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                    getModel<HbbComment>().urls.showDetailPhoto()
                }
                val llComment = itemView.findViewById<LinearLayout>(R.id.ll_comment)
                llComment.setOnClickListener { view ->
                    // ignore repeated taps within 800 ms
                    val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    val now = System.currentTimeMillis()
                    if (lastClick is Long && now - lastClick <= 800L) {
                        return@setOnClickListener
                    }
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                    val model = getModel<HbbComment>()
                    val binding = getBinding<RvItemBlackBoardCommentBinding>()
                    // The callback receives the updated comment and refreshes the count and icon
                    // the same way onBind does.
                    vm.changeCommentZan(model) {
                        binding.tvCommentZan.text = it.zanCountText()
                        if (it.isZan) {
                            binding.ivCommentZan.setImageResource(R.drawable.sr_ic_zan_yes)
                        } else {
                            binding.ivCommentZan.setImageResource(R.drawable.sr_ic_zan_no)
                        }
                    }
                }
            }
            onBind {
                val binding = getBinding<RvItemBlackBoardCommentBinding>()
                val model = getModel<HbbComment>()
                binding.tvName.text = model.publisherName()
                binding.tvContent.text = model.publisherContent()
                binding.tvTimeAndAddress.text = model.publisherTimeAndAddress()
                Glide.with(this@FragmentComments).load(model.publisherAvatar()).circleCrop()
                    .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default)
                    .into(binding.ivAvatar)

                (binding.ivPicContent.getTag(R.id.ivPicContent) as? CustomTarget<*>)?.let {
                    // A target left from an earlier bind is removed and cleared, so an image
                    // requested for the previous comment can't land on this recycled row.
                    binding.ivPicContent.setTag(R.id.ivPicContent, null)
                    Glide.with(this@FragmentComments).clear(it)
                }
                if (model.urls.isNullOrEmpty()) {
                    binding.ivPicContent.gone()
                } else {
                    binding.ivPicContent.visible()
                    // Once a picture has loaded, the model keeps the drawable and its size, so a
                    // rebind reuses them without a new Glide request.
                    if (model.hasLoadDrawable) {
                        binding.ivPicContent.layoutParams = binding.ivPicContent.layoutParams.apply {
                            width = model.width
                            height = model.height
                        }
                        binding.ivPicContent.setImageDrawable(model.drawable)
                    } else {
                        val target = object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable, transition: Transition<in Drawable>?
                            ) {
                                binding.ivPicContent.setTag(R.id.ivPicContent, null)
                                // The model derives width and height from the drawable, capped by
                                // MAX_PIC_SIZE. These values are applied before the image is set.
                                model.setDrawable(resource, MAX_PIC_SIZE)
                                binding.ivPicContent.layoutParams = binding.ivPicContent.layoutParams.apply {
                                    width = model.width
                                    height = model.height
                                }
                                binding.ivPicContent.setImageDrawable(model.drawable)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                binding.ivPicContent.setTag(R.id.ivPicContent, null)
                                LogUtils.i("load failure" + model.urls)
                                // The model is not updated here, so hasLoadDrawable stays false
                                // and the next bind requests the image again.
                                binding.ivPicContent.setImageResource(R.mipmap.default_img_small)
                            }

                            // Left empty, so the view keeps whatever image it has when Glide
                            // clears this request.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                        // The target is stored before the load starts, so a rebind that happens
                        // before the result arrives can find it and cancel it.
                        binding.ivPicContent.setTag(R.id.ivPicContent, target)
                        Glide.with(this@FragmentComments).load(model.urls).transform(
                            CenterCrop(),
                            RoundedCorners(12.getDp())
                        ).into(target)
                    }
                }

                model.score().run {
                    // The score is hidden when its text is empty or isSubject is 1. The text is
                    // still assigned in both cases.
                    binding.tvScore.goneIf { this.isEmpty() || model.isSubject == 1 }
                    binding.tvScore.text = this
                }

                binding.tvCommentZan.text = model.zanCountText()
                if (model.isZan) {
                    binding.ivCommentZan.setImageResource(R.drawable.sr_ic_zan_yes)
                } else {
                    binding.ivCommentZan.setImageResource(R.drawable.sr_ic_zan_no)
                }
            }
        }
        // Registered inside initRv with viewLifecycleOwner, so each created view observes the
        // event once.
        LiveEventBus.get<HbbComment>("key_hbb_send_comments")
            .observe(viewLifecycleOwner) {
                binding.emptyView.root.gone()
                binding.rvComments.addModels(listOf(it), index = 0)
                // Only filled when no id is stored yet, so an id already set by a loaded page is
                // kept.
                if (vm.lastCommentsId.isNullOrEmpty()) {
                    vm.lastCommentsId = it.commentId
                }
                moveFirstComment()
            }
    }

    private fun bindData(comments: List<IBBComment>) {
        // The empty view only changes on page 1. Appending later pages never shows or hides it.
        if (vm.commentPage == 1) {
            binding.rvComments.models = comments
            binding.emptyView.root.goneIf { comments.isNotEmpty() }
        } else {
            binding.rvComments.addModels(comments)
        }
    }

    private fun moveFirstComment() {
        // If row 0 has no laid-out view, findViewByPosition returns null and nothing scrolls.
        binding.rvComments.layoutManager?.findViewByPosition(0)?.let { view ->
            val rowLocation = intArrayOf(0, 0)
            view.getLocationOnScreen(rowLocation)
            val scrollViewLocation = intArrayOf(0, 0)
            requireActivity().findViewById<NestedScrollView>(R.id.nsv_content)
                .apply {
                    getLocationOnScreen(scrollViewLocation)
                }.apply {
                    // sy is the scroll view's vertical centre in screen coordinates, and the row's
                    // top is scrolled to it. With the scroll view's top at 200 and a height of
                    // 1000, sy is 700: a row at 1500 scrolls by +800, and a row at 300 scrolls by
                    // -400.
                    val sy = scrollViewLocation[1] + height / 2
                    smoothScrollBy(0, rowLocation[1] - sy)
                }
        }
    }

    companion object {
        /**
         * Shared by every instance. A value of 0 means not yet computed, so the first read fills
         * in 110dp, and setting 0 makes the next read compute it again.
         */
        private var picSize = 0
        var MAX_PIC_SIZE: Int
            get() {
                if (picSize == 0) {
                    picSize = SizeUtils.dp2px(110f)
                }
                return picSize
            }
            set(value) {
                picSize = value
            }
    }
}
