/*
 * Shows a video message as a thumbnail bubble in a chat list and handles taps and long presses on
 * it. A tap queries stored image and video messages older than the adapter's first item and puts
 * them ahead of the adapter's own messages. It then opens that combined list in a full-screen
 * viewer at the tapped message. Binding reads a per-account, per-message dislike record from MMKV
 * to show or hide a dislike badge. A long press builds a context menu whose entries depend on the
 * hosting activity and the message direction; dislike, cancel-dislike and revoking someone else's
 * message go through IMApiManager HTTP calls with a loading indicator around each request.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.BaseInnerFragment;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.OnItemClickListener;
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.openimage.CustomOpenImageActivity;
import com.melrovan.commonlib.utis.MMKVHelper;
import com.melrovan.commonlib.utis.ToastUtil;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.custom.MessageBean;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.customVideo.VideoFragmentCreateImpl;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nim.uikit.utils.ShareUtilsKt;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields message, context, view, adapter, llUnlike, ivUnlike, tvUnlikeCount and
 * extensionContainer, and helpers such as showLoading, hideLoading, msgRef, setGravity and
 * isNormalModel, are not declared here and come from the superclass chain.
 */
public class MsgViewHolderVideo extends MsgViewHolderThumbBase {

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // Layout inflated as the bubble content; it must contain message_item_thumb_thumbnail,
        // which the viewer uses as the source view.
        return R.layout.nim_message_item_video;
    }

    @Override
    public void onItemClick() {
        // Only image and video messages are queried, so the viewer pages through media and skips
        // text or other types.
        List<MsgTypeEnum> types = new ArrayList<>();
        types.add(MsgTypeEnum.image);
        types.add(MsgTypeEnum.video);
        // The adapter's first item is the oldest loaded message and becomes the query anchor;
        // get(0) throws if the adapter list is empty.
        final IMMessage anchor = (IMMessage) adapter.getData().get(0);
        // Fetches every older image or video message before the anchor, using Integer.MAX_VALUE as
        // the count limit; the result arrives asynchronously in the callback below.
        NIMClient.getService(MsgService.class).queryMessageListByTypesV2(types, anchor,
                        0, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        List<MessageBean> otherData = new ArrayList<>();
                        List<OpenImageUrl> mPhotos = new ArrayList<>();
                        if (param != null && param.size() != 0) {
                            for (IMMessage temp : param) {
                                MessageBean bean = new MessageBean();
                                bean.setMessage(temp);
                                otherData.add(bean);
                            }
                            // The queried batch is reversed before being put ahead of the adapter
                            // messages, so the viewer index of any adapter message is
                            // otherData.size() plus its index in the adapter list.
                            Collections.reverse(otherData);
                            // MessageBean is added straight into the OpenImageUrl list, so each
                            // bean serves as one viewer page built from its wrapped message.
                            mPhotos.addAll(otherData);
                        }

                        // The adapter's loaded messages are wrapped the same way and appended
                        // after the older batch, giving one continuous list for paging.
                        List<IMMessage> data = adapter.getData();
                        List<MessageBean> currentData = new ArrayList<>();
                        for (IMMessage temp : data) {
                            MessageBean bean = new MessageBean();
                            bean.setMessage(temp);
                            currentData.add(bean);
                        }
                        mPhotos.addAll(currentData);

                        // Finds the bound message in the adapter list by uuid; if no uuid matches,
                        // clickPosition stays 0. Example: with 5 older messages and the tapped
                        // message at adapter index 2, clickPosition is 2, the viewer opens at
                        // index 7, and adapterPosition is the header count plus 2.
                        int clickPosition = 0;
                        for (int i = 0; i < mPhotos.size(); i++) {
                            if (currentData.get(i).getMessage().getUuid().equals(message.getUuid())) {
                                clickPosition = i;
                                break;
                            }
                        }

                        // Header views shift item positions in the RecyclerView, so they are added
                        // to find the item view of the tapped message for the opening transition.
                        int adapterPosition = adapter.getHeaderLayoutCount() + clickPosition;

                        Log.e("MsgViewHolderPicturesc", "onItemClick: " + clickPosition + " otherData.size ==  " + otherData.size());
                        // Any exception while building or showing the viewer is printed and
                        // swallowed, so a failed open leaves the chat screen unchanged.
                        try {
                            // Configures the viewer with the custom activity, the RecyclerView as
                            // source of item views, a video fragment factory, center-crop source
                            // scaling, the combined media list, the theme and a download option.
                            // It then opens at the tapped message's index in the combined list.
                            OpenImage.with(context)
                                    .setOpenImageActivityCls(CustomOpenImageActivity.class)
                                    .setClickRecyclerView(adapter.getmRecyclerView(), new SourceImageViewIdGet<OpenImageUrl>() {
                                        // Both branches return the same thumbnail view id, so
                                        // images and videos are looked up through the same view in
                                        // each list item.
                                        @Override
                                        public int getImageViewId(OpenImageUrl bean, int position) {
                                            if (((MessageBean) bean).getType() == MediaType.IMAGE) {
                                                return R.id.message_item_thumb_thumbnail;
                                            } else {
                                                return R.id.message_item_thumb_thumbnail;
                                            }
                                        }
                                    })
                                    .setVideoFragmentCreate(new VideoFragmentCreateImpl())
                                    .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                                    .setImageUrlList(mPhotos)
                                    .setWechatExitFillInEffect(true)
                                    .setOpenImageStyle(R.style.DefaultPhotosTheme)
                                    .setShowDownload()
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseInnerFragment baseFragment, OpenImageUrl openImageUrl, int position) {
                                            // A tap on an image page closes the viewer; taps on
                                            // video pages leave it open, and a null fragment is
                                            // ignored.
                                            if (baseFragment == null) return;
                                            if (openImageUrl.getType() == MediaType.IMAGE) {
                                                baseFragment.close();
                                            }
                                        }
                                    })
                                    .setClickPosition(clickPosition + otherData.size(), adapterPosition)
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Query failures and exceptions are ignored, so no viewer opens and the user
                    // gets no message.
                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    @Override
    public String thumbFromSourceFile(String path) {
        // Extracts a frame from the local video file into the attachment's thumbnail save path;
        // returns that path on success and null when extraction fails.
        String thumbPath = ((VideoAttachment) message.getAttachment()).getThumbPathForSave();
        boolean success = BitmapDecoder.extractThumbnail(path, thumbPath);
        return success ? thumbPath : null;
    }

    @Override
    public void bindContentView() {
        // The superclass binds the thumbnail first; the code below only manages the dislike badge.
        super.bindContentView();

        Log.e("lllllllllll audio", "message content == " + message.getContent() + "message uuid == " + message.getUuid());
        // The key joins the logged-in account, the literal "unlike" and the message uuid, so each
        // account keeps its own record per message. The value holds a count before the first
        // underscore and the text "true" when the current user disliked the message.
        String result = MMKVHelper.getInstance().decodeString(NimUIKit.getAccount() + "unlike" + message.getUuid());
        if (!TextUtils.isEmpty(result)) {
            // Any occurrence of "true" anywhere in the stored value counts as the current user
            // having disliked the message.
            boolean iIUnlike = result.contains("true");

            if (result.contains("_")) {
                // Example: a stored "3_true" gives count "3", so the badge shows 3 with the
                // own-dislike icon and becomes clickable. A stored "0_false" hides the badge.
                String count = result.substring(0, result.indexOf("_"));
                if (!"0".equals(count)) {
                    if (message.getDirect() == MsgDirectionEnum.In) {
                        // The badge follows the bubble side: left for incoming messages, right for
                        // outgoing ones.
                        setGravity(extensionContainer, Gravity.LEFT);
                    } else if (message.getDirect() == MsgDirectionEnum.Out) {
                        setGravity(extensionContainer, Gravity.RIGHT);
                    }
                    llUnlike.setVisibility(View.VISIBLE);
                    if (iIUnlike) {
                        Glide.with(context).load(R.mipmap.ic_unlike_me).into(ivUnlike);
                    } else {
                        Glide.with(context).load(R.mipmap.ic_unlike_ohter).into(ivUnlike);
                    }

                    tvUnlikeCount.setText(count);
                } else {
                    llUnlike.setVisibility(View.GONE);
                }
            }


            // The listener is set or cleared on every bind because holders are recycled; clearing
            // it stops a badge from keeping a cancel action bound for an earlier message.
            if (iIUnlike) {
                ivUnlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling calls the HTTP API; the badge and the stored MMKV record are
                        // not changed here.
                        cancelUnLike(message, llUnlike);
                    }
                });
            } else {
                ivUnlike.setOnClickListener(null);
            }

        } else {
            // No stored record means no dislike badge for this message.
            llUnlike.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the menu currently shown so the item callback can dismiss it before running the chosen
     * action.
     */
    private BasePopupView popupView;

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the long press is consumed without showing a menu.
        if (!isNormalModel()) return true;

        // In group screens both flags come from the activity (canOption and getSendMsgEnable). In
        // a P2P screen isTeamMsg is forced true and isCanOption stays false. Any other host leaves
        // both false, so no menu appears.
        boolean isCanOption = false;
        boolean isTeamMsg = false;
        if (context instanceof TeamMessageActivity) {
            isCanOption = ((TeamMessageActivity) context).canOption();
            isTeamMsg = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            isCanOption = ((SuperTeamMessageActivity) context).canOption();
            isTeamMsg = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isTeamMsg = true;
        }

        if (!isTeamMsg) return true;

        // The first three entries are always present. With isCanOption, three more are added,
        // including revoke for messages from any sender. Without it, incoming messages get
        // multi-select and dislike, and outgoing ones get revoke and multi-select.
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        list.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        if (isCanOption) {
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
            list.add(new PopupMenuItem(40, R.mipmap.ic_pop_unlike, "不喜欢"));
        } else {

            if (message.getDirect() == MsgDirectionEnum.In) {
                list.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
                list.add(new PopupMenuItem(40, R.mipmap.ic_pop_unlike, "不喜欢"));
            } else {
                list.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));
                list.add(new PopupMenuItem(40, R.mipmap.ic_pop_multi_choice, "多选"));
            }
        }

        // The menu is anchored to the bubble content view with no dimmed background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.message_item_content))
                .asCustom(new MsgLongClickPopup(context, list, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem pmi) {
                        // The popup is dismissed before the action runs, so a follow-up dialog or
                        // toast is not shown under it.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        Log.e("lllllllllllll", "title = " + pmi.getTitle());
                        // Dispatch compares the displayed titles, so each title added to the list
                        // above must match a case label exactly or its tap does nothing.
                        switch (pmi.getTitle()) {
                            case "引用":
                                msgRef();
                                break;
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "删除":
                                // Deletion asks for confirmation first. On confirm it deletes the
                                // message from local history, removes it from the adapter list and
                                // refreshes the whole list.
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {

                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;
                            case "撤回":

                                // Own outgoing messages are revoked through the SDK. Incoming
                                // messages can only reach this point when isCanOption is set, and
                                // they are revoked through the HTTP API in revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    // The message is captured in a local so the async callback
                                    // still removes the right message even if this holder is
                                    // rebound to another message in the meantime.
                                    final IMMessage revoked = message;
                                    // 超级群撤销
                                    if (context instanceof SuperTeamMessageActivity) {
                                        // Super-team sessions must use SuperTeamService; the
                                        // return below keeps the generic MsgService path from also
                                        // running.
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // On success the original is removed from the list,
                                                // and a local tip message with the revoke notice is
                                                // saved in the same session, marked successful and
                                                // excluded from unread counts. The list is then
                                                // refreshed and a success toast shown.
                                                adapter.getData().remove(revoked);
                                                String notice = "你撤回了一条消息";
                                                IMMessage revokeMessage = MessageBuilder.createTipMessage(
                                                        revoked.getSessionId(),
                                                        revoked.getSessionType());
                                                revokeMessage.setContent(notice);
                                                revokeMessage.setEnv(IMApiManager.env);
                                                revokeMessage.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig customMessageConfig = new CustomMessageConfig();
                                                customMessageConfig.enableUnreadCount = false;
                                                revokeMessage.setConfig(customMessageConfig);
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());
                                                adapter.notifyDataSetChanged();
                                                ToastHelper.showToast(context, "撤回消息成功");
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                // Only the overdue code shows the time-limit text.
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
                                        return;
                                    }
                                    // Path for non-super-team sessions: same success and failure
                                    // handling as above, through MsgService.
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            adapter.getData().remove(revoked);
                                            String notice = "你撤回了一条消息";
                                            IMMessage revokeMessage = MessageBuilder.createTipMessage(
                                                    revoked.getSessionId(),
                                                    revoked.getSessionType());
                                            revokeMessage.setContent(notice);
                                            revokeMessage.setEnv(IMApiManager.env);
                                            revokeMessage.setStatus(MsgStatusEnum.success);
                                            CustomMessageConfig customMessageConfig = new CustomMessageConfig();
                                            customMessageConfig.enableUnreadCount = false;
                                            revokeMessage.setConfig(customMessageConfig);
                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMessage, true, System.currentTimeMillis());
                                            adapter.notifyDataSetChanged();
                                            ToastHelper.showToast(context, "撤回消息成功");
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // Only the overdue code shows the time-limit text.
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
                                    revokeMsgOthers(message);
                                }

                                break;

                            case "多选":
                                // Posts true on the "im_multi_selected" LiveEventBus channel;
                                // whatever observes that channel switches into multi-select.
                                LiveEventBus.get("im_multi_selected").post(true);
                                break;

                            case "不喜欢":
                                unlike(message);
                                break;

                        }
                    }
                }))
                .show();

        return true;
    }

    /**
     * Sends the account, the session id as groupId, the message uuid and the server id to the
     * dislike endpoint; the local MMKV record and the badge are not updated here.
     */
    private void unlike(IMMessage message) {
        Map<String, String> param = new HashMap<>();
        param.put("accountId", NimUIKit.getAccount());
        param.put("groupId", message.getSessionId());
        param.put("msgId", message.getUuid());
        param.put("serverId", String.valueOf(message.getServerId()));

        // If no API instance is returned, nothing is sent and no loading indicator appears.
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.unlike(param, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Loading shows on subscription and is hidden in both onError and onComplete,
                    // so either ending of the request clears it.
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    // A result equal to the success text produces a fixed confirmation toast; any
                    // other text is shown to the user as-is.
                    if (result.equals("成功")) {
                        ToastHelper.showToast(context, "添加成功");
                    } else {
                        ToastHelper.showToast(context, result);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(context, e.getMessage());
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Uses the same four parameters as unlike but expects a Boolean result; the view argument is
     * not read in this method.
     */
    private void cancelUnLike(IMMessage message, View view) {
        Map<String, String> param = new HashMap<>();
        param.put("accountId", NimUIKit.getAccount());
        param.put("groupId", message.getSessionId());
        param.put("msgId", message.getUuid());
        param.put("serverId", String.valueOf(message.getServerId()));

        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.cancelUnlike(param, new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(Boolean result) {
                    // True shows a success toast and false shows a failure toast; onError shows
                    // the same failure text.
                    if (result) {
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
     * Builds the revoke request for another member's message from its server id, sender, session
     * id and send time, together with the fixed type value "8".
     */
    private void revokeMsgOthers(IMMessage item) {
        Map<String, Object> params = new HashMap<>();

        params.put("deleteMsgid", item.getServerId());
        params.put("type", "8");
        params.put("from", item.getFromAccount());
        params.put("to", item.getSessionId());
        params.put("timetag", item.getTime());

        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            // The BaseObserver subclass reports errors through onErrorMsg as text, which is shown
            // and also clears the loading indicator.
            instance.revokeMsgOthers(params, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String result) {
                    // A result equal to the success text is silent; any other text is shown as a
                    // toast. The message list is not changed here.
                    if (!"成功".equals(result)) {
                        Toaster.show(result);
                    }
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                    hideLoading();
                    Toaster.show(errorMsg);
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }
}
