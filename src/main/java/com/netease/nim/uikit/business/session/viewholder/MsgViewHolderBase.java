/*
 * Shows one IMMessage in a shared row layout and leaves the content area to a subclass. The
 * adapter calls convert on every bind. The first call looks up the common views through
 * NimMessageItemBinding and inflates the subclass layout into the bubble. Every call then runs
 * refresh, which sets the time, avatar, name, send status, multi-select box and bubble in that
 * order, and ends with the subclass's bindContentView. Subclasses change the layout through hooks
 * that refresh reads on each bind: isMiddleItem, isShowBubble, isShowHeadImage and
 * leftBackground/rightBackground. The message, view and context fields are replaced on each bind,
 * and click listeners read them when they fire.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.helper.MessageSelectedHelper;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.databinding.NimMessageItemBinding;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Row of the message list: time, avatar on the sender's side, name in teams, the bubble with the
 * content of a subclass, send status, and multi-select check box. Subclasses give the content
 * layout and bind it.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    /**
     * Stored as the base adapter type. getMsgAdapter casts it to MsgAdapter, so any adapter that
     * reaches those calls must be a MsgAdapter; the null checks around them only cover a null
     * adapter.
     */
    protected BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    /**
     * Replaced on every convert. The lambdas set in refresh read this field through this holder
     * when they fire, so after a row is rebound they act on the new message and not the old one.
     */
    protected IMMessage message;
    protected BaseViewHolder holder;

    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected TextView nameTextView;
    protected FrameLayout contentContainer;
    protected LinearLayout nameContainer;
    protected LinearLayout extensionContainer;
    protected ImageView alertButton;
    protected ProgressBar progressBar;
    protected AppCompatCheckBox multiCheckBox;
    protected LinearLayout llUnlike;
    protected ImageView ivUnlike;
    protected TextView tvUnlikeCount;

    /**
     * Stays null until the first convert; convert uses its null state to run inflate exactly once
     * per holder.
     */
    private NimMessageItemBinding binding;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private BasePopupView loading;

    /** Long press on the content: calls {@link #onItemLongClick}. */
    protected View.OnLongClickListener longClickListener = v -> onItemLongClick();

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /** Layout of the content, inflated into the bubble. */
    public abstract int getContentResId();

    /** Finds the content views (once per row). */
    public abstract void inflateContentView();

    /** Shows {@link #message} in the content views. */
    public abstract void bindContentView();

    /** Tap on the content. */
    public void onItemClick() {
    }

    /** Long press on the content; true when handled. */
    protected boolean onItemLongClick() {
        // False means the long press is not consumed. Android then still delivers the click on
        // release, so onItemClick can run after a long press unless a subclass returns true.
        return false;
    }

    /** Middle items (tips, notifications) have no avatar, name or bubble and are centred. */
    protected boolean isMiddleItem() {
        // Returning true centres the content, drops the bubble background and hides the avatar,
        // name, send status and check box in the refresh steps.
        return false;
    }

    /**
     * Zero means no override; setContent then falls back to the built-in left selector. The same
     * rule applies to rightBackground.
     */
    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    /** Not in multi-select mode: long-press menus are offered. */
    protected boolean isNormalModel() {
        // Also true when there is no adapter, so long-press menus are offered outside a MsgAdapter
        // list.
        return getMsgAdapter() == null || !getMsgAdapter().isMultiSelectedMode();
    }

    /** Quotes this message in the input box ("引用"). */
    protected void msgRef() {
        // Does nothing when there is no adapter; otherwise the container's proxy decides how the
        // reply is shown.
        if (getMsgAdapter() != null) {
            getMsgAdapter().getContainer().proxy.onReplyMessage(message);
        }
    }

    /** Loading popup while a request of this row runs. */
    protected void showLoading() {
        if (loading == null) {
            // Built with the context of the view bound at the first call; later calls reuse the
            // same popup.
            loading = new XPopup.Builder(context).asLoading();
        }
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /** Short text of a message (quotes): the text, or a label of its kind. */
    protected String getMsgDigest(IMMessage msg) {
        // Text and tip messages return their own content. Custom messages with a CustomAttachment
        // get a digest chosen by the attachment's type, and any other custom attachment gets a
        // generic label. Every other type falls to the default branch, which wraps the type's send
        // tip in brackets.
        switch (msg.getMsgType()) {
            case text:
            case tip:
                return msg.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case custom:
                return msg.getAttachment() instanceof CustomAttachment
                        ? DefaultRecentCustomization.getCustomMsgDigest(((CustomAttachment) msg.getAttachment()).getType())
                        : "[自定义消息]";
            default:
                return "[" + msg.getMsgType().getSendMessageTip() + "]";
        }
    }

    /** Downloads the attachment (its thumbnail) of this row's message. */
    protected void downloadAttachment(RequestCallback<Void> callback) {
        // The true flag requests the thumbnail. The download runs asynchronously, and its result
        // reaches only the given callback.
        NIMClient.getService(MsgService.class).downloadAttachment(message, true).setCallback(callback);
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        // The fields must be set before inflate, because inflate binds against view and inflates
        // with context.
        this.holder = holder;
        this.view = holder.getConvertView();
        this.context = view.getContext();
        this.message = data;
        // Holders are reused across positions, so a non-null binding means the common views and
        // content views are already found and only refresh runs.
        if (binding == null) {
            inflate();
        }
        refresh();
    }

    public boolean isReceivedMessage() {
        // Incoming messages are drawn on the left, and all others, including your own sends, on
        // the right.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // assigned, not inside this method.
        return (T) view.findViewById(id);
    }

    /** Sets width and height (px) of the given views. */
    protected void setLayoutParams(int width, int height, View... views) {
        // Each view must already have LayoutParams, as inflated children do; getLayoutParams
        // returning null would fail on the width assignment.
        for (View v : views) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    /** Places a view of a vertical LinearLayout at the start or end of its row. */
    protected void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only LinearLayout and FrameLayout params carry a per-child gravity here; a view with any
        // other LayoutParams is left unchanged.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
            view.setLayoutParams(params);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            view.setLayoutParams(params);
        }
    }

    /** Binds this row again (after the message changed). */
    protected void refreshCurrentItem() {
        // Does nothing before the first convert, when there is no message to show.
        if (message != null) {
            refresh();
        }
    }

    private void inflate() {
        binding = NimMessageItemBinding.bind(view);
        timeTextView = binding.messageItemTime;
        avatarLeft = binding.messageItemPortraitLeft;
        avatarRight = binding.messageItemPortraitRight;
        nameTextView = binding.messageItemNickname;
        nameContainer = binding.messageItemNameLayout;
        contentContainer = binding.messageItemContent;
        extensionContainer = binding.messageItemExtension;
        alertButton = binding.messageItemAlert;
        progressBar = binding.messageItemProgress;
        multiCheckBox = binding.messageItemMultiCheckBox;
        llUnlike = binding.messageItemUnlike;
        ivUnlike = binding.ivUnlike;
        tvUnlikeCount = binding.tvUnlikeCount;
        // The content layout goes into the bubble only when the bubble is empty, and attachToRoot
        // true adds it directly. A row whose container already has children keeps them.
        if (contentContainer.getChildCount() == 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        // Runs after the content layout is attached, so the subclass's findViewById calls can find
        // the content views.
        inflateContentView();
    }

    private void refresh() {
        // bindContentView runs last, so anything a subclass sets on the shared views overrides the
        // base settings from the earlier steps.
        setTime();
        setHead();
        setName();
        setStatus();
        setMultiSelect();
        setContent();
        bindContentView();
    }

    private void setTime() {
        // Visibility is set on both branches because the row may have shown a time for a different
        // message before.
        if (getMsgAdapter() != null && getMsgAdapter().needShowTime(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(TimeUtil.getTimeShowString(message.getTime(), false));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    private void setHead() {
        // For example, a received text message has show true: the left head layout is visible and
        // the right avatar is hidden. A middle item has show false, so both sides are gone.
        boolean show = !isMiddleItem() && isShowHeadImage();
        HeadImageView shownAvatar = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView hide = isReceivedMessage() ? avatarRight : avatarLeft;
        // Both head layouts are set on every bind because a reused row may have shown the other
        // side before.
        binding.messageItemHeadLeftLayout.setVisibility(show && isReceivedMessage() ? View.VISIBLE : View.GONE);
        binding.messageItemHeadRightLayout.setVisibility(show && !isReceivedMessage() ? View.VISIBLE : View.GONE);
        hide.setVisibility(View.GONE);
        if (!show) {
            shownAvatar.setVisibility(View.GONE);
            return;
        }
        shownAvatar.setVisibility(View.VISIBLE);
        // The avatar loads from the sender account, and the click listeners are set again on each
        // bind.
        shownAvatar.loadBuddyAvatar(message.getFromAccount());
        shownAvatar.setOnClickListener(v -> {
            SessionEventListener listener = NimUIKitImpl.getSessionListener();
            if (listener != null) {
                listener.onAvatarClicked(context, message);
            }
        });
        shownAvatar.setOnLongClickListener(v -> {
            // Consumes the long press only when a global avatar long-click listener exists;
            // otherwise it returns false and the touch goes on as a normal click.
            if (NimUIKitImpl.getOnAvatarLongClickListener() != null) {
                NimUIKitImpl.getOnAvatarLongClickListener().onAvatarLongClicked(context, message);
                return true;
            }
            return false;
        });
    }

    private void setName() {
        boolean team = message.getSessionType() == SessionTypeEnum.Team || message.getSessionType() == SessionTypeEnum.SUPER_TEAM;
        // The name row appears only on received, non-middle messages in a team or super team.
        if (isMiddleItem() || !team || !isReceivedMessage()) {
            nameContainer.setVisibility(View.GONE);
            return;
        }
        nameContainer.setVisibility(View.VISIBLE);
        // Super teams and ordinary teams use separate member lookups, because each kind keeps its
        // members in its own provider.
        nameTextView.setText(message.getSessionType() == SessionTypeEnum.SUPER_TEAM
                ? TeamHelper.getSuperTeamMemberDisplayName(message.getSessionId(), message.getFromAccount())
                : TeamHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
    }

    private void setStatus() {
        MsgStatusEnum status = message.getStatus();
        // Status icons apply only to your own messages. For example, an outgoing message in
        // sending state shows the progress bar, and one in fail state shows the alert button.
        boolean out = !isReceivedMessage() && !isMiddleItem();
        progressBar.setVisibility(out && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(out && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        // The listener is set even while the button is hidden; it can only be tapped in the fail
        // state, and it does nothing without a MsgAdapter event listener.
        alertButton.setOnClickListener(v -> {
            if (getMsgAdapter() != null && getMsgAdapter().getEventListener() != null) {
                getMsgAdapter().getEventListener().onFailedBtnClick(message);
            }
        });
    }

    private void setMultiSelect() {
        // In multi-select mode, messages that can be selected carry false or true; null is not selectable.
        boolean multi = getMsgAdapter() != null && getMsgAdapter().isMultiSelectedMode() && !isMiddleItem()
                && message.isChecked() != null;
        multiCheckBox.setVisibility(multi ? View.VISIBLE : View.GONE);
        if (multi) {
            // The old listener is removed first. Otherwise the setChecked below would fire it and
            // add or remove a message in MessageSelectedHelper while only restoring the saved
            // state.
            multiCheckBox.setOnCheckedChangeListener(null);
            // isChecked may be null, so the comparison with Boolean.TRUE keeps this from unboxing
            // null.
            multiCheckBox.setChecked(Boolean.TRUE.equals(message.isChecked()));
            multiCheckBox.setOnCheckedChangeListener((b, checked) -> {
                // Keeps the message's own flag and the shared selection set in step, so the check
                // survives a rebind.
                message.setChecked(checked);
                if (checked) {
                    MessageSelectedHelper.INSTANCE.add(message);
                } else {
                    MessageSelectedHelper.INSTANCE.remove(message);
                }
            });
        }
    }

    private void setContent() {
        LinearLayout body = binding.messageItemBody;
        // Middle items are centred; otherwise received messages align to the start and sent
        // messages to the end, on both the body and the bubble.
        body.setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : isReceivedMessage() ? Gravity.START : Gravity.END);
        setGravity(contentContainer, isMiddleItem() ? Gravity.CENTER_HORIZONTAL : isReceivedMessage() ? Gravity.START : Gravity.END);
        if (isShowBubble() && !isMiddleItem()) {
            // A zero from the subclass hook selects the built-in selector for that side.
            int background = isReceivedMessage() ? leftBackground() : rightBackground();
            contentContainer.setBackgroundResource(background != 0 ? background
                    : isReceivedMessage() ? com.netease.nim.uikit.R.drawable.nim_message_item_left_selector
                    : com.netease.nim.uikit.R.drawable.nim_message_item_right_selector);
        } else {
            // The background is cleared because a reused row may still carry a bubble from an
            // earlier bind.
            contentContainer.setBackground(null);
        }
        // The content listeners call the overridable hooks, so subclasses get taps and long
        // presses without setting listeners themselves.
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(longClickListener);
    }
}
