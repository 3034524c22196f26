/*
 * Binds a list of image URLs, choosing between a plain image view and a sized video thumbnail view
 * according to the message type given to setViewType. setViewType and setShowPlayer store
 * adapter-wide state that every bind reads, so they must be called before the rows are bound;
 * until then width and height are 0.
 */
package com.alnolio.app.msg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.alnolio.app.R;
import com.alnolio.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class SingleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int viewType;
    private int height;
    private int width;
    private boolean isShowPlayer;


    public void setViewType(int viewType, int height, int width) {
        this.viewType = viewType;
        this.height = height;
        this.width = width;
    }

    public void setShowPlayer(boolean showPlayer) {
        isShowPlayer = showPlayer;
    }

    public SingleImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.itemView.getContext();
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // Only one of the two image views is visible in each mode, so registering clicks on both
        // at the end still leaves a single clickable target. The thumbnail size is computed from
        // the stored width and height and the two edge limits below.
        if (viewType == MsgTypeEnum.video.getValue()) {
            helper.setGone(R.id.iv_video_default, true);
            helper.setGone(R.id.iv_avatar, false);

            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(width, height, getImageMaxEdge(), getImageMinEdge());
            GlideUtil.setImageOverrideSize(item, (ImageView) helper.getView(R.id.iv_video_default),
                    R.mipmap.default_img, imageSize.width, imageSize.height);
        } else {
            helper.setGone(R.id.iv_video_default, false);
            helper.setGone(R.id.iv_avatar, true);
            GlideUtil.setImage(item, iv_avatar, R.mipmap.default_img);
        }
        ImageView iv_player = helper.getView(R.id.iv_player);
        if (isShowPlayer) {
            iv_player.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            iv_player.setVisibility(View.INVISIBLE);
        }
        helper.addOnClickListener(R.id.iv_avatar, R.id.iv_video_default);
    }

    // the max edge is relative to screen width
    public static int getImageMaxEdge() {
        // With a 1080-pixel screen width this gives (int) 556.875 = 556, and the minimum edge
        // below gives (int) 256.5 = 256.
        return (int) (0.515625 * ScreenUtil.screenWidth);
    }

    // the min edge is relative to screen width
    public static int getImageMinEdge() {
        return (int) (0.2375 * ScreenUtil.screenWidth);
    }

}
