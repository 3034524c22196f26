/*
 * Builds a full-screen picture review screen in code: a ViewPager2 of pictures above a bar with
 * delete, a position label and done. The picture list comes from MediaSelectionViewModel, shared
 * with the activity through activityViewModels. Each change to that list resubmits the pages and
 * refreshes the label. Deleting goes back through removeMedia, so the pages change only by way of
 * that observer. Done, or a list that becomes empty, ends the host activity through finishWith,
 * with the remaining Uris as the result or as cancelled.
 */
package com.alnolio.medias.media

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alnolio.medias.extras.EditorExtras
import com.bumptech.glide.Glide

/**
 * Shows the pictures one page each, with the position, a delete and a done action. Done returns
 * the remaining pictures to the caller; with none left the editor closes as cancelled.
 */
class MediaReviewFragment : Fragment() {

    /**
     * Scoped to the activity, so this is the same list that the activity and its other fragments
     * fill.
     */
    private val viewModel: MediaSelectionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val pager = ViewPager2(context)
        val adapter = PageAdapter()
        pager.adapter = adapter
        val position = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        // Removes the picture on the current page. The list drops the first entry equal to it, and
        // Media compares by Uri, so with a duplicate Uri the earlier copy goes. Nothing happens
        // when the list is null or the page index is out of range.
        val delete = action("删除") {
            viewModel.medias.value?.getOrNull(pager.currentItem)?.let { viewModel.removeMedia(it) }
        }
        val done = action("完成") { finishWith(viewModel.medias.value.orEmpty().map { it.uri }) }
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(delete)
            addView(position, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(done)
        }
        // The label is the 1-based page over the count: current item 0 of 3 shows 1/3. With no
        // pages it is blank.
        fun showPosition() {
            val size = adapter.itemCount
            position.text = if (size == 0) "" else "${pager.currentItem + 1}/$size"
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(p: Int) = showPosition()
        })
        // An empty list, including the one the view model starts with, closes the activity as
        // cancelled before any page is shown.
        viewModel.medias.observe(viewLifecycleOwner) { medias ->
            if (medias.isEmpty()) {
                finishWith(emptyList())
                return@observe
            }
            adapter.submit(medias)
            showPosition()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun action(text: String, onClick: () -> Unit) = TextView(requireContext()).apply {
        this.text = text
        setTextColor(Color.WHITE)
        textSize = 16f
        // 16 dp in pixels, e.g. 32 at density 2.0.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { onClick() }
    }

    private fun finishWith(uris: List<Uri>) {
        // A fragment that is no longer attached has no activity, so it returns without setting a
        // result.
        val activity = activity ?: return
        if (uris.isEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED)
        } else {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(EditorExtras.MUL_OUTPUT_URI, ArrayList(uris))
            )
        }
        activity.finish()
    }

    private class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<Media> = emptyList()

        fun submit(medias: List<Media>) {
            items = medias
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder always makes an ImageView the item root.
            Glide.with(holder.itemView).load(items[position].uri).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        fun newInstance(): MediaReviewFragment = MediaReviewFragment()
    }
}
