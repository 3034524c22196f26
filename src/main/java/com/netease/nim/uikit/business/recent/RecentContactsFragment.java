/*
 * Holds the conversation list in items and keeps it current. The first query fills it, and SDK
 * observers replace changed contacts or drop deleted ones. Every change ends in refreshMessages,
 * which sorts pinned sessions first and then newest first, hands the list to the adapter and
 * reports the summed unread count. Incoming messages that mention me are noted in aitSessions, so
 * the next update of that contact gets the @ mark stored. Observers are registered when the view
 * is created and unregistered when it is destroyed.
 */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.databinding.NimRecentContactsBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The conversation list: the SDK's recent contacts, pinned ones first, then newest first; kept
 * up to date by the SDK's observers. A tap goes to the host's callback, a long press to its delete
 * listener.
 */
public class RecentContactsFragment extends TFragment {

    /**
     * Host hook for a long press on a row. deleteRecent takes the same arguments, so a host can
     * pass them straight through.
     */
    public interface OnDeleteRecentListener {
        void onDeleteRecent(MsgService msgService, RecentContact recent, String sessionId, int position, SessionTypeEnum sessionType);
    }

    /**
     * The backing list handed to the adapter; the fragment changes it in place and re-sorts it on
     * each refresh.
     */
    private final List<RecentContact> items = new ArrayList<>();
    /**
     * Contact ids of sessions with a pending mention, waiting for that contact's next update;
     * keyed by id alone, without session type.
     */
    private final Set<String> aitSessions = new HashSet<>();
    private NimRecentContactsBinding binding;
    private RecentContactAdapter adapter;
    private RecentContactsCallback callback;
    private OnDeleteRecentListener onDeleteRecentListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NimRecentContactsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new RecentContactAdapter(binding.recyclerView, items);
        // The callback may have been set before the view existed; setCallback forwards later
        // changes.
        adapter.setCallback(callback);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (callback != null) {
                callback.onItemClick(adapter.getItem(position));
            }
        });
        adapter.setOnItemLongClickListener((a, v, position) -> {
            RecentContact recent = adapter.getItem(position);
            // Returning false leaves the long press unconsumed when there is no listener or no
            // item.
            if (onDeleteRecentListener == null || recent == null) {
                return false;
            }
            onDeleteRecentListener.onDeleteRecent(NIMClient.getService(MsgService.class), recent,
                    recent.getContactId(), position, recent.getSessionType());
            return true;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Observers are registered before the query is sent; when the query result arrives it
        // replaces the whole list.
        registerObservers(true);
        requestMessages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onViewCreated, so observers stop
        // reaching this view once it is gone.
        registerObservers(false);
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
        // Before onViewCreated there is no adapter; the stored callback is applied when the
        // adapter is built.
        if (adapter != null) {
            adapter.setCallback(callback);
        }
    }

    public void setOnDeleteRecentListener(OnDeleteRecentListener listener) {
        this.onDeleteRecentListener = listener;
    }

    public List<RecentContact> getItems() {
        return items;
    }

    public RecentContactAdapter getAdapter() {
        return adapter;
    }

    private void requestMessages() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // The result may arrive after the fragment is detached; it is then dropped.
                if (!isAdded()) {
                    return;
                }
                items.clear();
                if (recents != null) {
                    items.addAll(recents);
                }
                refreshMessages(true);
                if (callback != null) {
                    callback.onRecentContactsLoaded();
                }
            }
        });
    }

    /** Deletes a conversation (its recent contact; the history stays). */
    public void deleteRecent(MsgService msgService, RecentContact recent, String sessionId, int position, SessionTypeEnum sessionType) {
        // The SDK delete is requested first, then the local copy is removed by contact id and
        // session type. The deleted observer may later look for the same row and find nothing.
        msgService.deleteRecentContact(recent);
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getContactId(), sessionId) && items.get(i).getSessionType() == sessionType) {
                items.remove(i);
                // Only the first match is removed.
                break;
            }
        }
        refreshMessages(true);
    }

    /** Sorts and shows the list again; with unreadChanged also reports the total unread count. */
    public void refreshMessages(boolean unreadChanged) {
        MsgService service = NIMClient.getService(MsgService.class);
        // isStickTopSession is asked on each comparison, so the pinned state is read fresh on each
        // sort. For example, pinned A at time 5, unpinned B at 9 and unpinned C at 7 sort as A, B,
        // C.
        items.sort((a, b) -> {
            boolean topA = service.isStickTopSession(a.getContactId(), a.getSessionType());
            boolean topB = service.isStickTopSession(b.getContactId(), b.getSessionType());
            if (topA != topB) {
                return topA ? -1 : 1;
            }
            return Long.compare(b.getTime(), a.getTime());
        });
        // Without an adapter, before the view exists, the list is only sorted.
        if (adapter == null) {
            return;
        }
        adapter.setNewData(items);
        binding.emptyBg.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (unreadChanged && callback != null) {
            int unread = 0;
            for (RecentContact r : items) {
                // Unread counts of all sessions are summed, muted ones included; for example, 3 +
                // 0 + 12 reports 15.
                unread += r.getUnreadCount();
            }
            callback.onUnreadCountChange(unread);
        }
    }

    /**
     * Each changed contact replaces its old entry, matched by id and type, or is appended; the
     * refresh restores the order.
     */
    private final Observer<List<RecentContact>> recentContactObserver = recents -> {
        for (RecentContact recent : recents) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getContactId(), recent.getContactId())
                        && items.get(i).getSessionType() == recent.getSessionType()) {
                    items.remove(i);
                    break;
                }
            }
            // A pending mention for this id is used up once and written into the contact's
            // extension before the contact is listed.
            if (aitSessions.remove(recent.getContactId())) {
                TeamMemberAitHelper.setRecentContactAited(recent);
            }
            items.add(recent);
        }
        refreshMessages(true);
    };

    private final Observer<RecentContact> deleteObserver = recent -> {
        // A null contact from the deleted observer clears the whole list.
        if (recent == null) {
            items.clear();
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getContactId(), recent.getContactId())
                        && items.get(i).getSessionType() == recent.getSessionType()) {
                    items.remove(i);
                    break;
                }
            }
        }
        refreshMessages(true);
    };

    /**
     * Only records which sessions were mentioned; the list itself changes through the recent
     * contact observer.
     */
    private final Observer<List<IMMessage>> messageReceiverObserver = messages -> {
        for (IMMessage message : messages) {
            if (TeamMemberAitHelper.isAitMessage(message)) {
                aitSessions.add(message.getSessionId());
            }
        }
    };

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // received messages first, so the @ mark is known when their recent contact changes
        service.observeReceiveMessage(messageReceiverObserver, register);
        service.observeRecentContact(recentContactObserver, register);
        service.observeRecentContactDeleted(deleteObserver, register);
    }
}
