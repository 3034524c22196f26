package com.netease.nim.uikit.business.session.module.list;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat screen: loads the session's history (the latest page, or the pages
 * around an anchor message), loads older pages when scrolled to the top, and follows sent,
 * received, changed and revoked messages.
 */
public class MessageListPanelEx {

    public interface MyOnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private Container container;
    private final View rootView;
    private final boolean recordOnly;
    private final boolean remote;
    private final InputPanel inputPanel;
    private final RecyclerView messageListView;
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    private IMMessage anchor;
    private boolean upScrolling;
    private boolean skipedMsg;
    private boolean keyboardShowed;

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote, InputPanel inputPanel) {
        this.container = container;
        this.rootView = rootView;
        this.anchor = anchor;
        this.recordOnly = recordOnly;
        this.remote = remote;
        this.inputPanel = inputPanel;
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new MsgAdapter(messageListView, items, container);
        adapter.setOnFetchMoreListener(this::loadOlder);
        adapter.setEventListener(message -> {
            message.setStatus(MsgStatusEnum.sending);
            adapter.notifyDataSetChanged();
            NIMClient.getService(MsgService.class).sendMessage(message, true);
        });
        messageListView.setAdapter(adapter);
        messageListView.setOnTouchListener((v, event) -> {
            container.proxy.shouldCollapseInputPanel();
            return false;
        });
        registerObservers(true);
        load(true);
    }

    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        load(anchor == null);
    }

    /** Loads the latest page again and shows the bottom of the list. */
    public void reloadDataOnly() {
        anchor = null;
        skipedMsg = false;
        load(true);
    }

    private void load(boolean toBottom) {
        adapter.fetchMoreEnd(false);
        MsgService service = NIMClient.getService(MsgService.class);
        int count = NimUIKitImpl.getOptions().messageCountLoadOnce;
        if (anchor == null) {
            IMMessage now = MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis() + 1);
            service.queryMessageListEx(now, QueryDirectionEnum.QUERY_OLD, count, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                @Override
                public void onResult(int code, List<IMMessage> result, Throwable exception) {
                    setItems(result, count);
                    if (toBottom) {
                        scrollToBottomNow();
                    }
                }
            });
            return;
        }
        final IMMessage center = anchor;
        service.queryMessageListEx(center, QueryDirectionEnum.QUERY_OLD, count, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> older, Throwable exception) {
                service.queryMessageListEx(center, QueryDirectionEnum.QUERY_NEW, count, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> newer, Throwable exception) {
                        List<IMMessage> all = new ArrayList<>();
                        if (older != null) {
                            all.addAll(older);
                        }
                        all.add(center);
                        if (newer != null) {
                            all.addAll(newer);
                        }
                        setItems(all, count);
                        messageListView.scrollToPosition(indexOf(center.getUuid()));
                    }
                });
            }
        });
    }

    private void setItems(List<IMMessage> messages, int count) {
        items.clear();
        if (messages != null) {
            items.addAll(messages);
        }
        adapter.fetchMoreEnd(messages == null || messages.size() < count);
        adapter.notifyDataSetChanged();
    }

    private void loadOlder() {
        if (items.isEmpty()) {
            adapter.fetchMoreEnd(true);
            return;
        }
        int count = NimUIKitImpl.getOptions().messageCountLoadOnce;
        NIMClient.getService(MsgService.class).queryMessageListEx(items.get(0), QueryDirectionEnum.QUERY_OLD, count, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        adapter.fetchMoreComplete(result);
                        if (result == null || result.size() < count) {
                            adapter.fetchMoreEnd(true);
                        }
                    }
                });
    }

    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType
                && TextUtils.equals(message.getSessionId(), container.account);
    }

    private int indexOf(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getUuid(), uuid)) {
                return i;
            }
        }
        return -1;
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message) && indexOf(message.getUuid()) < 0) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            if (!upScrolling && isLastVisible()) {
                scrollToBottom();
            }
        }
    }

    public void onMsgSend(IMMessage message) {
        if (!isMyMessage(message)) {
            return;
        }
        if (skipedMsg) {
            // the list shows an older part of the history: go back to the latest messages
            reloadDataOnly();
            return;
        }
        if (indexOf(message.getUuid()) < 0) {
            items.add(message);
            adapter.notifyItemInserted(items.size() - 1 + adapter.getHeaderLayoutCount());
        }
        scrollToBottom();
    }

    private boolean isLastVisible() {
        LinearLayoutManager manager = (LinearLayoutManager) messageListView.getLayoutManager();
        return manager == null || manager.findLastVisibleItemPosition() >= items.size() - 2;
    }

    /** Read receipts arrived: rows show them on the next bind. */
    public void receiveReceipt() {
        adapter.notifyDataSetChanged();
    }

    /** The messages of this session on screen count as read. */
    public void sendReceipt() {
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            NIMClient.getService(MsgService.class).clearUnreadCount(container.account, container.sessionType);
        }
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    /** Binds the rows on screen again. */
    public void refreshRang() {
        LinearLayoutManager manager = (LinearLayoutManager) messageListView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        if (first >= 0 && last >= first) {
            adapter.notifyItemRangeChanged(first, last - first + 1);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollToBottom() {
        messageListView.post(this::scrollToBottomNow);
    }

    /** Smooth scroll to the newest message. */
    public void scrollToBottom2() {
        if (adapter.getItemCount() > 0) {
            messageListView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void scrollToBottomNow() {
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void firstLoadScrollToBottom() {
        scrollToBottom();
    }

    /** Removes messages from the list, and with fromHistory also from the session's history. */
    public void deleteItems(List<IMMessage> messages, boolean fromHistory, boolean ignore) {
        for (IMMessage message : messages) {
            int index = indexOf(message.getUuid());
            if (index >= 0) {
                items.remove(index);
            }
            if (fromHistory) {
                NIMClient.getService(MsgService.class).deleteChattingHistory(message, ignore);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setMultiSelectedMode(boolean multiSelectedMode) {
        adapter.setMultiSelectedMode(multiSelectedMode);
    }

    public void setChattingBackground(String uriString, int color) {
        ImageView background = rootView.findViewById(R.id.message_activity_background);
        if (background == null) {
            return;
        }
        if (!TextUtils.isEmpty(uriString)) {
            background.setImageURI(Uri.parse(uriString));
        } else if (color != 0) {
            background.setImageDrawable(new ColorDrawable(color));
        }
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        adapter.setOnItemClickListener(listener == null ? null : listener::onItemClick);
    }

    public void setUpScrolling(boolean upScrolling) {
        this.upScrolling = upScrolling;
    }

    public void setSkipedMsg(boolean skipedMsg) {
        this.skipedMsg = skipedMsg;
    }

    public void setIsKeyboardShowed(boolean keyboardShowed) {
        this.keyboardShowed = keyboardShowed;
        if (keyboardShowed) {
            scrollToBottom();
        }
    }

    public boolean isSessionMode() {
        return !recordOnly && !remote;
    }

    public List<IMMessage> getItems() {
        return items;
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getMessageListView() {
        return messageListView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // rows may have changed while another screen was on top (e.g. a message viewer)
        adapter.notifyDataSetChanged();
    }

    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
        upScrolling = false;
    }

    public void onDestroy() {
        registerObservers(false);
    }

    private final Observer<IMMessage> messageStatusObserver = message -> {
        int index = indexOf(message.getUuid());
        if (index >= 0) {
            items.set(index, message);
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
        }
    };

    private final Observer<RevokeMsgNotification> revokeObserver = notification -> {
        IMMessage message = notification.getMessage();
        if (message != null && indexOf(message.getUuid()) >= 0) {
            items.remove(indexOf(message.getUuid()));
            adapter.notifyDataSetChanged();
        }
    };

    private final MessageListPanelHelper.LocalMessageObserver clearObserver = account -> {
        if (TextUtils.equals(account, container.account)) {
            items.clear();
            adapter.notifyDataSetChanged();
            adapter.fetchMoreEnd(true);
        }
    };

    private void registerObservers(boolean register) {
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, register);
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeRevokeMessage(revokeObserver, register);
    }
}
