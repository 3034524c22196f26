package com.netease.nim.uikit.business.session.module.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages of a session, each shown by the row holder that {@link MsgViewHolderFactory} picks.
 * A time line is shown above a message sent more than five minutes after the one before it.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000L;

    public interface ViewHolderEventListener {
        /** The red mark of a failed message was tapped. */
        void onFailedBtnClick(IMMessage message);
    }

    private final Map<Class<? extends MsgViewHolderBase>, Integer> holderTypes = new HashMap<>();
    private final Map<String, Float> progresses = new HashMap<>();
    private final Container container;
    private ViewHolderEventListener eventListener;
    private boolean multiSelectedMode;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        this.container = container;
    }

    @Override
    protected int getViewType(IMMessage message) {
        Class<? extends MsgViewHolderBase> holder = MsgViewHolderFactory.getViewHolderByType(message);
        Integer type = holderTypes.get(holder);
        if (type == null) {
            type = holderTypes.size();
            holderTypes.put(holder, type);
            addItemType(type, R.layout.nim_message_item, holder);
        }
        return type;
    }

    public boolean needShowTime(IMMessage message) {
        int index = mData.indexOf(message);
        return index <= 0 || message.getTime() - mData.get(index - 1).getTime() > SHOW_TIME_INTERVAL;
    }

    /** Upload/download progress of a message's attachment, 0..1. */
    public float getProgress(IMMessage message) {
        Float progress = progresses.get(message.getUuid());
        return progress == null ? 0 : progress;
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public boolean isMultiSelectedMode() {
        return multiSelectedMode;
    }

    public void setMultiSelectedMode(boolean multiSelectedMode) {
        this.multiSelectedMode = multiSelectedMode;
        notifyDataSetChanged();
    }

    /** Flashes a row (a message jumped to). */
    public void highlightViewHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        View row = viewHolder.itemView;
        ObjectAnimator animator = ObjectAnimator.ofArgb(row, "backgroundColor", 0x00000000, 0x338a5cd8, 0x00000000);
        animator.setDuration(1200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                row.setBackground(null);
            }
        });
        animator.start();
    }

    public Container getContainer() {
        return container;
    }
}
