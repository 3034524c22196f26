/*
 * Binds circle posts: author avatar, name, time and text, then media chosen by content type (1
 * text only, 3 one video with a sized thumbnail, anything else a three-column image grid), then
 * like and comment counters. Avatar, like, more and share taps go to the item-child click
 * listener. The video area opens a player, and grid images open PhotoViewActivity. setLikeView
 * flips a post's like state on the item itself and redraws one row through setLikeViewChange,
 * which convert also uses, so both paths show the same state.
 */
package com.alnolio.app.msg.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrovan.commonlib.feature.videov2.SimplePlayerKt;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.alnolio.app.R;
import com.alnolio.app.msg.activity.PhotoViewActivity;
import com.alnolio.app.msg.bean.BeautyCircleVo;
import com.alnolio.app.msg.bean.LikeEnableVo;
import com.alnolio.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 朋友圈 笔记 适配器
 */
public class NoteAdapter extends BaseQuickAdapter<BeautyCircleVo.BeautyCircle, BaseViewHolder> {
    /**
     * Defaults to true. When false, convert hides the more icon with INVISIBLE, so the row keeps
     * its space.
     */
    private boolean isShowMore = true;

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public NoteAdapter(int layoutResId, List<BeautyCircleVo.BeautyCircle> arrayList) {
        super(layoutResId, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder holder, BeautyCircleVo.BeautyCircle bcgVo) {
        CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
        GlideUtil.setImage(bcgVo.getAccountIcon(), ivAvatar, R.mipmap.icon_default_avatar);
        holder.addOnClickListener(R.id.iv_avatar);
        holder.setText(R.id.tv_name, bcgVo.getNickName());
        holder.setText(R.id.tv_time, bcgVo.getReleaseTime());
        holder.setText(R.id.tv_content, bcgVo.getTextContent());
        ImageView iv_pic = holder.getView(R.id.iv_video);
        RelativeLayout rl_pic = holder.getView(R.id.ll_video);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        int contentType = bcgVo.getContentType();
        //        仅文字
        if (contentType == 1) {
            recyclerView.setVisibility(View.GONE);
            rl_pic.setVisibility(View.GONE);
        } else if (contentType == 3) {
            //                视频
            recyclerView.setVisibility(View.GONE);
            rl_pic.setVisibility(View.VISIBLE);
            // resourceUrl is a semicolon-separated list. Only its first entry is played, and only
            // the first thumbnail is shown.
            String[] split = bcgVo.getResourceUrl().split(";");
            ArrayList<String> urlList = new ArrayList<>(Arrays.asList(split));
            String resourceUrl = bcgVo.getThumbnailUrl().split(";")[0];
            int videoThumbnailWidth = bcgVo.getVideoThumbnailWidth();
            int videoThumbnailHigh = bcgVo.getVideoThumbnailHigh();
            // A zero width or height means the size is unknown, so the thumbnail loads without a
            // size override.
            if (videoThumbnailWidth == 0 || videoThumbnailHigh == 0) {
                GlideUtil.setImage(resourceUrl, iv_pic, R.mipmap.default_img);
            } else {
                // Bounds scale with screen width. Example: width 1080 gives max edge
                // (int)556.875=556 and min edge (int)256.5=256.
                ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(
                        videoThumbnailWidth,
                        videoThumbnailHigh,
                        getImageMaxEdge(),
                        getImageMinEdge());
                GlideUtil.setImageOverrideSize(resourceUrl, iv_pic, R.mipmap.default_img, imageSize.width, imageSize.height);
            }
            rl_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimplePlayerKt.play(urlList.get(0), mContext);
                }
            });
        } else {
            //                图文
            recyclerView.setVisibility(View.VISIBLE);
            rl_pic.setVisibility(View.GONE);
            // A new layout manager and child adapter are created on every bind, so a recycled row
            // never keeps the previous post's images.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Thumbnails fill the grid, and full URLs open on tap. The tapped grid position
            // indexes resourceUrlList, so both lists must be in the same order.
            String[] thumbnailUrl = bcgVo.getThumbnailUrl().split(";");
            ArrayList<String> thumbnailUrlList = new ArrayList<>(Arrays.asList(thumbnailUrl));
            String[] resourceUrl = bcgVo.getResourceUrl().split(";");
            ArrayList<String> resourceUrlList = new ArrayList<>(Arrays.asList(resourceUrl));
            SingleImageAdapter singleImageAdapter = new SingleImageAdapter(R.layout.item_single_image, thumbnailUrlList);
            singleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoViewActivity.startImageList(mContext, position, resourceUrlList);
                }
            });
            // Passes touches on the grid to the row view, so the row's own touch handling also
            // reacts when the grid is touched.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
            recyclerView.setAdapter(singleImageAdapter);

        }
        holder.addOnClickListener(R.id.ll_liked);
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.ll_item_note_share);

        ImageView iv_more = holder.getView(R.id.iv_more);
        if (isShowMore) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.INVISIBLE);
        }
        String dianPing = mContext.getString(R.string.ping_lun);
        TextView tv_comment_dianzan_bg_comment = holder.getView(R.id.tv_comment);
        // A count above zero shows the number. Zero or less shows the ping_lun string instead.
        int commentCount = bcgVo.getCommentCount();
        if (commentCount > 0) {
            tv_comment_dianzan_bg_comment.setText(String.valueOf(commentCount));
        } else {
            tv_comment_dianzan_bg_comment.setText(dianPing);
        }

        TextView textView = holder.getView(R.id.tv_liked);
        ImageView heart = holder.getView(R.id.iv_liked);
        setLikeViewChange(bcgVo, textView, heart);


    }

    /**
     * Flips the like state stored on the post. An empty likesId means not liked: the new id from
     * newData is stored and the count goes up by one. Otherwise the id is cleared and the count
     * goes down by one. Example: count 4, not liked → 5 and liked; again → 4. view must be the row
     * containing tv_liked and iv_liked.
     */
    public void setLikeView(LikeEnableVo newData, BeautyCircleVo.BeautyCircle circle, View view) {

        int likesCount = circle.getLikesCount();
        if (TextUtils.isEmpty(circle.getLikesId())) {
            circle.setLikesId(newData.getLikeId());
            likesCount = likesCount + 1;
        } else {
            circle.setLikesId(null);
            likesCount = likesCount - 1;
        }
        circle.setLikesCount(likesCount);
        setLikeViewChange(circle, view.findViewById(R.id.tv_liked), view.findViewById(R.id.iv_liked));

    }

    /**
     * The heart icon follows whether likesId is empty. The label shows the count when it is above
     * zero, and the dian_zan string otherwise.
     */
    private void setLikeViewChange(BeautyCircleVo.BeautyCircle circle, TextView textView, ImageView heart) {
        String likesId = circle.getLikesId();
        int likesCount = circle.getLikesCount();
        String dianZan = mContext.getString(R.string.dian_zan);
        if (TextUtils.isEmpty(likesId)) {
            heart.setImageResource(R.mipmap.icon_unlike);
        } else {
            heart.setImageResource(R.mipmap.icon_liked);
        }
        if (likesCount > 0) {
            textView.setText(String.valueOf(likesCount));
        } else {
            textView.setText(dianZan);
        }
    }

    private OnNoteAdapterBlankClickListener mOnNoteAdapterBlankClickListener;

    public void setmOnNoteAdapterBlankClickListener(OnNoteAdapterBlankClickListener onNoteAdapterBlankClickListener) {
        mOnNoteAdapterBlankClickListener = onNoteAdapterBlankClickListener;
    }

    public interface OnNoteAdapterBlankClickListener {
        void setCallBack(int position);
    }

    /**
     * 根据屏幕宽度，计算自适应后的缩略图尺寸
     */
    public static int getImageMaxEdge() {
        // Fractions of the current screen width, truncated to whole pixels; see the example in
        // convert.
        return (int) (0.515625 * ScreenUtil.screenWidth);
    }

    public static int getImageMinEdge() {
        return (int) (0.2375 * ScreenUtil.screenWidth);
    }

    /**
     * Gives every view the same width and height. Each view must already have layout params, since
     * they are read and changed in place.
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
}
