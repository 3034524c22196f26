/*
 * Renders chat messages whose attachment is a file with a thumbnail (images, and other attachments
 * such as video through the subclass hook) and drives a long-press action menu for them. Binding
 * picks a thumbnail source: a stored thumbnail file, a thumbnail derived from the local original,
 * or a placeholder plus an attachment download that reloads on success. It then shows the
 * upload/download progress overlay and a per-message dislike badge read from MMKV. Long press
 * builds menu items from the session activity's permissions and routes each chosen title to an SDK
 * call or a backend request through IMApiManager. Those requests share the base loading indicator
 * and report results by toast.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.utis.MMKVHelper;
import com.melrovan.commonlib.utis.StringUtils;
import com.melrovan.commonlib.utis.ToastUtil;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.NicePieceRequestBody;
import com.netease.nim.uikit.custom.bean.NicePieceRequestItem;
import com.netease.nim.uikit.custom.bean.PraiseItem;
import com.netease.nim.uikit.custom.bean.PraiseRequestBeanV2;
import com.netease.nim.uikit.custom.dialog.ScorePickerDialog;
import com.netease.nim.uikit.custom.http.BaseObserver;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nim.uikit.utils.ShareUtilsKt;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeamService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Subclasses supply only thumbFromSourceFile; layout lookup, sizing, status overlay and the menu
 * live here.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    /**
     * Bound in inflateContentView, so every bind and size call assumes inflateContentView ran
     * first.
     */
    protected MsgThumbImageView thumbnail;
    protected View progressCover;
    protected TextView progressLabel;

    /**
     * Kept so a menu item click can dismiss the popup before running its action; replaced on each
     * long press.
     */
    private BasePopupView popupView;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Both directions return the same drawable, so incoming and outgoing thumbnails share one
     * bubble background.
     */
    @Override
    protected int leftBackground() {
        return R.drawable.bg_im_main_f7f4f0;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_im_main_f7f4f0;
    }

    /**
     * progressBar is assigned here but not declared in this class, so it comes from the parent
     * holder; refreshStatus toggles it together with the cover and label.
     */
    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = findViewById(R.id.message_item_thumb_progress_text);
    }

    /**
     * The attachment is cast to FileAttachment without a check, so this holder must only be bound
     * to messages whose attachment is a FileAttachment.
     */
    @Override
    public void bindContentView() {
        // final for anonymous class visit
        final FileAttachment msgAttachment = (FileAttachment) message.getAttachment();
        // Non-null only for image messages; it decides whether sizing uses the attachment's
        // declared width and height or decodes the file's bounds.
        final ImageAttachment imageAttachment;
        if (message.getAttachment() instanceof ImageAttachment) {
            imageAttachment = (ImageAttachment) message.getAttachment();
        } else {
            imageAttachment = null;
        }

        // Path is the local original file and thumbPath the local thumbnail; either may be empty,
        // which selects one of three loading branches below.
        final String path = msgAttachment.getPath();
        String thumbPath = msgAttachment.getThumbPath();//缩略图
        if (!TextUtils.isEmpty(thumbPath)) {
            LogUtil.e("msgViewHolderThumbBase path", "thumbPath:" + thumbPath);
            // GIFs load from the attachment URL rather than the local thumbnail path, so they go
            // through the remote address even when a thumbnail exists.
            if (ImageUtil.isGif(msgAttachment.getExtension())) {
                loadThumbnailImage(msgAttachment.getUrl(), false, msgAttachment.getExtension());
            } else {
                if (imageAttachment == null) {
                    loadThumbnailImage(thumbPath, false, msgAttachment.getExtension());

                } else {
                    loadThumbnailImageWithSize(thumbPath, false, imageAttachment.getWidth(), imageAttachment.getHeight(), msgAttachment.getExtension());

                }
            }
        } else if (!TextUtils.isEmpty(path)) {
            // No thumbnail yet but a local original exists, so the subclass derives a thumbnail
            // path from it, flagged as local.
            if (imageAttachment == null) {
                loadThumbnailImage(thumbFromSourceFile(path), true, msgAttachment.getExtension());
            } else {
                loadThumbnailImageWithSize(thumbFromSourceFile(path), true, imageAttachment.getWidth(), imageAttachment.getHeight(), msgAttachment.getExtension());
            }
        } else {
            // With no local files the placeholder drawable shows at once; a download is started
            // only when the attachment status is transferred or def, so a transfer already in
            // progress or failed starts nothing here.
            loadThumbnailImage(null, false, msgAttachment.getExtension());
            // download the attachment, mini-thumbnail
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                // On success the thumbnail path now exists, so the image reloads from it and the
                // overlay refreshes; onFailed and onException do nothing and the placeholder
                // stays.
                downloadAttachment(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (imageAttachment == null) {
                            loadThumbnailImage(msgAttachment.getThumbPath(), false, msgAttachment.getExtension());
                        } else {
                            loadThumbnailImageWithSize(msgAttachment.getThumbPath(), false, imageAttachment.getWidth(), imageAttachment.getHeight(), msgAttachment.getExtension());
                        }
                        refreshStatus();
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }
        // Runs after every branch so the progress overlay and alert button match the current
        // status even when no download starts.
        refreshStatus();


        /***********************************自定义消息***********************************/
        Log.e("lllllllllll text","message content == "+message.getContent()+"message uuid == "+message.getUuid());
        // The stored value is keyed by the current account, the literal "unlike" and the message
        // UUID, so each account keeps its own record per message.
        String unlike = MMKVHelper.getInstance().decodeString(NimUIKit.getAccount()+"unlike"+message.getUuid());
        if(!TextUtils.isEmpty(unlike)){

            // Any value containing "true" counts as the user's own dislike, which picks the icon
            // and enables cancelling by tap.
            boolean isUnlike = unlike.contains("true");
            // The part before the first underscore is the displayed count; for "3_true" the count
            // is "3", the badge shows with the self icon. Without an underscore the badge
            // visibility is left as it was.
            if(unlike.contains("_")){
                String likeTimes = unlike.substring(0,unlike.indexOf("_"));
                // A count of exactly "0" hides the badge; any other prefix shows it aligned to the
                // message's side.
                if(!"0".equals(likeTimes)){
                    if (message.getDirect() == MsgDirectionEnum.In) {
                        setGravity(extensionContainer, Gravity.LEFT);

                    } else if (message.getDirect() == MsgDirectionEnum.Out) {
                        setGravity(extensionContainer, Gravity.RIGHT);
                    }
                    llUnlike.setVisibility(View.VISIBLE);
                    if(isUnlike){
                        Glide.with(context).load(R.mipmap.ic_unlike_me).into(ivUnlike);
                    }else {
                        Glide.with(context).load(R.mipmap.ic_unlike_ohter).into(ivUnlike);
                    }
                    tvUnlikeCount.setText(likeTimes);
                }else {
                    llUnlike.setVisibility(View.GONE);
                }
            }
            // The listener is cleared when the stored value is not the user's own dislike, because
            // a recycled holder may still carry a listener from another message.
            if(isUnlike){
                ivUnlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelUnLike(message,llUnlike);
                    }
                });
            }else {
                ivUnlike.setOnClickListener(null);
            }
        }else {
            // No stored value for this message means no badge.
            llUnlike.setVisibility(View.GONE);
        }
        /***********************************自定义消息***********************************/
    }

    /**
     * Updates the alert button and progress overlay from the message's send status and attachment
     * status; called after binding and after a finished download.
     */
    private void refreshStatus() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // The alert button is only touched when neither local file exists; with a local file its
        // visibility stays as the parent set it.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                alertButton.setVisibility(View.VISIBLE);
            } else {
                alertButton.setVisibility(View.GONE);
            }
        }

        // Outgoing messages show progress while sending; incoming ones only while their attachment
        // is transferring.
        if (message.getStatus() == MsgStatusEnum.sending || (isReceivedMessage() && message.getAttachStatus() == AttachStatusEnum.transferring)) {
            progressCover.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressLabel.setVisibility(View.VISIBLE);
            // The fraction comes from the adapter's progress store for this message and is
            // formatted as a percentage string.
            progressLabel.setText(StringUtil.getPercentString(getMsgAdapter().getProgress(message)));
        } else {
            progressCover.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressLabel.setVisibility(View.GONE);
        }

    }

    // 加载缩略图
    private void loadThumbnailImage(String thumbPath, boolean fromLocal, String extension) {
        // Sizes the view before loading, so the bubble has its final size before the bitmap
        // arrives; a null path shows the default drawable in the mask.
        setImageSize(thumbPath);
        if (thumbPath != null) {
            thumbnail.loadAsPath(thumbPath, getImageMaxEdge(), getImageMaxEdge(), maskBg(), extension);
        } else {
            thumbnail.loadAsResource(R.drawable.nim_image_default, maskBg());
        }
    }

    /**
     * 设置尺寸
     */
    private void setImageSize(String thumbPath) {
        // Bounds come from decoding the file header first, with the message's declared dimensions
        // as fallback.
        int[] bounds = null;
        if (thumbPath != null) {
            // 本地缩略图文件存在，直接读取
            bounds = BitmapDecoder.decodeBound(new File(thumbPath));
        }

        // A null result or a zero or negative width or height counts as a failed decode.
        if (bounds == null || bounds[0] <= 0 || bounds[1] <= 0) {
            // decode bound fail, read from msg
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }

        // Bounds stay null only when the decode failed and the message is neither image nor video;
        // then the view keeps its previous size.
        if (bounds != null) {
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            // 设置imageView大小，避免大图浏览加载时图片跳动
            setLayoutParams(imageSize.width, imageSize.height, thumbnail);
        }
    }

    /**
     * Overload that skips file decoding and sizes from dimensions the caller already has, such as
     * an image attachment's width and height.
     */
    private void setImageSize(int width, int height) {
        ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(width, height, getImageMaxEdge(), getImageMinEdge());
        // 设置imageView大小，避免大图浏览加载时图片跳动
        setLayoutParams(imageSize.width, imageSize.height, thumbnail);
    }

    /**
     * Same as loadThumbnailImage but sized from the given width and height; fromLocal is accepted
     * but not read in either loader.
     */
    private void loadThumbnailImageWithSize(String thumbPath, boolean fromLocal, int width, int height, String extension) {
        setImageSize(width, height);
        if (thumbPath != null) {
            thumbnail.loadAsPath(thumbPath, getImageMaxEdge(), getImageMaxEdge(), maskBg(), extension);
        } else {
            thumbnail.loadAsResource(R.drawable.nim_image_default, maskBg());
        }
    }

    /**
     * Rounded drawable used as the mask background for both the loaded thumbnail and the default
     * placeholder.
     */
    private int maskBg() {
        return R.drawable.nim_message_item_round_bg;
    }

    /**
     * On a 1080-pixel-wide screen this is 1080 * 0.515625 = 556.875, cast down to 556; used both
     * as the display size cap and as the decode width and height.
     */
    public static int getImageMaxEdge() {
        return (int) (ScreenUtil.screenWidth * 0.515625);
    }

    /**
     * On a 1080-pixel-wide screen this is 1080 * 0.2375 = 256.5, cast down to 256, the smallest
     * edge the display size calculation is given.
     */
    public static int getImageMinEdge() {
        return (int) (ScreenUtil.screenWidth * 0.2375);
    }

    /**
     * Maps a local original file path to the path to load as its thumbnail; called only when no
     * stored thumbnail path exists.
     */
    protected abstract String thumbFromSourceFile(String path);

    //---------------- 长按消息处理
    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the long press is still consumed (true) but shows no menu.
        if (!isNormalModel()) {
            return true;
        }

        //p2p和群聊是有不同的长按事件的，群聊更丰富
        boolean canOption = false;
        // Group activities report whether the user may moderate and whether sending is allowed; a
        // one-to-one chat always allows sending but never moderation; any other context leaves
        // both false.
        boolean isSendEnable = false;
        if (context instanceof TeamMessageActivity) {
            canOption = ((TeamMessageActivity) context).canOption();
            isSendEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            canOption = ((SuperTeamMessageActivity) context).canOption();
            isSendEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            isSendEnable = true;
        }

        // When sending is disabled, including in unrecognised contexts, the press is consumed with
        // no menu.
        if (!isSendEnable) {
            //禁言无操作
            return true;
        }

        // Titles double as action keys: the click handler switches on the exact title string, so a
        // renamed item must be renamed in its case label too.
        List<PopupMenuItem> mItems = new ArrayList<>();
        mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_quito,"引用"));
        mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_forward,"转发"));
        mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_delete,"删除"));
        mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_emoji,"添加"));
        // Moderators get the full set of nine items, including recalling others' messages and
        // praise; others get a direction-dependent pair.
        if(canOption){
            mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_withdraw,"撤回"));
            mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_praise,"表扬"));
            mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_nice_piece,"设为精华"));
            mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_multi_choice,"多选"));
            mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_unlike,"不喜欢"));
        }else {
            // Non-moderators may dislike incoming messages but recall only their own outgoing
            // ones.
            if (message.getDirect() == MsgDirectionEnum.In) {
                mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_multi_choice,"多选"));
                mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_unlike,"不喜欢"));
            }else {
                mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_withdraw,"撤回"));
                mItems.add(new PopupMenuItem(40,R.mipmap.ic_pop_multi_choice,"多选"));
            }
        }

        // The popup is anchored to the thumbnail view and has no dimmed background.
        popupView = new XPopup.Builder(context)
                .hasShadowBg(false)   // 去掉半透明背景
                .atView(view.findViewById(R.id.message_item_thumb_thumbnail))
                .asCustom(new MsgLongClickPopup(context,mItems, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem item) {
                        if(popupView != null){
                            popupView.dismiss();
                        }
                        // Dispatch is by title text; a title with no case falls through and does
                        // nothing beyond the dismiss.
                        switch (item.getTitle()){
                            case "转发":
                                ShareUtilsKt.shareMessage(message);
                                break;
                            case "引用":
                                msgRef();
                                break;
                            case "删除":
                                // Deletion waits for confirmation, then removes the message from
                                // local history and from the adapter's list before a full refresh.
                                new XPopup.Builder(context).asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                    @Override
                                    public void onSelected() {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        adapter.getData().remove(message);
                                        adapter.notifyDataSetChanged();
                                    }
                                })).show();
                                break;
                            case "添加":
                                // 组合参数
                                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                                // A null user ID is sent as an empty string, so the request always
                                // carries both parts.
                                String userId = UserManager.INSTANCE.getUserId() != null ? UserManager.INSTANCE.getUserId() : "";

                                // Both values go as text/plain multipart parts, keyed url and
                                // userId; the URL comes from the attachment cast to
                                // ImageAttachment.
                                Map<String, okhttp3.RequestBody> map = new HashMap<>();
                                map.put("url", okhttp3.RequestBody.create(MediaType.parse("text/plain"), attachment.getUrl()));
                                map.put("userId", okhttp3.RequestBody.create(MediaType.parse("text/plain"), userId));
                                collectEmoji(map);
                                break;
                            case "撤回":
                                // Own messages are recalled through the SDK; incoming ones
                                // (reachable only for moderators) go to the backend in
                                // revokeMsgOthers.
                                if (message.getDirect() == MsgDirectionEnum.Out) {
                                    final IMMessage revoked = message;
                                    // Super team sessions need the SuperTeamService recall; the
                                    // early return stops the regular MsgService recall below from
                                    // also running.
                                    if(context instanceof SuperTeamMessageActivity){
                                        NIMClient.getService(SuperTeamService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // delete
                                                adapter.getData().remove(revoked);
                                                // insert tip to show
                                                IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                                tip.setContent("你撤回了一条消息");
                                                tip.setEnv(IMApiManager.env);
                                                tip.setStatus(MsgStatusEnum.success);
                                                CustomMessageConfig config = new CustomMessageConfig();
                                                config.enableUnreadCount = false;
                                                tip.setConfig(config);
                                                // The tip is saved locally with a current timestamp
                                                // and unread counting disabled, so it shows in place
                                                // of the recalled message without raising the unread
                                                // badge.
                                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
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
                                        return;
                                    }
                                    // Recall for one-to-one and regular team sessions; on success
                                    // it removes the message from the adapter and inserts the same
                                    // local tip as the super team branch.
                                    NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            // delete
                                            adapter.getData().remove(revoked);
                                            // insert tip to show
                                            IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
                                            tip.setContent("你撤回了一条消息");
                                            tip.setEnv(IMApiManager.env);
                                            tip.setStatus(MsgStatusEnum.success);
                                            CustomMessageConfig config = new CustomMessageConfig();
                                            config.enableUnreadCount = false;
                                            tip.setConfig(config);
                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
                                            adapter.notifyDataSetChanged();
                                            ToastHelper.showToast(context, "撤回消息成功");
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // Overdue is reported as the two-minute recall limit;
                                            // other codes are shown in the toast.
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
                            case "设为精华":
                                setNicePiece(message);
                                break;
                            case "表扬":
                                queryPriseConfig();
                                break;
                            case "多选":
                                // Multi-select mode is switched on by posting true on the shared
                                // im_multi_selected event channel rather than by a direct call.
                                LiveEventBus.<Boolean>get("im_multi_selected").post(true);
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
     * 收藏表情
     */
    private void collectEmoji(Map<String, okhttp3.RequestBody> map) {
        // Uses the application context to obtain the client; the request is skipped if none is
        // returned.
        IMApiManager imApiManager = IMApiManager.getInstance(BaseApplication.getContext());
        if (imApiManager != null) {
            // The loading indicator appears on subscribe and is hidden on error or completion; a
            // success toast also refreshes the sticker data so the new emoji can appear.
            imApiManager.collectEmoji(map, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    Log.e("wxxxxxxxxxxxxx", "emoji collect success");
                    ToastHelper.showToast(context, "添加成功");
                    StickerManager.getInstance().refreshData();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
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
     * 设为精华
     */
    private void setNicePiece(IMMessage message) {

        // Builds a one-item request marking this image as a highlight, tagged "IMAGE" with the
        // attachment URL, the formatted send time, and the fixed values 200 and 100.
        List<NicePieceRequestItem> msgModels = new ArrayList<>();
        NicePieceRequestItem item = new NicePieceRequestItem(
                message.getFromAccount(),
                StringUtils.conversionTime(message.getTime()),
                ((ImageAttachment) message.getAttachment()).getUrl(),
                "IMAGE",
                message.getUuid(),
                200,
                100,
                message.getServerId()+""
        );
        msgModels.add(item);
        NicePieceRequestBody body = new NicePieceRequestBody(NimUIKit.getAccount(), message.getSessionId(), msgModels);

        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.setNicePiece(body, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    // The server returns a plain string; exactly "成功" shows the success toast,
                    // anything else is shown as it came.
                    if (s.equals("成功")) {
                        Toaster.show("设置成功");
                    } else {
                        Toaster.show(s);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(context,e.getMessage());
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
     * 表扬
     */
    private void praise(IMMessage message,int score){
        // Called from the score picker with the chosen score; sends one praise item for the
        // message to the backend.
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        List<PraiseItem> list = new ArrayList<>(1);
        // Only text messages carry their content; for this holder's attachment messages the
        // content is always sent empty.
        String content = message.getMsgType() == MsgTypeEnum.text ? message.getContent() : "";
        PraiseItem item = new PraiseItem(
                message.getUuid(),
                message.getFromAccount(),
                content,
                "TEXT",
                message.getServerId()+"",
                message.getTime()
        );
        list.add(item);
        // The request carries the session ID as the group, the single item, the current account
        // and the score.
        PraiseRequestBeanV2 request = new PraiseRequestBeanV2(message.getSessionId(), list, NimUIKit.getAccount(),score);

        if (imApiManager != null) {
            imApiManager.praiseList(request, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    if (s.equals("成功")) {
                        ToastHelper.showToast(context, "设置成功");
                    } else {
                        Toaster.show(s);
                    }
                }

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
     * 撤回别人的消息
     */
    private void revokeMsgOthers(IMMessage message) {
        // The backend recall request uses the server message ID, sender, session and send time,
        // with type fixed as "8".
        Map<String, Object> map = new HashMap<>();
        map.put("deleteMsgid", message.getServerId());
        map.put("type", "8");
        map.put("from", message.getFromAccount());
        map.put("to", message.getSessionId());
        map.put("timetag", message.getTime());

        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.revokeMsgOthers(map, new BaseObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String resultStr) {
                    // Success is silent; only a non-"成功" result is shown to the user.
                    if (!"成功".equals(resultStr)) {
                        Toaster.show(resultStr);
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
     * 自定义消息 不喜欢
     */
    private void unlike(IMMessage message) {
        // Marks the message as disliked by the current account on the backend; the badge shown in
        // bindContentView comes from the MMKV value, which this method does not write.
        Map<String, String> map = new HashMap<>();
        map.put("accountId", NimUIKit.getAccount());
        map.put("groupId", message.getSessionId());
        map.put("msgId", message.getUuid());
        map.put("serverId", String.valueOf(message.getServerId()));

        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.unlike(map, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    if (s.equals("成功")) {
                        ToastHelper.showToast(context, "添加成功");
                    } else {
                        ToastHelper.showToast(context, s);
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
     * Sends the same four identifiers as unlike to clear the dislike; the server's Boolean picks
     * the success or failure toast.
     */
    private void cancelUnLike(IMMessage message, View view) {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", NimUIKit.getAccount());
        map.put("groupId", message.getSessionId());
        map.put("msgId", message.getUuid());
        map.put("serverId", String.valueOf(message.getServerId()));

        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if (imApiManager != null) {
            imApiManager.cancelUnlike(map, new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(Boolean b) {
                    if(b){
                        ToastUtil.showShortToast("取消成功");
                    }else {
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
     * 获取分数配置
     */
    private void queryPriseConfig(){
        // Fetches the allowed praise scores, opens a picker for them, and only then sends the
        // praise.
        IMApiManager imApiManager = IMApiManager.getInstance(context);
        if(imApiManager != null){
            imApiManager.praiseConfig(new Observer<List<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(List<String> list) {
                    // Loading is hidden here because onComplete does nothing in this observer.
                    hideLoading();
                    if(list != null && !list.isEmpty()){
                        // The picker callback reads the holder's message field at selection time,
                        // so a holder rebound in the meantime praises its new message.
                        ScorePickerDialog dialog = new ScorePickerDialog(context,list);
                        dialog.setScoreSelectListener(new ScorePickerDialog.ScoreSelectListener() {
                            @Override
                            public void onScoreSelected(int score) {
                                // 拿到分数后，执行下一步操作
                                praise(message,score);
                            }
                        });
                        new XPopup.Builder(context).asCustom(dialog).show();
                    }else {
                        ToastHelper.showToast(context,"暂无可表扬分数");
                    }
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
}
