/*
 * Shows a list of message pieces, each as a text row or an image row. getItemViewType picks the
 * row type: a list of more than one piece renders every piece as text unless showImage(true) was
 * called, while a single piece follows its own contentType. setData swaps the list and redraws
 * every row, but showImage only stores the flag, so it must come before setData or a refresh.
 * bindAccount hides the avatar on rows that follow a row from the same account.
 */
package com.alnolio.app.msg.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.TimeUtils
import com.netease.nim.uikit.custom.activity.ShowPictureActivity
import com.alnolio.app.R
import com.alnolio.app.msg.bean.NicePieceItem

class NicePieceInnerAdapter(val context: Context, var list: List<NicePieceItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_IMAGE = 1
    }

    private var showImage = false

    /**
     * With 3 pieces and showImage false, an IMAGE piece still gets TYPE_TEXT; with one IMAGE piece
     * it gets TYPE_IMAGE. Types other than TEXT and IMAGE fall back to text.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list.size > 1) {
            //多条
            if (!showImage) {
                //不显示图片全部显示文字
                TYPE_TEXT
            } else {
                //显示图片
                when (list[position].contentType) {
                    "TEXT" -> TYPE_TEXT
                    "IMAGE" -> TYPE_IMAGE
                    else -> TYPE_TEXT
                }
            }
        } else {
            //单条必然显示效果
            when (list[position].contentType) {
                "TEXT" -> TYPE_TEXT
                "IMAGE" -> TYPE_IMAGE
                else -> TYPE_TEXT
            }
        }
    }

    fun setData(list: List<NicePieceItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun showImage(value: Boolean) {
        showImage = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than TYPE_TEXT inflates the image layout.
        if (viewType == TYPE_TEXT) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_piece_text, parent, false)
            holder = PieceTextHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_piece_image, parent, false)
            holder = PieceImageHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        if (holder is PieceTextHolder) {
            bindAccount(bean, position, holder.ivAvatar, holder.tvName)
            // Text rows show msgTime converted to milliseconds and formatted as year and month,
            // while image rows show the raw msgTime string.
            holder.tvTime.text = "${TimeUtils.getDateTimeString(TimeUtils.transTimeToMillSeconds(bean.msgTime), "yyyy-MM")}"
            // A non-TEXT piece drawn as text shows the placeholder "[图片]" instead of its content.
            holder.tvContent.text = if (bean.contentType == "TEXT") bean.content else "[图片]"
        } else if (holder is PieceImageHolder) {
            bindAccount(bean, position, holder.ivAvatar, holder.tvName)
            holder.tvTime.text = bean.msgTime
            // For image pieces, content is the image source for both the thumbnail and the
            // full-screen viewer opened on tap.
            GlideUtils.loadImage(context, bean.content, holder.ivContent)
            holder.ivContent.setOnClickListener {
                ShowPictureActivity.open(context, bean.content)
            }
        }
    }

    private fun bindAccount(bean: NicePieceItem, position: Int, ivAvatar: ImageView, tvName: TextView) {
        val msgAccountInfo = bean.msgAccountInfo
        // getOrNull turns position 0 into null, so the first row always loads its avatar; for
        // accounts A, A, B the avatar loads at rows 0 and 2 and is cleared at row 1.
        val lastAccountId = list.getOrNull(position - 1)?.msgAccountInfo?.accountId
        val currentAccountId = msgAccountInfo?.accountId
        // A null or empty account id never counts as a repeat; clearing rather than skipping drops
        // any avatar that a reused view still shows.
        if (!currentAccountId.isNullOrEmpty() && currentAccountId == lastAccountId) {
            Glide.with(context).clear(ivAvatar)
        } else {
            GlideUtils.loadCircleImage(context, msgAccountInfo?.iconUrl ?: "", ivAvatar)
        }
        tvName.text = msgAccountInfo?.imNick ?: ""
    }

    /**
     * Views are looked up once when the holder is created; both row layouts must provide the
     * avatar, name and time ids.
     */
    class PieceTextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
    }

    class PieceImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val ivContent = itemView.findViewById<ImageView>(R.id.iv_content)
    }
}
