/*
 * Turns typed text and picked stickers into messages sent through container.proxy.sendMessage.
 * toggle, hidePanels and hideKeyboard keep the plus panel, the emoji picker and the keyboard
 * mutually exclusive, and each change is reported through onInputPanelExpand or onMorePanelExpand.
 * Each action receives its list position as its index. onActivityResult decodes that index to hand
 * a screen result back to the action that asked for it. Drafts are stored in UserPreferences by
 * session id.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonAddListener;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.StickerItem;
import com.netease.nim.uikit.business.session.extension.Sticker2Attachment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.databinding.NimMessageActivityReplyLayoutBinding;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * The input bar of a chat screen: text box with send, emoji/sticker panel, plus panel with the
 * session's actions, the message being replied to, drafts, the mute state and the entries of
 * running group activities (poll, jie long, limited sale).
 */
public class InputPanel implements IEmoticonSelectedListener, AitTextChangeListener {

    /** Request code of picking a picture for a new sticker (below the range of action codes). */
    private static final int REQUEST_ADD_STICKER = 0x7f;

    /**
     * The three running-activity entries call these: the poll entry calls onChoosePoll, the jie
     * long entry calls onChooseJielong, and the limited sale entry calls onChooseGoods.
     */
    public interface ChooseItemCallBack {
        void onChoosePoll();

        void onChooseJielong();

        void onChooseGoods();
    }

    public interface ChooseGoodsCallBack {
        void onChooseGoods();
    }

    /**
     * reload replaces this field. The listeners read it when they fire, so they always use the
     * latest container.
     */
    private Container container;
    private final View view;
    /**
     * The panel's own copy of the actions. A position in this list is the index each action
     * carries, and onActivityResult relies on that index.
     */
    private final List<BaseAction> actions = new ArrayList<>();
    private SessionCustomization customization;
    private IEmoticonAddListener emoticonAddListener;
    private Activity activity;
    private ChooseItemCallBack chooseItemCallBack;
    private ChooseGoodsCallBack chooseGoodsCallBack;
    private Triple<Boolean, Boolean, Boolean> activeGogoing;
    private IMMessage replyMessage;
    /**
     * The text watcher reads this flag, so typing cannot bring back the plus button in robot mode.
     */
    private boolean robotMode;

    private final LinearLayout messageActivityBottomLayout;
    private final EditText messageEditText;
    private final TextView sendMessageButton;
    private final ImageView moreFunctionButton;
    private final ImageView emojiButton;
    private final ImageView chooseGoodsButton;
    private final TextView muteView;
    private final EmoticonPickerView emoticonPickerView;
    private final RecyclerView actionPanel;
    private final NimMessageActivityReplyLayoutBinding replyLayout;
    private final LinearLayout activeGoingLayout;

    /**
     * Every view is looked up before initViews and setActions, which both use them. initViews sets
     * the adapter before setActions fills the list and notifies it.
     */
    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this.container = container;
        this.view = view;
        this.activity = container.activity;
        messageActivityBottomLayout = view.findViewById(R.id.message_activity_bottom_layout);
        messageEditText = view.findViewById(R.id.editTextMessage);
        sendMessageButton = view.findViewById(R.id.buttonSendMessage);
        moreFunctionButton = view.findViewById(R.id.buttonMoreFuntionInText);
        emojiButton = view.findViewById(R.id.emoji_button);
        chooseGoodsButton = view.findViewById(R.id.iv_choose_goods);
        muteView = view.findViewById(R.id.tv_mute);
        emoticonPickerView = view.findViewById(R.id.emoticon_picker_view);
        actionPanel = view.findViewById(R.id.actions_panel);
        replyLayout = NimMessageActivityReplyLayoutBinding.bind(view.findViewById(R.id.layout_above_reply));
        activeGoingLayout = view.findViewById(R.id.ll_active_going);
        initViews();
        setActions(actions);
    }

    private void initViews() {
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so it shows no send button.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                sendMessageButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                // The send and plus buttons take turns. With text, the plus button hides; without
                // text, it shows unless in robot mode or with no actions.
                moreFunctionButton.setVisibility(hasText || robotMode || actions.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        // Keyboard and panels never show together, because focusing the box hides both panels
        // first.
        messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hidePanels();
                container.proxy.onInputPanelExpand();
            }
        });
        sendMessageButton.setOnClickListener(v -> sendTextMessage());
        moreFunctionButton.setOnClickListener(v -> toggle(actionPanel));
        emojiButton.setOnClickListener(v -> toggle(emoticonPickerView));
        chooseGoodsButton.setOnClickListener(v -> {
            if (chooseGoodsCallBack != null) {
                chooseGoodsCallBack.onChooseGoods();
            }
        });
        replyLayout.ivReplyClose.setOnClickListener(v -> resetReplyMessage());
        view.findViewById(R.id.tv_active_poll).setOnClickListener(v -> {
            if (chooseItemCallBack != null) {
                chooseItemCallBack.onChoosePoll();
            }
        });
        view.findViewById(R.id.tv_active_jielong).setOnClickListener(v -> {
            if (chooseItemCallBack != null) {
                chooseItemCallBack.onChooseJielong();
            }
        });
        view.findViewById(R.id.tv_active_limit_buy).setOnClickListener(v -> {
            if (chooseItemCallBack != null) {
                chooseItemCallBack.onChooseGoods();
            }
        });
        actionPanel.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        actionPanel.setAdapter(new ActionsAdapter());
    }

    private void sendTextMessage() {
        // The text is sent as typed, surrounding spaces included; only the emptiness check trims
        // it.
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        // When the proxy refuses, the text stays in the box so the user can retry.
        if (container.proxy.sendMessage(message)) {
            messageEditText.setText("");
        }
    }

    /** Shows one of the two panels (hiding the keyboard and the other one), or hides it. */
    private void toggle(View panel) {
        // This is read before hidePanels hides every panel. Pressing the button of an open panel
        // therefore closes it, and pressing the other button switches panels. For example, with
        // the emoji picker open, pressing plus hides the picker and shows the action panel.
        boolean show = panel.getVisibility() != View.VISIBLE;
        hidePanels();
        if (!show) {
            return;
        }
        // Clearing focus while hiding the keyboard does not trip the focus listener, which only
        // acts when focus is gained.
        hideKeyboard();
        if (panel == emoticonPickerView) {
            // Stickers are offered unless a customization turns withSticker off; with no
            // customization, stickers are shown.
            emoticonPickerView.show(this, customization == null || customization.withSticker);
        } else {
            panel.setVisibility(View.VISIBLE);
            // Only the action panel reports onMorePanelExpand; both panels report
            // onInputPanelExpand below.
            container.proxy.onMorePanelExpand();
        }
        container.proxy.onInputPanelExpand();
    }

    private boolean hidePanels() {
        // This is computed before hiding, so the result tells whether any panel was open.
        boolean shown = actionPanel.getVisibility() == View.VISIBLE || emoticonPickerView.getVisibility() == View.VISIBLE;
        actionPanel.setVisibility(View.GONE);
        emoticonPickerView.setVisibility(View.GONE);
        return shown;
    }

    private boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        messageEditText.clearFocus();
        // Returns what the input method manager reports for the hide request; a missing manager
        // gives false.
        return imm != null && imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }

    /** Hides keyboard and panels; true when something was open. */
    public boolean collapse(boolean immediately) {
        // Both calls run before the results are combined, so the keyboard is hidden even when a
        // panel was open. A short-circuit || would skip the second call.
        boolean panels = hidePanels();
        boolean keyboard = hideKeyboard();
        return panels || keyboard;
    }

    public void setActions(List<BaseAction> actions) {
        // The list is cleared first, so a caller must not pass this same list; reload passes a
        // copy for that reason.
        this.actions.clear();
        if (actions != null) {
            this.actions.addAll(actions);
        }
        for (int i = 0; i < this.actions.size(); i++) {
            // The index is the position in this list, and it changes whenever the list is
            // replaced.
            this.actions.get(i).setIndex(i);
            this.actions.get(i).setContainer(container);
        }
        moreFunctionButton.setVisibility(this.actions.isEmpty() ? View.GONE : View.VISIBLE);
        if (actionPanel.getAdapter() != null) {
            actionPanel.getAdapter().notifyDataSetChanged();
        }
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        setCustomization(customization);
        // The list is copied because setActions clears its own list before adding the argument.
        // Passing actions itself would end with no actions. Each action is given the new
        // container.
        setActions(new ArrayList<>(actions));
    }

    public void setEmoticonAddListener(IEmoticonAddListener emoticonAddListener) {
        this.emoticonAddListener = emoticonAddListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setChooseItemCallBack(ChooseItemCallBack chooseItemCallBack) {
        this.chooseItemCallBack = chooseItemCallBack;
    }

    public void setChooseGoodsCallBack(ChooseGoodsCallBack chooseGoodsCallBack) {
        this.chooseGoodsCallBack = chooseGoodsCallBack;
        // The goods button shows only while a callback is set; passing null hides it.
        chooseGoodsButton.setVisibility(chooseGoodsCallBack == null ? View.GONE : View.VISIBLE);
    }

    /** Which group activities are running: (poll, jie long, limited sale). */
    public void setActiveGogoing(Triple<Boolean, Boolean, Boolean> activeGogoing) {
        updateActiveGogoing(activeGogoing);
    }

    public Triple<Boolean, Boolean, Boolean> getActiveGogoing() {
        return activeGogoing;
    }

    public void updateActiveGogoing(Triple<Boolean, Boolean, Boolean> activeGogoing) {
        this.activeGogoing = activeGogoing;
        // Boolean.TRUE.equals treats a null triple or a null element as false. For example, (true,
        // null, false) shows only the poll entry.
        boolean poll = activeGogoing != null && Boolean.TRUE.equals(activeGogoing.getFirst());
        boolean jieLong = activeGogoing != null && Boolean.TRUE.equals(activeGogoing.getSecond());
        boolean limitBuy = activeGogoing != null && Boolean.TRUE.equals(activeGogoing.getThird());
        view.findViewById(R.id.tv_active_poll).setVisibility(poll ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_active_jielong).setVisibility(jieLong ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_active_limit_buy).setVisibility(limitBuy ? View.VISIBLE : View.GONE);
        // The row hides when no activity is running, so an empty row takes no space.
        activeGoingLayout.setVisibility(poll || jieLong || limitBuy ? View.VISIBLE : View.GONE);
    }

    /** Robots take plain text only: no plus panel. */
    public void switchRobotMode(boolean isRobot) {
        robotMode = isRobot;
        // Robot mode hides the plus button. Leaving robot mode shows the button again when there
        // are actions.
        moreFunctionButton.setVisibility(isRobot || actions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** canSend false (muted): the input bar is covered by the mute notice. */
    public void setMuteView(boolean canSend) {
        muteView.setVisibility(canSend ? View.GONE : View.VISIBLE);
        messageEditText.setEnabled(canSend);
        if (!canSend) {
            // Keyboard and panels are closed so that none stays open over a disabled box.
            collapse(true);
        }
    }

    public boolean isRecording() {
        return false;
    }

    public void initEditText(String sessionId) {
        String draft = UserPreferences.getDraft(sessionId);
        // A null or empty draft leaves the box as it is.
        if (!TextUtils.isEmpty(draft)) {
            messageEditText.setText(draft);
            messageEditText.setSelection(draft.length());
        }
    }

    public void saveEditTextDraft(String sessionId) {
        UserPreferences.saveDraft(sessionId, messageEditText.getText().toString());
    }

    public void clearEditTextDraft(String sessionId) {
        UserPreferences.saveDraft(sessionId, null);
    }

    public void clearEditTextDraftWithDestory(String sessionId) {
        UserPreferences.saveDraft(sessionId, null);
        // Emptying the box also fires the text watcher, which resets the send and plus buttons.
        messageEditText.setText("");
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        messageEditText.addTextChangedListener(watcher);
    }

    public int getEditSelectionStart() {
        return messageEditText.getSelectionStart();
    }

    public void setReplyMessage(IMMessage message) {
        replyMessage = message;
        // Text messages show their own content. Other types use the customization's digest when it
        // gives one, and otherwise the message type's send tip wrapped in square brackets.
        String digest = message.getMsgType() == MsgTypeEnum.text ? message.getContent()
                : customization != null && customization.getMessageDigest(message) != null
                ? customization.getMessageDigest(message) : "[" + message.getMsgType().getSendMessageTip() + "]";
        replyLayout.tvReplyContent.setText(UserInfoHelper.getUserDisplayName(message.getFromAccount()) + ": " + digest);
        replyLayout.getRoot().setVisibility(View.VISIBLE);
        // Requesting focus fires the focus listener when the box did not already have it. The
        // listener then hides the panels and reports onInputPanelExpand.
        messageEditText.requestFocus();
    }

    public IMMessage getReplyMessage() {
        return replyMessage;
    }

    public void resetReplyMessage() {
        replyMessage = null;
        replyLayout.getRoot().setVisibility(View.GONE);
    }

    public LinearLayout getMessageActivityBottomLayout() {
        return messageActivityBottomLayout;
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    public View getMoreFuntionButtonInInputBar() {
        return moreFunctionButton;
    }

    /** The keyboard listener of the screen is removed by the fragment; the panel keeps none. */
    public void unRegisterSoftInputChangedListener() {
        hideKeyboard();
    }

    public void onPause() {
        collapse(true);
    }

    public void onDestroy() {
        resetReplyMessage();
    }

    /** Results of the actions' screens: the action that asked gets its own request code back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This code is checked first. 0x7f shifted right by 8 is 0, so the action decoding below
        // would drop it and it would never reach the sticker listener.
        if (requestCode == REQUEST_ADD_STICKER) {
            // Needs RESULT_OK, an intent with a data URI and a listener; anything else is dropped.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && emoticonAddListener != null) {
                emoticonAddListener.emoticonAdd(data.getData());
            }
            return;
        }
        // Action codes are read as ((index + 1) << 8) + own code, with the own code in 0..255. For
        // example, 773 gives index 3 - 1 = 2 and own code 773 & 0xff = 5.
        int index = (requestCode >> 8) - 1;
        // Codes below 256 or past the last action give no match and are ignored.
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the actions ask for what they need when they start their screens
    }

    @Override
    public void onEmojiSelected(String emoji) {
        // getSelectionStart is -1 when the box has no cursor. That value is clamped to 0, so the
        // emoji then goes to the start.
        int start = Math.max(messageEditText.getSelectionStart(), 0);
        messageEditText.getText().insert(start, emoji);
    }

    @Override
    public void onStickerSelected(StickerItem item) {
        // A sticker item without a bean opens the system image picker. The picked image comes back
        // through onActivityResult as REQUEST_ADD_STICKER.
        if (item.getEmojiItemBean() == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_ADD_STICKER);
            return;
        }
        Sticker2Attachment attachment = new Sticker2Attachment();
        attachment.setOssUrl(item.getEmojiItemBean().getOssUrl());
        String url = item.getEmojiItemBean().getOssUrl();
        // The image type is the text after the last dot: ".../a.gif" gives "gif". No dot or a null
        // URL gives an empty string.
        attachment.setImageType(url != null && url.contains(".") ? url.substring(url.lastIndexOf('.') + 1) : "");
        // The sticker is sent at once through the proxy with "[表情包消息]" as the message content. The
        // proxy's result is not checked, and the box is left alone.
        container.proxy.sendMessage(MessageBuilder.createCustomMessage(container.account, container.sessionType, "[表情包消息]", attachment));
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        // Start and end are clamped to the current length. For example, with 3 characters, start 5
        // and length 2, the text goes at 3 and the cursor to min(7, new length).
        messageEditText.getText().insert(Math.min(start, messageEditText.length()), content);
        messageEditText.setSelection(Math.min(start + length, messageEditText.length()));
    }

    @Override
    public void onTextDelete(int start, int length) {
        // There is no clamping here, so start and start + length must lie within the text.
        messageEditText.getText().delete(start, start + length);
    }

    /**
     * The adapter reads the panel's actions list directly, so the notifyDataSetChanged call in
     * setActions is all it needs to refresh.
     */
    private class ActionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_actions_item_layout, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseAction action = actions.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.imageView)).setImageResource(action.getIconResId());
            ((TextView) holder.itemView.findViewById(R.id.textView)).setText(action.getTitleId());
            holder.itemView.setOnClickListener(v -> action.onClick());
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }
    }
}
