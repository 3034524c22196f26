/*
 * Runs the chat screen for one session. It reads the session id, session type, customization,
 * anchor message and optional extras from the fragment arguments, then builds a Container that the
 * message list panel and the input panel share. Both panels call back through the ModuleProxy
 * methods here. Outgoing messages pass through sendMessage or sendMessageNoPush, which check
 * whether sending is allowed, add push and reply data, and hand the message to the NIM SDK and
 * then to the list panel. parseIntent must run after onCreateView has inflated rootView, because
 * both panels are built on it; it also subscribes to the LiveEventBus channels that drive
 * refreshes, jumps, multi-select, input actions and the chat background.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.config.AppConfigKt;
import com.melrovan.commonlib.router.app.AppServiceProviderKt;
import com.melrovan.utils.KeyboardUtils;
import com.melrovan.utils.LogUtils;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.OnAvatarLongClickListener;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.BuyInGroupAction;
import com.netease.nim.uikit.business.session.actions.CardAction;
import com.netease.nim.uikit.business.session.actions.GoodsAction;
import com.netease.nim.uikit.business.session.actions.GroupRaffleAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.JieLongAction;
import com.netease.nim.uikit.business.session.actions.PollAction;
import com.netease.nim.uikit.business.session.actions.RedPackageAction;
import com.netease.nim.uikit.business.session.actions.SignAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.emoji.IEmoticonAddListener;
import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nim.uikit.business.session.extension.PollAttachment;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.helper.MessageSelectedHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.HistoryMsgPrompt;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.AlbumFileReadHelperKt;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.custom.bean.TransmitAitNumberEvent;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.RecentPicturePop;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.alnolio.medias.EditorActivity;
import com.tamsiree.rxkit.RxPhotoTool;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the ModuleProxy for its Container, so both panels call back into it to send, scroll,
 * collapse and reply. As the IEmoticonAddListener, it sends a picked sticker image through the
 * editor and then uploads it.
 */
public class MessageFragment extends TFragment implements ModuleProxy, IEmoticonAddListener {

    protected static final String TAG = "MessageFragment";

    // p2p对方Account或者群ID
    protected String sessionId;

    // 聊天类型：P2P、群组
    protected SessionTypeEnum sessionType;

    // modules
    protected MessageListPanelEx messageListPanel;
    /**
     * Null until parseIntent creates it in onActivityCreated. onPause, onBackPressed,
     * onRequestPermissionsResult and the send paths dereference it directly, so they depend on
     * that lifecycle order.
     */
    protected InputPanel inputPanel;
    /**
     * Built by initAitManager only when the UI kit options enable @-mentions, and null otherwise.
     * The push-list, robot-conversion, footer-click and avatar-long-press paths all return early
     * when it is null.
     */
    protected AitManager aitManager;

    /**
     * Deserialized from the "customization" argument. parseIntent dereferences it, so that
     * argument must be present, and isAllowSendMessage lets it make the final decision for non-P2P
     * checks.
     */
    private SessionCustomization customization;

    // container
    private Container myContainer;

    //多选状态
    private boolean multiSelectedMode = false;
    /**
     * Multi-select action bar. setBottomStatue shows and hides it; its buttons are wired in
     * onCreateView.
     */
    private LinearLayout llBottomMultiSelected;
    private LinearLayout llDelete;
    private LinearLayout llForward;
    private LinearLayout llNicePiece;
    /**
     * Reward button of the multi-select bar. It is visible only when getYunying reports true for
     * the logged-in account.
     */
    private LinearLayout llReward;

    /**
     * Receives the chat background image loaded by setChatBackground. darkCover, below, lies over
     * it and is shown only in dark mode.
     */
    private ImageView bkImageView;
    private ImageView darkCover;
    private View rootView;

    /**
     * Created once, on the first initHistoryMsgPrompt call that has a usable message, and reused
     * after that. Each later call replaces its jump listener.
     */
    private HistoryMsgPrompt mHistoryMsgPrompt;
    /**
     * First message of the unread batch. The jump callbacks read this field instead of a captured
     * value, so a newer initHistoryMsgPrompt call redirects a jump that is still pending.
     */
    private IMMessage historyFirstUnReadMsg;
    /**
     * Set by the "im_look_praise" history search once the reload is anchored. startAnime
     * highlights it and then clears it, so the highlight plays once.
     */
    private IMMessage aimMessage;
    /**
     * Uuid from the "msg_id" argument. tryFindMsgPositionAndAnimate scrolls to it and highlights
     * it once the list has data; when it is empty nothing happens.
     */
    private String mMsgId;

    /**
     * Raw JSON from the "extra_map" argument. In P2P sessions it is turned into a custom tip
     * message that records where the chat was opened from.
     */
    private String jsonExt;

    /**
     * Anchor for searchMessageHistory, rebuilt on each search with time 0 for the current session.
     */
    private IMMessage emptyMsg;

    /**
     * Receives the checked messages from the multi-select bar buttons. The host sets it; the
     * delete, forward and nice-piece buttons do nothing while it is null.
     */
    private MultiSelectedOptionListener multiSelectedOptionListener;

    // chatListener
    private InputPanel.ChooseItemCallBack chooseItemCallBack;

    /**
     * Set by the host. In setBottomStatue it reveals the nice-piece button, but not reward, for
     * accounts that getYunying does not match.
     */
    private boolean isManagerOwnerAssiant = false;

    /**
     * Registered in onViewCreated. emoticonAdd launches it, and a non-null result Uri goes on to
     * internalAddEmotion for upload.
     */
    private ActivityResultLauncher<Uri> photoEditorLauncher;

    final Object metux = new Object();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Android calls this after onCreateView, so rootView already exists when parseIntent
        // builds the panels on it.
        super.onActivityCreated(savedInstanceState);
        parseIntent();
        // Must follow parseIntent, because the unread query uses the sessionId and sessionType
        // that parseIntent sets.
        fetchUnReadHistoryMsg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
        llBottomMultiSelected = rootView.findViewById(R.id.ll_bottom_multi_selected);
        llNicePiece = rootView.findViewById(R.id.ll_nice_piece);
        llDelete = rootView.findViewById(R.id.ll_delete);
        llForward = rootView.findViewById(R.id.ll_forward);
        llReward = rootView.findViewById(R.id.ll_reward);
        bkImageView = rootView.findViewById(R.id.message_activity_background);
        darkCover = rootView.findViewById(R.id.message_bg_cover);

        llBottomMultiSelected.setOnClickListener(view -> {
            // 拦截点击，避免穿透到下层视图
        });
        // Collects the checked messages from the panel's current items through MessageHelper and
        // hands them to the listener. There is no empty check here, unlike the reward button.
        llNicePiece.setOnClickListener(view -> {
            if (multiSelectedOptionListener != null) {
                List<IMMessage> toNicePieceMessages = MessageHelper.getInstance()
                        .getCheckedItems(messageListPanel.getItems());
                multiSelectedOptionListener.onNicePieceSelectedClick(toNicePieceMessages);
            }
        });
        llDelete.setOnClickListener(view -> {
            if (multiSelectedOptionListener != null) {
                // Logs every item's content and checked flag before collecting, so the log shows
                // the whole list state at the moment of deletion.
                List<IMMessage> items = messageListPanel.getItems();
                LogUtils.i("Delete Message " + items.size());
                for (IMMessage item : items) {
                    LogUtils.i("items content: " + item.getContent() + ", " + item.isChecked());
                }
                List<IMMessage> toDeleteMessages = MessageHelper.getInstance()
                        .getCheckedItems(messageListPanel.getItems());
                multiSelectedOptionListener.onDeleteSelectedClick(toDeleteMessages);
            }
        });
        // Pre-checks forwardability. Any checked message that MessageHelper says cannot be
        // forwarded is unchecked. If at least one was, the list is redrawn, a toast appears and
        // nothing is forwarded on this tap. Example: three messages checked, one not forwardable.
        // It is unchecked and the listener is not called; a second tap finds nothing to uncheck
        // and passes MessageSelectedHelper.sort() to onForwardSelectedClick.
        llForward.setOnClickListener(view -> {
            if (multiSelectedOptionListener == null) {
                return;
            }
            boolean shouldUpdate = false;
            List<IMMessage> items = MessageHelper.getInstance().getCheckedItems(messageListPanel.getItems());
            for (IMMessage item : items) {
                MessageHelper messageHelper = MessageHelper.getInstance();
                if (messageHelper.canNotForward(item)) {
                    item.setChecked(false);
                    shouldUpdate = true;
                }
            }
            // Runs on both branches, after the unforwardable items have been unchecked.
            MessageSelectedHelper.INSTANCE.filter();
            if (shouldUpdate) {
                MsgAdapter adapter = getMessageListPanel().getAdapter();
                adapter.notifyDataSetChanged();
                Toaster.show("存在不可转发消息已取消勾选");
            } else {
                List<IMMessage> imMessages = MessageSelectedHelper.INSTANCE.sort();
                multiSelectedOptionListener.onForwardSelectedClick(imMessages);
            }
        });
        // With nothing checked, a toast reports zero selected and the listener is never reached.
        llReward.setOnClickListener(view -> {
            List<IMMessage> imMessages = MessageHelper.getInstance().getCheckedItems(messageListPanel.getItems());
            if (imMessages == null || imMessages.isEmpty()) {
                Toaster.show("当前选中0条");
                return;
            }
            // The checked list is computed again, and this second result is what the listener
            // receives.
            List<IMMessage> toRewardMessages = MessageHelper.getInstance()
                    .getCheckedItems(messageListPanel.getItems());
            multiSelectedOptionListener.onRewardSelectedClick(toRewardMessages);
        });
        // The height listener is added only after a 2000 ms delay, because inputPanel is still
        // null here; parseIntent creates it later, in onActivityCreated.
        addKeyboardListener();
        registerInputBoxHeightChangeListener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The editor is registered against the host activity. Its single result arrives as a Uri;
        // null results are ignored, and anything else is uploaded as a sticker.
        photoEditorLauncher = EditorActivity.Companion.registerEditorSingle(
                requireActivity(), uri -> {
                    if (uri != null) {
                        LogUtils.i("uri:$uri");
                        internalAddEmotion(uri);
                    }
                }
        );
    }

    public MessageListPanelEx getMessageListPanel() {
        return messageListPanel;
    }

    /**
     * Reacts to soft-keyboard height changes reported by KeyboardUtils for the activity. A
     * positive height counts as the keyboard opening and a height of zero or less as it closing.
     */
    private void addKeyboardListener() {
        KeyboardUtils.OnSoftInputChangedListener onSoftInputChangedListener = new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    // Jumps to the newest message when the keyboard opens, so the latest messages
                    // are not hidden behind it.
                    getMessageListPanel().scrollToBottomNow();
                    if (messageListPanel != null) {
                        messageListPanel.setIsKeyboardShowed(true);
                    }
                } else {
                    if (messageListPanel != null) {
                        messageListPanel.setIsKeyboardShowed(false);
                    }
                }
            }
        };
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), onSoftInputChangedListener);
    }

    /**
     * Unregisters the activity-level keyboard listener through the window, and the input panel's
     * own keyboard listener when the panel exists. onDestroyView calls it.
     */
    private void removeKeyboardListener() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().getWindow());
        InputPanel inputPanel = getInputPanel();
        if (inputPanel != null) {
            inputPanel.unRegisterSoftInputChangedListener();
        }
    }

    /**
     * Waits 2000 ms on the main looper. If inputPanel or its bottom layout is still missing at
     * that point, the listener is never added for this view.
     */
    private void registerInputBoxHeightChangeListener() {
        // 延时注册输入栏布局监听
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (inputPanel != null && inputPanel.getMessageActivityBottomLayout() != null) {
                inputPanel.getMessageActivityBottomLayout().getViewTreeObserver()
                        .addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }, 2000);
    }

    /**
     * Removes the same listener instance added by registerInputBoxHeightChangeListener;
     * onDestroyView calls it.
     */
    private void unRegisterInputBoxHeightChangeListener() {
        inputPanel.getMessageActivityBottomLayout().getViewTreeObserver()
                .removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Runs on every layout pass of the input bar's tree. When the bar is taller than 60 dp while
     * the keyboard is visible, the list scrolls to the bottom. Example: a multi-line draft grows
     * the bar to 80 dp with the keyboard open, so the last message is scrolled back into view; at
     * 50 dp nothing happens.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int linerHeight = inputPanel.getMessageActivityBottomLayout().getHeight();
            FragmentActivity activity = getActivity();
            // Skips the work once the activity is gone or finishing, since dp2px needs a live
            // activity context.
            if (activity != null && !activity.isFinishing()) {
                if (linerHeight > XPopupUtils.dp2px(activity, 60)
                        && KeyboardUtils.isSoftInputVisible(activity)) {
                    getMessageListPanel().scrollToBottomNow();
                }
            }
        }
    };

    /**
     * Highlights aimMessage after a reload. It looks up the message's index by uuid in the adapter
     * data, asks the RecyclerView for the holder at index + 1 and passes it to setItemAnim. A
     * holder that has not been laid out yet comes back null, and setItemAnim then does nothing.
     */
    private void startAnime() {
        if (aimMessage == null) {
            return;
        }
        int aimMsgId = -1;
        List<IMMessage> items = getMessageListPanel().getAdapter().getData();
        for (int i = 0; i < items.size(); i++) {
            IMMessage message = items.get(i);
            if (message.getUuid().equals(aimMessage.getUuid())) {
                aimMsgId = i;
                break;
            }
        }

        RecyclerView messageListView = getMessageListPanel().getMessageListView();
        RecyclerView.ViewHolder viewHolder = messageListView
                .findViewHolderForAdapterPosition(aimMsgId + 1);
        setItemAnim(viewHolder, 700);
        // Cleared so that a later call does not replay the same highlight.
        aimMessage = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both listeners reference views of this fragment, so they are removed together with the
        // view.
        removeKeyboardListener();
        unRegisterInputBoxHeightChangeListener();
        Log.d(TAG, "onDestroyView: ");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
    }

    /**
     * Does the same lookup and +1 holder offset as startAnime, but for the given message, and
     * leaves aimMessage untouched. The uuid-based search branches call it after reloading the
     * list.
     */
    private void startAnime2(IMMessage message) {
        int aimMsgId = -1;
        List<IMMessage> items = getMessageListPanel().getAdapter().getData();
        for (int i = 0; i < items.size(); i++) {
            IMMessage message1 = items.get(i);
            if (message1.getUuid().equals(message.getUuid())) {
                aimMsgId = i;
                break;
            }
        }

        RecyclerView messageListView = getMessageListPanel().getMessageListView();
        RecyclerView.ViewHolder viewHolder = messageListView
                .findViewHolderForAdapterPosition(aimMsgId + 1);
        setItemAnim(viewHolder, 700);
    }

    /**
     * Stored here and handed to inputPanel only in parseIntent, so it takes effect only if set
     * before onActivityCreated.
     */
    public void setChooseItemCallBack(InputPanel.ChooseItemCallBack chooseItemCallBack) {
        this.chooseItemCallBack = chooseItemCallBack;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result, because the input panel requests permissions itself (for
        // example for recording or camera).
        inputPanel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the unsent text for this session before leaving, so it can be restored later.
        inputPanel.saveEditTextDraft(sessionId);

        // Tells the SDK that no session is on screen while paused; onResume sets this session
        // again.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        messageListPanel.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        // Routes the volume keys to the voice-call stream while the chat is shown.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the list panel first, then unregisters the SDK observers that parseIntent
        // registered with registerObservers(true).
        messageListPanel.onDestroy();
        registerObservers(false);

        if (inputPanel != null) {
            inputPanel.onDestroy();
        }

        if (aitManager != null) {
            aitManager.reset();
        }
    }

    /**
     * Clears the saved draft for this session. It returns inputPanel.collapse(true) so the host
     * can tell whether the back press closed the keyboard or the more panel.
     */
    public boolean onBackPressed() {
        inputPanel.clearEditTextDraftWithDestory(sessionId);
        // 按返回键，收起键盘和更多面板
        return inputPanel.collapse(true);
    }

    /**
     * Reloads the list, then scrolls only if toBottom's near-bottom test passes.
     */
    public void refreshMessageList() {
        messageListPanel.refreshMessageList();
        toBottom();
    }

    /**
     * Runs the same two steps as refreshMessageList, so the scroll here also depends on toBottom's
     * near-bottom test.
     */
    public void refreshMessageListAndScrollToBottom() {
        messageListPanel.refreshMessageList();
        toBottom();
    }

    /**
     * Scrolls only when the reader is already near the end: the last visible position + 3 must
     * exceed the item count plus the header count. Example: 50 items and 1 header give 51. A last
     * visible position of 48 gives 51, which is not greater, so there is no scroll; 49 gives 52,
     * so it scrolls. scrollToBottom2 runs at once and scrollToBottom runs again 400 ms later.
     */
    private void toBottom() {
        if (messageListPanel != null && messageListPanel.getMessageListView() != null) {
            RecyclerView recyclerView = messageListPanel.getMessageListView();
            if (recyclerView.getLayoutManager() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                Log.e("wuiiiiiiii", "last visable positon = " + linearLayoutManager.findLastVisibleItemPosition());
                Log.e("wuiiiiiiii", "list size  = " + (messageListPanel.getAdapter().getItemCount() + messageListPanel.getAdapter().getHeaderLayoutCount()));
                if (linearLayoutManager.findLastVisibleItemPosition() + 3 > (messageListPanel.getAdapter().getItemCount() + messageListPanel.getAdapter().getHeaderLayoutCount())) {
                    getMessageListPanel().scrollToBottom2();
                    getHandler().postDelayed(() -> {
                        getMessageListPanel().scrollToBottom();
                    }, 400);
                }
            }
        }
    }

    public boolean isMultiSelectedMode() {
        return multiSelectedMode;
    }

    /**
     * The flag is stored before the context check, so it changes even when detached. Only the
     * three known chat activities are told about it; any other host gets no call.
     */
    public void setMultiSelectedMode(boolean multiSelectedMode) {
        this.multiSelectedMode = multiSelectedMode;
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (context instanceof TeamMessageActivity) {
            ((TeamMessageActivity) context).setMultiSelected(multiSelectedMode);
        } else if (context instanceof SuperTeamMessageActivity) {
            ((SuperTeamMessageActivity) context).setMultiSelected(multiSelectedMode);
        } else if (context instanceof P2PMessageActivity) {
            ((P2PMessageActivity) context).setMultiSelected(multiSelectedMode);
        }
    }

    public LinearLayout getLlNicePiece() {
        return llNicePiece;
    }

    public LinearLayout getLlDelete() {
        return llDelete;
    }

    /**
     * Called once, from onActivityCreated. It expects non-null arguments holding "account", "type"
     * and "customization", with "anchor", "extra_map" and "msg_id" optional. The anchor, when
     * present, is the message the list panel opens around.
     */
    private void parseIntent() {
        Bundle bundle = getArguments();
        sessionId = bundle.getString("account");
        sessionType = (SessionTypeEnum) bundle.getSerializable("type");
        IMMessage anchor = (IMMessage) bundle.getSerializable("anchor");
        // add custom
        customization = (SessionCustomization) bundle.getSerializable("customization");
        // Turns stickers on for every session, whatever the caller's customization said, by
        // changing the deserialized object.
        customization.withSticker = true;

        // container
        myContainer = new Container(getActivity(), sessionId, sessionType, this, true);

        // On first creation inputPanel is still null, because it is built just below, so the list
        // panel receives null for it here.
        if (messageListPanel == null) {
            LogUtils.i("messageFragment", " init messageListPanel");
            messageListPanel = new MessageListPanelEx(myContainer, rootView, anchor, false, false, inputPanel);
        } else {
            LogUtils.i("messageFragment", " reload messageListPanel");
            messageListPanel.reload(myContainer, anchor);
        }

        // input panel
        if (inputPanel == null) {
            // Starts with the default image and video actions plus the customization's actions.
            // The "updateInputPanel" and "im_show_sign" events can replace this list later.
            inputPanel = new InputPanel(myContainer, rootView, getActionList());
            inputPanel.setCustomization(customization);
            inputPanel.setEmoticonAddListener(this);
            inputPanel.setActivity(getActivity());
        } else {
            inputPanel.reload(myContainer, customization);
        }

        if (this.chooseItemCallBack != null) {
            inputPanel.setChooseItemCallBack(this.chooseItemCallBack);
        }

        // Must come after the input panel exists, because initAitManager attaches its text watcher
        // to inputPanel.
        initAitManager();
        // 是否与机器人会话
        boolean isRobot = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null;
        inputPanel.switchRobotMode(isRobot);

        // Matched by registerObservers(false) in onDestroy.
        registerObservers(true);

        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }

        setSessionListener();

        inputPanel.initEditText(sessionId);
        Log.e("hahahah1111", "11111111111111");

        jsonExt = bundle.getString("extra_map");
        Log.e("hahahah1111", "222222222222222");
        // Only P2P sessions act on the extras, and the tip is sent 500 ms later on the handler
        // instead of during setup.
        if (jsonExt != null && !jsonExt.isEmpty()) {
            if (sessionType == SessionTypeEnum.P2P) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // LAZILY_PARSED_NUMBER keeps numbers as their original text. With Gson's
                        // default policy, an id of 123 would come back as the Double 123.0.
                        Gson gson = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
                        Map map = gson.fromJson(jsonExt, Map.class);
                        if (map == null) {
                            return;
                        }
                        String type = (String) map.get("type");
                        // Without a "type" key nothing is sent, so malformed extras never produce
                        // a tip.
                        if (type == null) {
                            return;
                        }
                        String msg = "会话来源:";
                        // Example: {"type":"goods","id":"123"} gives "会话来源:商品详情 123". For an
                        // unknown type the tip text is just "会话来源:". The parsed map is sent under
                        // "data" with subType "10". Order and refund ids are strings; a goods id
                        // may be a number (callers pass the map's toString), kept as written.
                        switch (type) {
                            case "normal":
                                msg += "订单详情 " + (String) map.get("id");
                                break;
                            case "refund":
                                msg += "售后详情 " + (String) map.get("id");
                                break;
                            case "goods":
                                msg += "商品详情 " + map.get("id");
                                break;
                            case "memberBenefit":
                                msg += (String) map.get("fromText");
                                break;
                        }
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("subType", "10");
                        map1.put("data", map);
                        map1.put("msg", msg);
                        // Sent through sendMessage, so it passes the same friend check as typed
                        // messages. If this P2P peer is not a friend, a local tip saying the
                        // message cannot be sent is stored and the source tip is not delivered.
                        IMMessage imMessage = MessageHelper.createCustomTip(sessionId, sessionType, msg, map1);
                        sendMessage(imMessage);
                    }
                }, 500);
            }
        }
        Log.e("hahahah1111", "333333333333333");
        mMsgId = bundle.getString("msg_id");
        Log.e("hahahah1111", "444444444444444444");
        // Starts polling for the list data so that an msg_id jump can run once messages have
        // loaded.
        tryFindMsgPositionAndAnimate(0);

        // Tied to the activity's lifecycle. A String payload holds comma-terminated tokens, each
        // checked with contains, so "gallery,poll," yields the image and poll actions. A token
        // without its trailing comma matches nothing. Actions always follow the fixed check order
        // below, not the order in the string. A non-String payload applies the default
        // getActionList; an empty string changes nothing.
        LiveEventBus.get("updateInputPanel").observe(requireActivity(), ob -> {
            Log.e("lllllllllllll111", "change inputPanel actions");
            List<BaseAction> actions = getActionList();
            Log.e("lllllllllllll222", "actions.size =" + actions.size());
            Log.e("lllllllllllll222", "ob == " + ob);

            if (ob instanceof String) {
                String str = (String) ob;
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                actions = new ArrayList<>();
                if (str.contains("gallery,")) {
                    //图库
                    actions.add(new ImageAction());
                }
                if (str.contains("video,")) {
                    //视频
                    actions.add(new VideoAction());
                }
                if (str.contains("userCard,")) {
                    //用户名片
                    actions.add(new CardAction(R.mipmap.ic_input_panel_card, R.string.input_panel_card));
                }
                if (str.contains("redPackage,")) {
                    actions.add(new RedPackageAction(R.mipmap.ic_input_panel_red_package, R.string.im_red_enevolpe));
                }
                if (str.contains("innerPurchase,")) {
                    actions.add(new BuyInGroupAction(R.mipmap.ic_input_panel_buy, R.string.im_buy_in_group));
                }
                if (str.contains("imSign,")) {
                    actions.add(new SignAction(R.mipmap.ic_im_sign, R.string.im_sign_in_group));
                }
                if (str.contains("raffle,")) {
                    actions.add(new GroupRaffleAction());
                }
                if (str.contains("jielong,")) {
                    actions.add(new JieLongAction(R.mipmap.ic_jielong_group, R.string.im_jielong_in_group));
                }
                if (str.contains("poll,")) {
                    actions.add(new PollAction(R.mipmap.ic_poll_group, R.string.im_poll_in_group));
                }
                if (str.contains("sendGoods,")) {
                    actions.add(new GoodsAction(R.mipmap.ic_goods_choose, R.string.im_send_goods_in_group));
                }
            }
            Log.e("lllllllllllll333", "actions.size =" + actions.size());
            // The new action list is applied only while the container exists.
            if (myContainer != null) {
                inputPanel.setActions(actions);
            }
        });

        LiveEventBus.get("im_item_refresh").observe(requireActivity(), new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object message) {
                LogUtils.i("im refresh");
                // Any payload triggers refreshRang on the list; the value itself is ignored.
                getMessageListPanel().refreshRang();
            }
        });

        // The payload map carries "content" (used as the search keyword) and "messageId" (the uuid
        // to find). A match at index above zero in the loaded list is scrolled to and highlighted.
        // Index 0 and a missing uuid both go to the history search branch.
        LiveEventBus.get("im_look_praise").observe(requireActivity(), new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object message) {
                if (message instanceof Map) {
                    Map map = (Map) message;
                    Log.e("*****************", "1111111111111111");
                    String sortLetters = (String) map.get("content");
                    String messageId = (String) map.get("messageId");
                    MsgAdapter adapter = getMessageListPanel().getAdapter();
                    int aimMsgId = -1;
                    if (adapter != null) {
                        List<IMMessage> items = adapter.getData();
                        for (int i = 0; i < items.size(); i++) {
                            IMMessage message1 = items.get(i);
                            if (message1.getUuid().equals(messageId)) {
                                aimMsgId = i;
                                break;
                            }
                        }
                    }
                    if (aimMsgId > 0) {
                        final int aimPosition = aimMsgId + 1;
                        RecyclerView recyclerView = getMessageListPanel().getMessageListView();
                        recyclerView.scrollToPosition(aimMsgId);
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getMessageListPanel().getMessageListView().getLayoutManager();
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        long delayTime = 600;
                        // The first visible position is read right after scrollToPosition and
                        // before the next layout, so it still shows the old scroll spot. Example:
                        // first visible 100 and target 31 give a gap of 69, which is over 20, so
                        // the highlight waits 1600 ms; a gap of 20 or less waits 600 ms.
                        if (firstVisibleItemPosition - aimPosition > 20) {
                            delayTime = 1600;
                        } else {
                            delayTime = 600;
                        }
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RecyclerView.ViewHolder viewHolder = recyclerView
                                        .findViewHolderForAdapterPosition(aimPosition);
                                setItemAnim(viewHolder, 700);
                            }
                        }, delayTime);
                    } else {
                        // 消息未在当前列表中，搜索历史消息后重新定位
                        emptyMsg = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
                        // Searches at most 20 history messages matching the content keyword and
                        // picks the one whose uuid matches. A match reloads the list around it and
                        // highlights it 500 ms later through startAnime. Results with no uuid
                        // match do nothing, and an empty result shows a toast.
                        NIMClient.getService(MsgService.class).searchMessageHistory((String) map.get("content"), null, emptyMsg, 20).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                            @Override
                            public void onResult(int code, List<IMMessage> result, Throwable e) {
                                if (result != null && result.size() > 0) {
                                    Log.e("*****************", "22222222222222222222");
                                    IMMessage lifeMessage = null;
                                    for (int i = 0; i < result.size(); i++) {
                                        IMMessage imMessage = result.get(i);
                                        if (imMessage.getUuid().equals(map.get("messageId"))) {
                                            lifeMessage = result.get(i);
                                            break;
                                        }
                                    }
                                    if (lifeMessage == null) {
                                        return;
                                    }
                                    getMessageListPanel().reload(myContainer, lifeMessage);
                                    aimMessage = lifeMessage;
                                    getHandler().postDelayed(() -> {
                                        startAnime();
                                    }, 500);
                                } else {
                                    ToastExtKt.toast("该历史消息暂不支持查看");
                                }
                            }
                        });
                    }

                }
            }
        });
        // A String payload holds a poll id. The loaded messages are scanned for a custom
        // PollAttachment whose vote id matches, and refreshRang runs once at the first match. An
        // empty id or no match changes nothing.
        LiveEventBus.get("im_poll_update").observe(requireActivity(), ob -> {
            if (ob instanceof String) {
                String pollId = (String) ob;
                if (TextUtils.isEmpty(pollId)) {
                    return;
                }
                MsgAdapter adapter = getMessageListPanel().getAdapter();
                if (adapter != null) {
                    List<IMMessage> items = adapter.getData();
                    for (int i = 0; i < items.size(); i++) {
                        IMMessage message1 = items.get(i);
                        if (message1.getMsgType() == MsgTypeEnum.custom) {
                            if (message1.getAttachment() instanceof PollAttachment) {
                                PollAttachment pollAttachment = (PollAttachment) message1.getAttachment();
                                if (pollId.equals(pollAttachment.getVoteInfo().getId())) {
                                    LogUtils.i("im poll");
                                    getMessageListPanel().refreshRang();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
        // Uses the fragment as the lifecycle owner. The Boolean payload switches multi-select on
        // or off, and a value equal to the current mode is ignored. The order is: the panel mode,
        // the fragment mode with the host activity notified, the bottom bar, then resetting
        // checked flags and redrawing.
        LiveEventBus.get("im_multi_selected").observe(this, param -> {
            if (param instanceof Boolean) {
                boolean isMulti = (Boolean) param;
                if (isMultiSelectedMode() == isMulti) {
                    return;
                }
                getMessageListPanel().setMultiSelectedMode(isMulti);
                setMultiSelectedMode(isMulti);
                List<IMMessage> items = getMessageListPanel().getAdapter().getData();
                boolean isMultiSelected = isMultiSelectedMode();
                setBottomStatue(isMultiSelected);
                //多选模式下可参与多选的消息初始化为未勾选
                if (isMultiSelectedMode()) {
                    // Only messages that MessageHelper says may join a multi-retweet get false.
                    // All others keep their current flag, which is null after leaving
                    // multi-select.
                    for (int i = 0; i < items.size(); i++) {
                        IMMessage item = items.get(i);
                        if (MessageHelper.getInstance().isAvailableInMultiRetweet(item)) {
                            item.setChecked(false);
                        }
                    }
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        IMMessage item = items.get(i);
                        // Every message is set to null on exit, whether or not it could be
                        // selected.
                        item.setChecked(null);
                    }
                }
                getMessageListPanel().getAdapter().notifyDataSetChanged();
            }

        });
        // Only true is acted on: it applies the default action list plus a sign action, which
        // replaces any list set earlier by "updateInputPanel". false is ignored.
        LiveEventBus.get("im_show_sign").observe(this, ob -> {
            if (ob instanceof Boolean) {
                Boolean message = (Boolean) ob;
                if (message) {
                    List<BaseAction> actions = getActionList();
                    actions.add(new SignAction(R.mipmap.ic_im_sign, R.string.im_sign_in_group));
                    if (myContainer != null) {
                        inputPanel.setActions(actions);
                    }
                }

            }
        });

        // The Pair carries a session id and a background URL, and events for other sessions are
        // ignored. The session type is sent as a code: P2P gives 2, Team and SUPER_TEAM give 1,
        // anything else gives 0. Example: a Team session starts at 0 and becomes 1. The URL is
        // stored through the app service and shown at once.
        LiveEventBus.get("im_set_chat_background").observe(this, ob -> {
            if (ob instanceof Pair) {
                Pair pair = (Pair) ob;
                if (!this.sessionId.equals(pair.getFirst())) {
                    return;
                }
                int sessionTypeEnum = sessionType == SessionTypeEnum.P2P ? 2 : 0;
                if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM) {
                    sessionTypeEnum = 1;
                }
                AppServiceProviderKt.getAppService().updateDefaultBgForChat(this.sessionId, sessionTypeEnum, (String) pair.getSecond());
                setChatBackground((String) pair.getSecond());

            }
        });
        // Applies the stored background for this session during setup, before any background event
        // arrives.
        getChatBackgroundConfig();
        // Forwards the member picker's result to aitManager; with @-mentions disabled the event is
        // dropped.
        LiveEventBus.get("im_ait_number").observe(this, ob -> {
            if (ob instanceof TransmitAitNumberEvent) {
                TransmitAitNumberEvent event = (TransmitAitNumberEvent) ob;
                if (aitManager != null) {
                    aitManager.onSelectedAitNumberResult(event);
                }
            }
        });

        // Any payload becomes the "aimId" of a subType "11" custom tip from the current account.
        // The tip goes through sendMessageNoPush, so it raises no push or unread count.
        LiveEventBus.get("tu_and_tu").observe(this, ob -> {
            Map map = new HashMap();
            map.put("subType", "11");
            map.put("fromId", NimUIKit.getAccount());
            map.put("aimId", ob);
            IMMessage tipMsg = MessageHelper.createCustomTip(sessionId, sessionType, "涂了涂", map);
            sendMessageNoPush(tipMsg);
        });

        // Jumps to a message by uuid. The 1200 ms delay only decides when the scrolling flag
        // clears: 1800 ms after an in-list highlight, or 2200 ms after a history reload.
        LiveEventBus.get("im_msg_history").observe(this, ob -> {

            if (ob instanceof String) {
                String messageId = (String) ob;
                //定位到特定的消息

                findMsgPostionAndAnimat2(messageId, 1200);
            }
        });
        LiveEventBus.get("im_reedit").observe(this, ob -> {
            if (ob instanceof String) {
                String messageId = (String) ob;
                if (inputPanel != null && inputPanel.getMessageEditText() != null) {
                    // The String payload replaces the whole input text, putting the message text
                    // back for editing.
                    inputPanel.getMessageEditText().setText(messageId);
                }
            }
        });
        LiveEventBus.get("im_reload_scroll_bottom").observe(this, ob -> {
            if (messageListPanel != null) {
                // reloadDataOnly runs for any payload while the list panel exists.
                messageListPanel.reloadDataOnly();
            }
        });
        // Applies to this session only. It runs the same near-bottom test as toBottom, but makes a
        // single scrollToBottom2 call with no delayed second scroll.
        LiveEventBus.get("im_fast_forward").observe(this, ob -> {
            if (ob instanceof String) {
                String chatId = (String) ob;
                if (!chatId.equals(sessionId)) {
                    return;
                }
                if (messageListPanel != null && messageListPanel.getMessageListView() != null) {
                    RecyclerView recyclerView = messageListPanel.getMessageListView();
                    if (recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        Log.e("wuiiiiiiii", "last visable positon = " + linearLayoutManager.findLastVisibleItemPosition());
                        Log.e("wuiiiiiiii", "list size  = " + (messageListPanel.getAdapter().getItemCount() + messageListPanel.getAdapter().getHeaderLayoutCount()));
                        if (linearLayoutManager.findLastVisibleItemPosition() + 3 > (messageListPanel.getAdapter().getItemCount() + messageListPanel.getAdapter().getHeaderLayoutCount())) {
                            getMessageListPanel().scrollToBottom2();
                        }
                    }
                }
            }
        });
        // The Pair gives a feature name and its new active state. The input panel stores these as
        // a Triple of (poll, jielong, limitbuy) flags. When none is stored, the other two start
        // false. An unchanged value returns without updating. Example: stored (true, false, false)
        // plus ("jielong", true) gives (true, true, false). Unknown names are ignored.
        LiveEventBus.get("im_poll_jielong_limitbuy").observe(this, ob -> {
            //聊天页面需要更新接龙、投票、限时购对应的按钮状态
            if (ob instanceof Pair) {
                Pair pair = (Pair) ob;
                if (pair.getFirst() instanceof String && pair.getSecond() instanceof Boolean) {
                    String type = (String) pair.getFirst();
                    Boolean active = (Boolean) pair.getSecond();
                    InputPanel inputPanel = this.inputPanel;
                    if (inputPanel == null) {
                        return;
                    }
                    Triple preTriple = inputPanel.getActiveGogoing();
                    switch (type) {
                        case "poll":
                            if (preTriple == null) {
                                inputPanel.updateActiveGogoing(new Triple<>(active, false, false));
                            } else {
                                if (active == ((Boolean) preTriple.getFirst()).booleanValue()) {
                                    return;
                                }
                                inputPanel.updateActiveGogoing(new Triple<>(active, (Boolean) preTriple.getSecond(), (Boolean) preTriple.getThird()));
                            }
                            break;
                        case "jielong":
                            if (preTriple == null) {
                                inputPanel.updateActiveGogoing(new Triple<>(false, active, false));
                            } else {
                                if (active == ((Boolean) preTriple.getSecond()).booleanValue()) {
                                    return;
                                }
                                inputPanel.updateActiveGogoing(new Triple<>((Boolean) preTriple.getFirst(), active, (Boolean) preTriple.getThird()));
                            }
                            break;
                        case "limitbuy":
                            if (preTriple == null) {
                                inputPanel.updateActiveGogoing(new Triple<>(false, false, active));
                            } else {
                                if (active == ((Boolean) preTriple.getThird()).booleanValue()) {
                                    return;
                                }
                                inputPanel.updateActiveGogoing(new Triple<>((Boolean) preTriple.getFirst(), (Boolean) preTriple.getSecond(), active));
                            }
                            break;
                    }
                }
            }

        });

    }

    /**
     * Queries this session's unread messages. The prompt appears only when the call succeeds with
     * code 200 and there are more than 14 of them; for example, 15 unread messages show a prompt
     * with count 15 and the first element as the jump target.
     */
    private void fetchUnReadHistoryMsg() {
        NIMClient.getService(MsgService.class).queryUnreadMessageList(sessionId, sessionType)
                .setCallback(
                        new RequestCallbackWrapper<List<IMMessage>>() {
                            @Override
                            public void onResult(int code,
                                                 List<IMMessage> result,
                                                 Throwable exception) {
                                if (code == 200) {
                                    if (result != null) {
                                        int size = result.size();
                                        if (size > 0 && size > 14) {
                                            IMMessage firstUnReadMsg = result.get(0);
                                            showUnReadMsgBtn(size, firstUnReadMsg);
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * Waits for the list to load before jumping to mMsgId. While the adapter data is empty it
     * retries every 300 ms, up to 10 times (tryCount 0 to 9), which is about 3000 ms in total.
     * After that, or as soon as there is data, it calls findMsgPostionAndAnimat with a 200 ms
     * delay, even if the list is still empty. It stops at once if the activity is gone or
     * finishing.
     */
    private void tryFindMsgPositionAndAnimate(int tryCount) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int itemCount = getMessageListPanel().getAdapter() == null ? 0 : getMessageListPanel().getAdapter().getData().size();
        LogUtils.i("tryFindMsgPositionAndAnimate tryCount = " + tryCount);
        if (itemCount == 0 && tryCount < 10) {
            int finalTryCount = tryCount;
            getHandler().postDelayed(() -> {
                tryFindMsgPositionAndAnimate(finalTryCount + 1);
            }, 300);
            LogUtils.i("tryFindMsgPositionAndAnimate tryCount = " + tryCount);
        } else {
            findMsgPostionAndAnimat(mMsgId, 200);
            LogUtils.i("tryFindMsgPositionAndAnimate over");
        }
    }

    private void showUnReadMsgBtn(int count, IMMessage firstUnReadMsg) {
        initHistoryMsgPrompt(count, firstUnReadMsg);
    }

    /**
     * The field is stored before the null check. The prompt is created once, using the list view
     * and adapter of the current panel, and its jump listener is replaced on every call.
     */
    private void initHistoryMsgPrompt(int historyMsgCount, IMMessage historyFirstUnReadMsg) {
        Log.e("initHistoryMsgPrompt", "historyMsgCount = " + historyMsgCount + ", firstUnReadMsg = " + historyFirstUnReadMsg);
        this.historyFirstUnReadMsg = historyFirstUnReadMsg;
        if (historyFirstUnReadMsg == null || historyFirstUnReadMsg.getUuid() == null) {
            return;
        }
        if (mHistoryMsgPrompt == null) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            mHistoryMsgPrompt = new HistoryMsgPrompt(getActivity(), rootView, messageListPanel.getMessageListView(),
                    messageListPanel.getAdapter(), historyMsgCount, getHandler());
        }
        mHistoryMsgPrompt.setJumpToHistoryMsgListener(() -> {
            // Counts of 10000 or more turn the jump into a no-op, although the prompt is still
            // shown.
            if (historyMsgCount >= 10000) {
                return;
            }
            // Runs 500 ms after the tap. If the message is in the loaded data, the list scrolls to
            // its index plus the header count, and a local read-status "new messages below" tip is
            // added to the adapter data at that index, above the message. The tip is never saved
            // through the SDK.
            getHandler().postDelayed(() -> {
                MsgAdapter adapter = getMessageListPanel().getAdapter();
                int aimMsgId = -1;
                if (adapter != null) {
                    List<IMMessage> items = adapter.getData();
                    for (int i = 0; i < items.size(); i++) {
                        IMMessage message1 = items.get(i);
                        if (message1.getUuid().equals(historyFirstUnReadMsg.getUuid())) {
                            aimMsgId = i;
                            break;
                        }
                    }
                }
                if (aimMsgId >= 0) {
                    getMessageListPanel().getMessageListView()
                            .scrollToPosition(aimMsgId + adapter.getHeaderLayoutCount());
                    IMMessage infoMessage = MessageHelper.createCustomTip(sessionId, sessionType, "-以下为新消息-", null);
                    infoMessage.setStatus(MsgStatusEnum.read);
                    getMessageListPanel().getAdapter().getData().add(aimMsgId, infoMessage);
                    getMessageListPanel().getAdapter().notifyItemInserted(aimMsgId);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(historyFirstUnReadMsg.getUuid());
                    // The message is not loaded, so it is fetched by uuid and the list is reloaded
                    // around it. The tip is inserted 700 ms later, once the reloaded data holds
                    // the message; if it is still missing, nothing is added.
                    NIMClient.getService(MsgService.class)
                            .queryMessageListByUuid(list)
                            .setCallback(new RequestCallback<List<IMMessage>>() {
                                @Override
                                public void onSuccess(List<IMMessage> imMessages) {
                                    if (imMessages == null || imMessages.isEmpty()) {
                                        return;
                                    }
                                    IMMessage firstMessage = imMessages.get(0);
                                    // Uses the field rather than the captured parameter, so a
                                    // newer unread target set after the query wins.
                                    if (MessageFragment.this.historyFirstUnReadMsg == null) {
                                        return;
                                    }
                                    messageListPanel.reload(myContainer, firstMessage);
                                    getHandler().postDelayed(() -> {
                                        MsgAdapter adapter = getMessageListPanel().getAdapter();
                                        if (adapter == null) {
                                            return;
                                        }
                                        List<IMMessage> items = adapter.getData();
                                        int aimMsgId = -1;
                                        for (int j = 0; j < items.size(); j++) {
                                            IMMessage message = items.get(j);
                                            if (message.getUuid().equals(MessageFragment.this.historyFirstUnReadMsg.getUuid())) {
                                                aimMsgId = j;
                                                break;
                                            }
                                        }
                                        if (aimMsgId < 0) {
                                            return;
                                        }
                                        IMMessage infoMessage = MessageHelper.createCustomTip(sessionId, sessionType, "-以下为新消息-", null);
                                        infoMessage.setStatus(MsgStatusEnum.read);
                                        getMessageListPanel().getAdapter().getData().add(aimMsgId, infoMessage);
                                        getMessageListPanel().getAdapter().notifyItemInserted(aimMsgId);
                                    }, 700);

                                }

                                @Override
                                public void onFailed(int i) {
                                    Log.e("searchMessageHistory", "code = " + i);
                                    ToastExtKt.toast("该历史消息暂不支持查看");
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    ToastExtKt.toast("该历史消息暂不支持查看");
                                }
                            });
                }
            }, 500);
        });
        mHistoryMsgPrompt.show();
    }

    private void setChatBackground(String bgUrl) {
        // The dark cover is switched first, so it matches the current theme even while the image
        // is still loading.
        if (AppConfigKt.isDarkMode()) {
            darkCover.setVisibility(View.VISIBLE);
        } else {
            darkCover.setVisibility(View.GONE);
        }
        // Glide.with(this) ties the load to the fragment's lifecycle. DiskCacheStrategy.ALL caches
        // both the source and the transformed image, and the center-cropped image fades in over
        // the old one.
        Glide.with(this)
                .load(bgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bkImageView);

    }

    /**
     * Reads the stored background for this session with the same 2/1/0 session-type code as the
     * "im_set_chat_background" handler. An empty value leaves the layout's default background.
     */
    private void reqBackground() {
        int sessionTypeEnum = sessionType == SessionTypeEnum.P2P ? 2 : 0;
        if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM) {
            sessionTypeEnum = 1;
        }
        String s = AppServiceProviderKt.getAppService().getDefaultBgForChat(this.sessionId, sessionTypeEnum);
        if (!TextUtils.isEmpty(s)) {
            setChatBackground(s);
        }
    }

    private void getChatBackgroundConfig() {
        reqBackground();
    }

    public void setIsManagerOwnerAssiant(boolean b) {
        isManagerOwnerAssiant = b;
    }

    /**
     * When shown, the keyboard is hidden and the bar is displayed. Accounts matched by getYunying
     * get both the nice-piece and reward buttons; otherwise isManagerOwnerAssiant gives nice-piece
     * only, and other users get neither. Delete and forward are always visible. Hiding only hides
     * the bar, so the buttons keep their visibility.
     */
    private void setBottomStatue(boolean isShow) {
        if (isShow) {
            KeyboardUtils.hideSoftInput(llBottomMultiSelected);
            llBottomMultiSelected.setVisibility(View.VISIBLE);
            boolean yunying = getYunying();
            if (yunying) {
                llNicePiece.setVisibility(View.VISIBLE);
                llReward.setVisibility(View.VISIBLE);
            } else if (isManagerOwnerAssiant) {
                llNicePiece.setVisibility(View.VISIBLE);
                llReward.setVisibility(View.GONE);
            } else {
                llReward.setVisibility(View.GONE);
                llNicePiece.setVisibility(View.GONE);
            }
            llDelete.setVisibility(View.VISIBLE);
            llForward.setVisibility(View.VISIBLE);
        } else {
            llBottomMultiSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Reads "customerType" from the current user's extension map. String concatenation turns the
     * value into text, so both the Integer 2 and the String "2" match, while 2.0 or a missing key
     * ("null") do not. It returns false without an account, user info or extension map.
     */
    private boolean getYunying() {
        String userId = NimUIKit.getAccount();
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(userId);
        if (info != null) {
            Map<String, Object> extension = info.getExtensionMap();
            if (extension != null) {
                String customerType = extension.get("customerType") + "";
                boolean yunying = "2".equals(customerType);
                return yunying;
            }
        }
        return false;
    }

    /**
     * Does nothing unless the UI kit enables @-mentions. The type is "superTeam" for super teams
     * and "team" for every other session, P2P included. The team id is passed only when member @
     * is enabled and the session is a team or super team, otherwise null. The manager and input
     * panel are then linked in both directions, so text edits and @ inserts reach each other.
     */
    public void initAitManager() {
        // 初始化AitTeamMember
        UIKitOptions option = NimUIKitImpl.getOptions();
        if (option.aitEnable) {
            String type = "";
            if (sessionType == SessionTypeEnum.SUPER_TEAM) {
                type = "superTeam";
            } else {
                type = "team";
            }
            aitManager = new AitManager(getContext(),
                    option.aitTeamMember
                            && (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM) ? sessionId : null, type, option.aitIMRobot);
            inputPanel.addAitTextWatcher(aitManager);
            aitManager.setTextChangeListener(inputPanel);
        }
    }

    /**
     * In P2P the peer must be a friend; otherwise a toast appears and false is returned without
     * asking customization. Every other case is decided by customization.isAllowSendMessage.
     */
    protected boolean isAllowSendMessage(final IMMessage message) {
        if (sessionType == SessionTypeEnum.P2P && !NIMClient.getService(FriendService.class).isMyFriend(sessionId)) {
            Toaster.show(R.string.not_friend);
            return false;
        }
        return customization.isAllowSendMessage(message);
    }

    /**
     * Incoming messages are always observed. Read receipts are observed only when
     * shouldHandleReceipt is set. The same flag is read again when unregistering, so both calls
     * must see the same option value.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register);
        }
    }

    public AitManager getAitManager() {
        return aitManager;
    }

    // 监听器
    /**
     * 消息接收观察者
     */
    Observer<List<IMMessage>> incomingMessageObserver = (List<IMMessage> messages) -> onMessageIncoming(messages);

    /**
     * 已读回执观察者
     */
    private final Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        // The receipt list is not inspected; any receipt event makes the list panel run
        // receiveReceipt.
        @Override
        public void onEvent(List<MessageReceipt> receipts) {
            messageListPanel.receiveReceipt();
        }
    };

    /**
     * A null or empty batch is ignored. Otherwise the list panel receives the messages, and read
     * receipts are sent only after that.
     */
    private void onMessageIncoming(List<IMMessage> messages) {
        if (CommonUtil.isEmpty(messages)) {
            return;
        }

        messageListPanel.onIncomingMessage(messages);
        // set read sent flag.
        messageListPanel.sendReceipt();
    }

    /**
     * 消息发送
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        // The environment tag is set before the send check, so the message carries it either way.
        IMMessage message1;
        message.setEnv(IMApiManager.env);
        // If sending is allowed, the steps are: add @-member push options, convert to a robot
        // message if needed, then add push config and send. Text drafts are cleared only when the
        // outgoing message is still of text type. If sending is refused, the original is never
        // sent; a local "cannot send" tip is saved and shown instead.
        if (isAllowSendMessage(message)) {
            appendTeamMemberPush(message);
            message1 = changeToRobotMsg(message);
            appendPushConfigAndSend(message1);
            if (message1.getMsgType() == MsgTypeEnum.text) {
                inputPanel.clearEditTextDraft(sessionId);
            }
        } else {
            message1 = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            message1.setContent("该消息无法发送");
            message1.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message1, false);
        }
        // The list panel always gets whichever message was sent or saved, and the method always
        // returns true, even when the send was refused.
        messageListPanel.onMsgSend(message1);
        if (aitManager != null) {
            aitManager.reset();
        }
        return true;
    }

    /**
     * Vibrates for 200 ms when the device has a vibrator; otherwise it does nothing.
     */
    public void vibrateDevice(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(200);
        }
    }

    /**
     * A quiet send. It replaces any existing config with one that disables push and unread
     * counting, and skips the @-member push, robot conversion, push config, reply data and draft
     * clearing done by sendMessage. A successful send vibrates only while the fragment is still
     * added, since requireContext would throw otherwise.
     */
    public boolean sendMessageNoPush(IMMessage message) {
        IMMessage message1;
        message.setEnv(IMApiManager.env);
        if (isAllowSendMessage(message)) {
            CustomMessageConfig config = new CustomMessageConfig();
            config.enablePush = false; // 不推送
            config.enableUnreadCount = false;
            message.setConfig(config);
            message1 = message;
            if (sessionType == SessionTypeEnum.SUPER_TEAM) {
                NIMClient.getService(SuperTeamService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (isAdded()) {
                            vibrateDevice(requireContext());
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        sendFailWithBlackList(code, message);
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            } else {
                NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (isAdded()) {
                            vibrateDevice(requireContext());
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        sendFailWithBlackList(code, message);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
            }
        } else {
            message1 = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            message1.setContent("该消息无法发送");
            message1.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message1, false);
        }
        messageListPanel.onMsgSend(message1);
        if (aitManager != null) {
            aitManager.reset();
        }
        return true;
    }

    /**
     * Adds push config, then sends through the super-team service for super teams and through
     * MsgService for every other session type. If the input panel holds a reply target, its
     * details go into the "yxReplyMsg" map in the remote extension first, keeping any existing
     * extension keys. Failures go to sendFailWithBlackList.
     */
    private void appendPushConfigAndSend(IMMessage message) {
        appendPushConfig(message);
        if (sessionType == SessionTypeEnum.SUPER_TEAM) {
            SuperTeamService superTeamService = NIMClient.getService(SuperTeamService.class);
            IMMessage imMessage = inputPanel.getReplyMessage();
            if (imMessage == null) {
                superTeamService.sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }


                    @Override
                    public void onFailed(int code) {
                        sendFailWithBlackList(code, message);
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            } else {
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                if (remoteExtension == null) {
                    remoteExtension = new HashMap<>();
                }
                // Records the reply target's uuid, server id, type value, peer ids, time and
                // session type. "replyUrl" is added only for file attachments; for example,
                // replying to an image adds its remote url.
                Map c = new HashMap<>();
                c.put("idClient", imMessage.getUuid());
                c.put("replyType", imMessage.getMsgType().getValue());
                if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof FileAttachment) {
                    c.put("replyUrl", ((FileAttachment) imMessage.getAttachment()).getUrl());
                }
                c.put("to", imMessage.getSessionId());
                c.put("from", imMessage.getFromAccount());
                c.put("idServer", imMessage.getServerId());
                c.put("time", imMessage.getTime());
                c.put("sessionType", imMessage.getSessionType().getValue());
                remoteExtension.put("yxReplyMsg", c);
                message.setRemoteExtension(remoteExtension);
                superTeamService.sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }


                    @Override
                    public void onFailed(int code) {
                        sendFailWithBlackList(code, message);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
            }
        } else {
            MsgService msgService = NIMClient.getService(MsgService.class);
            IMMessage imMessage = inputPanel.getReplyMessage();
            if (imMessage == null) {
                msgService.sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }


                    @Override
                    public void onFailed(int code) {
                        sendFailWithBlackList(code, message);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
            } else {
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                if (remoteExtension == null) {
                    remoteExtension = new HashMap<>();
                }
                Map c = new HashMap<>();
                c.put("idClient", imMessage.getUuid());
                c.put("replyType", imMessage.getMsgType().getValue());
                if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof FileAttachment) {
                    c.put("replyUrl", ((FileAttachment) imMessage.getAttachment()).getUrl());
                }
                c.put("to", imMessage.getSessionId());
                c.put("from", imMessage.getFromAccount());
                c.put("idServer", imMessage.getServerId());
                c.put("time", imMessage.getTime());
                c.put("sessionType", imMessage.getSessionType().getValue());
                remoteExtension.put("yxReplyMsg", c);
                message.setRemoteExtension(remoteExtension);
                msgService.sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }


                    @Override
                    public void onFailed(int code) {
                        sendFailWithBlackList(code, message);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
            }
        }
        // Runs right after the asynchronous send starts, not in its callback, so the next message
        // never inherits this reply.
        inputPanel.resetReplyMessage();
    }

    /**
     * Code 7101 marks the original as sent and refreshes the list. It also saves a local tip from
     * the black_list_send_tip string, with unread counting off and notify passed as true, unlike
     * the "cannot send" tips, which pass false. Code 423 shows a toast. Any other code is ignored.
     */
    private void sendFailWithBlackList(int code, IMMessage message) {
        if (code == 7101) {
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            messageListPanel.refreshMessageList();

            IMMessage tip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            tip.setContent(getActivity().getString(R.string.black_list_send_tip));
            tip.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            tip.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
        } else if (code == 423) {
            ToastExtKt.toast("你已被禁言");
        }
    }

    private void appendTeamMemberPush(IMMessage message) {
        if (aitManager == null) {
            return;
        }
        if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM) {

            // 群消息高级功能
            List<String> pushList = aitManager.getAitTeamMember();
            if (pushList == null || pushList.isEmpty()) {
                return;
            }
            MemberPushOption option = new MemberPushOption();
            option.setForcePush(true);
            option.setForcePushContent(message.getContent());
            //推送白名单群成员上限50
            if (pushList != null && pushList.size() >= 50) {
                if (message.getMsgType() == MsgTypeEnum.text) {
                    if (!TextUtils.isEmpty(message.getContent()) && !message.getContent().contains("@所有人")) {
                        option.setForcePushList(pushList.subList(0, 50));
                    } else {
                        option.setForcePushList(null);
                    }
                }
            } else option.setForcePushList(pushList);
            message.setMemberPushOption(option);
            Log.e("1111", "111");
        }
    }

    /**
     * Leaves the message unchanged when aitManager is null or it is already a robot message. In a
     * robot chat, non-null text is rebuilt as a robot message to the session's robot, with blank
     * text sent as a single space. In a group, it is rebuilt only when an @-ed robot exists. The @
     * text is stripped for the robot while the original text stays as the message content.
     */
    private IMMessage changeToRobotMsg(IMMessage message) {
        if (aitManager == null) {
            return message;
        }
        IMMessage rtnMsg = message;
        if (message.getMsgType() == MsgTypeEnum.robot) {
            return message;
        }

        // 智能机器人
        if (isChatWithRobot()) {
            // 单聊是机器人
            if (message.getMsgType() == MsgTypeEnum.text && message.getContent() != null) {
                String content = message.getContent().equals("") ? " " : message.getContent();
                rtnMsg = MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(), message.getSessionId(), content, "01", content, null, null);
            }
        } else {
            // 群聊@机器人才触发
            String robotAccount = aitManager.getAitRobot();
            if (TextUtils.isEmpty(robotAccount)) {
                return message;
            }
            String original = message.getContent(); // 原始text
            // 去除 @
            String content = aitManager.removeRobotAitString(original, robotAccount);
            if (content.equals("")) {
                content = " ";
            }
            rtnMsg = MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(),
                    robotAccount, original, "01", content, null, null);

        }
        return rtnMsg;
    }

    // 是否是与机器人会话
    private boolean isChatWithRobot() {
        // Runs the same provider lookup that parseIntent used to switch the input panel's robot
        // mode.
        return NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null;
    }

    /**
     * Without a push content provider the message is left untouched. Empty push content keeps the
     * SDK default. A non-null payload gets a fixed "channel_id" added to the provider's own map
     * before it is attached.
     */
    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        if (customConfig == null) {
            return;
        }
        String content = customConfig.getPushContent(message);
        Map<String, Object> payload = customConfig.getPushPayload(message);
        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }
        if (payload != null) {
            payload.put("channel_id", "116248");
            message.setPushPayload(payload);
        }
    }

    /**********************
     * implements ModuleProxy
     *********************/
    @Override
    public void onInputPanelExpand() {
        // Keeps the newest messages visible when the input panel opens.
        messageListPanel.scrollToBottom();
    }

    @Override
    public void onMorePanelExpand() {
        // Opening the more panel may offer the most recent photo for quick sending.
        getRecentUpdatePicture();
    }

    @Override
    public void shouldCollapseInputPanel() {
        // Passes false, unlike onBackPressed, which passes true.
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long presses on messages are disabled while a voice recording is in progress.
        return !inputPanel.isRecording();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
        if (aitManager == null) {
            return;
        }
        // Only in session mode is the footer treated as a robot reply: the attachment is cast to
        // RobotAttachment, and that robot is @-inserted at the cursor.
        if (messageListPanel.isSessionMode()) {
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            NimRobotInfo robot = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(attachment.getFromRobotAccount());
            aitManager.insertAitRobot(robot.getAccount(), robot.getName(), inputPanel.getEditSelectionStart());
        }
    }

    @Override
    public void onReplyMessage(IMMessage anchor) {
        inputPanel.setReplyMessage(anchor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both panels receive every result and decide for themselves whether the request code is
        // theirs.
        super.onActivityResult(requestCode, resultCode, data);

        inputPanel.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data);
    }

    // 操作项提供者
    protected List<BaseAction> getActionList() {
        // Returns a new list on each call, so callers such as the "im_show_sign" handler can
        // append to it without changing other lists. Image and video always come first, followed
        // by the customization's actions.
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new VideoAction());
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    private void setSessionListener() {
        // The listener is stored globally on NimUIKit, so the most recently set one handles avatar
        // long presses. A long press @-inserts the sender using their team display name; it does
        // nothing when @-mentions are disabled.
        NimUIKit.setOnAvatarLongClickListener(new OnAvatarLongClickListener() {
            @Override
            public void onAvatarLongClicked(Context context, IMMessage messageInner) {
                if (aitManager == null) {
                    return;
                }
                String accountInner = messageInner.getFromAccount();
                String nikeNameInner = TeamHelper.getTeamMemberDisplayName(messageInner.getSessionId(), messageInner.getFromAccount());
                aitManager.insertAitMemberInner(accountInner, nikeNameInner, 2);
            }
        });
    }

    public void setMultiSelectedOptionListener(MultiSelectedOptionListener multiSelectedOptionListener) {
        this.multiSelectedOptionListener = multiSelectedOptionListener;
    }

    /**
     * Implemented by the host. Each callback receives the messages checked in the list, and
     * forward receives them ordered by MessageSelectedHelper.
     */
    public interface MultiSelectedOptionListener {

        void onDeleteSelectedClick(List<IMMessage> messageList);

        void onNicePieceSelectedClick(List<IMMessage> messageList);

        void onForwardSelectedClick(List<IMMessage> messageList);

        void onRewardSelectedClick(List<IMMessage> messageList);
    }

    /**
     * Set on the first offered picture and never reset, so each fragment instance shows the
     * recent-picture popup at most once.
     */
    private boolean hasAcquirePicture = false;

    /**
     * Checks READ_MEDIA_IMAGES on Android 13 and later and READ_EXTERNAL_STORAGE below that.
     * Without the permission it returns quietly and never asks. When the helper finds an image
     * within the 60 limit, a popup anchored to the more button, offset 270 dp, offers it;
     * confirming sends it with sendImageFile.
     */
    private void getRecentUpdatePicture() {
        if (getActivity() == null || requireActivity().isFinishing()) {
            return;
        }
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        }
        int checkSelfPermission = ContextCompat.checkSelfPermission(requireActivity(), permission);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        AlbumFileReadHelperKt.readLastImageWithinTime(requireActivity(), 60,
                file -> {
                    if (hasAcquirePicture) {
                        return null;
                    }
                    hasAcquirePicture = true;
                    RecentPicturePop recentPicturePop = new RecentPicturePop(requireActivity(), file, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            sendImageFile(file);
                            return null;
                        }
                    });
                    BasePopupView basePopupView = new XPopup.Builder(requireActivity())
                            .hasShadowBg(false) // 去掉半透明背景
                            .isDestroyOnDismiss(true)
                            .atView(inputPanel.getMoreFuntionButtonInInputBar())
                            .offsetY(XPopupUtils.dp2px(requireActivity(), 270))
                            .asCustom(recentPicturePop);
                    if (basePopupView != null) {
                        basePopupView.show();
                    }
                    return null;
                }
        );
    }

    /**
     * Sends a scaled copy of the image, not the original file, and logs and stops if scaling
     * fails. The session type comes from the host activity class, not the sessionType field:
     * SuperTeamMessageActivity gives SUPER_TEAM, P2PMessageActivity gives P2P, and any other
     * activity falls back to Team.
     */
    private void sendImageFile(File file) {
        File file1 = ImageUtil.getScaledImageFileWithMD5(new File(file.getPath()), FileUtil.getExtensionName(file.getPath()));
        if (file1 == null) {
            Log.e("messageFragment", "require recent picture error 获取图片出错了 !!!");
            return;
        }
        ImageUtil.makeThumbnail(file1);

        SessionTypeEnum ste = SessionTypeEnum.Team;
        if (requireActivity() instanceof SuperTeamMessageActivity) {
            ste = SessionTypeEnum.SUPER_TEAM;
        } else if (requireActivity() instanceof P2PMessageActivity) {
            ste = SessionTypeEnum.P2P;
        }
        IMMessage imageMessage = MessageBuilder.createImageMessage(sessionId, ste, file1, file1.getName());
        imageMessage.setEnv(IMApiManager.env);
        sendMessage(imageMessage);
    }

    /**
     * Returns null until parseIntent has created the input panel.
     */
    public View getMoreBtn() {
        if (inputPanel != null) {
            return inputPanel.getMoreFuntionButtonInInputBar();
        }
        return null;
    }
    /**
     * A null holder means the row is not laid out, so nothing is highlighted. The adapter carries
     * out the highlight.
     */
    private void setItemAnim(RecyclerView.ViewHolder viewHolder, long time) {
        if (viewHolder == null) {
            return;
        }
        MsgAdapter msgAdapter = getMessageListPanel().getAdapter();
        msgAdapter.highlightViewHolder(viewHolder);
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    /**
     * 根据消息的uuid显示定位并显示marking view
     */
    private void findMsgPostionAndAnimat(String msgUId, long delay) {
        // Runs the search after delay ms. A found message is scrolled to by its data index and
        // highlighted 600 ms later at index plus the header count; the scrolling flag clears delay
        // + 600 ms after the search. Example with delay 200: search at 200 ms, highlight at 800
        // ms, flag clear at 1000 ms. A missing message is fetched by uuid, and the list reloads
        // around it and is highlighted 500 ms later.
        Log.e("findMsgPostionAni111", "messageId = " + msgUId);
        if (TextUtils.isEmpty(msgUId)) {
            return;
        }
        // Scrolling is marked in progress once there is a message to locate, and cleared only on
        // the paths below.
        getMessageListPanel().setUpScrolling(true);

        getHandler().postDelayed(() -> {
            int aimMsgId = -1;
            MsgAdapter adapter = getMessageListPanel().getAdapter();
            if (adapter != null) {
                List<IMMessage> items = adapter.getData();
                LogUtils.i("findMsgPosition", "items size = " + items.size());
                if (!items.isEmpty()) {
                    IMMessage lastItem = items.get(items.size() - 1);
                    Log.d("findMsgPosition", "message " + lastItem.getUuid() + ", " + msgUId);
                }
                for (int i = 0; i < items.size(); i++) {
                    IMMessage message1 = items.get(i);
                    if (message1.getUuid().equals(msgUId)) {
                        aimMsgId = i;
                        break;
                    }
                }
            }
            Log.e("findMsgPostionAni222", "aimPos = " + aimMsgId);
            if (aimMsgId >= 0) {
                final int aimPosition = aimMsgId;
                RecyclerView recyclerView = getMessageListPanel().getMessageListView();
                recyclerView.scrollToPosition(aimPosition);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getMessageListPanel().getMessageListView().getLayoutManager();
                linearLayoutManager.findFirstVisibleItemPosition();
                getHandler().postDelayed(() -> {
                    final int index = aimPosition + adapter.getHeaderLayoutCount();
                    RecyclerView.ViewHolder viewHolder = recyclerView
                            .findViewHolderForAdapterPosition(index);
                    setItemAnim(viewHolder, 500);
                }, 600);
                // 延时恢复滚动状态
                getHandler().postDelayed(() -> {
                    getMessageListPanel().setUpScrolling(false);
                }, delay + 600);
            } else {
                List<String> list = new ArrayList<>(1);
                list.add(msgUId);
                NIMClient.getService(MsgService.class).queryMessageListByUuid(list)
                        .setCallback(new RequestCallback<List<IMMessage>>() {
                            @Override
                            public void onSuccess(List<IMMessage> messages) {
                                if (messages != null && messages.size() > 0) {
                                    IMMessage lastMessage = messages.get(0);
                                    getMessageListPanel().reload(myContainer, lastMessage);
                                    // Marks the list as jumped away from the latest messages, and
                                    // turns scrolling on again after the reload; it turns off
                                    // delay + 1000 ms later, for example 1200 ms with delay 200.
                                    getMessageListPanel().setSkipedMsg(true);
                                    getMessageListPanel().setUpScrolling(true);
                                    getHandler().postDelayed(() -> {
                                        startAnime2(lastMessage);
                                    }, 500);
                                    getHandler().postDelayed(() -> {
                                        getMessageListPanel().setUpScrolling(false);
                                    }, delay + 1000);
                                } else {
                                    ToastExtKt.toast("该历史消息暂不支持查看");
                                }
                            }

                            @Override
                            public void onFailed(int i) {
                                Log.e("searchMessageHistory", "code = " + i);
                                ToastExtKt.toast("该历史消息暂不支持查看");
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                ToastExtKt.toast("该历史消息暂不支持查看");
                            }
                        });
            }
        }, delay);
    }
    /**
     * 根据消息的uuid显示定位并显示marking view
     */
    private void findMsgPostionAndAnimat2(String msgUId, long delay) {
        // Differs from findMsgPostionAndAnimat by searching immediately instead of after delay;
        // delay only times when the scrolling flag is cleared.
        getMessageListPanel().setUpScrolling(true);
        Log.e("findMsgPostionAni111", "messageId = " + msgUId);
        if (TextUtils.isEmpty(msgUId)) {
            return;
        }

        int aimMsgId = -1;
        MsgAdapter adapter = getMessageListPanel().getAdapter();
        if (adapter != null) {
            List<IMMessage> items = adapter.getData();
            LogUtils.i("findMsgPosition", "items size = " + items.size());
            if (!items.isEmpty()) {
                IMMessage lastItem = items.get(items.size() - 1);
                Log.d("findMsgPosition", "message " + lastItem.getUuid() + ", " + msgUId);
            }
            for (int i = 0; i < items.size(); i++) {
                IMMessage message1 = items.get(i);
                if (message1.getUuid().equals(msgUId)) {
                    aimMsgId = i;
                    break;
                }
            }
        }
        Log.e("findMsgPostionAni222", "aimPos = " + aimMsgId);
        if (aimMsgId >= 0) {
            final int aimPosition = aimMsgId;
            RecyclerView recyclerView = getMessageListPanel().getMessageListView();
            recyclerView.scrollToPosition(aimPosition);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getMessageListPanel().getMessageListView().getLayoutManager();
            linearLayoutManager.findFirstVisibleItemPosition();
            getHandler().postDelayed(() -> {
                final int index = aimPosition + adapter.getHeaderLayoutCount();
                RecyclerView.ViewHolder viewHolder = recyclerView
                        .findViewHolderForAdapterPosition(index);
                setItemAnim(viewHolder, 500);
            }, 600);
            // 延时恢复滚动状态
            getHandler().postDelayed(() -> {
                getMessageListPanel().setUpScrolling(false);
            }, delay + 600);
        } else {
            List<String> list = new ArrayList<>(1);
            list.add(msgUId);
            NIMClient.getService(MsgService.class).queryMessageListByUuid(list)
                    .setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> messages) {
                            if (messages != null && messages.size() > 0) {
                                IMMessage lastMessage = messages.get(0);
                                getMessageListPanel().reload(myContainer, lastMessage);
                                getMessageListPanel().setSkipedMsg(true);
                                getMessageListPanel().setUpScrolling(true);
                                getHandler().postDelayed(() -> {
                                    startAnime2(lastMessage);
                                }, 500);
                                getHandler().postDelayed(() -> {
                                    getMessageListPanel().setUpScrolling(false);
                                }, delay + 1000);
                            } else {
                                ToastExtKt.toast("该历史消息暂不支持查看");
                            }
                        }

                        @Override
                        public void onFailed(int i) {
                            Log.e("searchMessageHistory", "code = " + i);
                            ToastExtKt.toast("该历史消息暂不支持查看");
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            ToastExtKt.toast("该历史消息暂不支持查看");
                        }
                    });
        }
    }

    @Override
    public void emoticonAdd(Uri uri) {
        // Opens the editor on the picked image; the edited result returns through the launcher
        // registered in onViewCreated.
        photoEditorLauncher.launch(uri);
    }

    /**
     * Loading popup created on the first upload and reused for later ones.
     */
    private BasePopupView loading = null;

    private void internalAddEmotion(Uri uri) {
        String realPath = RxPhotoTool.getImageAbsolutePath(requireActivity(), uri);
        if (TextUtils.isEmpty(realPath)) {
            ToastExtKt.toast("存储路径获取失败");
            return;
        }
        IMApiManager apiManager = IMApiManager.getInstance(BaseApplication.getContext());
        if (apiManager == null) {
            ToastExtKt.toast("客户端网络请求获取失败");
            return;
        }
        File file = new File(realPath);

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName()), fileBody);
        String userId;
        if (UserManager.INSTANCE.getUserId() != null) {
            userId = UserManager.INSTANCE.getUserId();
        } else {
            userId = "";
        }
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), userId);
        map.put("userId", uid);
        apiManager.uploadEmoji(map, part, new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown when the subscription starts, and dismissed in onError or onComplete.
                if (loading == null) {
                    loading = new XPopup.Builder(requireActivity()).asLoading();
                }
                loading.show();
            }


            @Override
            public void onNext(String s) {
                Log.e("wuuuuuuuu111111111", "upload sucess url = " + s);
                // Sticker data is refreshed for any response. A response of exactly "成功" shows a
                // fixed success toast, and any other text is shown as is.
                StickerManager.getInstance().refreshData();
                if ("成功".equals(s)) {
                    Toaster.show("添加成功");
                } else {
                    Toaster.show(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                // A failure with no message text is only dismissed, without any toast.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    Toaster.show(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                loading.dismiss();
            }
        });
    }
}
