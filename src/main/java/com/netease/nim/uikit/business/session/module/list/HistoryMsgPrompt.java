package com.netease.nim.uikit.business.session.module.list;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.databinding.NimHistoryMessageTipLayoutBinding;

/**
 * "N条新消息" at the top of the message list, for unread messages above what is on screen; a tap
 * jumps to the first of them and hides the prompt.
 */
public class HistoryMsgPrompt {

    public interface JumpToHistoryMsgListener {
        void jumpToHistoryMsg();
    }

    private final NimHistoryMessageTipLayoutBinding binding;
    private final int count;
    private JumpToHistoryMsgListener listener;

    public HistoryMsgPrompt(Activity activity, View rootView, RecyclerView messageListView, MsgAdapter adapter, int count, Handler handler) {
        this.count = count;
        ViewGroup container = rootView.findViewById(R.id.message_activity_list_view_container);
        binding = NimHistoryMessageTipLayoutBinding.inflate(activity.getLayoutInflater(), container, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        container.addView(binding.getRoot(), params);
        binding.getRoot().setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(v -> {
            binding.getRoot().setVisibility(View.GONE);
            if (listener != null) {
                listener.jumpToHistoryMsg();
            }
        });
    }

    public void setJumpToHistoryMsgListener(JumpToHistoryMsgListener listener) {
        this.listener = listener;
    }

    public void show() {
        binding.historyMessageTipTextView.setText(binding.getRoot().getContext()
                .getString(R.string.history_message_count, count > 99 ? "99+" : String.valueOf(count)));
        binding.getRoot().setVisibility(View.VISIBLE);
    }
}
