/*
 * Renders a text chat message in the session list and runs the actions a user can take on it.
 * Binding fills the bubble with emoji-parsed text and shows a per-message dislike counter read
 * from the MMKV cache. It also resolves any quoted message named in the remote extension, through
 * an asynchronous local lookup by client id. A long press builds a menu whose entries depend on
 * the hosting activity, the user's manager rights and the message direction. Each chosen title is
 * dispatched to a NIM SDK call, a server request through IMApiManager, or a LiveEventBus post. The
 * server requests follow one pattern: loading starts on subscribe and ends on error or completion,
 * and results are reported by toast.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.BaseInnerFragment;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.openimage.CustomOpenImageActivity;
import com.melrovan.commonlib.utis.CopyLinkTextHelper;
import com.melrovan.commonlib.utis.MMKVHelper;
import com.melrovan.commonlib.utis.StringUtils;
import com.melrovan.commonlib.utis.ToastUtil;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.custom.MessageBean;
import com.netease.nim.uikit.custom.bean.NicePieceRequestBody;
import com.netease.nim.uikit.custom.bean.NicePieceRequestItem;
import com.netease.nim.uikit.custom.bean.PraiseItem;
import com.netease.nim.uikit.custom.bean.PraiseRequestBeanV2;
import com.netease.nim.uikit.custom.customVideo.VideoFragmentCreateImpl;
import com.netease.nim.uikit.custom.dialog.ScorePickerDialog;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nim.uikit.custom.widget.MsgLongClickSinglePop;
import com.netease.nim.uikit.support.SensitiveWordsUtils;
import com.netease.nim.uikit.utils.ShareUtilsKt;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.superteam.SuperTeamService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 文本消息展示ViewHolder
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    /**
     * Main text view. It receives the emoji-parsed content and the tap and long-press listeners.
     * Its link movement method is taken off while the long-press menu opens and put back
     * afterwards.
     */
    protected TextView bodyTextView;
    /**
     * Container of the quote strip above the body. setReply shows or hides it as a whole on every
     * path it handles.
     */
    private ConstraintLayout ccReply;
    /**
     * Text form of the quote. It is used for plain text quotes and for the 未知消息 placeholder when
     * the quoted message cannot be found.
     */
    private TextView tvReply;
    /**
     * Thumbnail for a quoted image or video, visible only in those two cases. It also carries the
     * tap and long-press handlers for them.
     */
    private ImageView ivReply;
    /**
     * Extra icon that is made visible only when the quoted message is a video.
     */
    private ImageView ivReplayIcon;
    /**
     * Holds the "name:" prefix shown beside the thumbnail for image and video quotes. It is hidden
     * for text quotes and for the placeholder.
     */
    private TextView tvReplyMutable;
    /**
     * The menu from the latest long press, replaced on each press. The item callback uses it to
     * dismiss the menu before running the chosen action.
     */
    private BasePopupView popupView;
    /**
     * 是否含有回复消息
     */
    private boolean hasReply = false;

    /**
     * Only passes the adapter to the base holder; the views are looked up later in
     * inflateContentView.
     */
    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // The layout must contain every view id that inflateContentView looks up.
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        tvReply = findViewById(R.id.tv_reply_above_msg);
        ccReply = findViewById(R.id.cc_reply_above_msg);
        ivReply = findViewById(R.id.iv_reply_above_msg);
        ivReplayIcon = findViewById(R.id.iv_icon);
        tvReplyMutable = findViewById(R.id.tv_reply_mutex);
        // Outgoing messages use text_black and incoming ones text_black_im. The body and both
        // quote texts get the same colour, so they match inside one bubble.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            bodyTextView.setTextColor(context.getResources().getColor(R.color.text_black));
            tvReply.setTextColor(context.getResources().getColor(R.color.text_black));
            tvReplyMutable.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            bodyTextView.setTextColor(context.getResources().getColor(R.color.text_black_im));
            tvReply.setTextColor(context.getResources().getColor(R.color.text_black_im));
            tvReplyMutable.setTextColor(context.getResources().getColor(R.color.text_black_im));

        }
    }

    @Override
    public void bindContentView() {
        // Binding runs in a fixed order: padding, tap listener, parsed text with its movement
        // method, long-press listener, then the dislike row from the cache. The quote strip comes
        // last, and its content may only arrive later through the asynchronous lookup.
        layoutDirection();
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // getDisplayText supplies the raw content and MoonUtil turns it into what the bubble
        // shows, so a subclass that overrides getDisplayText changes what is parsed here.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), 1);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());// 设置这个movement，否则点击事件无法生效
        bodyTextView.setOnLongClickListener(longClickListener);
        Log.e("lllllllllll text", "message content == " + message.getContent() + "message uuid == " + message.getUuid());
        // mmkv保存的unlike，看当前的消息有没有不喜欢
        String unlike = MMKVHelper.getInstance().decodeString(NimUIKit.getAccount() + "unlike" + message.getUuid());
        // The cache key joins the current account, the word unlike and the message uuid, so each
        // user keeps a separate mark per message. The value holds a count before the first
        // underscore and contains "true" when the mark is the user's own. For example, "3_true"
        // shows 3 with the own-mark icon and a cancel handler, and "0_false" hides the row.
        if (!TextUtils.isEmpty(unlike)) {
            // Any occurrence of "true" anywhere in the value counts as the user's own mark.
            boolean ILike = unlike.contains("true");
            // Without an underscore no count can be cut out, and the row's visibility is not
            // changed here; only the click handler below is set.
            if (unlike.contains("_")) {
                // Cuts up to the first underscore, so "12_false" gives "12". The count is shown as
                // text and never parsed as a number.
                String unlikeNumber = unlike.substring(0, unlike.indexOf("_"));
                // Only the exact text "0" hides the row; any other count text, numeric or not,
                // shows it.
                if (!"0".equals(unlikeNumber)) {

                    // The extension container is aligned to the bubble's side before the row is
                    // shown: left for incoming messages, right for outgoing ones.
                    if (message.getDirect() == MsgDirectionEnum.In) {
                        // 接收消息 左对齐
                        setGravity(extensionContainer, Gravity.LEFT);

                    } else if (message.getDirect() == MsgDirectionEnum.Out) {
                        // 发送消息 右对齐
                        setGravity(extensionContainer, Gravity.RIGHT);
                    }
                    llUnlike.setVisibility(View.VISIBLE);

                    // ic_unlike_me marks the user's own dislike and ic_unlike_ohter marks one from
                    // others.
                    if (ILike) {
                        Glide.with(context).load(R.mipmap.ic_unlike_me).into(ivUnlike);
                    } else {
                        Glide.with(context).load(R.mipmap.ic_unlike_ohter).into(ivUnlike);
                    }

                    tvUnlikeCount.setText(unlikeNumber);
                } else {
                    llUnlike.setVisibility(View.GONE);
                }
            }
            // Only the user's own mark gets a cancel handler; the other icon's handler is
            // cleared.
            if (ILike) {
                //如果是自己标记的不喜欢，就让其点击可以删除
                ivUnlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancelUnLike does not change the cache or this row; it only reports the
                        // server result by toast.
                        cancelUnLike(message, llUnlike);
                    }
                });

            } else {
                ivUnlike.setOnClickListener(null);
            }
        } else {
            // With no cached value there is nothing to show, so the dislike row is hidden.
            llUnlike.setVisibility(View.GONE);
        }
        // Runs last so the quote strip matches the message just bound; its content may be filled
        // in after bindContentView returns.
        setReply();
    }

    /**
     * 居左，或居右
     */
    private void layoutDirection() {
        // Both directions get the same padding: 10dp left and right, 8dp top and bottom.
        if (isReceivedMessage()) {
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        }
    }

    @Override
    protected int leftBackground() {
        // Incoming bubbles use bg_chat_text; rightBackground below supplies the light purple
        // drawable for outgoing ones.
        return R.drawable.bg_chat_text;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_color_light_purple_color_purple_cab2cd;
    }

    protected String getDisplayText() {
        // Initialises the sensitive-word helper with an empty set on each call, then returns the
        // content unchanged. The text used for display is the raw message content.
        SensitiveWordsUtils.init(new HashSet<>());
        return message.getContent();
    }

    @Override
    protected boolean onItemLongClick() {
        // Returns true on every path, so the long press is consumed even where no menu appears.
        boolean isNormal = isNormalModel();
        // Outside the mode that isNormalModel reports, the press is swallowed without a menu.
        if (!isNormal) {
            return true;
        }
        boolean isSuperTeamManager = false;
        boolean enableSend = false;
        // Rights come from the hosting activity. Group and super-group screens report manager
        // status and whether sending is allowed. A one-to-one chat always allows sending, without
        // manager rights. Any other host gets no menu.
        if (context instanceof TeamMessageActivity) {
            isSuperTeamManager = ((TeamMessageActivity) context).canOption();
            enableSend = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isSuperTeamManager = ((SuperTeamMessageActivity) context).canOption();
            enableSend = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            enableSend = true;
        } else {
            return true;
        }
        if (!enableSend) {
            // 禁言的时候就不做任何操作
            return true;
        }
        // The link movement method is taken off while the menu opens and restored one second later
        // on the main looper, so links and taps on the body work again afterwards.
        bodyTextView.setMovementMethod(null);
        //优先选中某些数据放到前面
        List<PopupMenuItem> menuItemList = new ArrayList<>();
        // Copy, quote, forward and delete come first for everyone. Managers then get withdraw,
        // pin, praise, feature, multi-select and dislike. Other users get multi-select and dislike
        // on incoming messages, or withdraw and multi-select on their own. The title strings are
        // also the switch keys below, so renaming one needs the matching case changed too.
        menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_copy, "复制"));
        menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        if (isSuperTeamManager) {
            menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
            menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_to_top, "置顶"));
            // 只有群主/管理员/方具有表扬和设为精华的权限
            menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_praise, "表扬"));
            menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_nice_piece, "设为精华"));
            menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
            menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_unlike, "不喜欢"));
        } else {
            if (message.getDirect() == MsgDirectionEnum.In) {
                menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
                menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_unlike, "不喜欢"));
            } else if (message.getDirect() == MsgDirectionEnum.Out) {
                menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
                menuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
            }
        }
        // The menu is anchored to the row root, not to the text view.
        View root = view.findViewById(R.id.ll_root);
        popupView = new XPopup.Builder(context).isRequestFocus(false)
                .hasShadowBg(false)
                .atView(root)
                .asCustom(new MsgLongClickPopup(context, menuItemList, item -> {
                    // The menu is dismissed first, so it is gone before the chosen action opens a
                    // dialog or starts a request.
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    Log.e("lllllllllllll", "title = " + item.getTitle());
                    // Dispatch is by title text; a title without a matching case does nothing.
                    switch (item.getTitle()) {
                        case "复制":
                            CopyLinkTextHelper copyLinkTextHelper = CopyLinkTextHelper.getInstance(context);
                            // Copies the raw message content, not the emoji-rendered text shown in
                            // the bubble.
                            copyLinkTextHelper.CopyText(message.getContent());
                            ToastHelper.showToast(context, "复制成功");
                            break;
                        case "引用":
                            msgRef();
                            break;
                        case "撤回":
                            // Own messages are withdrawn through the SDK. A manager withdrawing
                            // someone else's message goes through the server API in
                            // revokeMsgOthers.
                            if (message.getDirect() == MsgDirectionEnum.Out) {
                                // Pins the message object so the callback removes and quotes the
                                // right message even if this holder is rebound before the result
                                // arrives.
                                final IMMessage revoked = message;
                                // Super-group sessions withdraw through SuperTeamService; every
                                // other host uses MsgService.
                                if (context instanceof SuperTeamMessageActivity) {
                                    NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            // On success the message leaves the adapter's list and
                                            // a local tip takes its place. The tip keeps the
                                            // withdrawn text under revokeContent in its remote
                                            // extension, does not raise the unread count, and is
                                            // saved before the list refreshes.
                                            adapter.getData().remove(revoked);
                                            IMMessage revokeMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                            revokeMessage.setContent("你撤回了一条消息");
                                            revokeMessage.setEnv(IMApiManager.env);
                                            revokeMessage.setStatus(MsgStatusEnum.success);
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("revokeContent", revoked.getContent());
                                            map.put("content", "你撤回了一条消息");
                                            revokeMessage.setRemoteExtension(map);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            revokeMessage.setConfig(config);
                                            // The tip is saved with notify set to true and the
                                            // current time as its timestamp, so it sorts at the
                                            // moment of withdrawal.
                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());
                                            adapter.notifyDataSetChanged();
                                            ToastHelper.showToast(context, "撤回消息成功");

                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // The overdue code is reported as the two-minute
                                            // limit; other failures show their code.
                                            if (code == ResponseCode.RES_OVERDUE) {
                                                ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                            } else {
                                                ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                            }

                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            exception.printStackTrace();
                                            ToastHelper.showToast(context, "撤回消息失败");
                                        }
                                    });
                                } else {
                                    // Same flow as the super-group branch, but through MsgService.
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            adapter.getData().remove(revoked);
                                            IMMessage revokeMessage = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                            revokeMessage.setContent("你撤回了一条消息");
                                            revokeMessage.setEnv(IMApiManager.env);
                                            revokeMessage.setStatus(MsgStatusEnum.success);
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("revokeContent", revoked.getContent());
                                            map.put("content", "你撤回了一条消息");
                                            revokeMessage.setRemoteExtension(map);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            revokeMessage.setConfig(config);
                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());
                                            adapter.notifyDataSetChanged();
                                            ToastHelper.showToast(context, "撤回消息成功");

                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            if (code == ResponseCode.RES_OVERDUE) {
                                                ToastHelper.showToast(context, "发送时间超过2分钟的消息，不能被撤回");
                                            } else {
                                                ToastHelper.showToast(context, "撤回消息失败，错误码：" + code);
                                            }

                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            exception.printStackTrace();
                                            ToastHelper.showToast(context, "撤回消息失败");
                                        }
                                    });
                                }
                            } else {
                                // 撤回别人的
                                revokeMsgOthers(message);
                            }

                            break;
                        case "表扬":
                            queryPriseConfig();
                            break;
                        case "置顶":
                            // Posts a pair of the text as displayed and the message uuid on the
                            // topMessage channel; this holder does no pinning itself.
                            String content = bodyTextView.getText().toString();
                            LiveEventBus.get("topMessage").post(new Pair<String, String>(content, message.getUuid()));
                            break;
                        case "设为精华":
                            setNicePiece(message);
                            break;
                        case "转发":
                            // Forwarding hands the whole message to shareMessage.
                            ShareUtilsKt.shareMessage(message);
                            break;
                        case "删除":
                            // Deletion asks for confirmation first. Only on confirm is the local
                            // history entry deleted and the item removed from the adapter list.
                            new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                        @Override
                                        public void onSelected() {
                                            NIMClient.getService(MsgService.class).
                                                    deleteChattingHistory(message, false);
                                            adapter.getData().remove(message);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }))
                                    .show();
                            break;
                        case "多选":
                            // A true value on im_multi_selected switches the screen to
                            // multi-select; this holder keeps no selection state.
                            LiveEventBus.get("im_multi_selected").post(true);
                            break;
                        case "不喜欢":
                            unlike(message);
                            break;
                    }
                }));
        // The restore waits a fixed 1000 ms, whether or not the menu is still open. The null check
        // covers the delayed run.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (bodyTextView != null) {
                bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());// 设置这个movement，否则点击事件无法生效
            }
        }, 1000);
        popupView.show();

        return true;
    }

    /**
     * Asks the server to withdraw another member's message. The message is named by server id,
     * sender, session and time, with type fixed to "8". The adapter list is not changed here; only
     * errors and non-success replies reach the user.
     */
    private void revokeMsgOthers(IMMessage message) {
        Map<String, Object> params = new HashMap<>();
        params.put("deleteMsgid", message.getServerId());
        params.put("type", "8");
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        params.put("timetag", message.getTime());
        IMApiManager manager = IMApiManager.getInstance(context);
        // When the manager is null, nothing is sent and the user gets no feedback.
        if (manager != null) {
            manager.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    Log.e("llllllllllll", "success msg =" + s);
                    // A reply of exactly 成功 stays silent; any other text is shown as a toast.
                    if (!"成功".equals(s)) {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onErrorMsg(String msg) {
                    hideLoading();
                    Toaster.show(msg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });

        }
    }

    /**
     * Marks the message as a featured piece. The single request item carries the sender, the
     * formatted time, the text, the type "TEXT", the uuid, the fixed values 200 and 100, and the
     * server id as text. The body adds the current account and the session id.
     */
    private void setNicePiece(IMMessage message) {
        List<NicePieceRequestItem> nicePieceRequestItem = new ArrayList<>();
        nicePieceRequestItem.add(new NicePieceRequestItem(message.getFromAccount(),
                StringUtils.conversionTime((Long) message.getTime()), message.getContent(),
                "TEXT", message.getUuid(), 200, 100, "" + message.getServerId()));
        NicePieceRequestBody nicePieceRequestBody = new NicePieceRequestBody(NimUIKit.getAccount(), message.getSessionId(), nicePieceRequestItem);
        IMApiManager manager = IMApiManager.getInstance(context);
        if (manager != null) {
            manager.setNicePiece(nicePieceRequestBody, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // Only the exact reply 成功 counts as success. Every other reply is reported as
                    // already featured, whatever it says.
                    if (s.equals("成功")) {
                        ToastHelper.showToast(context, "设置成功");
                    } else {
                        ToastHelper.showToast(context, "该消息已被设为精华");

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error clears the loading state and shows the exception message.
                    hideLoading();
                    ToastHelper.showToast(context, e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }

    }

    /**
     * Sends a praise with the chosen score for this one message. The content is filled only for
     * text messages and left empty otherwise, while the type string is always "TEXT".
     */
    private void praise(IMMessage message, int score) {
        IMApiManager manager = IMApiManager.getInstance(context);
        List<PraiseItem> list = new ArrayList<>(1);
        String content = "";
        if (message.getMsgType() == MsgTypeEnum.text) {
            content = message.getContent();
        }
        PraiseItem item = new PraiseItem(message.getUuid(), message.getFromAccount(), content,
                "TEXT", "" + message.getServerId(), message.getTime());
        list.add(item);
        PraiseRequestBeanV2 praiseRequestBeanV2 = new PraiseRequestBeanV2(message.getSessionId(), list, NimUIKit.getAccount(), score);
        // With a null manager the request is skipped without feedback.
        if (manager != null) {
            manager.praiseList(praiseRequestBeanV2, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // The exact reply 成功 shows 设置成功; any other reply text is shown as it came.
                    if (s.equals("成功")) {
                        ToastHelper.showToast(context, "设置成功");
                    } else {
                        Toaster.show(s);
                    }
                }

                // onErrorMsg shows the message but does not clear the loading state; onError and
                // onComplete do.
                @Override
                public void onErrorMsg(String msg) {
                    Toaster.show(msg);
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(context, e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });

        }
    }

    /**
     * 用户点击不喜欢，需要通过接口上传，后续页面刷新查看
     */
    private void unlike(IMMessage message) {
        // The unlike mark is only sent to the server. The cached mark read in bindContentView is
        // not touched here, so the bubble changes only after a refresh. Errors hide the
        // loading state and are shown to the user.
        Map<String, String> map = new HashMap<>();
        // Request fields: the current account, the session id under groupId, the client uuid, and
        // the server id as text. cancelUnLike sends the same four fields.
        map.put("accountId", NimUIKit.getAccount());
        map.put("groupId", message.getSessionId());
        map.put("msgId", message.getUuid());
        map.put("serverId", "" + message.getServerId());
        IMApiManager manager = IMApiManager.getInstance(context);
        if (manager != null) {
            manager.unlike(map, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // The exact reply 成功 shows 添加成功; any other reply text is shown as it came.
                    if (s.equals("成功")) {
                        ToastHelper.showToast(MsgViewHolderText.this.context, "添加成功");
                    } else {
                        ToastHelper.showToast(MsgViewHolderText.this.context, s);

                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(MsgViewHolderText.this.context, e.getMessage());

                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * 取消自己标记的不喜欢，通过接口上传
     */
    private void cancelUnLike(IMMessage message, View view) {
        // Builds the same four-field request as unlike and sends it to cancelUnlike, whose reply
        // is a Boolean rather than text.
        Map<String, String> map = new HashMap<>();
        map.put("accountId", NimUIKit.getAccount());
        map.put("groupId", message.getSessionId());
        map.put("msgId", message.getUuid());
        map.put("serverId", "" + message.getServerId());
        IMApiManager manager = IMApiManager.getInstance(context);
        if (manager != null) {
            manager.cancelUnlike(map, new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(Boolean ok) {
                    // A false reply and a failed request both show 操作失败, so the two cases look the
                    // same to the user.
                    if (ok) {
                        ToastUtil.showShortToast("取消成功");
                    } else {
                        ToastUtil.showShortToast("操作失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastUtil.showShortToast("操作失败");

                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * 设置回复消息
     */
    protected void setReply() {
        // Each exit that hides the strip also clears hasReply, so a reused holder does not keep
        // the quote from its previous message.
        if (message.getRemoteExtension() == null) {
            ccReply.setVisibility(View.GONE);
            hasReply = false;
            return;
        }
        // The quote reference is stored under yxReplyMsg in the remote extension. It must be a Map
        // holding idClient, the uuid of the quoted message. A value that is not a Map leaves the
        // strip untouched.
        Object yxReplyMsg = message.getRemoteExtension().get("yxReplyMsg");
        if (yxReplyMsg == null) {
            ccReply.setVisibility(View.GONE);
            hasReply = false;
            return;
        }
        if (yxReplyMsg instanceof Map) {
            try {
                // The generic cast itself cannot fail. A non-string idClient throws
                // ClassCastException at the assignment below, and the catch turns that into a
                // hidden strip.
                Map<String, String> jsonObject = (Map<String, String>) yxReplyMsg;
                if (jsonObject.containsKey("idClient")) {
                    String idClient = jsonObject.get("idClient");
                    String type = jsonObject.get("type");
                    String replyUrl = jsonObject.get("replyUrl");
                    List<String> list = new ArrayList<>(1);
                    list.add(idClient);
                    // Records which message started the lookup. Holders are reused while
                    // scrolling, so each callback compares this with the current message and drops
                    // results meant for an earlier one.
                    final IMMessage boundMessage = message;
                    // The quoted message is looked up in the local store by its uuid. The callback
                    // may run after this method has returned.
                    NIMClient.getService(MsgService.class)
                            .queryMessageListByUuid(list)
                            .setCallback(new RequestCallback<List<IMMessage>>() {
                                @Override
                                public void onSuccess(List<IMMessage> result) {
                                    if (message != boundMessage) return;
                                    // Nothing is drawn into a finishing or destroyed activity;
                                    // Glide.with rejects a destroyed activity.
                                    if (context == null) return;
                                    if (context instanceof Activity) {
                                        Activity activity = (Activity) context;
                                        if (activity.isFinishing() || activity.isDestroyed()) {
                                            return;
                                        }
                                    }
                                    // An empty result shows the 未知消息 placeholder in the text view;
                                    // the failure and exception callbacks show the same
                                    // placeholder.
                                    if (result == null || result.isEmpty()) {
                                        ccReply.setVisibility(View.VISIBLE);
                                        ivReply.setVisibility(View.GONE);
                                        ivReplayIcon.setVisibility(View.GONE);
                                        tvReply.setVisibility(View.VISIBLE);
                                        tvReplyMutable.setVisibility(View.GONE);
                                        tvReply.setText(" \"未知消息\" ");
                                        hasReply = true;
                                    } else {
                                        // Only the first match is used.
                                        IMMessage replyMsg = result.get(0);
                                        if (replyMsg != null) {
                                            // name is the sender's display name and replyContent
                                            // is the digest from the base holder. The digest is
                                            // used only for quotes that are neither image nor
                                            // video.
                                            String name = UserInfoHelper.getUserDisplayName(replyMsg.getFromAccount());
                                            String replyContent = getMsgDigest(replyMsg);
                                            // Image quote: the thumbnail comes from the image
                                            // attachment's thumb URL, with "name:" beside it. The
                                            // cast relies on an image message always carrying an
                                            // ImageAttachment.
                                            if (replyMsg.getMsgType() == MsgTypeEnum.image) {
                                                // 图片消息
                                                ccReply.setVisibility(View.VISIBLE);
                                                ivReply.setVisibility(View.VISIBLE);
                                                ivReplayIcon.setVisibility(View.GONE);
                                                tvReply.setVisibility(View.GONE);
                                                tvReplyMutable.setVisibility(View.VISIBLE);
                                                tvReplyMutable.setText(name + ":");
                                                String url = ((ImageAttachment) replyMsg.getAttachment()).getThumbUrl();
                                                Glide.with(context).load(url).into(ivReply);
                                                // Tapping the thumbnail opens the session's media
                                                // viewer at this message, but only in normal mode.
                                                ivReply.setOnClickListener(v -> {
                                                    boolean isNormal = isNormalModel();
                                                    if (!isNormal) {
                                                        return;
                                                    }
                                                    queryMediaThenJump(replyMsg);
                                                });
                                                // A long press on the thumbnail offers a jump to the
                                                // quoted message in history.
                                                longClickToPosition(replyMsg);

                                            } else if (replyMsg.getMsgType() == MsgTypeEnum.video) {
                                                // 视频消息
                                                ccReply.setVisibility(View.VISIBLE);
                                                // Video quote: the same layout as an image plus the
                                                // extra icon. The thumbnail is the file attachment's
                                                // thumb path, not a URL.
                                                ivReply.setVisibility(View.VISIBLE);
                                                ivReplayIcon.setVisibility(View.VISIBLE);
                                                tvReply.setVisibility(View.GONE);
                                                tvReplyMutable.setVisibility(View.VISIBLE);
                                                tvReplyMutable.setText(name + ":");
                                                String url = ((FileAttachment) replyMsg.getAttachment()).getThumbPath();
                                                Glide.with(context).load(url).into(ivReply);
                                                ivReply.setOnClickListener(v -> {
                                                    boolean isNormal = isNormalModel();
                                                    if (!isNormal) {
                                                        return;
                                                    }
                                                    queryMediaThenJump(replyMsg);
                                                });
                                                longClickToPosition(replyMsg);
                                            } else {
                                                // An empty digest falls back to [自定义消息]. The text
                                                // becomes a quote mark, the name, a colon, the
                                                // digest, a closing quote mark and a full-width
                                                // space. For name user1 and digest hello, the strip
                                                // reads "user1: hello" followed by that space.
                                                if (TextUtils.isEmpty(replyContent)) {
                                                    replyContent = "[自定义消息]";
                                                }
                                                replyContent = "\"" + name + ": " + replyContent + "\"　";
                                                ccReply.setVisibility(View.VISIBLE);
                                                ivReply.setVisibility(View.GONE);
                                                ivReplayIcon.setVisibility(View.GONE);
                                                tvReplyMutable.setVisibility(View.GONE);
                                                tvReply.setText(replyContent);
                                                tvReply.setVisibility(View.VISIBLE);
                                                hasReply = true;
                                                tvReply.setOnClickListener(v -> {
                                                    boolean isNormal = isNormalModel();
                                                    if (!isNormal) {
                                                        return;
                                                    }
                                                    // The placeholder check stops a tap on an unresolved
                                                    // quote from posting a jump; otherwise the quoted
                                                    // uuid goes to im_msg_history.
                                                    if (" \"未知消息\" ".equals(tvReply.getText().toString())) {
                                                        return;
                                                    }
                                                    LiveEventBus.get("im_msg_history").post(replyMsg.getUuid());
                                                });
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int code) {
                                    // A failed or thrown lookup shows the placeholder, but only if
                                    // the holder still shows the message that asked. Unlike
                                    // onSuccess, these paths do not check the activity state.
                                    if (message != boundMessage) return;
                                    ccReply.setVisibility(View.VISIBLE);
                                    ivReply.setVisibility(View.GONE);
                                    ivReplayIcon.setVisibility(View.GONE);
                                    tvReplyMutable.setVisibility(View.GONE);
                                    tvReply.setVisibility(View.VISIBLE);
                                    tvReply.setText(" \"未知消息\" ");
                                    hasReply = true;
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    if (message != boundMessage) return;
                                    ccReply.setVisibility(View.VISIBLE);
                                    ivReply.setVisibility(View.GONE);
                                    ivReplayIcon.setVisibility(View.GONE);
                                    tvReplyMutable.setVisibility(View.GONE);
                                    tvReply.setVisibility(View.VISIBLE);
                                    tvReply.setText(" \"未知消息\" ");
                                    hasReply = true;
                                }
                            });

                } else {
                    ccReply.setVisibility(View.GONE);
                    hasReply = false;
                }

            } catch (Exception e) {
                // The catch covers only the synchronous part, such as a bad idClient cast. Errors
                // raised later inside the lookup callbacks are not caught here.
                ccReply.setVisibility(View.GONE);
                hasReply = false;
            }
        }
    }

    /**
     * 查询出历史消息，这里需要做一个id和index的映射
     */
    private void queryMediaThenJump(IMMessage replyMsg) {
        // Loads the image and video messages of the quoted session so the viewer can page through
        // them. The anchor is an empty message with time 0, and the limit is Integer.MAX_VALUE, so
        // no count cap applies.
        List<MsgTypeEnum> types = new ArrayList<>();
        types.add(MsgTypeEnum.image);
        types.add(MsgTypeEnum.video);
        IMMessage anchor = MessageBuilder.createEmptyMessage(replyMsg.getSessionId(), replyMsg.getSessionType(), 0);
        NIMClient.getService(MsgService.class).queryMessageListByTypesV2(types,
                anchor, 0, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                if (param == null || param.isEmpty()) {
                    return;
                }
                List<MessageBean> messageBeanList = new ArrayList<>();
                String replyMsgUuid = replyMsg.getUuid();
                // The viewer position is the index of the quoted uuid in the returned list. For
                // five results with the quoted message third, index is 2 and the viewer opens
                // there.
                int index = -1;
                for (int i = 0; i < param.size(); i++) {
                    IMMessage message1 = param.get(i);
                    if (replyMsgUuid.equals(message1.getUuid())) {
                        index = i;
                        break;
                    }
                }
                // If the quoted message is not among the results, a toast appears and no viewer
                // opens.
                if (index == -1) {
                    Toaster.show("该历史消息暂不支持查看");
                    return;
                }
                // Every result is wrapped, not just the quoted one, so the viewer can swipe across
                // all media the query returned.
                for (IMMessage msg : param) {
                    MessageBean messageBean = new MessageBean();
                    messageBean.setMessage(msg);
                    messageBeanList.add(messageBean);
                }
                try {
                    OpenImage.with(context)//当前的页面,或者Fragment
                            .setOpenImageActivityCls(CustomOpenImageActivity.class)
                            .setNoneClickView()
                            .setVideoFragmentCreate(new VideoFragmentCreateImpl())
                            .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)// 图片缩略图的ScaleType
                            .setImageUrlList(messageBeanList)//传入要展示的图片（支持混合网络图、本地图，网络视频、本地视频）不知道是网络图片还是网络视频就调setUrl()
                            .setWechatExitFillInEffect(true)//微信退出时的填充效果
                            .setOpenImageStyle(R.style.DefaultPhotosTheme)
                            .setShowDownload()
                            .setOnItemClickListener(new OnItemClickListener() {// 设置图片点击回调
                                @Override
                                public void onItemClick(BaseInnerFragment fragment, OpenImageUrl openImageInfo, int position) {
                                    // Tapping an image closes the viewer; taps on a video page do
                                    // not close it here.
                                    if (fragment == null) return;
                                    if (openImageInfo.getType() == MediaType.IMAGE) {
                                        fragment.close();
                                    }
                                }
                            })
                            .setClickPosition(index)//点击位置，Fragment不展示出现退出动画
                            .show();
                } catch (Exception e) {
                    // Viewer errors are only printed; the tap then has no visible effect.
                    e.printStackTrace();
                }
            }

            // Query failures and exceptions are ignored, so the tap simply does nothing.
            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Opens the viewer on this one message at position 0, without loading the rest of the
     * session's media.
     */
    private void justJump(IMMessage replyMsg) {
        List<MessageBean> messageBeanList = new ArrayList<>();
        MessageBean messageBean = new MessageBean();
        messageBean.setMessage(replyMsg);
        messageBeanList.add(messageBean);
        try {
            OpenImage.with(context)//当前的页面,或者Fragment
                    .setOpenImageActivityCls(CustomOpenImageActivity.class)
                    .setNoneClickView()
                    .setVideoFragmentCreate(new VideoFragmentCreateImpl())
                    .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)// 图片缩略图的ScaleType
                    .setImageUrlList(messageBeanList)//传入要展示的图片（支持混合网络图、本地图，网络视频、本地视频）不知道是网络图片还是网络视频就调setUrl()
                    .setWechatExitFillInEffect(true)//微信退出时的填充效果
                    .setOpenImageStyle(R.style.DefaultPhotosTheme)
                    .setShowDownload()
                    .setOnItemClickListener(new OnItemClickListener() {// 设置图片点击回调
                        @Override
                        public void onItemClick(BaseInnerFragment fragment, OpenImageUrl openImageInfo, int position) {
                            if (fragment == null) return;
                            if (openImageInfo.getType() == MediaType.IMAGE) {
                                fragment.close();
                            }
                        }
                    })
                    .setClickPosition(0)//点击位置，Fragment不展示出现退出动画
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the allowed praise scores before asking the user. Loading ends in onNext or onError,
     * since onComplete does nothing. A null or empty list stops with a toast. Otherwise the picker
     * opens, and the chosen score goes to praise with the holder's message as it is when the score
     * is picked.
     */
    private void queryPriseConfig() {
        IMApiManager manager = IMApiManager.getInstance(context);
        if (manager != null) {
            manager.praiseConfig(new Observer<List<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(List<String> list) {
                    hideLoading();
                    if (list == null || list.isEmpty()) {
                        ToastHelper.showToast(context, "暂无可表扬分数");
                        return;
                    }
                    ScorePickerDialog scorePickerDialog = new ScorePickerDialog(context, list);
                    scorePickerDialog.setScoreSelectListener(new ScorePickerDialog.ScoreSelectListener() {
                        @Override
                        public void onScoreSelected(int score) {
                            praise(message, score);
                        }
                    });
                    new XPopup.Builder(context).asCustom(scorePickerDialog).show();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(context, e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Sets the long press on the quote thumbnail only when the message and view exist and the
     * holder is in normal mode at bind time; the mode is not checked again when the press happens.
     */
    private void longClickToPosition(IMMessage replyMsg) {
        if (replyMsg == null) {
            return;
        }
        if (ivReply == null) {
            return;
        }
        boolean isNormal = isNormalModel();
        if (!isNormal) {
            return;
        }
        ivReply.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The one-item popup posts the quoted uuid on im_msg_history, the same channel
                // that taps on text quotes use.
                MsgLongClickSinglePop msgLongClickSinglePop = new MsgLongClickSinglePop(context, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        LiveEventBus.get("im_msg_history").post(replyMsg.getUuid());
                        return null;
                    }
                });
                new XPopup.Builder(context).atView(ivReply).asCustom(msgLongClickSinglePop).show();

                return true;
            }
        });
    }
}
