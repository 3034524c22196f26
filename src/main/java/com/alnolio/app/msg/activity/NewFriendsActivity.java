/*
 * Lists incoming system notifications, one row per sender, and lets the user answer a friend
 * request on a separate verification screen. onCreate loads stored messages from the NIM system
 * message service in blocks, registers systemMessageObserver for new ones and resets the unread
 * count. onDestroy unregisters the observer, and onPause posts an event so the unread count is
 * updated. Loaded and pushed messages both pass through requestUnknownUser, which fetches each
 * sender's profile and builds the FriendContact rows. The answer from the verification screen
 * returns through onActivityResult and is written both to the service and to the tapped row's
 * message.
 */
package com.alnolio.app.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.custom.MessageEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.alnolio.app.R;
import com.alnolio.app.msg.adapter.NewFriendsAdapter;
import com.alnolio.app.msg.base.BaseListActivity;
import com.alnolio.app.msg.bean.FriendContact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NewFriendsActivity extends BaseListActivity<FriendContact, NewFriendsAdapter> {
    private RelativeLayout emptyView;
    /**
     * Holds the row last tapped; onProcessSuccess updates this row's message when the verification
     * result arrives.
     */
    private FriendContact currFriendContact;
    /**
     * Position in the service's stored messages where the next block query starts; loadMessages
     * and onIncomingMessage both move it.
     */
    private int loadOffset = 0;

    /**
     * items collects every message that passed the filters, loaded or pushed, with pushed ones at
     * the front. itemIds remembers message ids so that a message seen twice is skipped.
     */
    private List<SystemMessage> items = new ArrayList<>();
    private Set<Long> itemIds = new HashSet<>();
    /**
     * Senders with an open verification request; addFriendVerifyFilter uses it only when
     * MERGE_ADD_FRIEND_VERIFY is on.
     */
    private Set<String> addFriendVerifyRequestAccounts = new HashSet<>();
    private final boolean MERGE_ADD_FRIEND_VERIFY = false;
    private final int requestCode2 = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_friends);

        initViews();
        loadMessages(true);
        // Registered after the first load; onDestroy unregisters the same observer instance.
        registerSystemObserver(true);
        resetSystemMessageUnreadCount();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerSystemObserver(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateMainTabUnread();
    }

    private void initViews() {
        initHeadView("新的好友");
        emptyView = findViewById(R.id.empty_view);
        adapter = new NewFriendsAdapter(R.layout.item_chat_square, list);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            currFriendContact = list.get(position);
            String account = currFriendContact.getAccount();
            if (account == null) {
                return;
            }
            // Rows without an account or a message cannot be answered, so a tap on them does
            // nothing; null content is sent as an empty string.
            if (currFriendContact.getMsg() == null) {
                return;
            }
            String msg = currFriendContact.getMsg().getContent();
            if (msg == null) {
                msg = "";
            }
            // The answer comes back in onActivityResult under requestCode2.
            FriendVerifyNewActivity.Companion.startActForResult(mActivity, account, msg, requestCode2);
        });
        initRecyclerViewsWithEmptyView(emptyView, "暂无数据");
        // Paging and pull-to-refresh gestures are off, so the list changes only through the first
        // load and pushed messages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }


    /**
     * 更新未读数
     */

    private void updateMainTabUnread() {
        // 发送更新未读数的消息
        MessageEvent event = new MessageEvent("msg_new_friend_read");
        EventBus.getDefault().post(event);
    }

    /**
     * 重置未读消息，进入列表之后自动清除未读
     */
    private void resetSystemMessageUnreadCount() {
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
    }

    /**
     * 注册/注销系统消息接收观察者
     */
    private void registerSystemObserver(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    /**
     * 系统通知更新
     */
    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage systemMessage) {
            onIncomingMessage(systemMessage);
        }
    };

    /**
     * 好友验证界面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode2) {
            if (resultCode == RESULT_OK) {
                // A missing is_agree extra counts as agreement.
                boolean isAgree = data.getBooleanExtra("is_agree", true);//是否同意  true 同意  false 拒绝
                onProcessSuccess(isAgree);
            }
        }

    }

    /**
     * 根据好友验证结果更新当前消息的状态
     *
     * @param isAgree true 同意，false 拒绝
     */
    private void onProcessSuccess(boolean isAgree) {
        SystemMessageStatus status;
        if (isAgree) {
            status = SystemMessageStatus.passed;
        } else {
            status = SystemMessageStatus.declined;
        }

        // The status is stored in the service and copied onto the in-memory message, so the row
        // shows it without a reload.
        NIMClient.getService(SystemMessageService.class).
                setSystemMessageStatus(currFriendContact.getMsg().getMessageId(), status);
        currFriendContact.getMsg().setStatus(status);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads blocks of pageSize messages from loadOffset until pageSize messages have passed the
     * filters or a short block is returned. For example, with pageSize 20 and offset 0, a full
     * block with 5 already-seen ids adds 15 and moves the offset to 20. The next block moves it to
     * 40, and when the 5th new message fills the count, the offset is set to 40 - 20 + 5 = 25.
     */
    public void loadMessages(boolean first) {
        List<String> userList = new ArrayList<>(pageSize);
        List<SystemMessage> messages = new ArrayList<>(pageSize);
        int count = 0;
        while (true) {
            List<SystemMessage> msgList = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(loadOffset, pageSize);
            // A null block ends the load without touching the list or requesting profiles.
            if (null == msgList) {
                return;
            }
            loadOffset += msgList.size();

            boolean complete = msgList.size() < pageSize;

            int addNum = 0;
            for (SystemMessage msg : msgList) {
                if (duplicateFilter(msg) || addFriendVerifyFilter(msg)) {
                    continue;
                }

                items.add(msg);
                addNum++;
                // Only the first message of each sender in this load is kept for a row, which
                // gives one row per sender.
                if (!userList.contains(msg.getFromAccount())) {
                    userList.add(msg.getFromAccount());
                    messages.add(msg);
                }

                if (++count >= pageSize) {
                    complete = true;
                    loadOffset -= msgList.size();
                    loadOffset += addNum;
                    break;
                }
            }
            if (complete) {
                break;
            }
        }

        // The base list is first told of success with no records; the rows come later from
        // requestUnknownUser.
        showSuccessView2(first, null);
        requestUnknownUser(userList, messages, first);
    }

    /**
     * 收集本地没有资料的用户
     */
    private void collectAndRequestUnknownUserInfo(List<String> list) {
        List<String> unknownList = new ArrayList<>();
        for (String account : list) {
            if (NimUIKit.getUserInfoProvider().getUserInfo(account) == null) {
                unknownList.add(account);
            }
        }
    }

    /**
     * 请求未知用户信息
     * 1.请求用户信息
     * 2.赋值好友实例
     */
    private void requestUnknownUser(List<String> list, List<SystemMessage> messages, boolean first) {
        // Each returned user is paired with the message from the same account. Nothing is shown
        // unless code is 200.
        NimUIKit.getUserInfoProvider().getUserInfoAsync(list, new SimpleCallback<List<NimUserInfo>>() {
            @Override
            public void onResult(boolean success, List<NimUserInfo> param, int code) {
                // Only the status code is checked, not the success flag; any code other than 200
                // leaves the list unchanged.
                if (code == 200) {//请求用户信息成功
                    List<FriendContact> addList = new ArrayList<>();
                    if (param == null || param.isEmpty()) {
                        showSuccessView2(first, addList);
                        return;
                    }
                    // Rows follow the order of messages. For each message, the profile with the
                    // same account is looked up in param, and a message whose sender has no
                    // profile gives no row.
                    for (int i = 0; i < messages.size(); i++) {
                        NimUserInfo user = null;
                        for (NimUserInfo u : param) {
                            if (u != null && u.getAccount() != null && u.getAccount().equals(messages.get(i).getFromAccount())) {
                                user = u;
                                break;
                            }
                        }
                        if (user == null) {
                            continue;
                        }
                        FriendContact info = new FriendContact();
                        info.setAccount(user.getAccount());
                        info.setAvatar(user.getAvatar());
                        info.setNickName(user.getName());
                        info.setMsg(messages.get(i));
                        addList.add(info);
                    }
                    // On a first load the rows go to the base class as a refresh; otherwise they
                    // are merged into the shown list below.
                    if (first) {
                        showSuccessView2(true, addList);
                        return;
                    }
                    // A pushed message is the newest, so its row goes on top, in place of an
                    // older row of the same sender: one row per sender, as a load gives.
                    List<FriendContact> rows = NewFriendsActivity.this.list;
                    for (FriendContact row : addList) {
                        for (int i = rows.size() - 1; i >= 0; i--) {
                            if (row.getAccount().equals(rows.get(i).getAccount())) {
                                rows.remove(i);
                            }
                        }
                    }
                    rows.addAll(0, addList);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Returns true for an id already seen and records unseen ids, so the first sighting passes and
     * later ones are dropped.
     */
    private boolean duplicateFilter(SystemMessage item) {
        if (itemIds.contains(item.getMessageId())) {
            return true;
        } else {
            itemIds.add(item.getMessageId());
            return false;
        }
    }

    /**
     * 过滤 SystemMessageType.AddFriend 中重复的好友验证请求通知（AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST），
     * 仅在 MERGE_ADD_FRIEND_VERIFY 开启时生效。
     */
    private boolean addFriendVerifyFilter(SystemMessage item) {
        // With the flag off, every message passes. With it on, the first verification request per
        // sender passes and repeats are dropped. An agree or reject event from that sender clears
        // the entry, so a later request passes again.
        if (MERGE_ADD_FRIEND_VERIFY) {
            if (item.getType() == SystemMessageType.AddFriend) {
                String from = item.getFromAccount();
                AddFriendNotify attachObject = (AddFriendNotify) item.getAttachObject();
                if (attachObject != null) {
                    if (attachObject.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                        if (addFriendVerifyRequestAccounts.contains(from)) { // 若已经处理过该好友请求消息，过滤掉
                            return true;
                        } else {
                            addFriendVerifyRequestAccounts.add(from);
                            return false;
                        }
                    } else if (attachObject.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND
                            || attachObject.getEvent() == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                        addFriendVerifyRequestAccounts.remove(from); // 关注反馈给自己的好友请求结果
                        return false;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 收到新的系统消息
     */
    private void onIncomingMessage(SystemMessage message) {
        // The filter is true only for a repeated verification request; the sender's older request
        // is then removed from items, so only the newest is kept.
        if (addFriendVerifyFilter(message)) {
            // 移除已存在的
            SystemMessage old = null;
            for (SystemMessage sm : items) {
                if (sm.getFromAccount().equals(message.getFromAccount())) {
                    if (sm.getType() == SystemMessageType.AddFriend) {
                        AddFriendNotify attachObject = (AddFriendNotify) sm.getAttachObject();
                        if (attachObject != null) {
                            if (attachObject.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                                old = sm;
                                break;
                            }
                        }
                    }
                }
            }
            if (old != null) {
                items.remove(old);
            }
        }
        // The pushed message counts toward the offset, just as a loaded message would.
        loadOffset++;
        items.add(0, message);

        List<String> userList = new ArrayList<>(1);
        List<SystemMessage> messages = new ArrayList<>(1);
        userList.add(message.getFromAccount());
        messages.add(message);
        // Passing false puts the single new row on top of the rows already shown.
        requestUnknownUser(userList, messages, false);
    }

    /**
     * Both stay empty because initViews turns off the load-more and refresh gestures.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }
}
