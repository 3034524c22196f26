/*
 * Shows a bubble popup attached to a sticker, with the sticker's image and two actions: move it to
 * first or delete it. Each action builds the same three multipart text parts (sticker id, current
 * user id, action type) and passes them to delete, which sends them through IMApiManager.sortEmoji
 * while a loading popup is shown. On success, StickerManager reloads its data and the delete
 * listener receives the original item, whichever action was chosen. The popup dismisses itself
 * right after starting the request, so the request callbacks run after it has closed.
 */
package com.netease.nim.uikit.custom.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.melrovan.commonlib.UserManager;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.StickerItem;
import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nim.uikit.custom.http.IMApiManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StickerPop extends BubbleAttachPopupView {


    /**
     * Must be set through the two-argument constructor, because onCreate reads it and its emoji
     * bean with no null check.
     */
    private StickerItem stickerItem;

    public StickerPop(@NonNull Context context) {
        super(context);
    }

    public StickerPop(@NonNull Context context, StickerItem stickerItem) {
        this(context);
        this.stickerItem = stickerItem;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_sticker_pop;
    }

    private OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivSticker = findViewById(R.id.iv_sticker);
        TextView tvToFirst = findViewById(R.id.tv_to_first);
        TextView tvDelete = findViewById(R.id.tv_delete);
        // The image is loaded from the sticker's remote URL each time the popup is created.
        Glide.with(getContext()).load(stickerItem.getEmojiItemBean().getOssUrl()).into(ivSticker);
        tvToFirst.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, RequestBody> params = new HashMap<>();
                // A missing user id is sent as an empty text part rather than left out, so the
                // request always carries all three fields.
                String userId = UserManager.INSTANCE.getUserId() != null ? UserManager.INSTANCE.getUserId() : "";
                params.put("emoticonId", RequestBody.create(MediaType.parse("text/plain"), stickerItem.getEmojiItemBean().getId()));
                params.put("userId", RequestBody.create(MediaType.parse("text/plain"), userId));
                // Only this type value differs from the delete handler below; the server uses it
                // to pick the operation.
                params.put("type", RequestBody.create(MediaType.parse("text/plain"), "moveToFirst"));
                delete(params);
                // Dismissing here does not cancel the request; its callbacks still fire and drive
                // the loading popup and listener.
                dismiss();
            }
        });

        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, RequestBody> params = new HashMap<>();
                String userId = UserManager.INSTANCE.getUserId() != null ? UserManager.INSTANCE.getUserId() : "";
                params.put("emoticonId", RequestBody.create(MediaType.parse("text/plain"), stickerItem.getEmojiItemBean().getId()));
                params.put("userId", RequestBody.create(MediaType.parse("text/plain"), userId));
                params.put("type", RequestBody.create(MediaType.parse("text/plain"), "delete"));
                delete(params);
                dismiss();
            }
        });
    }

    /**
     * Loading popup, created lazily on the first subscribe and reused for any later request from
     * this popup.
     */
    private BasePopupView loading;

    /**
     * Sends either action, since the type part inside params selects it; the name covers both
     * reorder and delete.
     */
    private void delete(Map<String, RequestBody> params) {
        IMApiManager imApiManager = IMApiManager.getInstance(getContext());
        // With no API manager, the request is dropped silently: no loading popup, no listener
        // call.
        if (imApiManager == null) {
            return;
        }

        imApiManager.sortEmoji(params, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Reuse avoids stacking a new loading popup on each request when the same
                // StickerPop issues several.
                if (loading == null) {
                    loading = new XPopup.Builder(getContext()).asLoading();
                }
                loading.show();
            }

            @Override
            public void onNext(Boolean value) {
                Log.e("wxxxxxxxxxxxxx", "emoji update success");
                // Reloading first means that by the time the listener runs, StickerManager already
                // holds the new order or the removal.
                StickerManager.getInstance().refreshData();
                if (onItemDeleteListener != null) onItemDeleteListener.onDelete(stickerItem);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure only the loading popup closes; the listener is not told, so callers
                // see no change.
                if (loading != null) loading.dismiss();
            }

            @Override
            public void onComplete() {
                // Also closes the loader after a successful onNext, since the success branch
                // itself never dismisses it.
                if(loading != null) loading.dismiss();
            }
        });
    }


    public interface OnItemDeleteListener {
        void onDelete(StickerItem stickerItem);
    }

}
