// Stand-in for OpenImage: builds a viewer session (items, start position, click listener, video page maker, style)
// and opens it in StandardOpenImageActivity or the class given with setOpenImageActivityCls.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.OnItemClickListener;
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OpenImage {
    static final String KEY_SESSION = "open_image_session";
    static final Map<String, Session> sessions = new HashMap<>();

    static class Session {
        final List<OpenImageUrl> items = new ArrayList<>();
        int clickPosition;
        OnItemClickListener onItemClickListener;
        VideoFragmentCreate videoFragmentCreate;
        ImageView.ScaleType srcScaleType;
        boolean showDownload;
        int style;
    }

    private final Context context;
    private final Session session = new Session();
    private Class<?> activityCls = StandardOpenImageActivity.class;
    private RecyclerView clickRecyclerView;
    private SourceImageViewIdGet<? extends OpenImageUrl> sourceImageViewIdGet;
    private boolean noneClickView;
    private int clickViewPosition;
    private boolean wechatExitFillInEffect;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    public OpenImage setOpenImageActivityCls(Class<?> cls) { activityCls = cls; return this; }
    /** No source view to animate from. */
    public OpenImage setNoneClickView() { noneClickView = true; return this; }
    /** The RecyclerView the viewer was opened from, and the id of each item's thumbnail. */
    public OpenImage setClickRecyclerView(RecyclerView recyclerView, SourceImageViewIdGet<? extends OpenImageUrl> idGet) {
        // Stored but never read in this stub, so the viewer neither opens from nor closes back to
        // this thumbnail, unlike the library, which animates between the list item and the viewer.
        clickRecyclerView = recyclerView;
        sourceImageViewIdGet = idGet;
        return this;
    }
    public OpenImage setVideoFragmentCreate(VideoFragmentCreate create) { session.videoFragmentCreate = create; return this; }
    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean autoSetScaleType) { session.srcScaleType = scaleType; return this; }
    /**
     * Stored but never read in this stub, so the exit effect it names is never played, unlike in
     * the library.
     */
    public OpenImage setWechatExitFillInEffect(boolean effect) { wechatExitFillInEffect = effect; return this; }
    public OpenImage setOpenImageStyle(int style) { session.style = style; return this; }
    public OpenImage setShowDownload() { session.showDownload = true; return this; }
    public OpenImage setOnItemClickListener(OnItemClickListener listener) { session.onItemClickListener = listener; return this; }
    public OpenImage setClickPosition(int position) { session.clickPosition = position; return this; }
    /** position: of the item in the list; viewPosition: of its row in the click RecyclerView (header rows counted). */
    public OpenImage setClickPosition(int position, int viewPosition) { session.clickPosition = position; clickViewPosition = viewPosition; return this; }

    public OpenImage setImageUrlList(List<? extends OpenImageUrl> list) {
        session.items.clear();
        session.items.addAll(list);
        return this;
    }

    public OpenImage setImageUrlList(List<String> urls, MediaType type) {
        session.items.clear();
        for (String url : urls) {
            session.items.add(new OpenImageUrl() {
                @Override public String getImageUrl() { return url; }
                @Override public String getVideoUrl() { return url; }
                @Override public String getCoverImageUrl() { return url; }
                @Override public MediaType getType() { return type; }
            });
        }
        return this;
    }

    public void show() {
        if (session.items.isEmpty()) return;
        String key = UUID.randomUUID().toString();
        sessions.put(key, session);
        Intent intent = new Intent(context, activityCls).putExtra(KEY_SESSION, key);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
